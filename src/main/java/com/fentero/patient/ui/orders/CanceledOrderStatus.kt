/*
 * Renders the order details status area for a canceled order. The progress bar gets a single
 * canceled label with the canceled indicator color and icon, and the header shows the detailed
 * status. The info line shows the order message only when one exists. The track-shipment button
 * and the shipping address container are hidden.
 */
package com.fentero.patient.ui.orders

import app.ui.binding.OrderDetailsFragmentBinding as OrderDetailsBinding
import app.ui.hide
import app.ui.show
import app.ui.text.getThemeAttrData
import com.fentero.core.data.local.order.OrderDetails
import com.weltenia.medcopharmacy.R

class CanceledOrderStatus(
    binding: OrderDetailsBinding,
    orderDetails: OrderDetails
) : OrderDetailsHolder(binding, orderDetails) {
    private val indicatorColor: Int = context.getThemeAttrData(R.attr.orderStatusCanceled)
    private val backgroundColor: Int = context.getThemeAttrData(R.attr.backgroundTile)
    /**
     * Uses the canceled label when orderStatus carries no detailed status; this text also fills
     * accessibilityText.
     */
    private val detailedStatus =
        orderDetails.orderStatus.detailedStatus ?: resources.getString(R.string.order_details_status_canceled)
    private val message: String? = orderDetails.orderStatus.message

    private val accessibilityText: String =
        resources.getString(R.string.order_details_order_status_bar_accessibility_text, detailedStatus)

    override fun bindStatus() = with(binding) {
        layoutOrderDetailsStatus.statusProgressBar.setIndicatorColor(indicatorColor)
        layoutOrderDetailsStatus.statusProgressBar.setIndicatorIcon(R.drawable.icon_orders_canceled)
        layoutOrderDetailsStatus.statusProgressBar.setStatuses(context.resources.getString(R.string.order_details_status_canceled))
        layoutOrderDetailsStatus.statusSection.setBackgroundColor(backgroundColor)
        layoutOrderDetailsStatus.textStatusSectionHeader.text = detailedStatus

        with(layoutOrderDetailsStatus.textStatusInfo) {

            // A null message hides the info line rather than leaving it visible and empty.
            if (message != null) {
                show()
                text = message
            } else {
                hide()
            }
        }

        layoutOrderDetailsStatus.statusProgressBar.contentDescription = accessibilityText

        layoutOrderDetailsStatus.buttonTrackShipment.hide()
        containerShippingAddress.hide()
    }
}
