package requestrx;

import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment;
import melderel.StepTherapyRequiredPresenter;

/**
 * Members injector for MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class StepTherapyRequiredDialogFragmentInjector {

    private StepTherapyRequiredDialogFragmentInjector() {
    }

    public static void injectPresenter(MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment target, StepTherapyRequiredPresenter value) {
        target.presenter = value;
    }
}
