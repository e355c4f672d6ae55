/*
 * Builds the shared content of the order-details screen from one OrderDetails value: header,
 * tracking, cost summary, shipping address and method, and payment. Nearly all display text is
 * computed in property initializers when the holder is constructed, and bind then copies those
 * precomputed strings into the binding's views. Subclasses add status-specific views through
 * bindStatus and may reuse protected values such as shippingAddressText, coPayText and
 * currencyFormatter. Because initializers run top to bottom, a property may only use values
 * declared above it.
 */
package com.fentero.patient.ui.orders

import android.content.res.Resources
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderShippingMethod
import com.fentero.core.data.local.order.PaymentType
import com.fentero.core.data.local.refill.ShippingType
import com.weltenia.medcopharmacy.R
import app.ui.binding.OrderDetailsFragmentBinding as OrderDetailsBinding
import app.navigation3.BoldTextFormatter
import app.navigation3.LocaleResolver
import pricing.CurrencyFormatter
import app.ui.hide
import app.ui.show
import app.ui.text.getFormattedString
import app.ui.text.getStringOrDefault
import app.ui.text.isEqualTo
import java.math.BigDecimal
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Subclasses are constructed with the binding and the order they render, and callers invoke bind
 * and bindStatus on the same instance.
 */
abstract class OrderDetailsHolder(
    protected val binding: OrderDetailsBinding,
    protected val orderDetails: OrderDetails
) {
    protected val context = binding.root.context

    protected val resources: Resources = context.resources

    protected val invoiceNumberText = resources.getStringOrDefault(orderDetails.invoiceNumber)

    /**
     * Formats dates as the full month name, the unpadded day, then the year, in the locale
     * returned by LocaleResolver.
     */
    protected val dateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("MMMM d, y", LocaleResolver.resolveLocale())

    /**
     * Amounts always use US conventions regardless of the device locale, while dates follow
     * LocaleResolver.
     */
    protected val currencyFormatter = CurrencyFormatter(
        resources, Locale.US
    )

    private val drugQuantityAndDaysSupply =
        context.getString(
            R.string.order_details_drug_quantity_and_days_supply,
            orderDetails.drug.quantity,
            orderDetails.drug.daysSupply
        )

    private val drugName = orderDetails.drug.name
    private val drugStrength = orderDetails.drug.strength
    /**
     * buildOrderPlaced reads dateFormatter, so this line must stay below dateFormatter. If it were
     * moved above, the formatter would still be null during construction and the format call would
     * fail.
     */
    private val orderPlacedText = buildOrderPlaced(orderDetails)
    /**
     * A null charge, not a zero one, sets this flag. When it is set, the drug price, shipping,
     * plan-pays and total rows in bind all show notAvailableText instead of amounts.
     */
    private val shippingChargeFree = orderDetails.pricing.shippingMethod.shippingCharge == null
    private val notAvailableText =
        currencyFormatter.currencySymbol + resources.getString(R.string.order_details_not_available)

    private val invoiceNumberStyled = buildInvoiceNumber(invoiceNumberText)

    protected val shippingAddressText = orderDetails.shippingAddress.let {
        val military = it.military
        val standard = it.standard
        if (military != null) {
            with(military) { "$displayAddressLine1\n$displayAddressLine2" }
        } else if (standard != null) {
            val stringBuilder = StringBuilder()
            stringBuilder.append("${standard.addressLine1}\n")
            if (!standard.addressLine2.isNullOrBlank()) {
                stringBuilder.append("${standard.addressLine2}\n")
            }
            stringBuilder.append("${standard.city}, ${standard.state} ${standard.zip}")
            stringBuilder.toString()
        } else ""
    }

    private val shippingChargeText =
        currencyFormatter.formatOrNull(orderDetails.pricing.shippingMethod.shippingCharge)

    private val planPaysText =
        currencyFormatter.formatNegative(orderDetails.pricing.planPays)

    private val rxNumberText = resources.getFormattedString(
        R.string.common_rx_number,
        orderDetails.displayableRxNumber ?: orderDetails.rxNumber
    )

    /**
     * Null unless both planPays and coPay are present; otherwise the two are added, so planPays
     * 10.00 and coPay 5.00 display as the formatted 15.00.
     */
    protected val coPayText =
        orderDetails.pricing.planPays?.let { (orderDetails.pricing.coPay?.add(it)) }
            ?.let { currencyFormatter.format(it) }

    private val netPriceText = currencyFormatter.formatOrNull(orderDetails.pricing.netPrice)

    fun bind() {
        binding.layoutOrderDetailsStatus.statusProgressBar.setShouldAnimate(true)
        binding.layoutOrderDetailsHeader.drugNameText.text =
            drugName
        binding.layoutOrderDetailsHeader.strengthHeaderText.text =
            drugStrength
        binding.layoutOrderDetailsHeader.orderPlacedText.text =
            orderPlacedText
        binding.layoutOrderDetailsHeader.orderNumberText.text =
            invoiceNumberStyled
        // isNullOrBlank covers both a missing trackingDetails and an empty number, so the tracking
        // group shows only when there is a number to display.
        if (!orderDetails.trackingDetails?.trackingNumber.isNullOrBlank()) {
            binding.layoutOrderDetailsStatus.groupTracking.show()
            binding.layoutOrderDetailsStatus.textStatusTracking.text =
                orderDetails.trackingDetails?.trackingNumber
        } else {
            binding.layoutOrderDetailsStatus.groupTracking.hide()
        }

        if (orderDetails.isCancelable) {
            binding.containerCancelOrder.show()
        } else {
            binding.containerCancelOrder.hide()
        }

        binding.layoutOrderDetailsSummary.apply {
            summaryDrugName.text =
                orderDetails.drug.name
            drugPrice.text = if (shippingChargeFree) {
                notAvailableText
            } else coPayText
            drugQuantityText.text =
                drugQuantityAndDaysSupply
            shippingCostText.text =
                if (shippingChargeFree) notAvailableText else shippingChargeText
            planPaysCostText.text =
                if (shippingChargeFree) notAvailableText else planPaysText
            drugStrengthText.text =
                orderDetails.drug.strength
            medicationRxText.text = rxNumberText
            // The coupon row always starts hidden here; a subclass's bindStatus may show it again.
            couponGroup.hide()
            totalPriceText.text =
                if (shippingChargeFree) notAvailableText else netPriceText
        }
        binding.layoutOrderShippingAddress.addressText.text =
            shippingAddressText
        bindShippingMethod(orderDetails.pricing.shippingMethod)

        val paymentMethodType = orderDetails.paymentMethodType
        // Both a payment type and a net price are required. If either is missing, the whole
        // payment group is hidden rather than showing a partial row.
        if (paymentMethodType != null && orderDetails.pricing.netPrice != null) {
            binding.layoutOrderDetailsPayment.textPaymentMethod.apply {
                text = paymentTypeName(resources, paymentMethodType)
            }
            binding.layoutOrderDetailsPayment.textAmountPaid.text = netPriceText
        } else {
            binding.layoutOrderDetailsPayment.orderDetailsPaymentGroup.hide()
        }
    }

    abstract fun bindStatus()

    private fun buildInvoiceNumber(invoiceNumber: String): CharSequence {
        return BoldTextFormatter.format(
            context, resources.getString(R.string.order_details_invoice_number, invoiceNumber),
            resources.getString(R.string.order_details_invoice_number_styled)
        )
    }

    private fun buildOrderPlaced(orderDetails: OrderDetails): CharSequence {
        return BoldTextFormatter.format(
            context,
            resources.getString(
                R.string.order_details_order_placed,
                orderDetails.orderPlacedDate.format(dateFormatter)
            ),
            resources.getString(R.string.order_details_order_placed_styled)
        )
    }

    private fun bindShippingMethod(shippingMethod: OrderShippingMethod?) {
        val shippingCharge = shippingMethod?.shippingCharge
        // This local shadows the property of the same name. A null method gives empty text, a
        // charge equal to zero gives the localized free string, and any other charge is formatted.
        val shippingChargeText =
            if (shippingMethod == null) ""
            else if (shippingCharge != null && shippingCharge.isEqualTo(BigDecimal.ZERO)) {
                resources.getString(R.string.common_free)
            } else currencyFormatter.formatOrNull(shippingCharge)

        binding.layoutOrderShippingMethod.shippingMethod.text = when (shippingMethod?.type) {
            ShippingType.STANDARD -> resources.getString(
                R.string.order_details_shipping_method_type_standard
            )
            ShippingType.TWO_DAY -> resources.getString(
                R.string.order_details_shipping_method_type_two_day
            )
            ShippingType.ONE_DAY -> resources.getString(
                R.string.order_details_shipping_method_type_one_day
            )
            // Only the UNKNOWN type shows the charge text, prefixed with the enum name; the three
            // known types show just their label.
            ShippingType.UNKNOWN -> "${shippingMethod?.type}: $shippingChargeText"
            null -> ""
        }
    }

    private fun paymentTypeName(resources: Resources, type: PaymentType): String =
        resources.getString(
            when (type) {
                PaymentType.CREDIT_CARD -> R.string.order_details_payment_method_type_credit_card
                PaymentType.ECHECK -> R.string.order_details_payment_method_type_echeck
                PaymentType.CASH -> R.string.order_details_payment_method_type_cash
                PaymentType.PAYPAL -> R.string.order_details_payment_method_type_paypal
                PaymentType.MASTERPASS -> R.string.order_details_payment_method_type_masterpass
                PaymentType.OTHER -> R.string.order_details_payment_method_type_other
            }
        )

    interface CouponInfoClickListener {
        fun onCouponInfoClick(message: String)
    }
}
