/*
 * Assigns each of five dependencies straight into a public field of a
 * MedicarePrescriptionPaymentPlanFragment. The class holds no state and its private constructor
 * blocks instantiation, so every setter is static. No setter depends on another, so they can run
 * in any order.
 */
package m3p;

import account.balance.AccountBalanceViewModel;
import adobe.analytics.AnalyticsTracker;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanFragment;
import app.analytics.FeatureFlags;
import dagger.Lazy;
import app.navigation4.Navigator2;

/**
 * Members injector for MedicarePrescriptionPaymentPlanFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MedicarePrescriptionPaymentPlanFragmentInjector {

    private MedicarePrescriptionPaymentPlanFragmentInjector() {
    }

    /**
     * Stores the Lazy wrapper in lazyAppBarHelper without resolving it, so the AppBarPresenter is
     * created only when the fragment first calls get() on it.
     */
    public static void injectLogger(MedicarePrescriptionPaymentPlanFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectNavigator(MedicarePrescriptionPaymentPlanFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectAccountRepository(MedicarePrescriptionPaymentPlanFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    public static void injectAnalyticsTracker(MedicarePrescriptionPaymentPlanFragment target, AnalyticsTracker value) {
        target.analyticsTracker = value;
    }

    public static void injectAppFeatureFlags(MedicarePrescriptionPaymentPlanFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }
}
