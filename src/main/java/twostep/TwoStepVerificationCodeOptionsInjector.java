/*
 * Assigns each injected dependency of TwoStepVerificationCodeOptionsFragment straight into its
 * field, one static method per field. Each value is stored as passed, with no check. The class
 * keeps no state, and its private constructor blocks instances.
 */
package twostep;

import app.auth.LoginSessionManager;
import app.navigation4.Navigator2;
import app.state.CartStateStore;
import app.storage2.LocalStorage;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.mfa.FactorSetupPresenterBase;
import com.fentero.patient.ui.mfa.TwoStepVerificationCodeOptionsFragment;
import dagger.Lazy;

/**
 * Members injector for TwoStepVerificationCodeOptionsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class TwoStepVerificationCodeOptionsInjector {

    private TwoStepVerificationCodeOptionsInjector() {
    }

    public static void injectPresenter(TwoStepVerificationCodeOptionsFragment target, FactorSetupPresenterBase value) {
        target.presenter = value;
    }

    /**
     * Stores a dagger Lazy rather than the AppBarPresenter itself into lazyAppBarHelper, so the
     * presenter is only obtained when the fragment first calls get on it.
     */
    public static void injectContext(TwoStepVerificationCodeOptionsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(TwoStepVerificationCodeOptionsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(TwoStepVerificationCodeOptionsFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * The CartStateStore goes into the fragment's mainEventBus field.
     */
    public static void injectCartStateStore(TwoStepVerificationCodeOptionsFragment target, CartStateStore value) {
        target.mainEventBus = value;
    }

    /**
     * A LocalStorage value, stored in the fragment's authenticationManager field.
     */
    public static void injectAuthenticationManager(TwoStepVerificationCodeOptionsFragment target, LocalStorage value) {
        target.authenticationManager = value;
    }

    /**
     * A LoginSessionManager value, stored in the fragment's analyticsTracker field.
     */
    public static void injectAnalyticsTracker(TwoStepVerificationCodeOptionsFragment target, LoginSessionManager value) {
        target.analyticsTracker = value;
    }
}
