/*
 * Static setters that inject the collaborators of EditPhoneNumberFragment one field at a time,
 * including a DialogManager and a ContactPresenter, in Dagger's member-injection form. Each call
 * overwrites its field with no null check, and the calls can come in any order, but all of them
 * must finish before the fragment reads those fields.
 */
package app.communication.preferences;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.communicationPreferences.EditPhoneNumberFragment;

import app.navigation4.Navigator2;

import app.profile2.ProfileRepository;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class EditPhoneNumberFragmentInjector {
    public static void injectDialogs(EditPhoneNumberFragment fragment,
                                     DialogManager dialogManager) {
        fragment.dialogManager = dialogManager;
    }

    public static void injectCacheManager(EditPhoneNumberFragment fragment,
                                          FragmentScopedCacheManager cacheManager) {
        fragment.fragmentScopedCacheManager = cacheManager;
    }

    public static void injectSettingsHelper(EditPhoneNumberFragment fragment,
                                            Lazy<AppBarPresenter> settingsHelper) {
        // Stores the Lazy itself, which defers creating the AppBarPresenter until the fragment
        // calls get().
        fragment.lazyAppBarHelper = settingsHelper;
    }

    public static void injectAnalytics(EditPhoneNumberFragment fragment,
                                       Navigator2 analytics) {
        fragment.navigator = analytics;
    }

    public static void injectNavigation(EditPhoneNumberFragment fragment,
                                        ContactPresenter contactPresenter) {
        // The fragment's presenter field is assigned a ContactPresenter, so a change to either
        // type must be matched on the other side for this to compile.
        fragment.presenter = contactPresenter;
    }

    public static void injectErrorHandler(EditPhoneNumberFragment fragment,
                                          ProfileRepository profileRepository) {
        fragment.profileRepository = profileRepository;
    }

}
