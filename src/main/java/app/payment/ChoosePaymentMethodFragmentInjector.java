/*
 * Static setters that each write one dependency straight into a field of
 * ChoosePaymentMethodFragment, overwriting any earlier value and returning nothing. Setter and
 * field names do not line up, so the target field is what counts: the account balance view model
 * goes to accountRepository, feature flags to appFeatureFlags, the dialog manager through
 * injectSupport, the navigator through injectAnalytics, and the payment method view model to
 * presenter. No setter reads another field, so they can be called in any order.
 */
package app.payment;

import account.balance.AccountBalanceViewModel;

import app.analytics.FeatureFlags;
import app.navigation4.Navigator2;
import app.payment.savingscards.PaymentMethodRepository;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.settings.paymentMethods.ChoosePaymentMethodFragment;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
public abstract class  ChoosePaymentMethodFragmentInjector{

    /**
     * Stores the AccountBalanceViewModel in the fragment's accountRepository field.
     */
    public static void injectCoordinator( ChoosePaymentMethodFragment choosePaymentMethodFragment, AccountBalanceViewModel coordinator) {
        choosePaymentMethodFragment.accountRepository = coordinator;
    }

    /**
     * The FeatureFlags value lands in appFeatureFlags, whatever the parameter is called.
     */
    public static void injectPaymentRepository(ChoosePaymentMethodFragment choosePaymentMethodFragment, FeatureFlags
            paymentRepository) {
        choosePaymentMethodFragment.appFeatureFlags = paymentRepository;
    }

    public static void injectSupport(ChoosePaymentMethodFragment choosePaymentMethodFragment, DialogManager dialogManager) {
        choosePaymentMethodFragment.dialogManager = dialogManager;
    }

    public static void injectCacheManager(ChoosePaymentMethodFragment choosePaymentMethodFragment, FragmentScopedCacheManager
            cacheManager) {
        choosePaymentMethodFragment.fragmentScopedCacheManager = cacheManager;
    }

    /**
     * Use this method to set the app bar helper; the Navigator2 is set through injectAnalytics.
     */
    public static void injectNavigator(ChoosePaymentMethodFragment choosePaymentMethodFragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        choosePaymentMethodFragment.lazyAppBarHelper = lazyAppBarHelper;
    }

    public static void injectAnalytics(ChoosePaymentMethodFragment choosePaymentMethodFragment, Navigator2 navigator) {
        choosePaymentMethodFragment.navigator = navigator;
    }

    public static void injectPaymentGateway(ChoosePaymentMethodFragment choosePaymentMethodFragment, PaymentMethodRepository
            paymentGateway) {
        // Written to paymentMethodRepository, the field this fragment reads payment methods from.
        choosePaymentMethodFragment.paymentMethodRepository = paymentGateway;
    }

    public static void injectViewModel(ChoosePaymentMethodFragment choosePaymentMethodFragment, PaymentMethodViewModel
            presenter) {
        choosePaymentMethodFragment.presenter = presenter;
    }

}
