package fingerprint;

import app.fingerprint.BaseFingerprintPresenter;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFragment;
import dagger.Lazy;

/**
 * Members injector for FingerprintSetupFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class FingerprintSetupInjector {

    private FingerprintSetupInjector() {
    }

    public static void injectPresenter(FingerprintSetupFragment target, BaseFingerprintPresenter value) {
        target.presenter = value;
    }

    public static void injectDialogManager(FingerprintSetupFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(FingerprintSetupFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectLazyAppBarHelper(FingerprintSetupFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    /**
     * The app bar helper, as the component hands it under this name.
     */
    public static void injectContext(FingerprintSetupFragment target, Lazy<AppBarPresenter> value) {
        injectLazyAppBarHelper(target, value);
    }
}
