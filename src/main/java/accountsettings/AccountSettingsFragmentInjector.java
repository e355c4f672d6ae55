/*
 * Writes injected values straight into AccountSettingsFragment's fields, with one static setter
 * per field and no checks. A null is stored as it is, and a second call replaces the earlier
 * value. No setter depends on another, so they can run in any order.
 */
package accountsettings;

import app.navigation4.Navigator2;
import app.settings.AccountSettingsPresenter;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.AccountSettingsFragment;
import dagger.Lazy;

/**
 * Members injector for AccountSettingsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class AccountSettingsFragmentInjector {

    /**
     * Private, so the class is only used through its static setters.
     */
    private AccountSettingsFragmentInjector() {
    }

    public static void setPresenter(AccountSettingsFragment target, AccountSettingsPresenter value) {
        target.presenter = value;
    }

    /**
     * Stores the Lazy itself, so AppBarPresenter is only obtained when the fragment calls get on
     * it.
     */
    public static void setLazyAppBarHelper(AccountSettingsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setDialogManager(AccountSettingsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setNavigator(AccountSettingsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setCacheManager(AccountSettingsFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }
}
