/*
 * Writes the dependencies of CommunicationPreferencesPreferredLanguagesFragment into its public
 * fields, one static method per field, as Dagger member injectors do. Each method is a single
 * assignment with no null check. Passing null leaves the field null, and calling a method twice
 * keeps only the second value.
 */
package app.communication.preferences;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPreferredLanguagesFragment;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class PreferredLanguagesFragmentInjector {
    public static void injectDialogs(CommunicationPreferencesPreferredLanguagesFragment fragment,
                                     DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }


    public static void injectCacheManager(CommunicationPreferencesPreferredLanguagesFragment fragment,
                                          FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    public static void injectSettingsHelper(CommunicationPreferencesPreferredLanguagesFragment fragment,
                                            Lazy<AppBarPresenter> settingsHelper) {
        // The Lazy is stored unopened, so the AppBarPresenter is created when the fragment first
        // calls get() and reused after that.
        fragment.lazyAppBarHelper = settingsHelper;
    }

    public static void injectAnalytics(CommunicationPreferencesPreferredLanguagesFragment fragment,
                                       Navigator2 analytics) {
        fragment.navigator = analytics;
    }

    /**
     * Assigns the LanguagePreferencesPresenterBase to fragment.presenter.
     */
    public static void injectNavigation(CommunicationPreferencesPreferredLanguagesFragment fragment,
                                        LanguagePreferencesPresenterBase presenter) {
        fragment.presenter = presenter;
    }

    public static void injectErrorHandler(CommunicationPreferencesPreferredLanguagesFragment fragment,
                                          ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }

}
