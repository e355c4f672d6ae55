package flow;

import app.navigation4.Navigator2;
import app.share.FlowFragment;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import dagger.Lazy;

/**
 * Members injector for FlowFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class FlowFragmentInjector {

    private FlowFragmentInjector() {
    }

    public static void injectDialogManager(FlowFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectContext(FlowFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(FlowFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
