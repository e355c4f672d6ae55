/*
 * Fills the order-details screen for an order in the delivered state, as a subclass of
 * OrderDetailsHolder that supplies bindStatus while the base class bind fills the shared header,
 * summary, address and payment views. Its values are read once from orderDetails when the holder
 * is built, so a changed order needs a new holder. bindStatus shows several views that bind may
 * hide, namely the cancel container, the payment group and the coupon group. Which state wins
 * therefore depends on which of the two methods is called last.
 */
package com.fentero.patient.ui.orders

import com.fentero.core.data.local.order.OrderDetails
import com.weltenia.medcopharmacy.R
import app.ui.binding.OrderDetailsFragmentBinding as OrderDetailsBinding
import app.analytics.FeatureFlags as AppFeatureFlags
import app.ui.text.getThemeAttrData
import app.ui.hide
import app.ui.show

class DeliveredOrderHolder(
    binding: OrderDetailsBinding,
    orderDetails: OrderDetails,
    private val appFeatureFlags: AppFeatureFlags,
    private val couponInfoClickListener: OrderDetailsHolder.CouponInfoClickListener
) : OrderDetailsHolder(binding, orderDetails) {

    private val fillSuccessColor = context.getThemeAttrData(R.attr.fillSuccess)

    private val backgroundTileColor = context.getThemeAttrData(R.attr.backgroundTile)

    // 3 is the status index for the "delivered" status
    private val currentStatusIndex = 3

    /**
     * Uses the server's detailed status when present and falls back to the localized delivered
     * label. The same text feeds both the section header and the accessibility description below.
     */
    private val detailedStatus =
        orderDetails.orderStatus.detailedStatus ?: resources.getString(R.string.order_details_status_delivered)

    private val statusMessage = orderDetails.orderStatus.message

    private val accessibilityText =
        resources.getString(
            R.string.order_details_order_status_bar_accessibility_text,
            detailedStatus
        )

    private val trackingUrl = orderDetails.trackingDetails?.url

    override fun bindStatus() {
        binding.layoutOrderDetailsStatus.statusProgressBar.apply {
            setNodeInnerColor(backgroundTileColor)
            setNodeIcon(R.drawable.icon_orders_success_filled)
            setIndicatorColor(fillSuccessColor)
            setIndicatorIcon(R.drawable.icon_orders_shipped_delivered)
            // The four labels become positions 0 to 3 of the bar, so currentStatusIndex 3 marks
            // the last one, delivered.
            setStatuses(
                *arrayOf(
                    resources.getString(R.string.order_details_status_placed),
                    resources.getString(R.string.order_details_status_processing),
                    resources.getString(R.string.order_details_status_shipped),
                    resources.getString(R.string.order_details_status_delivered)
                )
            )
        }

        binding.layoutOrderDetailsStatus.statusSection.setBackgroundColor(backgroundTileColor)

        binding.layoutOrderDetailsStatus.apply {
            statusProgressBar.setContentDescription(accessibilityText)
            statusProgressBar.setCurrentStatus(currentStatusIndex)
            textStatusSectionHeader.text = detailedStatus

            if (statusMessage != null) {
                textStatusInfo.text = statusMessage
                textStatusInfo.show()
            } else {
                textStatusInfo.hide()
            }

            textStatusAddressLabel.show()
            textStatusAddress.apply {
                text = shippingAddressText
                show()
            }

            // The track-shipment button is only ever shown here, never hidden, so with a null URL
            // it keeps whatever visibility the layout gives it.
            if (trackingUrl != null) {
                buttonTrackShipment.show()
            }
        }

        binding.apply {
            containerShippingAddress.show()
            containerShippingMethod.show()
            containerCancelOrder.show()
            layoutOrderDetailsSummary.drugQuantityText.show()
            layoutOrderDetailsSummary.summaryTotalsGroup.show()
            layoutOrderDetailsPayment.orderDetailsPaymentGroup.show()

            // The coupon row is shown only when both the eVoucher discount and message are present
            val couponPriceText = orderDetails.pricing.evoucherDiscount
            val couponMessage = orderDetails.pricing.evoucherMessage
            if (couponPriceText != null && couponMessage != null) {
                layoutOrderDetailsSummary.apply {
                    couponGroup.show()
                    couponPrice.text = currencyFormatter.formatNegative(couponPriceText)
                    // The lambda captures couponMessage, which was checked for null above, so
                    // onCouponInfoClick always receives a non-null message.
                    couponIcon.setOnClickListener {
                        couponInfoClickListener.onCouponInfoClick(couponMessage)
                    }
                }
            } else {
                layoutOrderDetailsSummary.couponGroup.hide()
            }
        }
    }
}
