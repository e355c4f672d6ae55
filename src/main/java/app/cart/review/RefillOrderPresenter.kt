/*
 * Backs the cart review screen of a refill order. Most getters re-read the shared address,
 * temporary-address, payment-method and shipping-method caches, or the current order data, on
 * every access. Setters write back copied cache data or replace `orderData.refillData`, so later
 * reads see the change. Order placement, cart loading and the picker callbacks all branch on the
 * profile's `isRedLight` flag: when it is set they send the full temporary address, and otherwise
 * the address type of the saved selection. The `loading`, `selected` and `checked` flags and the
 * selected item live only in this instance, while the flag that `setSubmitEnabled` writes is kept
 * in preferences.
 */
package app.cart.review

import account.balance.AccountBalanceViewModel
import app.callbacks.ResultCallback
import cart2.CartRepository
import app.core.error.ApiError
import app.core.error.CallResult
import app.orders.OrderRepository
import app.common.PreferenceStore
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.cart.usecase.CartMedicationUseCase
import app.cart.usecase.CartOrderUseCase
import app.cart.usecase.CartReviewPresenter
import app.cart.usecase.CartUpdateUseCase
import app.cart.usecase.PrescriptionCartRepository

import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.cache.ShippingMethodCacheData
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.prescription.PrescriptionType
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingMethodList
import com.fentero.core.data.local.refill.ShippingType
import com.fentero.core.data.remote.address.AddressRequest
import com.fentero.core.data.remote.address.AddressTypeRequest
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.fentero.core.data.remote.order.UpdateCartItemRequest
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.patient.data.local.order.OrderData
import com.fentero.patient.data.local.refill.RefillData

import java.math.BigDecimal

internal class RefillOrderPresenter(
    private val sharedPreferencesManager: PreferenceStore,
    override val orderData: OrderData,
    private val balancePayment: BigDecimal?,
    override val hasPaymentMethod: Boolean,
    private val shippingMethodCache: Cache<ShippingMethodCacheData>,
    private val addressListCache: Cache<AddressListCacheData>,
    private val temporaryAddressCache: Cache<AddressListCacheData>,
    private val accountRepository: AccountBalanceViewModel,
    private val profileRepository: ProfileRepository,
    private val prescriptionRepository: PrescriptionManager,
    private val cartRepository: CartRepository,
    private val orderRepository: OrderRepository,
    private val paymentMethodsCache: Cache<PaymentMethodsCacheData>,
    private val removePrescriptionFromCartUseCase: CartMedicationUseCase,
    private val getCartDetailsUseCase: CartReviewPresenter,
    private val getPrescriptionsUseCase: PrescriptionCartRepository,
    private val updateCartItemUseCase: CartUpdateUseCase,
    private val submitOrderUseCase: CartOrderUseCase,
    private var applyClicked: Boolean,
    private val payPalRepository: PickerCallbacks
) : CartReviewView {
    /**
     * Each cache read is cast to its data class, so a cache that holds no value makes the cast
     * throw.
     */
    override val warnings: List<Address>
        get() = (addressListCache.get() as AddressListCacheData).addressList
    private val selectedPaymentMethodId: String?
        get() = (paymentMethodsCache.get() as PaymentMethodsCacheData).selectedPaymentMethodId

    /**
     * Resolves to the logged-in member's person number, or an empty string when no member is
     * logged in.
     */
    override val promoCode: String
        get() = profileRepository.getLoggedInMember()?.personNumber ?: ""

    val prescriptionsFromProfile: List<Member>?
        get() = profileRepository.getMembers()
    val selectedAddressType: Address.AddressType?
        get() = (addressListCache.get() as AddressListCacheData).selectedShippingAddress?.addressType
    val shippingType: ShippingType?
        get() = shippingMethod?.type
    override val billingAddress: Address?
        get() = (addressListCache.get() as AddressListCacheData).selectedShippingAddress
    override val address: Address?
        get() = (temporaryAddressCache.get() as AddressListCacheData).selectedShippingAddress
    override val refillData: RefillData
        get() = orderData.refillData
    override val cartItems: List<Prescription>
        get() = orderData.refillData.prescriptionCartItems.map { it.prescription }
    override val total: BigDecimal?
        get() = balancePayment
    override val isOtcEnabled: Boolean
        get() = loading
    override val isEditable: Boolean
        get() = checked
    override val shippingMethods: List<PaymentMethod>
        get() = orderData.refillData.payment.paymentMethods.paymentMethods.orEmpty()
    override val isCheckoutEnabled: Boolean
        get() = selected
    override val isRefillable: Boolean
        get() = orderData.refillData.prescriptionCartItems.any { it.cartItemDetails.deliveryDate != null }
    /**
     * Matches the stored selected id against the cached methods. With methods "a" and "b" and "b"
     * selected, it returns "b". It returns null when no id is selected or no method matches.
     */
    override val paymentMethod: PaymentMethod?
        get() {
            val methods =
                (paymentMethodsCache.get() as PaymentMethodsCacheData).paymentMethods
            val paymentMethodId = selectedPaymentMethodId
            return methods.firstOrNull { it.id == paymentMethodId }
        }
    override val selectedItem: CartReviewItem?
        get() = selectedCartReviewItem
    override val shippingMethod: ShippingMethod?
        get() = (shippingMethodCache.get() as ShippingMethodCacheData).selectedShippingMethod
    override val isCartEmpty: Boolean
        get() {
            // Only the first cart item is checked. The result is true only when that item's
            // rxNumber matches a cached MAIL_CASH prescription, and false when the cart or the
            // prescription cache is null.
            val item = cartRepository.cartItems?.firstOrNull() ?: return false
            val prescriptions = prescriptionRepository.getCachedPrescriptions() ?: return false
            return prescriptions.any {
                item.rxNumber == it.rxNumber &&
                        it.prescriptionType == PrescriptionType.MAIL_CASH
            }
        }
    /**
     * True when no prescription with cart items is MAIL_CASH, and also when that list is null.
     */
    override val isSubmitting: Boolean
        get() = getPrescriptionsUseCase.prescriptionsWithCartItems?.none {
            it.prescriptionType == PrescriptionType.MAIL_CASH
        } ?: true

    // Covered (mail or retail) items can't be mixed with mail-cash items.
    override val isDeliveryAvailable: Boolean
        get() {
            // A null cart counts as available. Cart items with no matching cached prescription, or
            // with another type, set neither flag.
            val items = cartRepository.cartItems ?: return true
            var hasMCInsurance = false
            var hasMCCash = false

            for (item in items) {
                // The prescription cache is re-read for every cart item.
                val rx = prescriptionRepository.getCachedPrescriptions()?.firstOrNull {
                    it.rxNumber == item.rxNumber
                }
                when (rx?.prescriptionType) {
                    PrescriptionType.MAIL_COVERED, PrescriptionType.RETAIL -> hasMCInsurance = true
                    PrescriptionType.MAIL_CASH -> hasMCCash = true
                    else -> Unit
                }
                // The loop stops as soon as both kinds have been seen. For MAIL_COVERED then
                // MAIL_CASH it returns false at the second item, while RETAIL plus MAIL_COVERED
                // runs to the end and returns true.
                if (hasMCInsurance && hasMCCash) {
                    return false
                }
            }

            return true
        }
    override val prescriptions: List<Prescription>?
        get() = getPrescriptionsUseCase.prescriptionsWithCartItems

    override val isRecurring: Boolean
        get() = sharedPreferencesManager.isCaConsentDialogShown()

    override val isValid: Boolean
        get() {
            // Applies the same mixing rule to the use case's own cart items and prescriptions, not
            // to the repository cart.
            val items = getPrescriptionsUseCase.cartItems ?: return true
            // An item without a matching prescription maps to null and then sets neither flag.
            val rx = items.map { item ->
                getPrescriptionsUseCase.prescriptionsWithCartItems?.firstOrNull { rx ->
                    rx.rxNumber == item.rxNumber
                }
            }
            var hasMCInsurance = false
            var hasMCCash = false
            for (prescription in rx) {
                when (prescription?.prescriptionType) {
                    PrescriptionType.MAIL_COVERED, PrescriptionType.RETAIL -> hasMCInsurance = true
                    PrescriptionType.MAIL_CASH -> hasMCCash = true
                    else -> Unit
                }
                if (hasMCInsurance && hasMCCash) {
                    return false
                }
            }
            return true
        }

    init {
        // Saved addresses belong to the current member.
        for (address in warnings) {
            // When no member is logged in, every saved address gets an empty person number.
            address.personNumber = promoCode
        }
    }

    /**
     * These four fields back `isOtcEnabled`, `selectedItem`, `isCheckoutEnabled` and `isEditable`,
     * and only the matching setters change them.
     */
    private var loading = false
    private var selectedCartReviewItem: CartReviewItem? = null
    private var selected = false
    private var checked = false

    override fun setShippingMethod(shippingMethod: ShippingMethod?) {
        // Copies the cached data so the shipping method list stays as it is. `shippingMethod` and
        // `shippingType` read the new choice.
        val cacheData = shippingMethodCache.get() as ShippingMethodCacheData
        shippingMethodCache.set(
            cacheData.copy(selectedShippingMethod = shippingMethod)
        )
    }

    override fun setListener(callback: ResultCallback<PayBalanceResponse>) {
        // Throws IllegalStateException before any callback is registered when no balance payment
        // was given.
        balancePayment ?: error("payBalance can only be called if balancePayment is not null")
        // The onSelected branch forwards its ApiError to the caller. The onError branch receives a
        // nonce string and pays the balance through PayPal with it.
        payPalRepository.setCallback(object : PickerCallbacks.SelectionCallback {
            override fun onSelected(error: ApiError) {
                callback.onError(error)
            }

            override fun onError(payPalAccountNonce: String) {
                accountRepository.payWithPayPal(balancePayment, payPalAccountNonce, callback)
            }
        })
    }

    override suspend fun fetchPrices(
        onSuccess: suspend (IraEnrollment) -> Unit, onError: suspend () -> Unit, onNetworkUnavailable: suspend () -> Unit
    ) {
        // Suspends while the enrollment flow is collected. The collector routes each result to one
        // of the three handlers.
        accountRepository.enrollmentFlow
            .collect(accountRepository.ResultCollector(
                onSuccess = onSuccess, onError = onError, onNetworkUnavailable = onNetworkUnavailable
            ))
    }

    override fun updateItem(cartReviewItem: CartReviewItem, checked: Boolean, callback: ResultCallback<List<CartItem>>) {
        // A missing rxNumber is sent as an empty string.
        updateCartItemUseCase.setRxSelected(cartReviewItem.cartItemDetails.rxNumber ?: "", checked, callback)
    }

    override fun setSaveCard(checked: Boolean) {
        this.checked = checked
    }

    override fun setAddress(address: Address?) {
        // Writes the temporary cache that address reads (the address the review was loaded for).
        // billingAddress reads the choice the address screen writes and is unaffected.
        val cacheData = temporaryAddressCache.get() as AddressListCacheData
        temporaryAddressCache.set(cacheData.copy(selectedShippingAddress = address))
    }

    override fun addItem(item: CartReviewItem?) {
        selectedCartReviewItem = item
    }

    override fun setPhoneListener(callback: CartReviewPresenter.CartReviewCallback) {
        // The profile is read separately for each of the two choices below. With the red-light
        // flag set, the shipping type is null and the temporary address is sent in full. Otherwise
        // only that address's type is sent and the address is null.
        val addressType = if (profileRepository.getProfile()?.isRedLight == true) {
            null
        } else {
            address?.addressType
        }

        // This local shadows the property, so the red-light branch passes the temporary-cache
        // address.
        val address = if (profileRepository.getProfile()?.isRedLight == true) {
            address
        } else {
            null
        }

        // The options are built from the current `refillData`, so they reflect the latest
        // `setRefillData` or `setShippingMethods` call.
        val options = CartOptions(
            refillData.payment,
            refillData.addresses,
            refillData.hasMandatoryOverdueBalance
        )

        getCartDetailsUseCase.cartDetailsLoad(
            shippingType = addressType, address = address,
            cartOptions = options, cartDetailsCallback = callback,
            members = prescriptionsFromProfile
        )
    }

    override fun applyCoupon(code: String?, serviceCallback: ResultCallback<List<DeliveryOption>>) {
        // A null temporary address sends no address filter. The callback's values are cast to a
        // delivery-option list.
        orderRepository.fetchDeliveryOptions(
            code,
            address?.let { AddressTypeRequest.from(it) },
            serviceCallback.mapValue { value: Any -> value as List<DeliveryOption> }
        )
    }

    override fun setPaymentListener(callback: CartOrderUseCase.CartOrderCallback) {
        submitOrderInternal(callback)
    }

    /**
     * Red-light profiles need the temporary address and a shipping type. Other profiles need the
     * saved address type and a shipping type. For example, a profile without the flag, with a
     * saved address type and no shipping method, falls through to the error below. The selected
     * payment method id goes out as `pharmacyId` and may be null.
     */
    private fun submitOrderInternal(listener: CartOrderUseCase.CartOrderCallback) {
        val addressType = selectedAddressType
        val paymentMethodId = selectedPaymentMethodId
        val shippingType = shippingType
        val address = address
        val isRedLight = profileRepository.getProfile()?.isRedLight == true

        if (isRedLight && address != null && shippingType != null) {
            submitOrderUseCase.placeOrder(
                addressRequest = AddressRequest.from(address), pharmacyId = paymentMethodId,
                shippingMethodType = shippingType, callback = listener
            )
            return
        }

        if (!isRedLight && addressType != null && shippingType != null) {
            submitOrderUseCase.placeOrder(
                addressType = addressType, pharmacyId = paymentMethodId,
                shippingMethodType = shippingType, callback = listener
            )
            return
        }

        // When neither branch's fields are complete, no request is made and the listener gets an
        // empty ApiError.
        listener.onError(ApiError())
    }

    override fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    override fun setRefillData(value: RefillData) {
        // `refillData`, `cartItems`, `shippingMethods`, `isRefillable` and the cart options all
        // read the replaced value.
        orderData.refillData = value
    }

    override fun requestPayment(callback: ResultCallback<PayBalanceResponse>) {
        // The id is read before the checks. The balance is checked first, so a call with both
        // values missing reports the balance.
        val paymentMethodId = selectedPaymentMethodId
        balancePayment ?: error("payBalance can only be called if balancePayment is not null")
        paymentMethodId ?: error("payBalance can only be called if selectedPaymentMethodId is not null")
        accountRepository.payBalance(balancePayment, paymentMethodId, callback)
    }

    override fun setPaymentEnabled(enabled: Boolean) {
        // Only `isCheckoutEnabled` reads this flag.
        selected = enabled
    }

    override fun setCouponListener(callback: CartOrderUseCase.CartOrderCallback) {
        // The nonce from the onError branch becomes the order's delivery note, and an ApiError
        // from onSelected goes straight to the caller.
        payPalRepository.setCallback(object :
            PickerCallbacks.SelectionCallback {
            override fun onSelected(error: ApiError) {
                callback.onError(error)
            }

            override fun onError(payPalAccountNonce: String) {
                submitOrderWithNumber(payPalAccountNonce, callback)
            }
        })
    }

    /**
     * Uses the same red-light branching as `submitOrderInternal`, but sends the given code as the
     * delivery note and sends no payment method id.
     */
    private fun submitOrderWithNumber(
        code: String, listener: CartOrderUseCase.CartOrderCallback
    ) {
        val addressType = selectedAddressType
        val shippingType = shippingType
        val address = address
        val isRedLight = profileRepository.getProfile()?.isRedLight == true

        if (isRedLight && address != null && shippingType != null) {
            submitOrderUseCase.placeOrderWithNote(
                addressRequest = AddressRequest.from(address), shippingMethodType = shippingType,
                deliveryNote = code, callback = listener
            )
            return
        }

        if (!isRedLight && addressType != null && shippingType != null) {
            submitOrderUseCase.placeOrderWithNote(
                addressType = addressType, shippingMethodType = shippingType,
                deliveryNote = code, callback = listener
            )
            return
        }

        listener.onError(ApiError())
    }

    override fun showItems(cartReviewItems: List<UpdateCartItemRequest>, callback: ResultCallback<List<CartItem>>) {
        updateCartItemUseCase.updateCartItems(cartReviewItems, callback)
    }

    override suspend fun addOtcItem(itemDetails: OtcCartItemDetails): CallResult<List<CartItem>> {
        // Returns the use case's result as it is, keyed by the item's person number and product
        // NDC.
        return removePrescriptionFromCartUseCase.fetchItemDetails(
            itemDetails.personNumber,
            itemDetails.otcProduct.ndc,
        )
    }

    override fun setShippingMethods(shippingMethods: ShippingMethodList?) {
        // The shipping method list is stored twice, in the cache and in the refill data, and this
        // method keeps the two in step.
        val cacheData = shippingMethodCache.get() as ShippingMethodCacheData
        shippingMethodCache.set(
            cacheData.copy(shippingMethodList = shippingMethods)
        )
        orderData.refillData = orderData.refillData.withShippingMethods(shippingMethods)
    }

    override fun removeItem(cartReviewItem: CartReviewItem, callback: ResultCallback<List<CartItem>>) {
        // New prescriptions go to `addItemByNdc` with the member's person number and the drug NDC.
        // Others are removed by rxNumber, and a missing one is sent as an empty string.
        if (cartReviewItem.prescription.isNewRx) {
            removePrescriptionFromCartUseCase.addItemByNdc(
                cartReviewItem.prescription.memberDetails.personNumber,
                cartReviewItem.prescription.drug.ndc,
                callback
            )
        } else {
            removePrescriptionFromCartUseCase.removeRxFromCart(cartReviewItem.cartItemDetails.rxNumber ?: "", callback)
        }
    }

    override fun setSubmitEnabled(flag: Boolean) {
        // Stored in preferences, so `isRecurring` reads it back in any presenter that shares the
        // same preference store.
        sharedPreferencesManager.setCaConsentDialogShown(flag)
    }
}
