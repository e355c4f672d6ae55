/*
 * Keeps the cart's client-side state in step with PharmacyService. Most calls enqueue a request
 * and, on success, write the returned items into cartItemsCache as an Outcome.value before the
 * caller's callback sees them. Readers reach that cache through the cartItems getter, the
 * cartItemsChanged flow or cartItemsNotifier. refresh uses the volatile loading flag to skip
 * overlapping loads; cartItemsListener or resetLoading clear it. Placing an order invalidates the
 * cart, prescription, order and balance caches together.
 */
package cart2

import app.analytics.FeatureFlags
import app.callbacks.ApiCallback
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import app.core.error.Outcome
import app.navigation3.CartItems
import app.navigation3.Observable
import app.remote.api.PharmacyService
import com.fentero.core.data.local.cache.AccountBalanceCache
import com.fentero.core.data.local.cache.CartItemsCache
import com.fentero.core.data.local.cache.OrderListCache
import com.fentero.core.data.local.cache.PrescriptionListCache
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.address.AddressRequest
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.core.data.remote.cart.CartReviewRequest
import com.fentero.core.data.remote.cart.CartReviewResponse
import com.fentero.core.data.remote.cart.NewRx
import com.fentero.core.data.remote.cart.SelbeToCartItem
import com.fentero.core.data.remote.cart.ScheduledDeliveryOption
import com.fentero.core.data.remote.cart.SubmitCartRequest
import com.fentero.core.data.remote.cart.UpdateDeliveryDateRequest
import com.fentero.core.data.remote.order.UpdateCartItemRequest
import com.fentero.core.data.remote.cart.addPayPalPaymentMethod
import com.fentero.core.data.remote.payment.PayPalPaymentMethod
import com.fentero.core.data.remote.payment.SubmitPaymentMethodRequest
import java.time.LocalDate

class CartRepository constructor (
    private val expressScriptsPatientService: PharmacyService,
    private val cartItemsCache: CartItemsCache,
    private val prescriptionListCache: PrescriptionListCache,
    private val orderListCache: OrderListCache,
    private val accountBalanceCache: AccountBalanceCache,
    private val appFeatureFlags: FeatureFlags
) {

    /**
     * The same object as cartItemsCache, exposed only as an Observable, so notifying it notifies
     * the cache's own observers.
     */
    private val cartItemsNotifier: Observable = cartItemsCache
    private val cartItemsFlow = cartItemsCache.asFlow()
    /**
     * Yields null when the cache is empty or holds an Outcome.Failure, because the safe cast fails
     * for anything but a Value.
     */
    val cartItems : List<CartItem>?
        get() =
            (cartItemsCache.getOrNull() as? Outcome.Value<CartItems<CartItem>>)?.value

    /**
     * Volatile so a flag set by one thread is seen by callbacks that run on another.
     */
    @Volatile
    private var loading = false

    fun isLoading() = loading

    /**
     * The cart cache is invalidated before observers are notified, so anything they read back from
     * it is already cleared. The other three caches are only invalidated, not notified here.
     */
    fun invalidateAll() {
        cartItemsCache.invalidate()
        cartItemsNotifier.notifyObservers()
        prescriptionListCache.invalidate()
        orderListCache.invalidate()
        accountBalanceCache.invalidate()
    }

    fun invalidateCartItems() {
        cartItemsCache.invalidate()
    }

    /**
     * Uses the service's fetchPrescriptionImage call. On success the mapping lambda replaces the
     * whole cached cart with the returned list and passes that same list on to callback.
     */
    fun loadFromRx(rxNumber: String, callback: ResultCallback<List<CartItem>>) {
        expressScriptsPatientService.fetchPrescriptionImage(rxNumber)
            .enqueue(callback.mapValue { cartItems ->
                cartItemsCache.set(Outcome.value(CartItems(cartItems)))
                return@mapValue cartItems
            })
    }

    /**
     * Same cache-then-callback pattern as loadFromRx, driven by the service's sendPasswordReset
     * call with personNumber and ndc.
     */
    fun loadFromPerson(personNumber: String, ndc: String, callback: ResultCallback<List<CartItem>>) {
        expressScriptsPatientService.sendPasswordReset(personNumber, ndc)
            .enqueue(callback.mapValue { cartItems ->
                cartItemsCache.set(Outcome.value(CartItems(cartItems)))
                return@mapValue cartItems
            })
    }

    // Default callback for refresh(): stores the loaded cart items or the error in the cache.
    private val cartItemsListener = object : ResultCallback<List<CartItem>>() {

        // Every branch clears loading first, so a later refresh is not blocked by this finished
        // request.
        override fun onValue(result: List<CartItem>) {
            loading = false
            cartItemsCache
                .set(Outcome.value(CartItems(result)))
        }

        override fun onError(error: ApiError) {
            loading = false
            cartItemsCache.set(Outcome.failure(error))
        }

        // With no connection the cache holds a network-unavailable failure rather than staying
        // empty, so notifyOrRefresh will retry on its next call.
        override fun onNoConnection() {
            loading = false
            cartItemsCache.set(Outcome.failure(ApiError.networkUnavailable()))
        }
    }

    /**
     * Suspending variant that returns the service result mapped to CallResult.Success. The cache
     * is written only on success. A null list there throws from the non-null assertion.
     */
    suspend fun loadFromPersonSuspended(
        rx: String?,
        personNumber: String?
    ) = expressScriptsPatientService.checkVaccineEligibility(rx, personNumber)
        .map { cartItems ->
            cartItemsCache.set(Outcome.value(CartItems(cartItems!!)))
            CallResult.Success(cartItems)
        }

    /**
     * Runs only when no load is in flight. The flag stays true until cartItemsListener or
     * resetLoading clears it, so a caller passing its own callback must clear it itself. Clearing
     * the cache first means cartItems reads null while the load runs.
     */
    fun refresh(callback: ApiCallback = cartItemsListener) {
        if (!loading) {
            loading = true
            invalidateCartItems()
            expressScriptsPatientService.fetchPreferences().enqueue(callback)
        }
    }

    /**
     * Example: an empty cache or a Failure triggers refresh, while a cached Value just re-notifies
     * observers with no network call.
     */
    fun notifyOrRefresh() {
        val cartItemsOutcome = cartItemsCache.getOrNull()
        if (cartItemsOutcome == null || (cartItemsOutcome is Outcome.Failure))
            refresh()
        else
            cartItemsCache.notifyObservers()
    }

    fun reload() {
        refresh()
    }

    /**
     * Card payment: the token fills the second constructor slot and the payment-method slot is
     * null. submitOrderWithPayPal uses the opposite layout.
     */
    fun submitOrder(
        addressType: Address.AddressType?,
        addressRequest: AddressRequest?,
        cardToken: String?,
        shippingMethodType: ShippingType,
        callback: ResultCallback<CartOrderConfirmation>
    ) {
        val cartRequest = SubmitCartRequest(
            cartAddressRequest = CartReviewRequest(addressType, addressRequest),
            cardToken,
            null,
            shippingMethod = shippingMethodType
        )
        placeOrder(cartRequest, callback)
    }

    /**
     * The confirmation is built from the response before invalidateAll runs. After a successful
     * order, the cart, prescriptions, orders and balance must all be reloaded.
     */
    fun placeOrder(submitCartRequest: SubmitCartRequest, callback: ResultCallback<CartOrderConfirmation>) {
        expressScriptsPatientService.submitCart(submitCartRequest).enqueue(callback.mapValue { orderConfirmation ->
            val confirmation = CartOrderConfirmation.from(orderConfirmation)
            invalidateAll()
            confirmation
        })
    }

    fun submitOrderWithPayPal(
        addressType: Address.AddressType?,
        addressRequest: AddressRequest?,
        shippingMethodType: ShippingType,
        payPalNonce: String,
        callback: ResultCallback<CartOrderConfirmation>
    ) {
        // The PayPal nonce goes in as the payment method and the card-token slot is null.
        val submitPaymentMethodRequest =
            SubmitPaymentMethodRequest(PayPalPaymentMethod(payPalNonce))
        val cartRequest = SubmitCartRequest(
            cartAddressRequest = CartReviewRequest(addressType, addressRequest),
            null,
            paymentMethod = submitPaymentMethodRequest,
            shippingMethod = shippingMethodType
        )
        placeOrder(cartRequest, callback)
    }

    /**
     * Sends the opt-in value through setNotificationOptIn and caches the returned cart items
     * before handing them to callback.
     */
    fun fetchRefillItems(
        rxNumber: String,
        notificationOptInValue: Boolean,
        callback: ResultCallback<List<CartItem>>
    ) {
        expressScriptsPatientService.setNotificationOptIn(rxNumber, notificationOptInValue)
            .enqueue(callback.mapValue { cartItems ->
                cartItemsCache.set(Outcome.value(CartItems(cartItems)))
                cartItems
            })
    }

    fun addCartItems(cartItems: List<UpdateCartItemRequest>, callback: ResultCallback<List<CartItem>>) {
        expressScriptsPatientService.addCartItems(cartItems)
            .enqueue(callback.mapValue { cartItemsList ->
                cartItemsCache.set(Outcome.value(CartItems(cartItemsList)))
                cartItemsList
            })
    }

    /**
     * The request travels as a one-element list through the service's removeCartItems call. The
     * cache is not touched, so callers must refresh to see changes.
     */
    fun updateDeliveryDate(
        rxNumber: String,
        earliestDeliveryDate: LocalDate?,
        latestDeliveryDate: LocalDate?,
        preferredDeliveryDate: LocalDate?,
        resourceId: String,
        updateOptIn: Boolean,
        callback: EmptyCallback
    ) {
        expressScriptsPatientService.removeCartItems(
            listOf(
                UpdateDeliveryDateRequest(
                    rxNumber = rxNumber,
                    enrollInAutoRefill = updateOptIn,
                    scheduledDeliveryOption = ScheduledDeliveryOption(
                        earliestDeliveryDate,
                        latestDeliveryDate,
                        preferredDeliveryDate,
                        resourceId
                    )
                )
            )
        ).enqueue(callback)
    }

    fun addNewRx(newRx: NewRx, callback: ResultCallback<List<CartItem>>) {
        expressScriptsPatientService.submitNewPrescription(newRx).enqueue(callback.mapValue { cartItems ->
            cartItemsCache.set(Outcome.value(CartItems(cartItems)))
            cartItems
        })
    }

    /**
     * Exposes the flow taken from the cache when the repository is built; each read returns that
     * same flow instance.
     */
    val cartItemsChanged get() = cartItemsFlow

    /**
     * Like loadFromPersonSuspended: a successful result replaces the cache and is wrapped in
     * CallResult.Success, and a null list throws.
     */
    suspend fun addSelbeToItem(otcCartItem: SelbeToCartItem) =
        expressScriptsPatientService.addOtcCartItem(otcCartItem).map { cartItems ->
            cartItemsCache.set(Outcome.value(CartItems(cartItems!!)))
            CallResult.Success(cartItems)
        }

    fun getCartItemsNotifier(): Observable = cartItemsNotifier

    /**
     * With the PayPal flag on, the fetched options pass through addPayPalPaymentMethod before
     * reaching callback. With it off, the callback gets them unchanged.
     */
    fun getCartOptions(callback: ResultCallback<CartOptions>) {
        if (appFeatureFlags.isPaypalInCartEnabled()) {
            expressScriptsPatientService.fetchHealthRecords().enqueue(callback.mapValue { result ->
                return@mapValue result.addPayPalPaymentMethod()
            })
        } else {
            expressScriptsPatientService.fetchHealthRecords().enqueue(callback)
        }
    }

    /**
     * Mirrors fetchRefillItems but sends the auto-refill preference through setAutoRefill.
     */
    fun fetchRxItems(
        rxNumber: String,
        autoRefillPreference: Boolean,
        callback: ResultCallback<List<CartItem>>
    ) {
        expressScriptsPatientService.setAutoRefill(rxNumber, autoRefillPreference).enqueue(callback.mapValue { cartItems ->
            cartItemsCache.set(Outcome.value(CartItems(cartItems)))
            cartItems
        })
    }

    /**
     * The cached cart becomes the prescription details followed by the OTC details. Example: 2
     * cartItemDetails and 1 otcCartItemDetails give 3 CartItems in that order. The full review
     * response still goes to callback.
     */
    fun reviewCart(
        addressType: Address.AddressType?,
        addressRequest: AddressRequest?,
        callback: ResultCallback<CartReviewResponse>
    ) {
        val cartReviewRequest = CartReviewRequest(addressType, addressRequest)
        expressScriptsPatientService.reviewCart(cartReviewRequest).enqueue(callback.mapValue { cartReviewResponse ->
            cartItemsCache.set(
                Outcome.value(
                    CartItems(
                        cartReviewResponse.cartItemDetails.map { CartItem.from(it) } +
                                cartReviewResponse.otcCartItemDetails.map { CartItem.from(it) }
                    ))
            )
            cartReviewResponse
        })
    }

    /**
     * Also empties the cart cache, so the next notifyOrRefresh starts a fresh load.
     */
    fun resetLoading() {
        loading = false
        invalidateCartItems()
    }
}
