/*
 * Builds the read-only order summary screen in Compose from the OrderSummary held in a view state.
 * OrderSummaryScreen places everything in one vertical scroll: a header and prescription cards for
 * each shipment, then the price and payment summary, then the shipping-method tile and, when
 * present, an address tile. The summary section is built from small helpers: two labelled lines
 * that bold their value, a currency formatter that falls back to a not-available string, and a
 * two-slot row that pins its right content to the far edge. The only state is the shared date
 * formatter and the scroll position.
 */
package orders

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import composables.text.BodyText
import composables.text.FootnoteText
import com.fentero.core.data.local.order.OrderShipment
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.order.OrderSummary
import com.fentero.core.data.local.order.PaymentType
import com.fentero.core.data.local.refill.ShippingType
import com.weltenia.medcopharmacy.R
import app.ui.theme.AppTheme
import app.ui.dividers.DividerPrimary
import composables.text.HeadlineText as HeaderText
import composables.text.TitleText
import app.navigation3.LocaleResolver
import app.ui.theme.LocalAppDimens
import theme.TileBackgroundColor
import ui.composables.IconTile
import java.math.BigDecimal
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Built once, when the file's top-level properties are initialized, using the locale resolved at
 * that moment, and every OrderPlacedDate call reuses it. The pattern gives the full month name,
 * the day without padding, then the year.
 */
val dateFormatter = DateTimeFormatter.ofPattern("MMMM d, y", LocaleResolver.resolveLocale())

/**
 * Shows the localized order-placed label, a space, then the formatted date, with only the date in
 * bold.
 */
@Composable
fun OrderPlacedDate(date: LocalDate) {
    val styledText = stringResource(id = R.string.order_details_order_placed_styled)

    val dateString = date.format(dateFormatter)

    // The +1 skips the joining space. For a 12-character label and a 10-character date, bold runs
    // from index 13 up to 23, which is the full length of the 23-character string.
    val styledStartIndex = styledText.length + 1

    val styledEndIndex = styledStartIndex + dateString.length

    val finalString = AnnotatedString.Builder("$styledText $dateString").apply {
        addStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold), start = styledStartIndex, end = styledEndIndex
        )
    }

    BodyText(text = finalString.toAnnotatedString())
}

/**
 * Same layout as OrderPlacedDate but for the invoice number. An empty number gives equal start and
 * end, so nothing is bolded.
 */
@Composable
fun InvoiceNumber(invoiceNumber: String) {
    val styledText = stringResource(id = R.string.order_details_invoice_number_styled)

    val styledStartIndex = styledText.length + 1

    val styledEndIndex = styledStartIndex + invoiceNumber.length

    val finalString = AnnotatedString.Builder("$styledText $invoiceNumber").apply {
        addStyle(
            style = SpanStyle(fontWeight = FontWeight.Bold), start = styledStartIndex, end = styledEndIndex
        )
    }

    BodyText(text = finalString.toAnnotatedString())
}

/**
 * Formats a nullable amount as currency, in US format unless a locale is passed, and this locale
 * is separate from the one used for dates. Null input, or any exception from formatting, returns
 * the default, which is read from resources because the function is composable. With the defaults,
 * 12.5 becomes $12.50.
 */
@Composable
fun formatPriceOrDefault(decimal: BigDecimal?, locale: Locale = Locale.US, default: String = stringResource(R.string.order_details_not_available)) =
    decimal?.let {
        val formatter = NumberFormat.getCurrencyInstance(locale)
        try {
            formatter.format(decimal)
        } catch (e: Exception) {
            default
        }
    } ?: default

/**
 * Lays out two slots across the full width with SpaceBetween, so the right slot sits at the far
 * edge, and the fixed spacer keeps at least a small gap between them. Both slots run in RowScope,
 * so a caller can give the left slot a weight; the drug-name rows do this so long text wraps
 * instead of pushing the price out.
 */
@Composable
fun TwoColumnRow(
    modifier: Modifier = Modifier,
    left: @Composable RowScope.() -> Unit,
    right: @Composable RowScope.() -> Unit,
) {
    Row(modifier = modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        left()

        Spacer(modifier = Modifier.width(LocalAppDimens.current.spacingXSmall))

        right()
    }
}

/**
 * Renders the price breakdown and payment method for one order. If orderPrice is null, every
 * amount row falls back to the not-available text and no per-drug rows appear.
 */
@Composable
fun SummarySection(orderSummary: OrderSummary) {
    Surface(color = AppTheme.colors.surface) {
        Column {
            // Hairline dividers frame the section at top and bottom, while inner dividers use
            // DividerPrimary's default thickness.
            DividerPrimary(thickness = Dp.Hairline)

            Column(modifier = Modifier.padding(LocalAppDimens.current.spacingMedium)) {
                HeaderText(text = stringResource(id = R.string.order_details_summary_header))
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                OrderPlacedDate(date = orderSummary.orderPlacedDate)
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingXSmall))
                // Uses the first non-null invoice number found, checking shipments in order and
                // the prescriptions within each in order. If none has one, the not-available text
                // is shown.
                InvoiceNumber(
                    invoiceNumber =
                        orderSummary.shipments.flatMap {
                            it.prescriptions.mapNotNull {
                                it.invoiceNumber
                            }
                        }.firstOrNull() ?: stringResource(id = R.string.order_details_not_available)
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingLarge))

                // One row per prescription price. When orderPrice or its prescriptionPrice list is
                // null, no rows are drawn and the layout goes straight to the divider.
                orderSummary.orderPrice?.prescriptionPrice?.forEach { price ->
                    TwoColumnRow(
                        left = {
                            TitleText(
                                text = price.drugName + " " + price.drugStrength,
                                modifier = Modifier.weight(1f)
                            )
                        },
                        right = { TitleText(text = formatPriceOrDefault(price.memberCost)) }
                    )
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                }

                DividerPrimary()
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

                TwoColumnRow(
                    left = { TitleText(text = stringResource(R.string.order_details_shipping)) },
                    right = {
                        // A zero shipping amount is shown as free, whatever its scale
                        if (orderSummary.orderPrice?.totalShippingAmount?.compareTo(BigDecimal.ZERO) == 0) {
                            TitleText(text = stringResource(R.string.common_free))
                        } else {
                            // Also reached when the shipping amount is null, because a null
                            // comparison result is not 0; formatPriceOrDefault then shows the
                            // not-available text.
                            TitleText(text = formatPriceOrDefault(orderSummary.orderPrice?.totalShippingAmount))
                        }
                    }
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))

                TwoColumnRow(
                    left = { TitleText(text = stringResource(R.string.order_details_plan_pays)) },
                    right = { TitleText(text = formatPriceOrDefault(orderSummary.orderPrice?.totalPlanPay)) }
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))

                TwoColumnRow(
                    left = { TitleText(text = stringResource(R.string.order_details_tax)) },
                    right = { TitleText(text = formatPriceOrDefault(orderSummary.orderPrice?.totalTaxAmount)) }
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                DividerPrimary()
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

                TwoColumnRow(
                    left = { TitleText(text = stringResource(R.string.order_details_order_total)) },
                    right = { TitleText(text = formatPriceOrDefault(orderSummary.orderPrice?.orderTotal)) }
                )

                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))

                // Statuses for which the shipping disclaimer is shown
                val disclaimerStatuses = listOf(
                    OrderStatus.Status.ACTION_REQUIRED,
                    OrderStatus.Status.CHECK_INVOICE,
                    OrderStatus.Status.DELAYED,
                    OrderStatus.Status.IN_PROCESS,
                    OrderStatus.Status.RECEIVED,
                    OrderStatus.Status.SCHEDULED,
                )
                // The disclaimer appears when at least one prescription in any shipment has one of
                // the listed statuses. With no shipments or no prescriptions, any returns false
                // and nothing is shown. The status list is rebuilt on every recomposition of this
                // block.
                if (orderSummary.shipments.any { shipment ->
                        shipment.prescriptions.any { it.orderStatus.status in disclaimerStatuses }
                    }
                ) {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        FootnoteText(text = stringResource(R.string.order_details_shipping_disclaimer_symbol))
                        FootnoteText(text = stringResource(R.string.order_details_shipping_disclaimer_v2))
                    }
                    // When the disclaimer is shown, this spacer adds to the one below, giving two
                    // small gaps before the divider instead of one.
                    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))
                }

                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))
                DividerPrimary()
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                HeaderText(text = stringResource(id = R.string.order_details_payment_details_header))
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

                // The when has no else branch, so it must cover every PaymentType value plus null.
                // A new payment type needs a string mapping here before this compiles.
                TwoColumnRow(
                    left = { TitleText(text = stringResource(R.string.order_details_payment_method)) },
                    right = {
                        TitleText(
                            text = stringResource(
                                id = when (orderSummary.paymentMethodType) {
                                    PaymentType.CREDIT_CARD -> R.string.order_details_payment_method_type_credit_card
                                    PaymentType.ECHECK -> R.string.order_details_payment_method_type_echeck
                                    PaymentType.CASH -> R.string.order_details_payment_method_type_cash
                                    PaymentType.PAYPAL -> R.string.order_details_payment_method_type_paypal
                                    PaymentType.MASTERPASS -> R.string.order_details_payment_method_type_masterpass
                                    PaymentType.OTHER -> R.string.order_details_payment_method_type_other
                                    null -> R.string.order_details_not_available
                                }
                            )
                        )
                    }
                )
            }

            DividerPrimary(thickness = Dp.Hairline)
        }
    }
}

/**
 * Shows the shipping speed as an icon tile that always uses the truck icon, with UNKNOWN mapped to
 * the not-available text. shippingType is non-null, so the when needs no null branch, but a new
 * ShippingType value must be added to it.
 */
@Composable
fun ShippingMethodIconTile(shippingType: ShippingType) {
    IconTile(
        subtitle =
            when (shippingType) {
                ShippingType.STANDARD -> stringResource(id = R.string.order_details_shipping_method_type_standard)
                ShippingType.TWO_DAY -> stringResource(id = R.string.order_details_shipping_method_type_two_day)
                ShippingType.ONE_DAY -> stringResource(id = R.string.order_details_shipping_method_type_one_day)
                ShippingType.UNKNOWN -> stringResource(id = R.string.order_details_not_available)
            },
        icon = painterResource(id = R.drawable.icon_onboarding_truck),
        backgroundColor = TileBackgroundColor,
        header = stringResource(id = R.string.order_details_shipping_method_no_colon)
    )
}

/**
 * For each shipment, draws a numbered header and then one OrderInfoCard per prescription. The
 * header receives the one-based position and the total, so the second of three shipments passes 2
 * and 3. An empty list draws an empty column.
 */
@Composable
fun ShipmentsList(shouldShowPharmacyName: Boolean = false, list: List<OrderShipment>) {
    Column {
        list.forEachIndexed { index, orderShipment ->
            HeaderText(
                text = stringResource(
                    id = R.string.order_details_shipment_header,
                    index + 1,
                    list.size
                ),
                modifier = Modifier.padding(horizontal = LocalAppDimens.current.spacingMedium)
            )
            Column(modifier = Modifier.padding(LocalAppDimens.current.spacingMedium)) {
                // The pharmacy name is passed only when shouldShowPharmacyName is true; otherwise
                // the card gets null.
                orderShipment.prescriptions.forEach { shipmentPrescription ->
                    OrderInfoCard(
                        member = shipmentPrescription.member,
                        drugName = shipmentPrescription.drug.name,
                        strength = shipmentPrescription.drug.strength,
                        orderStatus = shipmentPrescription.orderStatus,
                        orderPlacedDate = shipmentPrescription.orderPlaceDate,
                        deliveryDate = shipmentPrescription.estimatedDeliveryDate,
                        rxNumber = shipmentPrescription.displayableRxNumber,
                        pharmacyName = if (shouldShowPharmacyName) shipmentPrescription.pharmacyName else null,
                        onClick = null,
                    )
                }
            }
        }
    }
}

/**
 * Top-level screen. The whole content sits in one vertically scrolling column, in this order:
 * ShipmentsList, SummarySection, the shipping-method tile, then the address tile. The arguments to
 * ShipmentsList are positional, so the flag must stay first.
 */
@Composable
fun OrderSummaryScreen(
    modifier: Modifier = Modifier,
    viewState: NewOrderSummaryViewState,
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingXLarge))

        ShipmentsList(
            viewState.shouldShowPharmacyName,
            viewState.orderSummary.shipments,
        )

        SummarySection(orderSummary = viewState.orderSummary)

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingLarge))

        ShippingMethodIconTile(shippingType = viewState.orderSummary.shippingMethodType)

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

        // A null shippingAddress skips the address tile. The address destructures into a standard
        // part and a military part, and the standard part takes priority. let on a non-null value
        // returns Unit, which is not null, so the elvis branch runs only when standardAddress is
        // null. When both parts are null, nothing is drawn.
        viewState.orderSummary.shippingAddress?.let { orderDetailAddress ->
            val (standardAddress, militaryAddress) = orderDetailAddress
            standardAddress?.let { StandardAddressIconTile(it) }
                ?: militaryAddress?.let { MilitaryAddressIconTile(militaryAddress) }
        }

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingXLarge))
    }
}
