package app.cart.review

import app.callbacks.ResultCallback
import app.cart.usecase.CartOrderUseCase
import app.cart.usecase.CartReviewPresenter
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.ShippingMethod
import com.fentero.core.data.local.refill.ShippingMethodList
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.fentero.patient.data.local.order.OrderData
import com.fentero.patient.data.local.refill.RefillData
import java.math.BigDecimal

/**
 * The cart review's data and actions (RefillOrderPresenter). The suspend members came in decompiled
 * form (`Object m(..., Continuation)`); the member names are the ones its implementation uses.
 */
interface CartReviewView {
    val orderData: OrderData
    val hasPaymentMethod: Boolean
    val addressList: List<Address>
    val promoCode: String
    val billingAddress: Address?
    val address: Address?
    val refillData: RefillData
    val cartItems: List<Prescription>?
    val total: BigDecimal?
    val isOtcEnabled: Boolean
    val isEditable: Boolean
    val shippingMethods: List<PaymentMethod>
    val isCheckoutEnabled: Boolean
    val isRefillable: Boolean
    val paymentMethod: PaymentMethod?
    val selectedItem: CartReviewItem?
    val shippingMethod: ShippingMethod?
    val cartEmpty: Boolean
    val canSubmit: Boolean
    val isDownloadAvailable: Boolean
    val prescriptions: List<Prescription>?
    val isRecurring: Boolean
    val isValid: Boolean

    fun setShippingMethod(shippingMethod: ShippingMethod)
    fun setListener(callback: ResultCallback<Any?>)
    suspend fun fetchPrices(
        onSuccess: (Any?, Any?) -> Unit, onError: (Any?) -> Unit, onNetworkUnavailable: (Any?) -> Unit
    )
    fun updateItem(cartReviewItem: CartReviewItem, checked: Boolean, callback: ResultCallback<Any?>)
    fun setSaveCard(checked: Boolean)
    fun setAddress(address: Address?)
    fun setSelectedCartReviewItem(item: CartReviewItem?)
    fun setPhoneListener(callback: CartReviewPresenter.CartReviewCallback)
    fun applyCoupon(code: String?, serviceCallback: ResultCallback<Any?>)
    fun setPaymentListener(callback: CartOrderUseCase.CartOrderCallback)
    fun setLoading(loading: Boolean)
    fun setRefillData(value: RefillData)
    fun requestPayment(callback: ResultCallback<Any?>)
    fun setPaymentEnabled(enabled: Boolean)
    fun setCouponListener(callback: CartOrderUseCase.CartOrderCallback)
    fun showItems(cartReviewItems: List<CartReviewItem>, callback: ResultCallback<Any?>)
    suspend fun addOtcItem(itemDetails: OtcCartItemDetails): Any?
    fun setShippingMethods(shippingMethods: ShippingMethodList)
    fun removeCartItem(cartReviewItem: CartReviewItem, callback: ResultCallback<Any?>)
    fun setRedLightFlag(flag: Boolean)
}
