/*
 * Static field setters for EditTextNumberFragment, in Dagger's member-injection form. They write a
 * DialogManager, a cache manager, a lazily built app bar presenter, a Navigator2, an
 * EditPhoneNumberBasePresenter and a ProfileRepository into the fragment. Nothing is validated or
 * kept here, and each method is one assignment that replaces any earlier value.
 */
package app.communication.preferences;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.EditTextNumberFragment;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class EditTextNumberFragmentInjector {
    public static void injectDialogs(EditTextNumberFragment fragment,
                                     DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }


    public static void injectCacheManager(EditTextNumberFragment fragment,
                                          FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    public static void injectSettingsHelper(EditTextNumberFragment fragment,
                                            Lazy<AppBarPresenter> settingsHelper) {
        // Keeping the Lazy means the AppBarPresenter is not built until the first get() call.
        fragment.lazyAppBarHelper = settingsHelper;
    }

    public static void injectAnalytics(EditTextNumberFragment fragment,
                                       Navigator2 analytics) {
        fragment.navigator = analytics;
    }

    public static void injectNavigation(EditTextNumberFragment fragment,
                                        EditPhoneNumberBasePresenter presenter) {
        // The fragment's presenter field must accept an EditPhoneNumberBasePresenter for this
        // assignment to compile.
        fragment.presenter = presenter;
    }

    public static void injectErrorHandler(EditTextNumberFragment fragment,
                                          ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }


}
