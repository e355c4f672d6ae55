package mfa;

import app.mfa.BaseFactorPresenter;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.mfa.TwoStepVerificationSettingsFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for TwoStepVerificationSettingsFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class TwoStepVerificationSettingsInjector {

    private TwoStepVerificationSettingsInjector() {
    }

    public static void injectPresenter(TwoStepVerificationSettingsFragment target, BaseFactorPresenter value) {
        target.presenter = value;
    }

    public static void injectContext(TwoStepVerificationSettingsFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(TwoStepVerificationSettingsFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(TwoStepVerificationSettingsFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
