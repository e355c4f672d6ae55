package com.fentero.patient.ui.orders

import app.ui.binding.OrderDetailsBinding
import app.ui.hide
import app.ui.show
import app.ui.util.linkifyText
import app.ui.text.getThemeAttrData
import com.fentero.core.data.local.order.OrderDetails
import com.weltenia.medcopharmacy.R

/**
 * Holder for delayed orders: a four-step bar with the indicator on "delayed" in warning colours.
 */
class DelayedOrderStatus(
    binding: OrderDetailsBinding,
    orderDetails: OrderDetails
) : OrderDetailsHolder(binding, orderDetails) {
    private val indicatorColor: Int = context.getThemeAttrData(R.attr.fillWarning)
    private val backgroundColor: Int = context.getThemeAttrData(R.attr.backgroundTile)
    /**
     * Index 1 is the second entry passed to `setStatuses` ("delayed"), so "placed" before it shows
     * as passed.
     */
    private val currentStatus: Int = 1
    private val detailedStatus =
        orderDetails.orderStatus.detailedStatus ?: resources.getString(R.string.order_details_status_delayed)
    private val message: String? = orderDetails.orderStatus.message

    private val accessibilityText: String =
        resources.getString(R.string.order_details_order_status_bar_accessibility_text, detailedStatus)

    override fun bindStatus() = with(binding) {
        orderDetailsStatusLayout.progressBar.setNodeInnerColor(backgroundColor)
        // The passed "placed" step uses the warning variant of the success icon to match the
        // delay.
        orderDetailsStatusLayout.progressBar.setNodeIcon(R.drawable.icon_orders_success_warning)
        orderDetailsStatusLayout.progressBar.setIndicatorColor(indicatorColor)
        orderDetailsStatusLayout.progressBar.setIndicatorIcon(R.drawable.icon_orders_stopped_delayed)
        orderDetailsStatusLayout.progressBar.setStatuses(
            context.resources.getString(R.string.order_details_status_placed),
            context.resources.getString(R.string.order_details_status_delayed),
            context.resources.getString(R.string.order_details_status_shipped),
            context.resources.getString(R.string.order_details_status_delivered)
        )
        orderDetailsStatusLayout.statusSection.setBackgroundColor(backgroundColor)
        orderDetailsStatusLayout.progressBar.contentDescription = accessibilityText
        orderDetailsStatusLayout.progressBar.setCurrentStatus(currentStatus)
        orderDetailsStatusLayout.sectionHeader.text = detailedStatus

        with(orderDetailsStatusLayout.textStatusInfo) {

            // Linkify must follow the text assignment so links are found in this message.
            if (message != null) {
                text = message
                linkifyText(this)
                show()
            } else {
                hide()
            }
        }

        // The status-area address is hidden, and the address appears in its own container instead.
        orderDetailsStatusLayout.textStatusAddressLabel.hide()
        orderDetailsStatusLayout.textStatusAddress.hide()
        containerShippingAddress.show()
        containerShippingMethod.show()
        containerCancelOrder.show()
        orderDetailsSummaryLayout.textDrugQuantityAndDaysSupply.show()
        orderDetailsSummaryLayout.orderDetailsSummaryTotalsGroup.show()
        orderDetailsPaymentLayout.orderDetailsPaymentGroup.show()
    }
}
