/*
 * Each method reports one order event and returns nothing, and what it sends is up to the
 * implementation. Only trackCancelReason, trackOrderList and trackOrderTile take data: the reason,
 * the list or the single order being reported. The rest take no argument.
 */
package app.analytics

import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.core.data.local.order.Order

/**
 * Order screen and control events.
 */
interface SessionAnalytics {
    fun trackOrderListView()
    fun trackOrderDetailsView()
    fun trackOrderSummaryView()
    fun trackCancelOrderView()
    fun trackCancelOrderSuccess()
    fun trackApprovePaymentSuccess()
    fun trackOrderSearch()
    /**
     * Takes the chosen CancelOrderReason, so one method covers every reason.
     */
    fun trackCancelReason(cancelOrderReason: CancelOrderReason)
    fun trackNoOrdersFound()
    /**
     * Called with the full order list at once; trackOrderTile reports a single order instead.
     */
    fun trackOrderList(orderList: List<Order>)
    fun trackMakePayment()
    fun trackMakePaymentFromList()
    fun trackCallUs()
    fun trackDeliveryDate()
    fun trackCouponInfo()
    fun trackCheckBalance()
    fun trackChoosePaymentMethod()
    fun trackChoosePaymentMethodFromList()
    fun trackReleasePrescription()
    fun trackReleasePrescriptionFromList()
    fun trackChangeAddress()
    fun trackConfirmShippingIssue()
    fun trackChangeAddressShippingIssue()
    fun trackApprovePayment()
    fun trackCancelOrderButton()
    fun trackCancelDisclaimerPhone()
    fun trackOrderTile(order: Order)
    fun trackOrderSummaryTile()
    fun trackCallUsDetails()

    // Order details (orders/ui OrderDetailsPresenter) and cancel order (CancelOrderPresenter)
    fun trackLoading()
    fun trackInvoiceView()
    fun trackRetry()
    fun trackEditClick()
    fun trackEvoucher()
    fun trackPaymentStart()
    fun trackRefillClick()
    fun trackRefillDetails()
    fun trackSubmit()
    fun trackSuccess()

    // Order search (orders/ui OrderSearchPresenter)
    fun trackOrderSelected()
}
