package feedback;

import app.feedback.FeedbackDialogPresenter;
import com.fentero.patient.ui.feedback.FeedbackDialogFragment;
import app.navigation4.Navigator2;

/**
 * Members injector for FeedbackDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class FeedbackDialogFragmentInjector {

    private FeedbackDialogFragmentInjector() {
    }

    public static void injectNavigator(FeedbackDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPresenter(FeedbackDialogFragment target, FeedbackDialogPresenter value) {
        target.presenter = value;
    }
}
