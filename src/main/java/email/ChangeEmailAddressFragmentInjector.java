/*
 * Fills ChangeEmailAddressFragment's six injected fields from another package, one static
 * single-assignment method each, so those fields must be public. No method checks for null or
 * returns anything, and they share no state, so their call order does not matter. A repeated call
 * overwrites the field.
 */
package email;

import app.email.EmailChangeBasePresenter;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.email.ChangeEmailAddressFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for ChangeEmailAddressFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ChangeEmailAddressFragmentInjector {

    /**
     * Private, so the class only holds static setters and is never instantiated.
     */
    private ChangeEmailAddressFragmentInjector() {
    }

    public static void injectPresenter(ChangeEmailAddressFragment target, EmailChangeBasePresenter value) {
        target.presenter = value;
    }

    /**
     * Writes lazyAppBarHelper, and the AppBarPresenter behind the Lazy is built only when the
     * fragment first calls get().
     */
    public static void injectLogger(ChangeEmailAddressFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(ChangeEmailAddressFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(ChangeEmailAddressFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectFragmentScopedCacheManager(ChangeEmailAddressFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectProfileRepository(ChangeEmailAddressFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
