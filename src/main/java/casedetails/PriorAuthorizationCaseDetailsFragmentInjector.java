package casedetails;

import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.priorauthorization.casedetails.PriorAuthorizationCaseDetailsFragment;
import dagger.Lazy;

/**
 * Members injector for PriorAuthorizationCaseDetailsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class PriorAuthorizationCaseDetailsFragmentInjector {

    private PriorAuthorizationCaseDetailsFragmentInjector() {
    }

    public static void injectContext(PriorAuthorizationCaseDetailsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(PriorAuthorizationCaseDetailsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectDialogManager(PriorAuthorizationCaseDetailsFragment target, DialogManager value) {
        target.dialogManager = value;
    }
}
