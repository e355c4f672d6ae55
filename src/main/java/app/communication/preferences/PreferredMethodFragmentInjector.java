/*
 * Member-injection helpers for PreferredCommunicationMethodFragment: each static method copies one
 * dependency into the matching public field, with a PreferredChannelBasePresenter as the
 * presenter. The class is abstract and keeps no state, so it only groups these assignments, which
 * can run in any order and accept whatever value is passed.
 */
package app.communication.preferences;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.PreferredCommunicationMethodFragment;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class PreferredMethodFragmentInjector {
    public static void injectDialogs(PreferredCommunicationMethodFragment fragment,
                                     DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void injectCacheManager(PreferredCommunicationMethodFragment fragment,
                               FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }


    public static void injectSettingsHelper(PreferredCommunicationMethodFragment fragment,
                                            Lazy<AppBarPresenter> settingsHelper) {
        // Keeps the Lazy, so the AppBarPresenter is not constructed until the first get().
        fragment.lazyAppBarHelper = settingsHelper;
    }

    public static void injectAnalytics(PreferredCommunicationMethodFragment fragment,
                                       Navigator2 analytics) {
        fragment.navigator = analytics;
    }


    public static void injectNavigation(PreferredCommunicationMethodFragment fragment,
                                        PreferredChannelBasePresenter preferredChannelBasePresenter) {
        fragment.presenter = preferredChannelBasePresenter;
    }
    public static void injectErrorHandler(PreferredCommunicationMethodFragment fragment, ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }
}
