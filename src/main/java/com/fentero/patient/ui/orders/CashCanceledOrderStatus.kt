/*
 * Renders the status area for the cash-canceled case. The progress bar gets a single canceled
 * label, and a fixed header line replaces the order message. From the Prescription it adds the
 * cash price formatted as US currency, plus the prescriber's name and phone number. The phone
 * falls back to a not-available text when it is missing, blank or cannot be formatted. Track
 * shipment and the shipping address are hidden, and the summary's shipping disclaimer symbol and
 * text are shown.
 */
package com.fentero.patient.ui.orders

import app.phone.PhoneNumberFormatter
import app.ui.binding.OrderDetailsFragmentBinding as OrderDetailsBinding
import app.ui.hide
import app.ui.show
import app.ui.util.linkifyText
import app.ui.text.getThemeAttrData
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.prescription.Prescription
import com.weltenia.medcopharmacy.R
import java.util.Locale
import pricing.CurrencyFormatter

class CashCanceledOrderStatus(
    binding: OrderDetailsBinding,
    orderDetails: OrderDetails,
    private val prescription: Prescription
) :
    OrderDetailsHolder(binding, orderDetails) {
    private val canceledColor: Int = context.getThemeAttrData(R.attr.orderStatusCanceled)
    private val detailedStatus: String =
        orderDetails.orderStatus.detailedStatus ?: resources.getString(R.string.order_details_status_canceled)
    /**
     * Fixed text that is always shown in textStatusInfo; orderStatus.message is not read by this
     * holder.
     */
    private val headerText: String = resources.getString(R.string.order_details_status_cash_canceled_header)
    private val accessibilityText: String =
        resources.getString(R.string.order_details_order_status_bar_accessibility_text, detailedStatus)

    override fun bindStatus() = with(binding) {
        with(layoutOrderDetailsStatus) {
            with(statusProgressBar) {
                setIndicatorColor(canceledColor)
                setIndicatorIcon(R.drawable.icon_orders_canceled)
                setStatuses(context.resources.getString(R.string.order_details_status_canceled))
                contentDescription = accessibilityText
            }

            // Colors the header divider from the same theme attribute as canceledColor, so the
            // divider matches the indicator.
            dividerStatusHeader.setDividerColor(context.getThemeAttrData(R.attr.orderStatusCanceled))
            textStatusSectionHeader.text = detailedStatus

            with(textStatusInfo) {
                text = headerText
                show()
            }

            with(textStatusInfoDescription) {
                // The description is set and shown only when actionableInfo and cashPrice are both
                // non-null; otherwise the view is left untouched.
                prescription.actionableInfo?.cashPrice?.let { price ->
                    text = resources.getString(
                        R.string.order_details_status_cash_canceled_description,
                        CurrencyFormatter(
                            binding.root.resources,
                            Locale.US
                        ).format(price)
                    )
                    show()
                }
            }

            textStatusInfoDoctorNameLabel.show()
            textStatusInfoPhoneNumberLabel.show()

            with(textStatusInfoDoctorName) {
                text = context.resources.getString(
                    R.string.order_details_status_cash_canceled_doctor_name,
                    prescription.prescriber.firstName,
                    prescription.prescriber.lastName
                )
                show()
            }

            with(textStatusInfoPhoneNumber) {
                // Three cases give the not-available text: a null number, a blank one such as "
                // ", and one for which PhoneNumberFormatter.formatNumber returns null. Any other
                // number is shown in its formatted form.
                val phoneNumber = prescription.prescriber.phoneNumber?.let { phone ->
                    phone.ifBlank { null }?.let {
                        PhoneNumberFormatter.formatNumber(it)
                            ?: context.resources.getString(R.string.common_not_available)
                    } ?: context.resources.getString(R.string.common_not_available)
                } ?: context.resources.getString(R.string.common_not_available)
                text = phoneNumber
                // Called after the text is assigned so it applies to the phone number just set.
                linkifyText()
                show()
            }

            buttonTrackShipment.hide()
            // Shows only the disclaimer symbol and text, not the whole shippingDisclaimerGroup
            // that the action-required holder shows.
            binding.layoutOrderDetailsSummary.apply {
                shippingDisclaimerSymbol.show()
                shippingDisclaimerText.show()
            }
            containerShippingAddress.hide()
        }
    }
}
