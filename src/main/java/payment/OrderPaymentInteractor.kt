/*
 * Serves a balance payment for an order using values fixed at construction and four collaborators.
 * The order data, account balance, payment amount and balance due are returned exactly as they
 * were passed in. Both payment paths charge getPaymentAmount() through accountRepository, either
 * with a stored payment id or with a PayPal nonce delivered to a callback registered on
 * payPalRepository. The selected payment method is read from the payment-methods cache, and the
 * two refresh methods only invalidate the order cache or the account balance.
 */
package payment

import app.cart.review.PickerCallbacks
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.orders.OrderRepository
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.CreditCard
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.remote.account.PayBalanceResponse
import account.balance.AccountBalanceViewModel
import java.math.BigDecimal

class OrderPaymentInteractor(orderData: VerifyOrderData?, accountBalance: BigDecimal, paymentAmount: BigDecimal, balanceDue: BigDecimal?, accountRepository: AccountBalanceViewModel, paymentMethodsCache: Cache<PaymentMethodsCacheData>, orderRepository: OrderRepository, payPalRepository: PickerCallbacks) : BalancePaymentInteractor {
    override fun getVerifyOrderData(): VerifyOrderData? {
        return orderData
    }

    override fun getAccountBalance(): BigDecimal {
        return accountBalance
    }

    /**
     * Nothing is paid when this returns; payment starts only when payPalRepository invokes the
     * registered callback, which forwards an ApiError to the caller's onError or, on receiving the
     * account nonce, pays the amount through accountRepository with the same caller callback.
     */
    override fun payWithPayPal(callback: ResultCallback<PayBalanceResponse>) {
        payPalRepository.setCallback(object : PickerCallbacks.SelectionCallback {
            override fun onSelected(error: ApiError) {
                callback.onError(error)
            }

            override fun onError(payPalAccountNonce: String) {
                accountRepository.payWithPayPal(getPaymentAmount(), payPalAccountNonce, callback)
            }
        })
    }

    /**
     * Matches the cache's selectedPaymentMethodId against each method's id and returns the first
     * match, or null when no method carries that id.
     */
    override fun getSelectedPaymentMethod(): PaymentMethod? {
        val data: PaymentMethodsCacheData = paymentMethodsCache.get() as PaymentMethodsCacheData
        val methodId = data.selectedPaymentMethodId
        return data.paymentMethods.firstOrNull { m -> m.id == methodId }
    }

    /**
     * False when no method is selected or the selected method has no credit card; otherwise the
     * card's own hasExpired flag decides.
     */
    override fun hasExpiredCard(): Boolean {
        val card: CreditCard? = getSelectedPaymentMethod()?.creditCard
        return if (card != null) card.hasExpired else false
    }

    override fun payWithPaymentId(paymentId: String, callback: ResultCallback<PayBalanceResponse>) {
        accountRepository.payBalance(getPaymentAmount(), paymentId, callback)
    }

    override fun getBalanceDue(): BigDecimal? {
        return balanceDue
    }

    override fun getPaymentAmount(): BigDecimal {
        return paymentAmount
    }

    override fun refreshOrder() {
        orderRepository.invalidateOrderCache()
    }

    override fun refreshAccount() {
        accountRepository.invalidateBalance()
    }

    /**
     * Set once in init from the constructor parameters and never reassigned, so every getter
     * returns the value given at construction.
     */
    private val orderData: VerifyOrderData?
    private val accountBalance: BigDecimal
    private val paymentAmount: BigDecimal
    private val balanceDue: BigDecimal?
    private val accountRepository: AccountBalanceViewModel
    private val paymentMethodsCache: Cache<PaymentMethodsCacheData>
    private val orderRepository: OrderRepository
    private val payPalRepository: PickerCallbacks

    init {
        this.orderData = orderData
        this.accountBalance = accountBalance
        this.paymentAmount = paymentAmount
        this.balanceDue = balanceDue
        this.accountRepository = accountRepository
        this.paymentMethodsCache = paymentMethodsCache
        this.orderRepository = orderRepository
        this.payPalRepository = payPalRepository
    }
}
