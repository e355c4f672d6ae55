/*
 * Static setters that a dependency-injection step calls to fill the public fields of a
 * FactorIntroFragment. They supply account, login session, local storage and emergency message
 * sources, the dialog manager, a Lazy app bar presenter, a cart state store, the navigator, a
 * BaseMfaPresenter and the profile repository. Each method assigns one field with no checks, so
 * the calls are independent and a repeat overwrites. Several method names differ from the field
 * they set, so trace injection by field.
 */
package ui;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.auth.LoginSessionManager;
import account.balance.AccountBalanceViewModel;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.mfa.BaseMfaPresenter;
import com.fentero.patient.ui.mfa.FactorIntroFragment;
import emergency.EmergencyMessageRepository;
import app.navigation4.Navigator2;
import app.profile2.ProfileRepository;
import app.state.CartStateStore;
import app.storage2.LocalStorage;

public abstract class FactorIntroFragmentInjector {

    /**
     * The AccountBalanceViewModel goes into accountRepository. Here and below, go by the assigned
     * field rather than the method name.
     */
    public static void setPresenter(FactorIntroFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    /**
     * LoginSessionManager is stored as authRepository.
     */
    public static void setNavigator(FactorIntroFragment target, LoginSessionManager value) {
        target.authRepository = value;
    }

    /**
     * LocalStorage is stored as authenticationManager.
     */
    public static void setAnalytics(FactorIntroFragment target, LocalStorage value) {
        target.authenticationManager = value;
    }

    /**
     * EmergencyMessageRepository fills contentRepository.
     */
    public static void setStringProvider(FactorIntroFragment target, EmergencyMessageRepository value) {
        target.contentRepository = value;
    }

    public static void setDialogHelper(FactorIntroFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setResourceProvider(FactorIntroFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    /**
     * The CartStateStore fills mainEventBus.
     */
    public static void setSessionManager(FactorIntroFragment target, CartStateStore value) {
        target.mainEventBus = value;
    }

    public static void setPreferences(FactorIntroFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void setFactorViewModel(FactorIntroFragment target, BaseMfaPresenter value) {
        target.presenter = value;
    }

    public static void setErrorHandler(FactorIntroFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }
}
