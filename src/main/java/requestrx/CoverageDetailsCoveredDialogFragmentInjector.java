package requestrx;

import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoveredDialogFragment;
import melderel.MeldeRelCoverageCoveredPresenter;

/**
 * Members injector for MeldeRelCoverageDetailsCoveredDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CoverageDetailsCoveredDialogFragmentInjector {

    private CoverageDetailsCoveredDialogFragmentInjector() {
    }

    public static void injectPresenter(MeldeRelCoverageDetailsCoveredDialogFragment target, MeldeRelCoverageCoveredPresenter value) {
        target.presenter = value;
    }
}
