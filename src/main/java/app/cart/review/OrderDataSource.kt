package app.cart.review

import app.core.error.CallResult
import app.core.error.Outcome
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.patient.data.local.account.PaymentResult
import java.time.LocalDate

/**
 * Data source for placing an order, with items, address, payment and dates. The first commit held
 * it in decompiled form (placeOrder as `Object placeOrder(String, Continuation)`); the element and
 * result types are the ones OrderConfirmationPresenter reads.
 */
interface OrderDataSource {
    val name: String
    val items: List<*>
    val address: Address
    val paymentInfo: Outcome<PaymentResult>?
    val cartItems: List<CartReviewItem>
    val iraEnrollment: IraEnrollment?
    val deliveryDate: LocalDate?
    val refillDate: LocalDate?
    fun refresh()
    fun cancelOrder()
    /** Requests the SSO key of the payment plan [recipient] (the plan id) enrolls in. */
    suspend fun placeOrder(recipient: String): CallResult<PaytientSsoTokenResponse>
    val isEligible: Boolean
    val confirmation: CartOrderConfirmation
}
