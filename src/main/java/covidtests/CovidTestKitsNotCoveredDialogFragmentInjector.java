package covidtests;

import com.fentero.patient.ui.covidtestkits.CovidTestKitsNotCoveredDialogFragment;
import covidtest.CovidTestKitsNotCoveredPresenter;

/**
 * Members injector for CovidTestKitsNotCoveredDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CovidTestKitsNotCoveredDialogFragmentInjector {

    private CovidTestKitsNotCoveredDialogFragmentInjector() {
    }

    public static void injectPresenter(CovidTestKitsNotCoveredDialogFragment target, CovidTestKitsNotCoveredPresenter value) {
        target.presenter = value;
    }
}
