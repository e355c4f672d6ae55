/*
 * Writes each injected dependency of ChoosePaymentMethodFragment directly into its field through
 * one static setter per member. The class holds no state and makes no checks, so a null value is
 * stored as given. The fragment's fields must stay reachable from this package and keep these
 * names and types.
 */
package paymentmethods;

import account.balance.AccountBalanceViewModel;
import app.analytics.FeatureFlags;
import app.navigation4.Navigator2;
import app.payment.PaymentMethodViewModel;
import app.payment.savingscards.PaymentMethodRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.paymentMethods.ChoosePaymentMethodFragment;
import dagger.Lazy;

/**
 * Members injector for ChoosePaymentMethodFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ChoosePaymentMethodFragment_MembersInjector {

    /**
     * The private constructor keeps the class a holder of static setters.
     */
    private ChoosePaymentMethodFragment_MembersInjector() {
    }

    /**
     * Each setter overwrites its field, so calling one twice keeps only the last value.
     */
    public static void injectDialogManager(ChoosePaymentMethodFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(ChoosePaymentMethodFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * Lazy defers creating the app bar presenter until the fragment first calls get().
     */
    public static void injectContext(ChoosePaymentMethodFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectPresenter(ChoosePaymentMethodFragment target, PaymentMethodViewModel value) {
        target.presenter = value;
    }

    public static void injectCacheManager(ChoosePaymentMethodFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectAccountRepository(ChoosePaymentMethodFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    public static void injectPaymentMethodRepository(ChoosePaymentMethodFragment target, PaymentMethodRepository value) {
        target.paymentMethodRepository = value;
    }

    public static void injectAppFeatureFlags(ChoosePaymentMethodFragment target, FeatureFlags value) {
        target.appFeatureFlags = value;
    }
}
