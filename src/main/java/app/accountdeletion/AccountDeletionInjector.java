package app.accountdeletion;

import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.accountdeletion.main.AccountDeletionFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import dagger.Lazy;

/**
 * Members injector for AccountDeletionFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class AccountDeletionInjector {

    private AccountDeletionInjector() {
    }

    public static void injectViewModel(AccountDeletionFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(AccountDeletionFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(AccountDeletionFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
