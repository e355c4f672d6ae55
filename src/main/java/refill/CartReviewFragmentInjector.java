/*
 * Sets each injectable field of a CartReviewFragment through its own static method, which writes
 * its one argument straight into one field of the target, with no null check and no return value.
 * The 27 setters write 27 distinct fields, so they can run in any order, and calling one again
 * simply overwrites the earlier value. The fragment lives in another package, so every field
 * assigned here must be public for these writes to compile.
 */
package refill;

import adobe.analytics.AnalyticsTracker;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.cart.usecase.CartAddressUseCase;
import app.cart.usecase.CartLoadUseCase;
import app.cart.usecase.CartMedicationUseCase;
import app.cart.usecase.CartOrderUseCase;
import app.cart.usecase.CartReviewPresenter;
import app.cart.usecase.CartUpdateUseCase;
import app.cart.usecase.PrescriptionCartRepository;
import app.common.SessionTimeoutTracker;
import app.navigation4.Navigator2;
import app.orders.OrderRepository;
import app.profile2.ProfileRepository;
import app.ui.host.AppBarPresenter;
import cart2.CartRepository;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.CartReviewFragment;
import dagger.Lazy;
import data.ResourceProvider;

/**
 * Members injector for CartReviewFragment, as Dagger generates one: a static setter per @Inject member,
 * called by AppComponent2 with the value from its provider.
 */
public final class CartReviewFragmentInjector {

    /**
     * The constructor is private and empty, so the class is never instantiated and all its work is
     * done by the static setters.
     */
    private CartReviewFragmentInjector() {
    }

    public static void injectCartRepository(CartReviewFragment target, CartRepository value) {
        target.cartRepository = value;
    }

    /**
     * Fills presenter, typed CartReviewPresenter; this is a different field from
     * cartReviewPresenter, which injectCartReviewPresenter fills, so setting one leaves the other
     * untouched.
     */
    public static void injectPresenter(CartReviewFragment target, CartReviewPresenter value) {
        target.presenter = value;
    }

    public static void injectNavigator(CartReviewFragment target, Navigator2 value) {
        target.navigator = value;
    }

    /**
     * Fills lazyAppBarHelper.
     */
    public static void injectLogger(CartReviewFragment target, Lazy<AppBarPresenter> value) {
        // The fragment receives the Dagger Lazy wrapper, not an AppBarPresenter: the presenter is
        // built on the first get(), and later calls return that same instance.
        target.lazyAppBarHelper = value;
    }

    public static void injectDialogManager(CartReviewFragment target, DialogManager value) {
        target.dialogManager = value;
    }

    public static void injectProfileRepository(CartReviewFragment target, ProfileRepository value) {
        target.profileRepository = value;
    }

    public static void injectFeatureFlags(CartReviewFragment target, FeatureFlags value) {
        // The value lands in appFeatureFlags, so code in the fragment reads it under that name.
        target.appFeatureFlags = value;
    }

    public static void injectAnalyticsTracker(CartReviewFragment target, AnalyticsTracker value) {
        target.analyticsTracker = value;
    }

    public static void injectOrderRepository(CartReviewFragment target, OrderRepository value) {
        target.orderRepository = value;
    }

    public static void injectCheckoutActions(CartReviewFragment target, CheckoutActions value) {
        target.checkoutActions = value;
    }

    public static void injectFragmentScopedCacheManager(CartReviewFragment target, FragmentScopedCacheManager value) {
        target.fragmentScopedCacheManager = value;
    }

    public static void injectCartMedicationUseCase(CartReviewFragment target, CartMedicationUseCase value) {
        target.cartMedicationUseCase = value;
    }

    public static void injectCartAddressUseCase(CartReviewFragment target, CartAddressUseCase value) {
        target.cartAddressUseCase = value;
    }

    public static void injectCartOrderUseCase(CartReviewFragment target, CartOrderUseCase value) {
        target.cartOrderUseCase = value;
    }

    public static void injectCartUpdateUseCase(CartReviewFragment target, CartUpdateUseCase value) {
        target.cartUpdateUseCase = value;
    }

    public static void injectCartLoadUseCase(CartReviewFragment target, CartLoadUseCase value) {
        target.cartLoadUseCase = value;
    }

    public static void injectCartPrescriptionUseCase(CartReviewFragment target, PrescriptionCartRepository value) {
        // A PrescriptionCartRepository is stored in cartPrescriptionUseCase; the argument's type,
        // not the field's name, decides what the fragment can call on it.
        target.cartPrescriptionUseCase = value;
    }

    public static void injectSessionTimeoutTracker(CartReviewFragment target, SessionTimeoutTracker value) {
        target.sessionTimeoutTracker = value;
    }

    public static void injectAddressService(CartReviewFragment target, addresses.AddressService value) {
        target.addressService = value;
    }

    public static void injectCartPaymentUseCase(CartReviewFragment target, app.cart.usecase.CartPaymentUseCase value) {
        target.cartPaymentUseCase = value;
    }

    public static void injectCartReviewStateHolder(CartReviewFragment target, CartReviewStateHolder value) {
        // CartReviewStateHolder belongs to this same package and declares no members, so the
        // fragment gets an object with nothing to read from it yet.
        target.cartReviewStateHolder = value;
    }

    public static void injectResourceProvider(CartReviewFragment target, ResourceProvider value) {
        target.resourceProvider = value;
    }

    public static void injectCartReviewPresenter(CartReviewFragment target, app.cart.review.CartReviewPresenterBase value) {
        // This is the second presenter slot: the CartReviewPresenterBase goes into
        // cartReviewPresenter, next to the CartReviewPresenter kept in presenter.
        target.cartReviewPresenter = value;
    }

    public static void injectAccountRepository(CartReviewFragment target, account.balance.AccountBalanceViewModel value) {
        // An AccountBalanceViewModel is written to accountRepository, and the fragment sees it
        // under that field name.
        target.accountRepository = value;
    }

    public static void injectPrescriptionRepository(CartReviewFragment target, app.prescription2.PrescriptionManager value) {
        target.prescriptionRepository = value;
    }

    public static void injectSharedPreferenceManager(CartReviewFragment target, app.common.PreferenceStore value) {
        target.sharedPreferenceManager = value;
    }

    public static void injectPayPalRepository(CartReviewFragment target, app.cart.review.PickerCallbacks value) {
        // Like every other setter here, it replaces whatever payPalRepository held, so if it is
        // injected twice only the second PickerCallbacks remains.
        target.payPalRepository = value;
    }
}
