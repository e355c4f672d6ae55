package mfasettings;

import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.mfa.FactorSetupFragment;
import dagger.Lazy;
import mfa.FactorSetupPresenter;
import app.navigation4.Navigator2;

/**
 * Members injector for FactorSetupFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class FactorSetupFragmentInjector {

    private FactorSetupFragmentInjector() {
    }

    public static void injectPresenter(FactorSetupFragment target, FactorSetupPresenter value) {
        target.presenter = value;
    }

    public static void injectDialogManager(FactorSetupFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(FactorSetupFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectLazyAppBarHelper(FactorSetupFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }
}
