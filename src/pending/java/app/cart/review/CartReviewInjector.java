/*
 * Copies dependencies into a CartReviewFragment: each static method takes the fragment and one
 * value and assigns that value to one field. The 22 methods write 22 different fields, so no
 * setter overwrites another's work. The class keeps no state of its own, and no method reads a
 * field or relies on another having run, so calls may come in any order. A field stays unchanged
 * until its setter runs, and calling that setter again replaces the earlier value.
 */
package app.cart.review;

import app.orders.OrderRepository;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.refill.CartReviewFragment;

import app.payment.savingscards.PaymentMethodRepository;

import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;

import app.cart.usecase.CartAddressUseCase;
import app.cart.usecase.CartLoadUseCase;
import app.cart.usecase.CartMedicationUseCase;
import app.cart.usecase.CartOrderUseCase;
import app.cart.usecase.CartReviewPresenter;
import app.cart.usecase.CartUpdateUseCase;
import app.cart.usecase.PrescriptionCartRepository;

import cart2.CartRepository;

import app.common.PreferenceStore;
import app.navigation4.Navigator2;
import app.prescription2.PrescriptionManager;
import app.profile2.ProfileRepository;
import account.balance.AccountBalanceViewModel;

import dagger.Lazy;
import app.ui.host.AppBarPresenter;
/**
 * Static field setters for the cart review fragment. A null fragment throws NullPointerException,
 * and null values are stored as given. Method names rarely match the field or type they set, so
 * match injectors by parameter type.
 */
public abstract class CartReviewInjector {

    /**
     * Puts an AccountBalanceViewModel in accountRepository, whatever the parameter is called.
     */
    public static void injectRepository(CartReviewFragment cartReviewFragment,AccountBalanceViewModel repository) {
        cartReviewFragment.accountRepository = repository;
    }
    /**
     * Stores FeatureFlags in appFeatureFlags.
     */
    public static void injectCheckoutRouter(CartReviewFragment cartReviewFragment, FeatureFlags router) {
        // Only the reference is assigned, so the field and the caller share one FeatureFlags
        // object, and later changes to it show through the field.
        cartReviewFragment.appFeatureFlags = router;
    }

    /**
     * This takes the CartRepository type, not PrescriptionCartRepository, which
     * injectAddressRouter takes; both are cart repositories, so check the exact type before
     * choosing.
     */
    public static void injectOrderService(CartReviewFragment cartReviewFragment, CartRepository service) {
        cartReviewFragment.cartRepository = service;
    }

    /**
     * The CartAddressUseCase ends up in cartUseCase.
     */
    public static void injectShippingRouter(CartReviewFragment cartReviewFragment, CartAddressUseCase useCase) {
        cartReviewFragment.cartUseCase = useCase;
    }

    public static void injectDialogManager(CartReviewFragment cartReviewFragment, DialogManager dialogManager) {
        cartReviewFragment.dialogManager = dialogManager;
    }

    /**
     * Stores CheckoutActions in analyticsTracker.
     */
    public static void injectPriceCalculator(CartReviewFragment cartReviewFragment, CheckoutActions router) {
        // The parameter is called router but is a CheckoutActions.
        cartReviewFragment.analyticsTracker = router;
    }

    public static void injectCacheManager(CartReviewFragment cartReviewFragment, FragmentScopedCacheManager fragmentScopedCacheManager) {
        cartReviewFragment.fragmentScopedCacheManager = fragmentScopedCacheManager;
    }

    /**
     * Stores a CartReviewPresenter in getCartDetailsUseCase.
     */
    public static void injectPaymentRouter(CartReviewFragment cartReviewFragment, CartReviewPresenter router) {
        cartReviewFragment.getCartDetailsUseCase = router;
    }

    public static void injectCouponRouter(CartReviewFragment cartReviewFragment, CartLoadUseCase useCase) {
        // CartLoadUseCase fills getCartOptionsUseCase while CartReviewPresenter fills
        // getCartDetailsUseCase; these two fields differ by a single word, so keep them apart by
        // type.
        cartReviewFragment.getCartOptionsUseCase = useCase;
    }

    /**
     * Stores a PrescriptionCartRepository in getPrescriptionListUseCase.
     */
    public static void injectAddressRouter(CartReviewFragment cartReviewFragment, PrescriptionCartRepository router) {
        cartReviewFragment.getPrescriptionListUseCase = router;
    }
    public static void injectNavigator(CartReviewFragment cartReviewFragment, Lazy<AppBarPresenter> lazyAppBarHelper) {
        // Stores the Lazy wrapper itself, so no AppBarPresenter is built here; one is made only
        // when the fragment first calls get().
        cartReviewFragment.lazyAppBarHelper = lazyAppBarHelper;
    }
    public static void injectTracker(CartReviewFragment cartReviewFragment, Navigator2 navigator) {
        // Navigator2 goes into navigator even though the method is named injectTracker.
        cartReviewFragment.navigator = navigator;
    }

    public static void injectPrescriptionService(CartReviewFragment cartReviewFragment, OrderRepository service) {
        // OrderRepository goes into orderRepository despite the prescription wording in the method
        // name.
        cartReviewFragment.orderRepository = service;
    }
    public static void injectSelectionCallbacks(CartReviewFragment cartReviewFragment, PickerCallbacks payPalRepository) {
        // PickerCallbacks goes into payPalRepository.
        cartReviewFragment.payPalRepository = payPalRepository;
    }
    public static void injectValidator(CartReviewFragment cartReviewFragment, PaymentMethodRepository dataStore) {
        // PaymentMethodRepository is kept in dataStore.
        cartReviewFragment.dataStore = dataStore;
    }
    /**
     * Stores a PrescriptionManager in prescriptionRepository.
     */
    public static void injectPreferences(CartReviewFragment cartReviewFragment, PrescriptionManager preferences) {
        cartReviewFragment.prescriptionRepository = preferences;
    }

    /**
     * Stores a ChooseAddressInteractor as presenter.
     */
    public static void injectCartStore(CartReviewFragment cartReviewFragment, ChooseAddressInteractor cartStore) {
        // The parameter name cartStore does not reflect the type it holds.
        cartReviewFragment.presenter = cartStore;
    }
    public static void injectSessionManager(CartReviewFragment cartReviewFragment, ProfileRepository sessionManager) {
        // ProfileRepository fills profileRepository.
        cartReviewFragment.profileRepository = sessionManager;
    }
    public static void injectItemRouter(CartReviewFragment cartReviewFragment, CartMedicationUseCase useCase) {
        // CartMedicationUseCase fills removePrescriptionFromCartUseCase.
        cartReviewFragment.removePrescriptionFromCartUseCase = useCase;
    }
    /**
     * Stores a PreferenceStore in sharedPreferenceManager.
     */
    public static void injectFeatureFlags(CartReviewFragment cartReviewFragment, PreferenceStore manager) {
        cartReviewFragment.sharedPreferenceManager = manager;
    }

    /**
     * Stores the CartOrderUseCase in submitOrderUseCase.
     */
    public static void injectDeliveryRouter(CartReviewFragment cartReviewFragment, CartOrderUseCase useCase) {
        cartReviewFragment.submitOrderUseCase = useCase;
    }
    public static void injectTimeRouter(CartReviewFragment cartReviewFragment, CartUpdateUseCase useCase) {
        // CartUpdateUseCase fills updateCartItemUseCase; this is the final setter in the class.
        cartReviewFragment.updateCartItemUseCase = useCase;
    }
}
