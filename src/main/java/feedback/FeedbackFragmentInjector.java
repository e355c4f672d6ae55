package feedback;

import app.feedback.FeedbackPresenter;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.feedback.FeedbackFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for FeedbackFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class FeedbackFragmentInjector {

    private FeedbackFragmentInjector() {
    }

    public static void injectPresenter(FeedbackFragment target, FeedbackPresenter value) {
        target.presenter = value;
    }

    public static void injectContext(FeedbackFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(FeedbackFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(FeedbackFragment target, DialogManager value) {
        target.dialogManager = value;
    }
}
