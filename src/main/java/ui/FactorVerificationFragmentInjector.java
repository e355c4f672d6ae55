/*
 * Static setters that fill the public fields of a FactorVerificationFragment. They carry the same
 * account, login session, storage, content, dialog, app bar, cart state, navigator and profile
 * dependencies as the intro injector, with the intro presenter swapped for a
 * VerificationPresenterBase. On top of those they add a PatientSessionStore, a
 * BiometricCipherManager, a ReminderRepository, a PreferenceStore and SessionTimeoutCallbacks.
 * Each method assigns exactly one field and nothing more, so the calls can run in any order and a
 * later call replaces the earlier value. Method names often differ from the field they fill, so
 * trace by field.
 */
package ui;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.auth.LoginSessionManager;
import account.balance.AccountBalanceViewModel;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.mfa.FactorVerificationFragment;
import com.fentero.patient.ui.mfa.VerificationPresenterBase;
import app.common.BiometricCipherManager;
import app.common.PreferenceStore;
import app.common.SessionTimeoutCallbacks;
import reminders.ReminderRepository;
import emergency.EmergencyMessageRepository;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.session.PatientSessionStore;
import app.state.CartStateStore;
import app.storage2.LocalStorage;

public abstract class FactorVerificationFragmentInjector {

    public static void setPresenter(FactorVerificationFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    public static void setNavigator(FactorVerificationFragment target, LoginSessionManager value) {
        target.authRepository = value;
    }

    public static void setAnalytics(FactorVerificationFragment target, LocalStorage value) {
        target.authenticationManager = value;
    }

    public static void setStringProvider(FactorVerificationFragment target, EmergencyMessageRepository value) {
        target.contentRepository = value;
    }

    public static void setDialogHelper(FactorVerificationFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    /**
     * PatientSessionStore is held in fingerprintRepository.
     */
    public static void setCodeValidator(FactorVerificationFragment target, PatientSessionStore value) {
        target.fingerprintRepository = value;
    }

    /**
     * BiometricCipherManager is held in fingerprintUtility.
     */
    public static void setTimer(FactorVerificationFragment target, BiometricCipherManager value) {
        target.fingerprintUtility = value;
    }

    public static void setResourceProvider(FactorVerificationFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void setSessionManager(FactorVerificationFragment target, CartStateStore value) {
        target.mainEventBus = value;
    }

    public static void setPreferences(FactorVerificationFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * The presenter here is a VerificationPresenterBase, not the BaseMfaPresenter used by the
     * intro fragment.
     */
    public static void setFactorPresenter(FactorVerificationFragment target, VerificationPresenterBase value) {
        target.presenter = value;
    }

    public static void setErrorHandler(FactorVerificationFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    /**
     * Fills reminderRepository, the one reminder dependency this verification fragment receives.
     */
    public static void setClock(FactorVerificationFragment target, ReminderRepository value) {
        target.reminderRepository = value;
    }

    /**
     * PreferenceStore fills sharedPreferencesManager.
     */
    public static void setRepository(FactorVerificationFragment target, PreferenceStore value) {
        target.sharedPreferencesManager = value;
    }

    /**
     * SessionTimeoutCallbacks fills tokenTimer.
     */
    public static void setUseCase(FactorVerificationFragment target, SessionTimeoutCallbacks value) {
        target.tokenTimer = value;
    }
}
