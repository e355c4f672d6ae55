/*
 * Fills LoginFragment's fourteen injected fields from another package through static one-line
 * setters, so each field written must be public. No setter returns a value, checks for null or
 * touches shared state, so they may run in any order, and a repeated call replaces the earlier
 * value. Several setters store their value under a field name that differs from its type, which
 * matters when searching the fragment for where a dependency is used.
 */
package login;

import account.balance.AccountBalanceViewModel;
import app.auth.LoginSessionManager;
import app.common.FingerprintAuth;
import app.common.PreferenceStore;
import app.common.SessionTimeoutCallbacks;
import app.esi.login.SsoBasePresenter;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.session.PatientSessionStore;
import app.storage2.LocalStorage;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.login.LoginFragment;
import dagger.Lazy;
import emergency.EmergencyMessageRepository;
import reminders.ReminderRepository;

/**
 * Members injector for LoginFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class LoginFragmentInjector {

    private LoginFragmentInjector() {
    }

    public static void injectPresenter(LoginFragment target, SsoBasePresenter value) {
        target.presenter = value;
    }

    public static void injectDialogManager(LoginFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * Writes lazyAppBarHelper, and the AppBarPresenter is built only on the fragment's first
     * get().
     */
    public static void injectLogger(LoginFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(LoginFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * The FingerprintAuth is read through fingerprintUtilityCompat.
     */
    public static void injectFingerprintAuth(LoginFragment target, FingerprintAuth value) {
        target.fingerprintUtilityCompat = value;
    }

    /**
     * The SessionTimeoutCallbacks are held as tokenTimer.
     */
    public static void injectSessionTimeoutCallbacks(LoginFragment target, SessionTimeoutCallbacks value) {
        target.tokenTimer = value;
    }

    public static void injectAuthRepository(LoginFragment target, LoginSessionManager value) {
        target.authRepository = value;
    }

    /**
     * The PatientSessionStore is held as fingerprintRepository.
     */
    public static void injectFingerprintRepository(LoginFragment target, PatientSessionStore value) {
        target.fingerprintRepository = value;
    }

    /**
     * The LocalStorage is held as authenticationManager.
     */
    public static void injectAuthenticationManager(LoginFragment target, LocalStorage value) {
        target.authenticationManager = value;
    }

    public static void injectProfileRepository(LoginFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectReminderRepository(LoginFragment target, ReminderRepository value) {
        target.reminderRepository = value;
    }

    /**
     * The AccountBalanceViewModel is held as accountRepository.
     */
    public static void injectAccountRepository(LoginFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    /**
     * The EmergencyMessageRepository is held as contentRepository.
     */
    public static void injectContentRepository(LoginFragment target, EmergencyMessageRepository value) {
        target.contentRepository = value;
    }

    /**
     * The PreferenceStore is held as sharedPreferencesManager.
     */
    public static void injectSharedPreferencesManager(LoginFragment target, PreferenceStore value) {
        target.sharedPreferencesManager = value;
    }
}
