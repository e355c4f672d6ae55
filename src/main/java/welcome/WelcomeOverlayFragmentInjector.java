package welcome;

import com.fentero.patient.ui.home.welcome.WelcomeOverlayFragment;
import app.navigation4.Navigator2;

/**
 * Members injector for WelcomeOverlayFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class WelcomeOverlayFragmentInjector {

    private WelcomeOverlayFragmentInjector() {
    }

    public static void injectNavigator(WelcomeOverlayFragment target, Navigator2 value) {
        target.navigator = value;
    }
}
