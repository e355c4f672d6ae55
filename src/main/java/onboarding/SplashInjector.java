package onboarding;

import app.analytics.BranchIoInitializer;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import com.fentero.patient.ui.launch.SplashActivity;

/**
 * Members injector for SplashActivity, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class SplashInjector {

    private SplashInjector() {
    }

    public static void setCheckoutActions(SplashActivity target, CheckoutActions value) {
        target.analyticsTracker = value;
    }

    public static void setFeatureFlags(SplashActivity target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }

    public static void setBranchInitializer(SplashActivity target, BranchIoInitializer value) {
        target.branch = value;
    }
}
