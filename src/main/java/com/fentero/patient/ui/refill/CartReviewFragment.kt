/*
 * Runs the cart review screen. On first start it loads the cart's options, asks the presenter for
 * the review data, and turns that data into OrderData and three fragment-scoped caches. Those
 * caches and the order data go into a new RefillOrderPresenter, set as the review presenter's
 * interactor, after which the review presenter pushes rows, totals and routes back through
 * reviewView. Row taps travel the other way through cartAdapterListener. orderData and
 * shippingChosen outlive the view, so a return from a chooser skips the reload and, after the
 * shipping chooser, calls onShippingChanged.
 */
package com.fentero.patient.ui.refill

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import account.balance.AccountBalanceViewModel
import addresses.AddressService
import adobe.analytics.AnalyticsTracker
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.callbacks.ResultCallback
import app.cart.CartAdapter
import app.cart.review.CartReviewCallbacks
import app.cart.review.CartReviewPresenterBase
import app.cart.review.PickerCallbacks
import app.cart.review.RefillOrderPresenter
import app.cart.usecase.CartAddressUseCase
import app.cart.usecase.CartLoadUseCase
import app.cart.usecase.CartMedicationUseCase
import app.cart.usecase.CartOrderUseCase
import app.cart.usecase.CartPaymentUseCase
import app.cart.usecase.CartReviewPresenter
import app.cart.usecase.CartUpdateUseCase
import app.cart.usecase.PrescriptionCartRepository
import app.common.PreferenceStore
import app.common.SessionTimeoutTracker
import app.core.error.ApiError
import app.core.error.Outcome
import app.navigation.ScreenDirections
import app.navigation2.navigateToDirections
import app.navigation4.Navigator2 as Navigator
import app.orders.OrderRepository
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.ui.binding.CartReviewBinding
import app.ui.host.AppBarPresenter
import app.ui.util.getActivityPresenter
import cart2.CartRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.cache.ShippingMethodCacheData
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.prescription.PrescriptionDrug
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.fentero.patient.data.local.DeliverySchedulingType
import com.fentero.patient.data.local.account.PaymentResult
import com.fentero.patient.data.local.cache.FragmentScopedCacheManagerKeys
import com.fentero.patient.data.local.order.OrderData
import com.fentero.patient.data.local.refill.RefillData
import com.fentero.patient.ui.dialog.DialogManager
import dagger.Lazy
import data.ResourceProvider
import delegates.viewBinding
import com.weltenia.medcopharmacy.R
import refill.CartReviewStateHolder
import java.math.BigDecimal

/**
 * The cart review screen (the refill flow's toCartReview destination). It loads the cart's options
 * and review, keeps the selections in the fragment-scoped caches that the choosers read (address
 * list, payment methods, shipping method), and hands them to the review presenter through
 * RefillOrderPresenter; the presenter drives it through [reviewView], which hands what the rows show
 * to the list's [CartAdapter]; the rows' taps come back through [cartAdapterListener].
 */
class CartReviewFragment : Fragment() {

    var binding by viewBinding<CartReviewBinding>()

    /**
     * Every lateinit member below is set by injectCartReviewFragment in onAttach; reading one
     * before that throws.
     */
    lateinit var cartRepository: CartRepository
    lateinit var presenter: CartReviewPresenter
    lateinit var navigator: Navigator
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    lateinit var dialogManager: DialogManager
    lateinit var profileRepository: ProfileRepository
    lateinit var appFeatureFlags: FeatureFlags
    lateinit var analyticsTracker: AnalyticsTracker
    lateinit var orderRepository: OrderRepository
    lateinit var checkoutActions: CheckoutActions
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager
    lateinit var cartMedicationUseCase: CartMedicationUseCase
    lateinit var cartAddressUseCase: CartAddressUseCase
    lateinit var cartOrderUseCase: CartOrderUseCase
    lateinit var cartUpdateUseCase: CartUpdateUseCase
    lateinit var cartLoadUseCase: CartLoadUseCase
    lateinit var cartPrescriptionUseCase: PrescriptionCartRepository
    lateinit var sessionTimeoutTracker: SessionTimeoutTracker
    lateinit var resourceProvider: ResourceProvider
    lateinit var addressService: AddressService
    lateinit var cartPaymentUseCase: CartPaymentUseCase
    lateinit var cartReviewStateHolder: CartReviewStateHolder
    lateinit var cartReviewPresenter: CartReviewPresenterBase
    lateinit var accountRepository: AccountBalanceViewModel
    lateinit var prescriptionRepository: PrescriptionManager
    lateinit var sharedPreferenceManager: PreferenceStore
    lateinit var payPalRepository: PickerCallbacks

    // Null until the cart's review has loaded; then the presenter's interactor holds it.
    private var orderData: OrderData? = null
    /**
     * A plain Cache owned by this fragment, not by the fragment-scoped manager; bindRefillData
     * fills it with the same address data as the address list cache, and both go to
     * RefillOrderPresenter.
     */
    private val temporaryAddressListCache: Cache<AddressListCacheData> = Cache()
    /**
     * Created in onAttach because its constructor needs injected members; it outlives each view,
     * which only borrows it in onCreateView.
     */
    private lateinit var cartAdapter: CartAdapter
    // Set when the shipping method chooser opens: back from it, the review reloads with the chosen method.
    private var shippingChosen = false

    override fun onAttach(context: Context) {
        // Injection comes before super, since every member above is lateinit.
        getActivityPresenter()?.injectCartReviewFragment(this)
        super.onAttach(context)
        // cartAdapterListener is a property initialised at construction, so it is already set when
        // onAttach builds the adapter.
        cartAdapter = CartAdapter(appFeatureFlags, cartAdapterListener, profileRepository, navigator, checkoutActions)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CartReviewBinding.inflate(inflater, container, false)
        // A vertical LinearLayoutManager; the same adapter instance is attached to every new view.
        binding.cartRecycler.layoutManager = LinearLayoutManager(context)
        binding.cartRecycler.adapter = cartAdapter
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Configured on each view creation, so a return from a chooser restores back navigation,
        // an empty menu and the refill title.
        lazyAppBarHelper.get().apply {
            showNavigation()
            clearMenu()
            setTitle(getString(R.string.refill_title))
            prepareAnimation()
        }
    }

    override fun onStart() {
        super.onStart()
        // The view is attached before any load or refresh, so callbacks from loadReview or
        // onViewCreated already reach reviewView.
        cartReviewPresenter.attachView(reviewView)
        // The review loads once; a screen shown again (back from a chooser) shows what the caches hold.
        if (orderData == null) loadReview() else cartReviewPresenter.onViewCreated()
        // After the shipping chooser, onRecurringToggled left the flag set: the cached review is
        // shown again, onShippingChanged runs, and the flag is cleared so a later start does not
        // repeat it.
        if (shippingChosen) cartReviewPresenter.onShippingChanged().also { shippingChosen = false }
    }

    override fun onDestroyView() {
        // The view is detached and the adapter unset before super; the adapter itself is kept for
        // the next view.
        cartReviewPresenter.detachView()
        binding.cartRecycler.adapter = null
        super.onDestroyView()
    }

    /** The cart's options, then its review for the default shipping address, as RefillOrderPresenter reloads it. */
    private fun loadReview() {
        // Each path below ends in onClear or dismissLoadingDialog, which takes this loading dialog
        // down.
        dialogManager.showLoadingDialog()
        cartLoadUseCase.loadCart(object : ResultCallback<CartOptions>() {
            override fun onValue(result: CartOptions) {
                // The cart options supply the default shipping address type; the review for it
                // comes back through the callback, with the profile's members as the last
                // argument.
                presenter.cartDetailsLoad(result.addresses.defaultShippingAddressType, null, result, object : CartReviewPresenter.CartReviewCallback {
                    override fun onRefillDataReady(refillData: RefillData) {
                        dialogManager.dismissLoadingDialog()
                        bindRefillData(refillData)
                    }

                    // Error 4012 (an empty cart) only clears the loading, as the presenter's reload does: the list shows its empty header.
                    override fun onError(error: ApiError) = reviewView.run { onClear(); if (error.errorCode != 4012) onDestroy() }

                    override fun onComplete() = reviewView.run { onClear(); onDismiss() }
                }, profileRepository.getMembers())
            }

            // Loading the options failed: onDestroy shows the generic error dialog.
            override fun onError(error: ApiError) = reviewView.run { onClear(); onDestroy() }

            // No connection: onDismiss shows the network error dialog.
            override fun onNoConnection() = reviewView.run { onClear(); onDismiss() }
        })
    }

    /**
     * Runs once per loaded review: stores the order data, seeds the three fragment-scoped caches
     * from it and builds the interactor before asking the presenter to show the review.
     */
    private fun bindRefillData(refillData: RefillData) {
        val orderData = OrderData.from(refillData)
        // From here on orderData is non-null, so onStart no longer calls loadReview.
        this.orderData = orderData
        val paymentMethods = refillData.payment.paymentMethods
        // Seeded with the payment methods (an empty list when null), the savings cards and the
        // order's selected payment id, passed twice to PaymentMethodsCacheData.
        val paymentMethodsCache = fragmentScopedCacheManager.getOrCreateCache(this, FragmentScopedCacheManagerKeys.PAYMENT_METHODS_CACHE_KEY,
            PaymentMethodsCacheData(paymentMethods.paymentMethods ?: emptyList(), paymentMethods.savingsCards,
                orderData.selectedPaymentMethodId, orderData.selectedPaymentMethodId))
        val addresses = refillData.addresses.addresses ?: emptyList()
        // The first address whose type matches the order's selected type, or null if none does; it
        // fills both address slots of the cache data.
        val selectedAddress = addresses.find { it.addressType == orderData.selectedAddressType }
        val addressListCacheData = AddressListCacheData(addresses, selectedAddress, selectedAddress)
        val addressListCache = fragmentScopedCacheManager.getOrCreateCache(this, FragmentScopedCacheManagerKeys.ADDRESS_LIST_CACHE_KEY, addressListCacheData)
        // The temporary cache gets the same AddressListCacheData that was passed to the manager.
        temporaryAddressListCache.set(addressListCacheData)
        // Shipping is matched by type; when shippingMethods is null or no type matches,
        // ShippingMethod.FALLBACK is used. For example, a cart with no shipping methods reaches
        // the cache with the fallback.
        val shippingMethod = refillData.shippingMethods?.shippingMethods?.find { it.type == orderData.selectedShippingMethodType }
            ?: ShippingMethod.FALLBACK
        val shippingMethodCache = fragmentScopedCacheManager.getOrCreateCache(this, FragmentScopedCacheManagerKeys.SHIPPING_METHOD_CACHE_KEY,
            ShippingMethodCacheData(shippingMethod, refillData.shippingMethods))
        // No balance payment is chosen on this screen; the overdue balance flag is the cart's.
        cartReviewPresenter.interactor = RefillOrderPresenter(sharedPreferenceManager, orderData, null, refillData.hasMandatoryOverdueBalance,
            shippingMethodCache, addressListCache, temporaryAddressListCache, accountRepository, profileRepository, prescriptionRepository,
            cartRepository, orderRepository, paymentMethodsCache, cartMedicationUseCase, presenter, cartPrescriptionUseCase,
            cartUpdateUseCase, cartOrderUseCase, false, payPalRepository)
        // Called after the interactor is set, so the presenter is asked to show the review only
        // once this load's interactor is in place.
        cartReviewPresenter.onViewCreated()
    }

    /** The review presenter's view: its loading, errors and the routes on from the review. */
    val reviewView = object : CartReviewCallbacks {
        // onCreate and onClear show and dismiss the loading dialog, the pair that loadReview's
        // callbacks rely on.
        override fun onCreate() = dialogManager.showLoadingDialog()
        override fun onClear() = dialogManager.dismissLoadingDialog()
        // These five callbacks all end in the generic error dialog for this fragment.
        override fun onDestroy() = dialogManager.showErrorDialog(this@CartReviewFragment)
        override fun onCancel() = dialogManager.showErrorDialog(this@CartReviewFragment)
        override fun onResume() = dialogManager.showErrorDialog(this@CartReviewFragment)
        override fun onStop() = dialogManager.showErrorDialog(this@CartReviewFragment)
        override fun onBackPressed() = dialogManager.showErrorDialog(this@CartReviewFragment)
        // onDismiss and onRetry both show the network error dialog.
        override fun onDismiss() = dialogManager.showNetworkErrorDialog(this@CartReviewFragment)
        override fun onRetry() = dialogManager.showNetworkErrorDialog(this@CartReviewFragment)
        // Reloads the whole review from the cart options, whether or not orderData is already set.
        override fun onAttach() = loadReview()
        override fun onDetach() = navigator.goBack()

        override fun onOrderConfirmed(confirmation: CartOrderConfirmation, address: Address, items: List<*>) {
            // Only CartReviewItem elements of the untyped list reach the confirmation; no payment
            // outcome is passed.
            navigator.navigateToOrderConfirmation(confirmation, address, items.filterIsInstance<CartReviewItem>(), null)
        }

        override fun onOrderPlaced(confirmation: CartOrderConfirmation, total: BigDecimal?, response: PayBalanceResponse?, address: Address, items: List<*>) {
            // The balance counts as paid only when a response exists, and a null total becomes
            // zero. For example, total 12.50 with no response gives PaymentResult(false, 12.50,
            // null).
            val payment = PaymentResult(response != null, total ?: BigDecimal.ZERO, response?.receiptNumber)
            navigator.navigateToOrderConfirmation(confirmation, address, items.filterIsInstance<CartReviewItem>(), Outcome.Value(payment))
        }

        override fun onTotalsUpdated(orderData: List<*>, total: BigDecimal?) {
            // Only Prescription elements of the list are passed on, with the total as given.
            navigator.navigateToCartPrescriptions(orderData.filterIsInstance<com.fentero.core.data.local.prescription.Prescription>(), total)
        }

        override fun onPaymentSelected(refillData: List<*>, method: PaymentMethod?, recurring: Boolean) {
            // Opens the payment chooser in CHOOSE_PAYMENT mode with this destination's id as the
            // requester.
            navigator.navigateToChoosePaymentMethod(ChoosePaymentMethodType.CHOOSE_PAYMENT, R.id.cartReviewFragment)
        }

        override fun onSubmitOrder(items: List<*>, address: Address?, promoCode: String, recurring: Boolean) {
            // The promo code travels to the address chooser, with this destination's id as the
            // requester.
            navigator.navigateToChooseAddress(promoCode, requesterUserID = R.id.cartReviewFragment)
        }

        override fun onPrescriptionEdited(prescriptionId: String, drug: PrescriptionDrug, isRefillable: Boolean?, warnings: List<*>, shippingMethod: ShippingMethod) {
            // newShipping is true only when isRefillable is exactly true, so null counts as false;
            // only DeliveryOption elements of the list are passed.
            navigator.navigateToDeliveryScheduling(DeliverySchedulingType.CART, prescriptionId, drug, newShipping = isRefillable == true,
                deliveryOptions = warnings.filterIsInstance<com.fentero.core.data.local.order.DeliveryOption>(), shippingMethod = shippingMethod)
        }

        // What the list's rows show: items, address, payment, shipping, prices, totals.
        override fun onListsUpdated(itemsToRemove: List<*>, itemsToAdd: List<*>) =
            cartAdapter.setCartItems(itemsToRemove.filterIsInstance<CartReviewItem>(), itemsToAdd.filterIsInstance<OtcCartItemDetails>())
        override fun onAddressSelected(address: Address?) = cartAdapter.setShippingAddress(address)
        override fun onPaymentMethodSelected(paymentMethod: PaymentMethod?) = cartAdapter.setPaymentMethod(paymentMethod)
        override fun onShippingSelected(shippingMethod: ShippingMethod?) = cartAdapter.setShippingMethod(shippingMethod)
        override fun onTotalChanged(total: BigDecimal?, recurring: Boolean) = cartAdapter.setSubtotal(total, recurring)
        override fun onPricesUpdated(total: BigDecimal?, discount: BigDecimal?) = cartAdapter.setTotals(total, discount)
        // The delta becomes the adapter's quantity limit as given, and onVisibilityChanged sets
        // its type sorting.
        override fun onQuantityChanged(delta: Int) { cartAdapter.quantityLimit = delta }
        override fun onVisibilityChanged(visible: Boolean) { cartAdapter.sortedByType = visible }
        override fun onEnabledChanged(enabled: Boolean) = cartAdapter.setShowAutoRefill(enabled)
        override fun onRefreshed() = cartAdapter.markCartLoaded()
        override fun onItemSelected(item: CartReviewItem) = cartAdapter.removePrescriptionItem(item)
        override fun onOtcItemAdded(itemDetails: OtcCartItemDetails) = cartAdapter.removeNonPrescriptionItem(itemDetails)
        override fun onItemRemoved(item: CartReviewItem) = cartAdapter.updatePrescriptionItem(item, 1)

        // The callbacks from here to onSubmitClicked do nothing on this screen.
        override fun onPause() = Unit
        override fun onEditClicked() = Unit
        override fun onReload() = Unit
        override fun onWarnings(warnings: List<*>) = Unit
        override fun onPromoApplied(code: String) = Unit
        override fun onItemsSaved(items: List<*>, promoCode: String) = Unit
        override fun onLoadingChanged(loading: Boolean) = Unit
        override fun onCheckoutClicked() = Unit
        override fun onError(message: String) = Unit
        override fun onSubmitClicked() = Unit
        // The shipping row's change (the presenter passes whether an item has a scheduled delivery).
        override fun onRecurringToggled(recurring: Boolean) {
            // Set before navigating, so the onStart after returning from the chooser calls
            // onShippingChanged.
            shippingChosen = true
            // Navigates with the fragment's own NavController, passing recurring as the chooser's
            // argument.
            findNavController().navigateToDirections(ScreenDirections.chooseShippingMethod(recurring))
        }
    }

    /** The list rows' taps, handed to the review presenter. */
    val cartAdapterListener = object : CartAdapter.CartAdapterListener {
        // Each row tap below is forwarded to the review presenter or the navigator without further
        // checks.
        override fun onCheckout() = cartReviewPresenter.onCheckout()
        // The footer's place-order button.
        override fun onShowHelp() = cartReviewPresenter.proceedToCheckout()
        // The footer's PayPal button.
        override fun onSelectPayment() = cartReviewPresenter.selectPaymentMethod()
        override fun onSelectShipping() = cartReviewPresenter.onAddressClicked()
        override fun onShowPricing() = cartReviewPresenter.onAddressClicked()
        override fun onEditPayment() = cartReviewPresenter.onPaymentMethodsClicked()
        override fun onEditAddress() = cartReviewPresenter.onPaymentMethodsClicked()
        override fun onShowTerms() = cartReviewPresenter.onPaymentMethodsClicked()
        // The item and its new checked state go to onAutoRefillToggled unchanged.
        override fun onPrescriptionToggled(cartReviewItem: CartReviewItem, checked: Boolean) = cartReviewPresenter.onAutoRefillToggled(cartReviewItem, checked)
        // Removing a prescription row asks the presenter to delete that cart item.
        override fun onPrescriptionRemoved(cartReviewItem: CartReviewItem) = cartReviewPresenter.deleteCartItem(cartReviewItem)
        override fun onPrescriptionDetails(cartReviewItem: CartReviewItem) = cartReviewPresenter.checkPrescriptionRefill(cartReviewItem)
        // Over-the-counter rows are removed through their own presenter call, with the item
        // details as shown.
        override fun onOtcRemoved(otcCartItem: OtcCartItemDetails) = cartReviewPresenter.removeOtcItem(otcCartItem)
        // The row's message text is passed to onCallCustomerService.
        override fun onShowMessage(message: String) = cartReviewPresenter.onCallCustomerService(message)
        // The shipping row's change.
        override fun onRetryLoad() = cartReviewPresenter.onInsuranceClicked()
        // The footer's available-prescriptions review (the prescription list) and over-the-counter entry (the shop's home).
        override fun onAddCoupon() = navigator.navigateToOrderSetup()
        override fun onRemoveCoupon() = navigator.navigateToOrderTrackingList()
    }
}
