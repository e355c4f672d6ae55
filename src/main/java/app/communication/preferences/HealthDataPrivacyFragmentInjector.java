/*
 * Injects the dependencies of HealthDataPrivacyFragment by assigning each one to a public field of
 * the fragment, one static method per field, as Dagger member injectors do. The presenter slot
 * takes a PhiAuthorizationPresenter. No method checks its argument or keeps state, and when a
 * method is called again the last value wins.
 */
package app.communication.preferences;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.HealthDataPrivacyFragment;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class HealthDataPrivacyFragmentInjector {
    public static void injectDialogs(HealthDataPrivacyFragment fragment, DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void injectCacheManager(HealthDataPrivacyFragment fragment,
                                          FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    public static void injectSettingsHelper(HealthDataPrivacyFragment fragment,
                                            Lazy<AppBarPresenter> settingsHelper) {
        // Only the Lazy is stored, so the AppBarPresenter is built on the first get().
        fragment.lazyAppBarHelper = settingsHelper;
    }

    public static void injectAnalytics(HealthDataPrivacyFragment fragment, Navigator2 analytics) {
        fragment.navigator = analytics;
    }

    public static void injectNavigation(HealthDataPrivacyFragment fragment, PhiAuthorizationPresenter phiAuthorizationPresenter) {
        fragment.presenter = phiAuthorizationPresenter;
    }

    public static void injectErrorHandler(HealthDataPrivacyFragment fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }
}
