/*
 * Models the actions on orders as one closed set of cases, so a `when` over OrderAction can be
 * exhaustive and must be updated whenever a case is added. Cases that need context carry the
 * order, date, address or payment data they act on. Cases without a payload are data objects,
 * which compare by identity and print a readable name.
 */
package com.fentero.patient.ui.orders2

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethod
import java.time.LocalDate

sealed interface OrderAction {

    data class ChangeDeliveryDate(val orderDetails: OrderDetails) : OrderAction

    /**
     * Carries only the chosen date, unlike ChangeDeliveryDate, so the order it applies to is not
     * part of this action.
     */
    data class UpdateDeliveryDate(val deliveryDate: LocalDate) : OrderAction

    data object DismissDeliverySchedulingError : OrderAction

    data object CallCustomerServiceNumber : OrderAction

    data class NavigateToPauseOrCancelOrder(val orderDetails: OrderDetails, val member: Member) : OrderAction

    /**
     * invoiceNumber is nullable, so receivers must handle a summary request with no invoice.
     */
    data class NavigateToOrderSummary(val rxNumber: String, val invoiceNumber: String?) : OrderAction

    data class TrackShipment(val url: String) : OrderAction

    data class CheckBalance(val orderDetails: OrderDetails) : OrderAction

    data class ReleasePrescription(val orderDetails: OrderDetails) : OrderAction

    data object DismissReleasePrescriptionSuccessDialog : OrderAction

    data class ChangeShippingAddress(val orderDetails: OrderDetails) : OrderAction

    data class ChangeAddressShippingIssue(val orderDetails: OrderDetails) : OrderAction

    data class ConfirmAddressShippingIssue(val orderDetails: OrderDetails) : OrderAction

    data class ShippingIssueUpdateAddress(val selectedAddress: Address, val orderDetails: OrderDetails) : OrderAction

    data class MakePayment(val orderDetails: OrderDetails): OrderAction

    data class ApprovePaymentAmount(val orderDetails: OrderDetails): OrderAction

    data object ChoosePaymentMethod: OrderAction

    data class ReturnFromChoosePaymentMethod(val paymentMethod: PaymentMethod): OrderAction

    /**
     * paymentId may be null, so receivers cannot assume a payment was identified.
     */
    data class ReturnFromReviewPayment(val verifyOrderData: VerifyOrderData, val paymentId: String?): OrderAction

    data object HandleGenericFailureDialogClosed: OrderAction
}
