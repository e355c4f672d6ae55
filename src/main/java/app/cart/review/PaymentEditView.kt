package app.cart.review

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMode

/**
 * Edit form of a bank account (e-check) payment method, as PaymentPresenter drives it and
 * PaymentFormModel holds it: the entered fields, the options, and the save/authorize/delete calls.
 * (The first commit's Java file under this name declared a credit-card form that nothing
 * implemented or called.)
 */
interface PaymentEditView {
    val paymentMethod: PaymentMethod?
    val isExtendedPayEligible: Boolean
    val isAutopayEligible: Boolean
    var accountHolderName: String?
    var bankAccountNumber: String?
    var routingNumber: String?
    var authorizationLimit: Int?
    var paymentMode: PaymentMode
    var isECheckEnabled: Boolean
    val authorizationLimits: List<Int>
    val hasECheck: Boolean

    fun authorizePayment(callback: ResultCallback<PaymentMethod>)
    fun deletePaymentMethod(callback: EmptyCallback)
    fun updatePaymentMethod(callback: ResultCallback<PaymentMethod>)
}
