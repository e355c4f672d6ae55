/*
 * Fills the order details screen for a scheduled order. It shows a four-step progress bar at its
 * first step, a header, an optional message, and the shipping address and method containers. All
 * text and colors are computed once at construction from the order details and the theme.
 * bindStatus then applies them and also hides the drug quantity, the summary totals and the
 * payment group.
 */
package com.fentero.patient.ui.orders

import com.fentero.core.data.local.order.OrderDetails
import com.weltenia.medcopharmacy.R
import app.ui.binding.OrderDetailsFragmentBinding
import app.ui.text.getThemeAttrData
import app.ui.hide
import app.ui.show

/**
 * This section shows the shipping address and method containers instead of the status address
 */
class ScheduledOrderStatusSection(
  binding: OrderDetailsFragmentBinding,
  orderDetails: OrderDetails
) : OrderDetailsHolder(binding, orderDetails) {
  private val fillColor = context.getThemeAttrData(R.attr.fillSuccess)
  private val backgroundColor = context.getThemeAttrData(R.attr.backgroundTile)
  /**
   * Falls back to the localized scheduled label when the order carries no detailed status. The
   * same text feeds both the header and the accessibility text.
   */
  private val detailedStatus = orderDetails.orderStatus.detailedStatus
    ?: resources.getString(R.string.order_details_status_scheduled)
  private val statusMessage = orderDetails.orderStatus.message
  private val accessibilityText =
    resources.getString(R.string.order_details_order_status_bar_accessibility_text, detailedStatus)
  /**
   * Index 0 selects the first of the four statuses passed to setStatuses, which is the scheduled
   * label.
   */
  private var currentStatusIndex = 0

  override fun bindStatus() {
    binding.layoutOrderDetailsStatus.statusProgressBar.apply {
      setNodeInnerColor(backgroundColor)
      setNodeIcon(R.drawable.icon_orders_success_filled)
      setIndicatorColor(fillColor)
      setIndicatorIcon(R.drawable.icon_orders_scheduled)
    }
    binding.layoutOrderDetailsStatus.statusSection.setBackgroundColor(backgroundColor)
    binding.layoutOrderDetailsStatus.statusProgressBar.contentDescription = accessibilityText
    binding.layoutOrderDetailsStatus.statusProgressBar.setStatuses(
      *arrayOf(
        context.resources.getString(R.string.order_details_status_scheduled),
        context.resources.getString(R.string.order_details_status_processing),
        context.resources.getString(R.string.order_details_status_shipped),
        context.resources.getString(R.string.order_details_status_delivered)
      )
    )
    binding.layoutOrderDetailsStatus.statusProgressBar.setCurrentStatus(currentStatusIndex)
    binding.layoutOrderDetailsStatus.textStatusSectionHeader.text = detailedStatus
    // When the order has no message, the info text is hidden rather than left empty.
    statusMessage?.let {
      binding.layoutOrderDetailsStatus.textStatusInfo.text = it
      binding.layoutOrderDetailsStatus.textStatusInfo.show()
    } ?: binding.layoutOrderDetailsStatus.textStatusInfo.hide()
    binding.layoutOrderDetailsStatus.apply {
      textStatusAddressLabel.hide()
      textStatusAddress.hide()
    }
    binding.containerShippingAddress.show()
    binding.containerShippingMethod.show()
    // Quantity, totals and the payment group are hidden, so a scheduled order shows no pricing
    // summary here.
    binding.layoutOrderDetailsSummary.drugQuantityText.hide()
    binding.layoutOrderDetailsSummary.summaryTotalsGroup.hide()
    binding.layoutOrderDetailsPayment.orderDetailsPaymentGroup.hide()
  }
}
