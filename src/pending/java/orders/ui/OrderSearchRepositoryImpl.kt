package orders.ui

import app.callbacks.ResultCallback
import app.navigation3.Observable
import app.orders.OrderRepository
import app.payment.savingscards.PaymentMethodRepository
import app.profile2.ProfileRepository
import com.fentero.core.data.local.cache.OrderSearchCache
import com.fentero.core.data.local.cache.OrderSearchCacheData
import com.fentero.core.data.local.order.VerifyOrderData

/**
 * Keeps a search string and two tracking flags in OrderSearchCache; order work is handed to
 * OrderRepository.
 */
class OrderSearchRepositoryImpl(
    private val profileRepository: ProfileRepository,
    private val orderRepository: OrderRepository,
    private var orderSearchCache: OrderSearchCache,
    private val paymentMethodRepository: PaymentMethodRepository
) : VerifyOrderView {

    /**
     * Read once at construction; paymentState always returns this same object.
     */
    private val searchResults = orderRepository.orderListState

    override val fetching: Boolean
        get() = orderRepository.isFetching()


    override fun getPaymentState(): Observable = searchResults


    /**
     * With an empty cache this reads as an empty string, and the flags below read as false.
     */
    override fun getPaymentToken(): String = orderSearchCache.getOrNull()?.searchString ?: ""

    override fun isVerifying(): Boolean = orderSearchCache.getOrNull()?.isOrderSearchEmptyTracked ?: false

    override val isSaving: Boolean
        get() = orderSearchCache.getOrNull()?.isOrderSearchStartTracked ?: false

    override fun verifyOrder(paymentMethodId: String, verifyOrderData: VerifyOrderData, callback: ResultCallback<Any?>) {
        orderRepository.verifyOrderPayment(
            verifyOrderData.rxNumber,
            verifyOrderData.pharmacyNumber,
            verifyOrderData.invoiceNumber,
            paymentMethodId,
            callback
        )
    }

    override fun updateAddress(rxNumber: String, pharmacyNumber: String, callback: ResultCallback<Any?>) {
        orderRepository.releaseOrder(rxNumber, pharmacyNumber, callback)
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

    override fun clearPayment() {
        orderRepository.refreshCachedOrders(profileRepository.getMembers())
    }

    /**
     * Each setter rebuilds the whole entry, copying the other two fields, so only one field
     * changes; an empty cache fills them with "" and false.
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

    override fun setSaving(value: Boolean) {
        orderSearchCache.set(
            OrderSearchCacheData(
                orderSearchCache.getOrNull()?.searchString ?: "",
                value,
                orderSearchCache.getOrNull()?.isOrderSearchEmptyTracked ?: false
            )
        )
    }

    override fun showPaymentSelector(callback: ResultCallback<Any?>) {
        paymentMethodRepository.loadPaymentMethods(callback)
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
        // A null token is passed through as is.
        orderRepository.fetchOrderDetailsWithPerson(
            token, rxNumber, pharmacyNumber, serviceCallback
        )
    }
}
