/*
 * Static setters that place each dependency of a ChangeEmailAddressFragment into its field, one
 * field per call, in any order. Each call overwrites the field without a null check, and the
 * abstract class holds no state.
 */
package app.email;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.email.ChangeEmailAddressFragment;

public abstract class ChangeEmailFragmentInjector {
    public static void injectDialogManager(ChangeEmailAddressFragment target, DialogManager dialogManager) {
        target.dialogManager = dialogManager;
    }
    public static void injectCacheManager(ChangeEmailAddressFragment target, FragmentScopedCacheManager fragmentScopedCacheManager) {
        target.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }
    /**
     * Stores the dagger Lazy wrapper, so the AppBarPresenter itself is created only on the first
     * get(), and later get() calls return that same instance.
     */
    public static void injectPresenter(ChangeEmailAddressFragment target, Lazy<AppBarPresenter> lazyAppBarHelper) {
        target.lazyAppBarHelper = lazyAppBarHelper;
    }
    public static void injectRepository(ChangeEmailAddressFragment target, Navigator2 navigator) {
        target.navigator = navigator;
    }
    public static void injectPrefs(ChangeEmailAddressFragment target, EmailChangeBasePresenter presenter) {
        target.presenter = presenter;
    }
    public static void injectValidator(ChangeEmailAddressFragment target, ProfileRepository profileRepository) {
        target.profileRepository = profileRepository;
    }
}
