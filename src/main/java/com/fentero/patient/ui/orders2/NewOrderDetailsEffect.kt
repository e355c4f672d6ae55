/*
 * Defines a closed set of effect values for the new order details screen. Each variant is either a
 * payload-free data object, a singleton compared by type, or a data class whose payload decides
 * equality, so two effects with equal fields compare equal. A consumer can match them exhaustively
 * with a `when` and read each variant's fields as it handles it.
 */
package com.fentero.patient.ui.orders2

import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.BillingIssueAccountBalance
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderSummary
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethods
import java.time.LocalDate

/**
 * Sealed, so every exhaustive `when` over this type fails to compile until a newly added variant
 * is handled.
 */
sealed interface NewOrderDetailsEffect {

    data class CallCustomerServiceNumber(val customerServiceNumber: String): NewOrderDetailsEffect
    data object NavigateBackToNewOrderList: NewOrderDetailsEffect
    data object ShowApprovePaymentAmountSuccess : NewOrderDetailsEffect
    data object ShowAddressConfirmedSuccessDialog : NewOrderDetailsEffect
    data object ShowAddressChangedSuccessDialog : NewOrderDetailsEffect
    data object ShowGenericErrorDialog : NewOrderDetailsEffect
    /**
     * Holds no data and differs from ShowGenericErrorDialog only by its type, so a `when` must
     * tell the two apart by branch.
     */
    data object ShowGenericErrorDialogWithListener : NewOrderDetailsEffect
    data object ShowNetworkUnavailableDialog : NewOrderDetailsEffect

    data class NavigateToChoosePaymentMethod(val paymentMethods: PaymentMethods) : NewOrderDetailsEffect
    /**
     * selectedAddress is nullable and may be null; nothing here requires it to be one of the
     * entries in addressList.
     */
    data class NavigateToOrderSelectShippingAddress(
        val addressList: List<Address>,
        val selectedAddress: Address?,
        val personNumber: String,
        val orderDetails: OrderDetails
    ) : NewOrderDetailsEffect
    /**
     * Bundles the balance, payment methods and order data so that a single effect carries all
     * three.
     */
    data class NavigateToReviewPayment(
        val accountBalance: BillingIssueAccountBalance,
        val paymentMethods: PaymentMethods,
        val verifyOrderData: VerifyOrderData
    ) : NewOrderDetailsEffect
    data class NavigateToUrl(val url: String) : NewOrderDetailsEffect
    /**
     * Carries the same kind of string as CallCustomerServiceNumber, but as a dialog variant, not a
     * call.
     */
    data class ShowShippingIssueNotResolvedDialog(val customerServiceNumber: String) : NewOrderDetailsEffect

    data class NavigateToOrderSummary(val orderSummary: OrderSummary) : NewOrderDetailsEffect
    data class NavigateToDeliveryScheduleScreen(
        val orderDetails: OrderDetails,
        val deliveryOptions: List<DeliveryOption>
    ) : NewOrderDetailsEffect
    data class NavigateToPauseOrCancelOrder(val orderDetails: OrderDetails, val member: Member): NewOrderDetailsEffect
    /** The order in state gets a new shipping address: the address chooser opens for it. */
    data object NavigateToChooseAddress : NewOrderDetailsEffect
    /**
     * deliveryDates may be empty; nothing in this type requires any dates.
     */
    data class ShowDeliveryDates(val orderDetails: OrderDetails, val deliveryDates: List<LocalDate>) : NewOrderDetailsEffect
}
