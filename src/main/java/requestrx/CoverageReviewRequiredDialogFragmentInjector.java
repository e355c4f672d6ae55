package requestrx;

import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment;
import melderel.MeldeRelCoverageReviewRequiredPresenter;

/**
 * Members injector for MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CoverageReviewRequiredDialogFragmentInjector {

    private CoverageReviewRequiredDialogFragmentInjector() {
    }

    public static void injectPresenter(MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment target, MeldeRelCoverageReviewRequiredPresenter value) {
        target.presenter = value;
    }
}
