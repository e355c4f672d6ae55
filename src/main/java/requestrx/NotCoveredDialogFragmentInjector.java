package requestrx;

import app.melderel.NotCoveredPresenterBase;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotCoveredDialogFragment;

/**
 * Members injector for MeldeRelCoverageDetailsNotCoveredDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class NotCoveredDialogFragmentInjector {

    private NotCoveredDialogFragmentInjector() {
    }

    public static void injectPresenter(MeldeRelCoverageDetailsNotCoveredDialogFragment target, NotCoveredPresenterBase value) {
        target.presenter = value;
    }
}
