package priorauthdetails;

import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationDetailsFragment;
import dagger.Lazy;

/**
 * Members injector for PriorAuthorizationDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class PriorAuthorizationDetailsFragmentInjector {

    private PriorAuthorizationDetailsFragmentInjector() {
    }

    public static void injectContext(PriorAuthorizationDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(PriorAuthorizationDetailsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(PriorAuthorizationDetailsFragment target, DialogManager value) {
        target.dialog = value;
    }
}
