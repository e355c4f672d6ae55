/*
 * Injects the dependencies of PrescriptionPermissionsFragment by direct field assignment, one
 * static method per field in Dagger's member-injection form, with a PreferencesBasePresenter in
 * the presenter slot. Every method is one assignment with no validation and no shared state, so
 * call order does not matter and a second call replaces the first value.
 */
package app.communication.preferences;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.PrescriptionPermissionsFragment;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class PrescriptionPermissionsFragmentInjector {
    public static void injectDialogs(PrescriptionPermissionsFragment fragment,
                                     DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }


    public static void injectCacheManager(PrescriptionPermissionsFragment fragment,
                                          FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    public static void injectSettingsHelper(PrescriptionPermissionsFragment fragment,
                                            Lazy<AppBarPresenter> settingsHelper) {
        // Storing the Lazy postpones creating the AppBarPresenter until the fragment calls get().
        fragment.lazyAppBarHelper = settingsHelper;
    }

    public static void injectAnalytics(PrescriptionPermissionsFragment fragment,
                                       Navigator2 analytics) {
        fragment.navigator = analytics;
    }

    public static void injectNavigation(PrescriptionPermissionsFragment fragment,
                                        PreferencesBasePresenter preferencesBasePresenter) {
        fragment.presenter = preferencesBasePresenter;
    }

    public static void injectErrorHandler(PrescriptionPermissionsFragment fragment,
                                          ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }
}
