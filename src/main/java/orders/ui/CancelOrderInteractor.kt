/*
 * Holds one order's details and member and cancels that order through OrderRepository, using the
 * reason stored by setSelectedCancelOrderReason. It also supplies the list of reasons to choose
 * from. It supplies the customer service phone number as well, which comes from the profile when
 * the profile has one and from the constructor default otherwise.
 */
package orders.ui

import app.orders.OrderRepository
import app.profile2.ProfileRepository
import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.profile.Member
import app.callbacks.ResultCallback

class CancelOrderInteractor(
        private val orderDetails: OrderDetails,
        private val member: Member,
        private val orderRepository: OrderRepository,
        private val profileRepository: ProfileRepository,
        private val defaultCustomerCarePhoneNumber: String
) : CancelOrderView {

    /**
     * Falls back to the default when getProfile returns null or the profile's number is null.
     */
    override fun getCancelOrderId(): String =
        profileRepository.getProfile()?.customerServicePhoneNumber
                ?: defaultCustomerCarePhoneNumber

    /**
     * All CancelOrderReason constants in declaration order, built once per instance.
     */
    private val cancelReasonStrings: List<CancelOrderReason> = CancelOrderReason.values().toList()

    override fun showCancelConfirm(callback: ResultCallback<OrderDetails?>) {
        orderRepository.cancelOrder(
                orderDetails.invoiceNumber,
                orderDetails.rxNumber,
                orderDetails.pharmacyNumber,
                selectedCancelOrderReason,
                callback
        )
    }

    override fun items(): List<CancelOrderReason> = cancelReasonStrings

    override fun member(): Member = member

    override fun orderDetails(): OrderDetails = orderDetails

    /**
     * Calling showCancelConfirm or the getter before a reason is set throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var selectedCancelOrderReason: CancelOrderReason

    override fun getSelectedCancelOrderReason(): CancelOrderReason = selectedCancelOrderReason

    override fun setSelectedCancelOrderReason(reason: CancelOrderReason) {
        selectedCancelOrderReason = reason
    }
}
