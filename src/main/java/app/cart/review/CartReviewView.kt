/*
 * Gathers the cart review's data and actions in one interface, which CartReviewPresenterBase keeps
 * as its interactor and hands out through view(). Most actions report results through callbacks
 * such as ResultCallback and CartOrderCallback rather than return values. fetchPrices and
 * addOtcItem suspend, and only addOtcItem returns its outcome.
 */
package app.cart.review

import app.callbacks.ResultCallback
import app.core.error.CallResult
import app.cart.usecase.CartOrderUseCase
import app.cart.usecase.CartReviewPresenter
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingMethodList
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.fentero.core.data.remote.order.UpdateCartItemRequest
import com.fentero.patient.data.local.order.OrderData
import com.fentero.patient.data.local.refill.RefillData
import java.math.BigDecimal

/**
 * The cart review's data and actions (RefillOrderPresenter; CartReviewPresenter reads them through
 * view()). The suspend members came in decompiled form (`Object m(..., Continuation)`); the member
 * names are the first commit's where CartReviewPresenter calls them, else its implementation's.
 */
interface CartReviewView {
    val orderData: OrderData
    val hasPaymentMethod: Boolean
    val warnings: List<Address>
    val promoCode: String
    /**
     * Nullable, like address, so a reader must handle a cart with no billing address set.
     */
    val billingAddress: Address?
    val address: Address?
    val refillData: RefillData
    val cartItems: List<Prescription>
    /**
     * Nullable, so a missing total is kept apart from a total of zero.
     */
    val total: BigDecimal?
    val isOtcEnabled: Boolean
    val isEditable: Boolean
    val shippingMethods: List<PaymentMethod>
    val isCheckoutEnabled: Boolean
    val isRefillable: Boolean
    val paymentMethod: PaymentMethod?
    val selectedItem: CartReviewItem?
    val shippingMethod: ShippingMethod?
    val isCartEmpty: Boolean
    val isSubmitting: Boolean
    val isDeliveryAvailable: Boolean
    /**
     * Nullable, unlike cartItems, which holds the same element type.
     */
    val prescriptions: List<Prescription>?
    val isRecurring: Boolean
    val isValid: Boolean

    fun setShippingMethod(shippingMethod: ShippingMethod?)
    fun setListener(callback: ResultCallback<PayBalanceResponse>)
    /**
     * The outcome arrives only through the three lambdas. They are suspend themselves, so each may
     * call other suspend functions.
     */
    suspend fun fetchPrices(
        onSuccess: suspend (IraEnrollment) -> Unit, onError: suspend () -> Unit, onNetworkUnavailable: suspend () -> Unit
    )
    /**
     * The updated cart comes back through callback as a CartItem list, the same type that
     * showItems and removeItem report.
     */
    fun updateItem(cartReviewItem: CartReviewItem, checked: Boolean, callback: ResultCallback<List<CartItem>>)
    fun setSaveCard(checked: Boolean)
    fun setAddress(address: Address?)
    fun addItem(item: CartReviewItem?)
    fun setPhoneListener(callback: CartReviewPresenter.CartReviewCallback)
    /**
     * code may be null, and the resulting DeliveryOption list arrives through serviceCallback.
     */
    fun applyCoupon(code: String?, serviceCallback: ResultCallback<List<DeliveryOption>>)
    fun setPaymentListener(callback: CartOrderUseCase.CartOrderCallback)
    fun setLoading(loading: Boolean)
    fun setRefillData(value: RefillData)
    fun requestPayment(callback: ResultCallback<PayBalanceResponse>)
    fun setPaymentEnabled(enabled: Boolean)
    fun setCouponListener(callback: CartOrderUseCase.CartOrderCallback)
    fun showItems(cartItems: List<UpdateCartItemRequest>, callback: ResultCallback<List<CartItem>>)
    /**
     * Returns its outcome as a CallResult rather than through a callback, so it must be called
     * from a coroutine.
     */
    suspend fun addOtcItem(itemDetails: OtcCartItemDetails): CallResult<List<CartItem>>
    fun setShippingMethods(shippingMethods: ShippingMethodList?)
    fun removeItem(cartReviewItem: CartReviewItem, callback: ResultCallback<List<CartItem>>)
    fun setSubmitEnabled(flag: Boolean)
}
