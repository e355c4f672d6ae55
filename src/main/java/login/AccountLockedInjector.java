package login;

import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.login.AccountLockedFragment;
import dagger.Lazy;

/**
 * Members injector for AccountLockedFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class AccountLockedInjector {

    private AccountLockedInjector() {
    }

    public static void setPresenter(AccountLockedFragment target, AccountLockedPresenter value) {
        target.presenter = value;
    }

    public static void setDialogManager(AccountLockedFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setLazyAppBarHelper(AccountLockedFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
