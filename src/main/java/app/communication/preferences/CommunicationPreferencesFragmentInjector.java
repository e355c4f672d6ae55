/*
 * Writes each dependency of CommunicationPreferencesFragment straight into one of its fields, one
 * static method per field, in the form Dagger uses for member injection. The methods keep no
 * state, check nothing and can run in any order, and a repeated call replaces the earlier value.
 * Because the fragment is in another package, every field written here must be public.
 */
package app.communication.preferences;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesFragment;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class CommunicationPreferencesFragmentInjector {
    public static void injectCacheManager(CommunicationPreferencesFragment fragment,
                                          FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    public static void injectSettingsHelper(CommunicationPreferencesFragment fragment,
                                            Lazy<AppBarPresenter> settingsHelper) {
        // Only the Lazy wrapper is stored, so the AppBarPresenter is not created until the
        // fragment first calls get().
        fragment.lazyAppBarHelper = settingsHelper;
    }

    public static void injectAnalytics(CommunicationPreferencesFragment fragment,
                                       Navigator2 analytics) {
        fragment.navigator = analytics;
    }

    /**
     * Assigns the overview's presenter to fragment.presenter.
     */
    public static void injectPresenter(CommunicationPreferencesFragment fragment,
                                        communication.CommunicationPreferencesPresenter interactor) {
        fragment.presenter = interactor;
    }

    public static void injectErrorHandler(CommunicationPreferencesFragment fragment,
                                          ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }
}
