package covidtests;

import app.covidtest.ScreenPresenter;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsNotAvailableFragment;

/**
 * Members injector for CovidTestKitsNotAvailableFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CovidTestKitsNotAvailableFragmentInjector {

    private CovidTestKitsNotAvailableFragmentInjector() {
    }

    public static void injectPresenter(CovidTestKitsNotAvailableFragment target, ScreenPresenter value) {
        target.presenter = value;
    }
}
