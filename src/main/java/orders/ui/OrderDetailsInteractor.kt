/*
 * Holds the order currently shown and turns screen requests into address, order, payment and
 * profile repository calls. The mutable orderDetails is the shared state, and only
 * showOrderDetailsView replaces it. Both the bundle path in onSaveState and the refresh in
 * showConfirmDialog call it, so later requests use the most recently set order. Most methods hand
 * the caller's ResultCallback<Any?> straight to a repository through an unchecked generic cast.
 * Some of them report an ApiError when the order or a needed number is null. Address changes are
 * either verified or updated depending on order status, and updateAddressDetails writes the chosen
 * address into the shared address-list cache.
 */
package orders.ui

import address.mapping.AddressMapper
import android.os.Bundle
import app.address.data.AddressStore
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.orders.OrderRepository
import app.payment.savingscards.PaymentMethodRepository
import app.profile2.ProfileRepository
import androidx.core.os.BundleCompat
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.AddressListCacheData
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.local.profile.Member

class OrderDetailsInteractor(
        private var orderDetails: OrderDetails?,
        private val addressRepository: AddressStore,
        private val orderRepository: OrderRepository,
        private val paymentMethodRepository: PaymentMethodRepository,
        private val profileRepository: ProfileRepository,
        private val defaultCustomerCarePhoneNumber: String,
        private val addressListCache: Cache<AddressListCacheData>,
) : OrderDetailsView {

    /**
     * Reads an order stored under "KEY_ORDER_DETAILS" and makes it the current one. When the key
     * is absent, the current order is kept.
     */
    override fun onSaveState(bundle: Bundle) {
        if (bundle.containsKey("KEY_ORDER_DETAILS")) {
            showOrderDetailsView(BundleCompat.getParcelable(bundle, "KEY_ORDER_DETAILS", OrderDetails::class.java))
        }
    }

    /**
     * Writes the current order, which may be null, under the same key that onSaveState reads.
     */
    override fun onRestoreState(bundle: Bundle) {
        bundle.putParcelable("KEY_ORDER_DETAILS", orderDetails)
    }

    /**
     * Matches profile members against the order's personNumber, and the first match wins. Returns
     * null when there is no order or no member matches.
     */
    override fun getMember(): Member? {
        return orderDetails?.let { details ->
            profileRepository.getMembers().firstOrNull { it.personNumber == details.personNumber }
        }
    }

    /**
     * Falls back to the constructor's default number when there is no profile or its
     * customerServicePhoneNumber is null.
     */
    override fun getOrderId(): String {
        return profileRepository.getProfile()?.customerServicePhoneNumber ?: defaultCustomerCarePhoneNumber
    }

    /**
     * Because of generic erasure the cast is not checked at runtime, so the callback receives
     * PaymentMethods values.
     */
    override fun showCancelDialog(callback: ResultCallback<Any?>) {
        paymentMethodRepository.loadPaymentMethods(callback as ResultCallback<PaymentMethods>)
    }

    /**
     * Uses the order's personNumber as the key. With no order or no personNumber, the callback
     * gets an ApiError instead.
     */
    override fun showReorderDialog(callback: ResultCallback<Any?>) {
        orderDetails?.personNumber?.let {
            addressRepository.removeAddress(it, callback)
        } ?: callback.onError(ApiError())
    }

    override fun getOrderDetails() = orderDetails

    /**
     * Uses the passed numbers, not those of the held order.
     */
    override fun submitCancel(rxNumber: String, pharmacyNumber: String, callback: ResultCallback<Any?>) {
        orderRepository.releaseOrder(rxNumber, pharmacyNumber, callback as ResultCallback<OrderDetails?>)
    }

    /**
     * Only clears the repository's cache. The held orderDetails stays as it is until
     * showOrderDetailsView replaces it.
     */
    override fun refreshDetails() {
        orderRepository.invalidateOrderCache()
    }

    override fun updateAddressDetails(selectedAddress: Address) {
        // The cache must already hold an entry, since the non-null cast throws otherwise. copy
        // changes only selectedShippingAddress.
        val cacheData = (addressListCache.get() as AddressListCacheData).copy(selectedShippingAddress = selectedAddress)
        addressListCache.set(cacheData)
    }

    override fun showAddressDialog(callback: ResultCallback<Any?>) {
        // run exposes the order's fields. Either a missing order or a missing invoiceNumber ends
        // in ApiError.
        orderDetails?.run {
            invoiceNumber?.let {
                // The address type is left at its default here.
                orderRepository.verifyOrderShippingAddress(
                    rxNumber,
                    pharmacyNumber,
                    it,
                    orderDetailAddress = shippingAddress,
                    callback = callback as ResultCallback<OrderDetails?>
                )
            } ?: callback.onError(ApiError())
        } ?: callback.onError(ApiError())
    }

    /**
     * All three identifiers come from verifyOrderData rather than the held order. A null
     * paymentToken is passed on unchanged.
     */
    override fun verifyPayment(verifyOrderData: VerifyOrderData, paymentToken: String?, callback: ResultCallback<Any?>) {
        orderRepository.verifyOrderPayment(
            verifyOrderData.rxNumber,
            verifyOrderData.pharmacyNumber,
            verifyOrderData.invoiceNumber,
            paymentToken,
            callback as ResultCallback<OrderDetails?>
        )
    }

    /**
     * Looks up the order by the given rxNumber, whatever order is currently held.
     */
    override fun showMessageDialog(rxNumber: String, serviceCallback: ResultCallback<Any?>) {
        orderRepository.fetchOrderByNumber(rxNumber, serviceCallback as ResultCallback<Any>)
    }

    /**
     * Sends the identifiers from verifyOrderData, as verifyPayment does.
     */
    override fun showVerifyDialog(verifyOrderData: VerifyOrderData, callback: ResultCallback<Any?>) {
        orderRepository.verifyAuthLimitExceeded(
            verifyOrderData.rxNumber,
            verifyOrderData.pharmacyNumber,
            verifyOrderData.invoiceNumber,
            callback as ResultCallback<OrderDetails?>
        )
    }

    override fun confirmAddress(selectedAddress: Address, callback: ResultCallback<Any?>) {
        // Local copies let the null checks smart-cast the mutable property, and both checks see
        // the same snapshot.
        val orderDetails = orderDetails
        val invoiceNumber = orderDetails?.invoiceNumber
        if (orderDetails != null && invoiceNumber != null) {
            // ACTION_REQUIRED orders go through verification. Any other status updates the address
            // by type only.
            if (orderDetails.orderStatus.status == OrderStatus.Status.ACTION_REQUIRED) {
                // Red-light profiles send the full address instead of an address type.
                val addressType = if (profileRepository.getProfile()?.isRedLight == true) null
                        else selectedAddress.addressType
                // The profile is read twice. A missing profile counts as not red-light, so
                // addressType comes from the selection and orderDetailAddress stays null.
                val orderDetailAddress = if (profileRepository.getProfile()?.isRedLight == true) {
                    AddressMapper.toOrderDetailAddress(selectedAddress)
                } else {
                    null
                }
                orderRepository.verifyOrderShippingAddress(
                    orderDetails.rxNumber,
                    orderDetails.pharmacyNumber,
                    invoiceNumber,
                    addressType,
                    orderDetailAddress,
                    callback as ResultCallback<OrderDetails?>,
                )
            } else {
                // Sends only the address type. The full address is never sent on this path.
                orderRepository.updateShippingAddress(
                    orderDetails.rxNumber,
                    orderDetails.pharmacyNumber,
                    invoiceNumber,
                    selectedAddress.addressType,
                    callback as ResultCallback<OrderDetails?>,
                )
            }
        } else {
            // Reached when there is no order or it has no invoiceNumber.
            callback.onError(ApiError())
        }
    }

    override fun showConfirmDialog(serviceCallback: ResultCallback<Any?>) {
        // With no held order nothing is requested, and serviceCallback is never called.
        orderDetails?.run {
            orderRepository.fetchOrderDetailsByOrderNumber(
                invoiceNumber,
                rxNumber,
                pharmacyNumber,
                object : ResultCallback<OrderDetails>() {
                    override fun onError(error: ApiError) = serviceCallback.onError(error)
                    override fun onNoConnection() = serviceCallback.onNoConnection()
                    override fun onValue(value: OrderDetails) = handleOrderDetails(value)
                    // The fetched order replaces the held one before the caller is notified, so
                    // getOrderDetails already returns it inside onValue.
                    fun handleOrderDetails(result: OrderDetails) {
                        showOrderDetailsView(result)
                        serviceCallback.onValue(result)
                    }
                }
            )
        }
    }

    /**
     * The only setter of the held order. Passing null clears it.
     */
    override fun showOrderDetailsView(orderDetails: OrderDetails?) {
        this.orderDetails = orderDetails
    }

    companion object
}
