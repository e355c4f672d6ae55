/*
 * Assigns each dependency of CommunicationPreferencesPaperlessDocumentsFragment to a public field
 * on it, in Dagger's member-injection form, with a BasePreferencesPresenter in the presenter slot.
 * The class is abstract and holds no state, so it only groups these static single-assignment
 * methods. They don't validate their arguments and don't depend on call order.
 */
package app.communication.preferences;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPaperlessDocumentsFragment;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class PaperlessDocumentsFragmentInjector {
    public static void injectDialogs(CommunicationPreferencesPaperlessDocumentsFragment fragment,
                                     DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void injectCacheManager(CommunicationPreferencesPaperlessDocumentsFragment fragment,
                                          FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    public static void injectSettingsHelper(CommunicationPreferencesPaperlessDocumentsFragment fragment,
                                            Lazy<AppBarPresenter> settingsHelper) {
        // Stores the Lazy wrapper itself, so the AppBarPresenter is created only when the fragment
        // first calls get(), and later get() calls return that same instance.
        fragment.lazyAppBarHelper = settingsHelper;
    }

    public static void injectAnalytics(CommunicationPreferencesPaperlessDocumentsFragment fragment,
                                       Navigator2 analytics) {
        fragment.navigator = analytics;
    }

    public static void injectNavigation(CommunicationPreferencesPaperlessDocumentsFragment fragment,
                                        BasePreferencesPresenter basePreferencesPresenter) {
        fragment.presenter = basePreferencesPresenter;
    }

    public static void injectErrorHandler(CommunicationPreferencesPaperlessDocumentsFragment fragment,
                                          ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }
}
