/*
 * Fills the status part of the order-details screen for an order that has been placed but not yet
 * shipped, complementing the base class bind. It places the progress bar on the processing step
 * and shows an estimated delivery date unless the promised date was missed. It also shows the
 * server's status message. An order whose status is CHECK_INVOICE is presented as plain
 * processing: it gets the processing label and no info message.
 */
package com.fentero.patient.ui.orders

import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.weltenia.medcopharmacy.R
import app.ui.binding.OrderDetailsFragmentBinding as OrderDetailsBinding
import app.navigation3.LocaleResolver
import app.ui.text.getThemeAttrData
import app.ui.hide
import app.ui.show
import java.time.format.DateTimeFormatter

class ProcessingOrderHolder(
    binding: OrderDetailsBinding,
    orderDetails: OrderDetails
) : OrderDetailsHolder(binding, orderDetails) {

    /**
     * Null when the order has no estimated delivery date, which bindStatus handles by hiding the
     * date line.
     */
    private val estimatedDeliveryText =
        orderDetails.estimatedDeliveryDate?.let {
            resources.getString(
                R.string.order_details_estimated_delivery,
                it.format(
                    DateTimeFormatter.ofPattern(
                        "MMMM d, y",
                        LocaleResolver.resolveLocale()
                    )
                )
            )
        }

    private val fillSuccessColor = context.getThemeAttrData(R.attr.fillSuccess)

    private val backgroundTileColor = context.getThemeAttrData(R.attr.backgroundTile)

    /**
     * Index 1 is the second of the four labels passed to setStatuses, which is processing.
     */
    private val currentStatusIndex = 1

    private val statusMessage = orderDetails.orderStatus.message

    /**
     * processingStatusText can run here during construction because it only reads orderDetails and
     * resources, both of which the base class sets before this initializer runs.
     */
    private val accessibilityText =
        resources.getString(
            R.string.order_details_order_status_bar_accessibility_text,
            processingStatusText()
        )

    override fun bindStatus() {
        binding.apply {
            // The date is shown only when it exists and the order has not missed its promised
            // date; a missed date hides it even when a value is present.
            if (estimatedDeliveryText != null && !orderDetails.isMissedPromisedDate) {
                layoutOrderDetailsHeader.deliveryDateText.apply {
                    text = estimatedDeliveryText
                    show()
                }
            } else {
                layoutOrderDetailsHeader.deliveryDateText.hide()
            }

            layoutOrderDetailsStatus.statusProgressBar.apply {
                setNodeInnerColor(backgroundTileColor)
                setNodeIcon(R.drawable.icon_orders_success_filled)
                setIndicatorColor(fillSuccessColor)
                setIndicatorIcon(R.drawable.icon_orders_processing)
            }

            layoutOrderDetailsStatus.statusSection.setBackgroundColor(backgroundTileColor)

            layoutOrderDetailsStatus.apply {
                statusProgressBar.setStatuses(
                    *arrayOf(
                        resources.getString(R.string.order_details_status_placed),
                        resources.getString(R.string.order_details_status_processing),
                        resources.getString(R.string.order_details_status_shipped),
                        resources.getString(R.string.order_details_status_delivered)
                    )
                )
            }

            layoutOrderDetailsStatus.statusProgressBar.setContentDescription(accessibilityText)

            layoutOrderDetailsStatus.statusProgressBar.setCurrentStatus(currentStatusIndex)

            layoutOrderDetailsStatus.textStatusSectionHeader.text = processingStatusText()

            if (statusMessage != null &&
                // No info message is displayed for CHECK_INVOICE
                orderDetails.orderStatus.status != OrderStatus.Status.CHECK_INVOICE
            ) {
                layoutOrderDetailsStatus.textStatusInfo.apply {
                    show()
                    text = statusMessage
                }
            } else {
                layoutOrderDetailsStatus.textStatusInfo.hide()
            }

            // These are shown unconditionally. If bindStatus runs after bind, the cancel container
            // ends up visible even when bind hid it for a non-cancelable order.
            binding.containerShippingAddress.show()
            binding.containerShippingMethod.show()
            binding.containerCancelOrder.show()
            binding.layoutOrderDetailsSummary.shippingDisclaimerGroup.show()
        }
    }

    /**
     * Supplies both the header and the accessibility text. CHECK_INVOICE always maps to the
     * processing label; other statuses use the detailed status, with the same label as fallback.
     */
    private fun processingStatusText() =
        when {
            // CHECK_INVOICE is displayed the same as Processing
            orderDetails.orderStatus.status == OrderStatus.Status.CHECK_INVOICE -> resources.getString(
                R.string.order_details_status_processing
            )
            else -> orderDetails.orderStatus.detailedStatus
                ?: resources.getString(R.string.order_details_status_processing)
        }
}
