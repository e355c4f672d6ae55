/*
 * Fills the order details screen for a stopped order with warning styling. The progress bar uses
 * the warning fill, the warning node icon and the stopped indicator, and its first label reads
 * stopped instead of scheduled. Text is computed from the order details at construction and
 * applied in bindStatus. bindStatus also hides the status address and shows the shipping address
 * and method containers.
 */
package com.fentero.patient.ui.orders

import com.fentero.core.data.local.order.OrderDetails
import com.weltenia.medcopharmacy.R
import app.ui.binding.OrderDetailsFragmentBinding
import app.ui.text.getThemeAttrData
import app.ui.hide
import app.ui.show

class StoppedOrderStatusSection(
  binding: OrderDetailsFragmentBinding,
  orderDetails: OrderDetails
) : OrderDetailsHolder(binding, orderDetails) {
  /**
   * The warning fill, in place of the success fill the other sections use, marks the order as
   * stopped on the progress bar.
   */
  private val fillColor = context.getThemeAttrData(R.attr.fillWarning)
  private val backgroundColor = context.getThemeAttrData(R.attr.backgroundTile)
  /**
   * Falls back to the localized stopped label when no detailed status is given. It also feeds the
   * header and the accessibility text.
   */
  private val detailedStatus = orderDetails.orderStatus.detailedStatus
    ?: resources.getString(R.string.order_details_status_stopped)
  private val statusMessage = orderDetails.orderStatus.message
  private val accessibilityText =
    resources.getString(R.string.order_details_order_status_bar_accessibility_text, detailedStatus)
  /**
   * Index 0 selects the stopped label, which is the first of the four statuses set below.
   */
  private var currentStatusIndex = 0

  override fun bindStatus() {
    binding.layoutOrderDetailsStatus.statusProgressBar.apply {
      setNodeInnerColor(backgroundColor)
      setNodeIcon(R.drawable.icon_orders_success_warning)
      setIndicatorColor(fillColor)
      setIndicatorIcon(R.drawable.icon_orders_stopped_delayed)
    }
    binding.layoutOrderDetailsStatus.statusSection.setBackgroundColor(backgroundColor)
    binding.layoutOrderDetailsStatus.statusProgressBar.setStatuses(
      *arrayOf(
        context.resources.getString(R.string.order_details_status_stopped),
        context.resources.getString(R.string.order_details_status_processing),
        context.resources.getString(R.string.order_details_status_shipped),
        context.resources.getString(R.string.order_details_status_delivered)
      )
    )
    binding.layoutOrderDetailsStatus.statusProgressBar.contentDescription = accessibilityText
    binding.layoutOrderDetailsStatus.statusProgressBar.setCurrentStatus(currentStatusIndex)
    binding.layoutOrderDetailsStatus.textStatusSectionHeader.text = detailedStatus
    // A null message hides the info text. Otherwise the message is set and the text is shown.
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
  }
}
