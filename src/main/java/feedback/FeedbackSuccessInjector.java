package feedback;

import app.feedback.FeedbackSuccessPresenter;
import com.fentero.patient.ui.feedback.FeedbackSuccessDialogFragment;

/**
 * Members injector for FeedbackSuccessDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class FeedbackSuccessInjector {

    private FeedbackSuccessInjector() {
    }

    public static void injectPresenter(FeedbackSuccessDialogFragment target, FeedbackSuccessPresenter value) {
        target.presenter = value;
    }
}
