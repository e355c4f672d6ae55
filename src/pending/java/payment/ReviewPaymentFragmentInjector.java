package payment;

import account.balance.AccountBalanceViewModel;
import app.orders.OrderRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.payments.ReviewPaymentFragment;
import dagger.Lazy;
import navigation.ActivityNavigator;
import paypal.PayPalRepository;

/**
 * Members injector for ReviewPaymentFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ReviewPaymentFragmentInjector {

    private ReviewPaymentFragmentInjector() {
    }

    public static void injectContext(ReviewPaymentFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(ReviewPaymentFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(ReviewPaymentFragment target, ActivityNavigator value) {
        target.navigator = value;
    }

    public static void injectPresenter(ReviewPaymentFragment target, BasePresenter2 value) {
        target.presenter = value;
    }

    public static void injectCacheManager(ReviewPaymentFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectAccountRepository(ReviewPaymentFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    public static void injectOrderRepository(ReviewPaymentFragment target, OrderRepository value) {
        target.orderRepository = value;
    }

    public static void injectPayPalRepository(ReviewPaymentFragment target, PayPalRepository value) {
        target.payPalRepository = value;
    }
}
