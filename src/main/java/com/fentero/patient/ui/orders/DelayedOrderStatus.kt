/*
 * Renders the status area for a delayed order on a four-step progress bar labeled placed, delayed,
 * shipped and delivered. It uses a warning node icon and a warning-colored indicator. The header
 * shows the detailed status or the delayed label, and the order message, when present, is
 * linkified and shown. It then hides the status address label and text and shows the shipping,
 * method, cancel, quantity, totals and payment sections.
 */
package com.fentero.patient.ui.orders

import app.ui.binding.OrderDetailsFragmentBinding as OrderDetailsBinding
import app.ui.hide
import app.ui.show
import app.ui.util.linkifyText
import app.ui.text.getThemeAttrData
import com.fentero.core.data.local.order.OrderDetails
import com.weltenia.medcopharmacy.R

class DelayedOrderStatus(
    binding: OrderDetailsBinding,
    orderDetails: OrderDetails
) : OrderDetailsHolder(binding, orderDetails) {
    private val indicatorColor: Int = context.getThemeAttrData(R.attr.fillWarning)
    private val backgroundColor: Int = context.getThemeAttrData(R.attr.backgroundTile)
    /**
     * Value 1 lines up with the delayed label, the second of the four labels passed to
     * setStatuses.
     */
    private val currentStatus: Int = 1
    /**
     * Falls back to the delayed label when orderStatus carries no detailed status; the same text
     * fills the header and accessibilityText.
     */
    private val detailedStatus =
        orderDetails.orderStatus.detailedStatus ?: resources.getString(R.string.order_details_status_delayed)
    private val message: String? = orderDetails.orderStatus.message

    private val accessibilityText: String =
        resources.getString(R.string.order_details_order_status_bar_accessibility_text, detailedStatus)

    override fun bindStatus() = with(binding) {
        layoutOrderDetailsStatus.statusProgressBar.setNodeInnerColor(backgroundColor)
        layoutOrderDetailsStatus.statusProgressBar.setNodeIcon(R.drawable.icon_orders_success_warning)
        layoutOrderDetailsStatus.statusProgressBar.setIndicatorColor(indicatorColor)
        layoutOrderDetailsStatus.statusProgressBar.setIndicatorIcon(R.drawable.icon_orders_stopped_delayed)
        layoutOrderDetailsStatus.statusProgressBar.setStatuses(
            context.resources.getString(R.string.order_details_status_placed),
            context.resources.getString(R.string.order_details_status_delayed),
            context.resources.getString(R.string.order_details_status_shipped),
            context.resources.getString(R.string.order_details_status_delivered)
        )
        layoutOrderDetailsStatus.statusSection.setBackgroundColor(backgroundColor)
        layoutOrderDetailsStatus.statusProgressBar.contentDescription = accessibilityText
        layoutOrderDetailsStatus.statusProgressBar.setCurrentStatus(currentStatus)
        layoutOrderDetailsStatus.textStatusSectionHeader.text = detailedStatus

        with(layoutOrderDetailsStatus.textStatusInfo) {

            // linkifyText runs after the message is assigned and before the line is shown; a null
            // message hides the line instead.
            if (message != null) {
                text = message
                linkifyText()
                show()
            } else {
                hide()
            }
        }

        // The address inside the status section is hidden, while containerShippingAddress just
        // below is shown.
        layoutOrderDetailsStatus.textStatusAddressLabel.hide()
        layoutOrderDetailsStatus.textStatusAddress.hide()
        containerShippingAddress.show()
        containerShippingMethod.show()
        containerCancelOrder.show()
        layoutOrderDetailsSummary.drugQuantityText.show()
        layoutOrderDetailsSummary.summaryTotalsGroup.show()
        layoutOrderDetailsPayment.orderDetailsPaymentGroup.show()
    }
}
