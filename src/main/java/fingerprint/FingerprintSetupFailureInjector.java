package fingerprint;

import app.fingerprint.BaseSetupFailurePresenter;
import app.navigation4.DeepLinkHandler;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFailureFragment;
import dagger.Lazy;

/**
 * Members injector for FingerprintSetupFailureFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class FingerprintSetupFailureInjector {

    private FingerprintSetupFailureInjector() {
    }

    public static void injectNavigator(FingerprintSetupFailureFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPresenter(FingerprintSetupFailureFragment target, BaseSetupFailurePresenter value) {
        target.presenter = value;
    }

    public static void injectAuthenticator(FingerprintSetupFailureFragment target, DeepLinkHandler value) {
        target.deepLinkRouter = value;
    }

    public static void injectLazyAppBarHelper(FingerprintSetupFailureFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    /**
     * The app bar helper, as the component hands it under this name.
     */
    public static void injectContext(FingerprintSetupFailureFragment target, Lazy<AppBarPresenter> value) {
        injectLazyAppBarHelper(target, value);
    }
}
