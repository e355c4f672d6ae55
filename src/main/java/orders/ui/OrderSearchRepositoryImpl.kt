/*
 * Implements VerifyOrderView by forwarding order work to the order, payment-method and profile
 * repositories, and by keeping a small search state in OrderSearchCache. Reads take the cached
 * search string and two tracking flags, falling back to an empty string or false when nothing is
 * cached. Each write rebuilds the whole OrderSearchCacheData from the current values and replaces
 * one field, so the other two survive. Callbacks arrive typed as ResultCallback<Any?> and are cast
 * unchecked to the repository's result type.
 */
package orders.ui

import app.callbacks.ResultCallback
import app.navigation3.Observable
import app.orders.OrderRepository
import app.payment.savingscards.PaymentMethodRepository
import app.profile2.ProfileRepository
import com.fentero.core.data.local.cache.OrderSearchCache
import com.fentero.core.data.local.cache.OrderSearchCacheData
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethods

class OrderSearchRepositoryImpl(
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private var orderSearchCache: OrderSearchCache,
    private val paymentMethodRepository: PaymentMethodRepository
) : VerifyOrderView {

    /**
     * Read once at construction; getPaymentState hands out this same object.
     */
    private val searchResults = orderRepository.orderListState

    override fun isVerifying(): Boolean = orderRepository.isFetching()


    override fun getPaymentState(): Observable = searchResults


    /**
     * Returns the cached search string, or an empty string when nothing is cached.
     */
    override fun getPaymentToken(): String = orderSearchCache.getOrNull()?.searchString ?: ""

    /**
     * Reports the empty-search tracking flag, which is the one setVerifying writes.
     */
    override fun isPaymentValid(): Boolean = orderSearchCache.getOrNull()?.isOrderSearchEmptyTracked ?: false

    override fun hasPendingPayment(): Boolean =
        orderSearchCache.getOrNull()?.isOrderSearchStartTracked ?: false

    /**
     * Only rxNumber, pharmacyNumber and invoiceNumber are taken from verifyOrderData. The callback
     * cast is unchecked, so the caller must accept an OrderDetails? result.
     */
    override fun verifyOrder(paymentMethodId: String, verifyOrderData: VerifyOrderData, callback: ResultCallback<Any?>) {
        orderRepository.verifyOrderPayment(
            verifyOrderData.rxNumber,
            verifyOrderData.pharmacyNumber,
            verifyOrderData.invoiceNumber,
            paymentMethodId,
            callback as ResultCallback<OrderDetails?>
        )
    }

    override fun updatePayment(rxNumber: String, pharmacyNumber: String, callback: ResultCallback<Any?>) {
        orderRepository.releaseOrder(rxNumber, pharmacyNumber, callback as ResultCallback<OrderDetails?>)
    }

    override fun showVerifyError(value: String) {
        // Replaces the search string, keeping both tracking flags
        orderSearchCache.set(
            OrderSearchCacheData(
                value, orderSearchCache.getOrNull()?.isOrderSearchStartTracked ?: false,
                orderSearchCache.getOrNull()?.isOrderSearchEmptyTracked ?: false
            )
        )
    }

    companion object {}

    /**
     * Refreshes the cached orders for the members the profile repository returns.
     */
    override fun clearPayment() {
        orderRepository.refreshCachedOrders(profileRepository.getMembers())
    }

    /**
     * Example: with nothing cached, setVerifying(true) stores an empty search string, a false
     * start flag and a true empty flag.
     */
    override fun setVerifying(value: Boolean) {
        orderSearchCache.set(
            OrderSearchCacheData(
                orderSearchCache.getOrNull()?.searchString ?: "",
                orderSearchCache.getOrNull()?.isOrderSearchStartTracked ?: false,
                value
            )
        )
    }

    /**
     * Writes the start-tracking flag, which is the one hasPendingPayment reads.
     */
    override fun setSaving(value: Boolean) {
        orderSearchCache.set(
            OrderSearchCacheData(
                orderSearchCache.getOrNull()?.searchString ?: "",
                value,
                orderSearchCache.getOrNull()?.isOrderSearchEmptyTracked ?: false
            )
        )
    }

    override fun loadVerifyData(callback: ResultCallback<Any?>) {
        paymentMethodRepository.loadPaymentMethods(callback as ResultCallback<PaymentMethods>)
    }

    override fun dismissVerify() {
        orderRepository.invalidateOrderCache()
    }

    override fun onVerifyComplete() {
        orderRepository.refreshOrders(profileRepository.getMembers())
    }

    override fun submitPayment(
        token: String?,
        rxNumber: String,
        pharmacyNumber: String,
        serviceCallback: ResultCallback<Any?>
    ) {
        orderRepository.fetchOrderDetailsByOrderNumber(
            token, rxNumber, pharmacyNumber, serviceCallback as ResultCallback<OrderDetails>
        )
    }
}
