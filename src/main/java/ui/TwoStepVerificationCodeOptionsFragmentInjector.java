/*
 * Static setters that fill a TwoStepVerificationCodeOptionsFragment's fields. They supply the
 * login session manager, local storage, dialog manager, Lazy app bar presenter, cart state store,
 * navigator and a FactorSetupPresenterBase. Each call assigns one field without checks, so order
 * does not matter and repeats overwrite.
 */
package ui;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
import app.auth.LoginSessionManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.mfa.FactorSetupPresenterBase;
import com.fentero.patient.ui.mfa.TwoStepVerificationCodeOptionsFragment;
import app.navigation4.Navigator2;
import app.state.CartStateStore;
import app.storage2.LocalStorage;

public abstract class TwoStepVerificationCodeOptionsFragmentInjector {

    /**
     * The LoginSessionManager is stored in analyticsTracker, whereas the two factor injectors put
     * it in authRepository.
     */
    public static void setNavigator(TwoStepVerificationCodeOptionsFragment target, LoginSessionManager value) {
        target.analyticsTracker = value;
    }

    public static void setAnalytics(TwoStepVerificationCodeOptionsFragment target, LocalStorage value) {
        target.authenticationManager = value;
    }

    public static void setDialogHelper(TwoStepVerificationCodeOptionsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void setResourceProvider(TwoStepVerificationCodeOptionsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    /**
     * CartStateStore fills mainEventBus, as in the other factor injectors.
     */
    public static void setSessionManager(TwoStepVerificationCodeOptionsFragment target, CartStateStore value) {
        target.mainEventBus = value;
    }

    public static void setPreferences(TwoStepVerificationCodeOptionsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * Takes a FactorSetupPresenterBase as the presenter.
     */
    public static void setOptionsPresenter(TwoStepVerificationCodeOptionsFragment target, FactorSetupPresenterBase value) {
        target.presenter = value;
    }
}
