/*
 * Writes the likely-to-benefit dialog's five injected dependencies into its public fields, one
 * static method per field. Nothing is checked or wrapped: a null value is stored as null, and
 * calling a setter twice replaces the earlier reference. The class keeps no state and cannot be
 * instantiated.
 */
package medicare;

import account.balance.AccountBalanceViewModel;
import adobe.analytics.AnalyticsTracker;
import app.analytics.FeatureFlags;
import app.navigation4.Navigator2;
import app.ui.host.AppBarPresenter;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment;
import dagger.Lazy;

/**
 * Members injector for MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector {

    private MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector() {
    }

    /**
     * Puts the Lazy<AppBarPresenter> into dependencyHelper unresolved, so the presenter is only
     * built when the dialog first asks the Lazy for it.
     */
    public static void injectContext(MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment target, Lazy<AppBarPresenter> value) {
        target.dependencyHelper = value;
    }

    public static void injectNavigator(MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectAccountRepository(MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    public static void injectAnalyticsTracker(MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment target, AnalyticsTracker value) {
        target.analyticsTracker = value;
    }

    public static void injectAppFeatureFlags(MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }
}
