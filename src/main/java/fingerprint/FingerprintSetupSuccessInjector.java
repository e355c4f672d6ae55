package fingerprint;

import app.fingerprint.BaseSetupSuccessPresenter;
import app.navigation4.DeepLinkHandler;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.fingerprint.FingerprintSetupSuccessFragment;
import dagger.Lazy;

/**
 * Members injector for FingerprintSetupSuccessFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class FingerprintSetupSuccessInjector {

    private FingerprintSetupSuccessInjector() {
    }

    public static void injectNavigator(FingerprintSetupSuccessFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPresenter(FingerprintSetupSuccessFragment target, BaseSetupSuccessPresenter value) {
        target.presenter = value;
    }

    public static void injectAuthenticator(FingerprintSetupSuccessFragment target, DeepLinkHandler value) {
        target.deepLinkRouter = value;
    }

    public static void injectLazyAppBarHelper(FingerprintSetupSuccessFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    /**
     * The app bar helper, as the component hands it under this name.
     */
    public static void injectContext(FingerprintSetupSuccessFragment target, Lazy<AppBarPresenter> value) {
        injectLazyAppBarHelper(target, value);
    }
}
