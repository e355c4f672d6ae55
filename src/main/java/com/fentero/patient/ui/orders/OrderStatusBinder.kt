/*
 * Fills the order-details status section with one fixed warning state that stands for an unknown
 * status. The progress bar gets warning colours, icons, four status labels and an accessibility
 * description; the header and info text say the status is updating; and the tracking controls are
 * hidden. Colours and strings are resolved once, when the binder is built, from the inherited
 * context. bindStatus then reads only those values and the binding, never the order details.
 */
package com.fentero.patient.ui.orders

import androidx.annotation.ColorInt
import app.ui.hide
import app.ui.show
import app.ui.text.getThemeAttrData
import app.ui.binding.OrderDetailsFragmentBinding
import com.fentero.core.data.local.order.OrderDetails
import com.weltenia.medcopharmacy.R

class OrderStatusBinder(
    binding: OrderDetailsFragmentBinding,
    orderDetails: OrderDetails
) : OrderDetailsHolder(binding, orderDetails) {

    @ColorInt
    private val warningColor = context.getThemeAttrData(R.attr.fillWarning)

    @ColorInt
    private val backgroundTileColor = context.getThemeAttrData(R.attr.backgroundTile)

    private val updatingStatusText = context.resources.getString(R.string.order_details_status_updating_status)
    private val unknownDetailsText = context.resources.getString(R.string.order_details_status_unknown_details)

    /**
     * The accessibility template is filled with the same unknown-status label that heads the
     * progress bar's status list, so the spoken description matches that state.
     */
    private val accessibilityText = context.resources.getString(R.string.order_details_order_status_bar_accessibility_text,
        context.getString(R.string.order_details_status_unknown))

    override fun bindStatus() {
        binding.layoutOrderDetailsStatus.apply {
            statusProgressBar.setNodeInnerColor(backgroundTileColor)
            statusProgressBar.setNodeIcon(R.drawable.icon_orders_success_warning)
            statusProgressBar.setIndicatorColor(warningColor)
            statusProgressBar.setIndicatorIcon(R.drawable.icon_orders_stopped_delayed)
            // Labels are passed in order: unknown, processing, shipped, delivered.
            statusProgressBar.setStatuses(
                 context.resources.getString(R.string.order_details_status_unknown),
                 context.resources.getString(R.string.order_details_status_processing),
                 context.resources.getString(R.string.order_details_status_shipped),
                 context.resources.getString(R.string.order_details_status_delivered))

            statusSection.setBackgroundColor(backgroundTileColor)
            textStatusSectionHeader.text = updatingStatusText
            textStatusInfo.show()
            textStatusInfo.text = unknownDetailsText

            statusProgressBar.contentDescription = accessibilityText
            // Both tracking views are hidden, so this state offers no shipment tracking.
            groupTracking.hide()
            buttonTrackShipment.hide()
        }
    }
}
