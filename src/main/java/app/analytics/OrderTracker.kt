/*
 * Translates order-screen user actions into calls on an injected AnalyticsTracker. Page launches
 * for the list, details and summary carry SiteSection.ORDERS and ORDER_MANAGEMENT_PAGE, while the
 * cancel and approve-payment screens pass only the screen. Clicks pair a fixed screen with an
 * AnalyticsElement. Events that carry data build a small AnalyticsProperty map, and trackOrderList
 * folds every order into one product-view builder before sending a single product-variable event.
 * Several methods only forward to another method here, so changing the target changes both.
 */
package app.analytics

import com.fentero.core.data.local.order.CancelOrderReason
import com.fentero.core.data.local.order.Order
import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsProperty
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsTracker
import adobe.analytics.PageType
import adobe.analytics.SiteSection

class OrderTracker(
    private val analyticsTracker: AnalyticsTracker
) : SessionAnalytics {

    override fun trackOrderListView() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.ORDER_LIST,
            SiteSection.ORDERS,
            PageType.ORDER_MANAGEMENT_PAGE
        )
    }

    override fun trackOrderDetailsView() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.ORDER_DETAILS,
            SiteSection.ORDERS,
            PageType.ORDER_MANAGEMENT_PAGE
        )
    }

    override fun trackOrderSummaryView() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.ORDER_SUMMARY,
            SiteSection.ORDERS,
            PageType.ORDER_MANAGEMENT_PAGE
        )
    }

    /**
     * Uses the shorter overload with only the screen, so no site section or page type is attached,
     * unlike the three views above; the next two methods do the same.
     */
    override fun trackCancelOrderView() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.CANCEL_ORDER
        )
    }

    override fun trackCancelOrderSuccess() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.CANCEL_ORDER_SUCCESS
        )
    }

    override fun trackApprovePaymentSuccess() {
        analyticsTracker.trackPageLaunch(
            AnalyticsScreen.APPROVE_PAYMENT_SUCCESS
        )
    }

    /**
     * Reported as a CLICK event on ORDER_LIST whose CONTROL_NAME is the string value of
     * ORDER_STATUS_SEARCH_START; trackNoOrdersFound uses the same shape with a different value.
     */
    override fun trackOrderSearch() {
        val orderSearchMetrics = mapOf<AnalyticsProperty, Any>(
            AnalyticsProperty.CONTROL_NAME to AnalyticsProperty.ORDER_STATUS_SEARCH_START.value
        )
        analyticsTracker.trackEvent(
            AnalyticsScreen.ORDER_LIST,
            AnalyticsAction.CLICK,
            orderSearchMetrics
        )
    }

    override fun trackCancelReason(cancelOrderReason: CancelOrderReason) {
        // PrescriptionFormatter turns the reason into display text, so the event records that text
        // rather than the reason object.
        val cancelReason = PrescriptionFormatter.cancelReasonText(cancelOrderReason)
        val serviceSuccessMetrics = mapOf<AnalyticsProperty, Any>(
            AnalyticsProperty.ORDER_STATUS_CANCEL_REASON to cancelReason
        )

        // The action is SERVICE_SUCCESS, so each call is reported as a completed cancellation on
        // CANCEL_ORDER.
        analyticsTracker.trackEvent(
            AnalyticsScreen.CANCEL_ORDER,
            AnalyticsAction.SERVICE_SUCCESS,
            serviceSuccessMetrics
        )
    }

    override fun trackNoOrdersFound() {
        val noOrdersFoundInfo = mapOf<AnalyticsProperty, Any>(
            AnalyticsProperty.CONTROL_NAME to
                AnalyticsProperty.CANT_FIND_FIND_ANY_ORDERS_WITH_THESE_FILTERS_APPLIED.value
        )
        analyticsTracker.trackEvent(
            AnalyticsScreen.ORDER_LIST,
            AnalyticsAction.CLICK,
            noOrdersFoundInfo
        )
    }

    /**
     * All orders share one builder: the fold starts from a PROD_VIEW builder over an empty mutable
     * map and calls addProduct on it once per order with quantity 1. Three orders give three
     * addProduct calls on the same instance and then one event; an empty list still builds and
     * sends an event with no products added.
     */
    override fun trackOrderList(orderList: List<Order>) {
        val builder = orderList.fold(
            ProductEventFormatter
                .OrderProductEventBuilder(
                    AnalyticsAction.PROD_VIEW,
                    mutableMapOf()
                )
        ) { builder, order -> builder.apply { addProduct(order, quantity = 1) } }

        // The with steps run once, after every order has been added, and build() yields the data
        // passed to trackProductVariableEvent.
        val orderEvents = builder
            .withSpecificMessage()
            .withRxHash()
            .withRxStatus()
            .withDrugName()
            .withPersonNumber()
            .withPrescriptionCountEvent()
            .withActionableReason()
            .withCoverageType()
            .build()

        analyticsTracker.trackProductVariableEvent(orderEvents)
    }

    override fun trackMakePayment() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.MAKE_A_PAYMENT_BUTTON
        )
    }

    override fun trackMakePaymentFromList() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_LIST,
            AnalyticsElement.MAKE_A_PAYMENT_BUTTON
        )
    }

    override fun trackCallUs() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.CALL_US_BUTTON
        )
    }

    override fun trackDeliveryDate() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.DELIVERY_DATE_BUTTON
        )
    }

    override fun trackCouponInfo() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.COUPON_INFO_BUTTON
        )
    }

    override fun trackCheckBalance() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.CHECK_BALANCE_BUTTON
        )
    }

    override fun trackChoosePaymentMethod() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.CHOOSE_PAYMENT_METHOD_BUTTON
        )
    }

    override fun trackChoosePaymentMethodFromList() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_LIST,
            AnalyticsElement.CHOOSE_PAYMENT_METHOD_BUTTON
        )
    }

    override fun trackReleasePrescription() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.RELEASE_PRESCRIPTION_BUTTON
        )
    }

    override fun trackReleasePrescriptionFromList() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_LIST,
            AnalyticsElement.RELEASE_PRESCRIPTION_BUTTON
        )
    }

    override fun trackChangeAddress() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.CHANGE_ADDRESS_LINK
        )
    }

    override fun trackConfirmShippingIssue() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.CONFIRM_ADDRESS_SHIPPING_ISSUE_LINK
        )
    }

    override fun trackChangeAddressShippingIssue() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.CHANGE_ADDRESS_SHIPPING_ISSUE_LINK
        )
    }

    override fun trackApprovePayment() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.APPROVE_PAYMENT_BUTTON
        )
    }

    override fun trackCancelOrderButton() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.ORDER_DETAILS_CANCEL_ORDER_BUTTON
        )
    }

    override fun trackCancelDisclaimerPhone() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.CANCEL_ORDER,
            AnalyticsElement.CANCEL_ORDER_DISCLAIMER_PHONE_NUMBER_LINK
        )
    }

    /**
     * detailedStatus can be null, but the map holds non-null Any values, so null becomes an empty
     * string before the click is sent.
     */
    override fun trackOrderTile(order: Order) {
        val trackingOrderType = mapOf<AnalyticsProperty, Any>(
            AnalyticsProperty.ORDER_STATUS_TYPE_FULL_NAME to (order.orderStatus.detailedStatus ?: "")
        )
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_LIST,
            AnalyticsElement.ORDER_LIST_TILE,
            trackingOrderType
        )
    }

    override fun trackOrderSummaryTile() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.ORDER_SUMMARY_TILE
        )
    }

    /**
     * Sends exactly the same call as trackCallUs, so the two produce identical tracked data.
     */
    override fun trackCallUsDetails() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.CALL_US_BUTTON
        )
    }

    /**
     * trackLoading, trackInvoiceView, trackRefillDetails and trackSuccess all send trackAction on
     * ORDER_DETAILS with no further data, so the receiving tracker gets the same call from each.
     */
    override fun trackLoading() {
        analyticsTracker.trackAction(
            AnalyticsScreen.ORDER_DETAILS
        )
    }

    override fun trackInvoiceView() {
        analyticsTracker.trackAction(
            AnalyticsScreen.ORDER_DETAILS
        )
    }

    /**
     * The only method without a fixed screen: it reads the tracker's current page (getCurrentPage
     * through property syntax) at call time, so the retry is attributed to whatever page the
     * tracker holds then.
     */
    override fun trackRetry() {
        analyticsTracker.trackClickEvent(
            analyticsTracker.currentPage,
            AnalyticsElement.TRY_AGAIN_BUTTON
        )
    }

    override fun trackEditClick() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.EDIT_BUTTON
        )
    }

    /**
     * trackEvoucher, trackPaymentStart, trackRefillClick and trackOrderSelected forward to other
     * methods here, so each reports its target's element; for example, an evoucher tap is recorded
     * as COUPON_INFO_BUTTON on ORDER_DETAILS.
     */
    override fun trackEvoucher() {
        trackCouponInfo()
    }

    override fun trackPaymentStart() {
        trackChoosePaymentMethod()
    }

    override fun trackRefillClick() {
        trackReleasePrescription()
    }

    override fun trackRefillDetails() {
        analyticsTracker.trackAction(
            AnalyticsScreen.ORDER_DETAILS
        )
    }

    override fun trackSubmit() {
        analyticsTracker.trackClickEvent(
            AnalyticsScreen.ORDER_DETAILS,
            AnalyticsElement.SUBMIT_BUTTON
        )
    }

    override fun trackSuccess() {
        analyticsTracker.trackAction(
            AnalyticsScreen.ORDER_DETAILS
        )
    }

    override fun trackOrderSelected() {
        trackOrderSummaryTile()
    }
}
