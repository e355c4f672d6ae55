/*
 * Supplies ReviewPaymentPresenterImpl, through paymentState(), with the order data, balance and
 * selected method it renders, and with the two calls that submit a payment and report back through
 * a ResultCallback.
 */
package payment

import app.callbacks.ResultCallback
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.remote.account.PayBalanceResponse
import java.math.BigDecimal

/** The amounts and payment calls of the review payment screen (OrderPaymentInteractor). */
interface BalancePaymentInteractor {
    fun getVerifyOrderData(): VerifyOrderData?
    fun getAccountBalance(): BigDecimal
    fun payWithPayPal(callback: ResultCallback<PayBalanceResponse>)
    fun getSelectedPaymentMethod(): PaymentMethod?
    fun hasExpiredCard(): Boolean
    fun payWithPaymentId(paymentId: String, callback: ResultCallback<PayBalanceResponse>)
    /**
     * A negative value is what the presenter shows as account credit; null hides it.
     */
    fun getBalanceDue(): BigDecimal?
    fun getPaymentAmount(): BigDecimal
    fun refreshOrder()
    fun refreshAccount()
}
