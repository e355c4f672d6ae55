/*
 * Fills the order details screen for a shipped order. It styles the progress bar in the success
 * color at index 2 and sets a header with an optional message. It also shows the shipping address
 * under the status, a track-shipment button when the tracking details carry a URL, and a coupon
 * line when an e-voucher applies. Values are read from the order details once at construction and
 * applied in bindStatus.
 */
package com.fentero.patient.ui.orders

import com.fentero.core.data.local.order.OrderDetails
import com.weltenia.medcopharmacy.R
import app.analytics.FeatureFlags
import app.ui.binding.OrderDetailsFragmentBinding
import app.ui.text.getThemeAttrData
import app.ui.hide
import app.ui.show

class ShippedOrderStatusSection(
  binding: OrderDetailsFragmentBinding,
  orderDetails: OrderDetails,
  private val appFeatureFlags: FeatureFlags,
  private val couponInfoClickListener: OrderDetailsHolder.CouponInfoClickListener,
) : OrderDetailsHolder(binding, orderDetails) {
  /**
   * The success fill color and the tile background are read from theme attributes, so they follow
   * the active theme.
   */
  private val fillColor = context.getThemeAttrData(R.attr.fillSuccess)
  private val backgroundColor = context.getThemeAttrData(R.attr.backgroundTile)
  /**
   * A fixed index into the progress bar's statuses; counting from zero, 2 is the third node.
   */
  private val currentStatusIndex = 2
  /**
   * Falls back to the localized shipped label when no detailed status is given. The result feeds
   * both the header and the accessibility text.
   */
  private val detailedStatus = orderDetails.orderStatus.detailedStatus
    ?: resources.getString(R.string.order_details_status_shipped)
  private val statusMessage = orderDetails.orderStatus.message
  private val accessibilityText =
    resources.getString(R.string.order_details_order_status_bar_accessibility_text, detailedStatus)
  /**
   * Null when there are no tracking details or when they carry no URL. The track button depends on
   * this value.
   */
  private val trackingUrl = orderDetails.trackingDetails?.url

  override fun bindStatus() {
    binding.layoutOrderDetailsStatus.statusProgressBar.apply {
      setNodeInnerColor(backgroundColor)
      setNodeIcon(R.drawable.icon_orders_success_filled)
      setIndicatorColor(fillColor)
      setIndicatorIcon(R.drawable.icon_orders_shipped_delivered)
    }
    binding.layoutOrderDetailsStatus.statusSection.setBackgroundColor(backgroundColor)
    binding.layoutOrderDetailsStatus.statusProgressBar.contentDescription = accessibilityText
    binding.layoutOrderDetailsStatus.statusProgressBar.setCurrentStatus(currentStatusIndex)
    binding.layoutOrderDetailsStatus.textStatusSectionHeader.text = detailedStatus
    statusMessage?.let {
      binding.layoutOrderDetailsStatus.textStatusInfo.show()
      binding.layoutOrderDetailsStatus.textStatusInfo.text = it
    } ?: binding.layoutOrderDetailsStatus.textStatusInfo.hide()
    binding.layoutOrderDetailsStatus.apply {
      textStatusAddressLabel.show()
      // The status address reuses shippingAddressText, which comes from the OrderDetailsHolder
      // base.
      textStatusAddress.text = shippingAddressText
      textStatusAddress.show()
      // The track-shipment button is shown only when a tracking URL exists.
      if (trackingUrl != null) {
        buttonTrackShipment.show()
      }
    }
    val evoucherMessage = orderDetails.pricing.evoucherMessage
    // The coupon line needs both a discount and a message. If either is null, the whole coupon
    // group is hidden.
    if (orderDetails.pricing.evoucherDiscount != null && evoucherMessage != null) {
      binding.layoutOrderDetailsSummary.couponGroup.show()
      binding.layoutOrderDetailsSummary.couponPrice.text = currencyFormatter.format(orderDetails.pricing.evoucherDiscount)
      // Tapping the coupon icon passes the e-voucher message, captured at bind time, to the coupon
      // listener.
      binding.layoutOrderDetailsSummary.couponIcon.setOnClickListener {
          couponInfoClickListener.onCouponInfoClick(evoucherMessage)
      }
    } else {
      binding.layoutOrderDetailsSummary.couponGroup.hide()
    }
  }
}
