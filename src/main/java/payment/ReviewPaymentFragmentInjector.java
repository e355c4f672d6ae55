/*
 * Assigns each injected dependency of ReviewPaymentFragment straight to its field, one static
 * method per member and with no checks, so the fragment's fields must keep these names and types.
 * The presenter arrives as BaseReviewPaymentPresenter, the type ReviewPaymentPresenter aliases.
 * Its initialize() must run before it is attached, because attaching calls refreshView(), which
 * reads the lateinit interactor through paymentState().
 */
package payment;

import account.balance.AccountBalanceViewModel;
import app.orders.OrderRepository;
import app.ui.host.AppBarPresenter;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.payments.ReviewPaymentFragment;
import dagger.Lazy;
import app.navigation4.Navigator2;
import app.cart.review.PickerCallbacks;

/**
 * Members injector for ReviewPaymentFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class ReviewPaymentFragmentInjector {

    /**
     * Private so the class is used only through its static methods.
     */
    private ReviewPaymentFragmentInjector() {
    }

    /**
     * The app bar presenter is wrapped in Lazy, so it is created on the first get() and not at
     * injection.
     */
    public static void injectContext(ReviewPaymentFragment target, Lazy<AppBarPresenter> value) {
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(ReviewPaymentFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectNavigator(ReviewPaymentFragment target, Navigator2 value) {
        target.navigator = value;
    }

    public static void injectPresenter(ReviewPaymentFragment target, BaseReviewPaymentPresenter value) {
        target.presenter = value;
    }

    public static void injectCacheManager(ReviewPaymentFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectAccountBalanceViewModel(ReviewPaymentFragment target, AccountBalanceViewModel value) {
        target.accountRepository = value;
    }

    public static void injectOrderRepository(ReviewPaymentFragment target, OrderRepository value) {
        target.orderRepository = value;
    }

    public static void injectPickerCallbacks(ReviewPaymentFragment target, PickerCallbacks value) {
        target.payPalRepository = value;
    }
}
