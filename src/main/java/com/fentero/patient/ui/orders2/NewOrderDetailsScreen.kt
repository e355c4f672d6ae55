/*
 * Renders the details screen for one order from a NewOrderDetailsViewState and reports every user
 * choice back as an OrderAction through the single onIntent callback, keeping no order state of
 * its own. OrderDetailsScreen first decides between the loading overlay and any pending dialog,
 * then lays out a scrollable column: the OrderDetailsSection summary, an order summary tile, and
 * tiles for delivery date, shipping address and cancellation, each shown only when the order's
 * flags allow it. OrderDetailsSection picks its status text, progress bar and action-required
 * buttons from the order's OrderStatus, and hands shipped or delivered orders to
 * OrderStatusDeliveredOrShipped. The only local state is the last accepted tap time on the order
 * summary tile.
 */
package com.fentero.patient.ui.orders2

import android.os.SystemClock
import app.navigation3.LocaleResolver
import app.ui.dialogs.FullScreenErrorDialog
import app.ui.dialogs.PrimaryAlertDialog
import app.ui.dialogs.LoadingDialog as loadingDialog
import app.ui.dividers.DividerPrimary
import app.ui.text.isEqualTo
import app.ui.theme.AppColors
import app.ui.theme.appColors
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import app.ui.theme.TextStyles
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import buttons.ButtonPrimary
import buttons.ButtonSecondary
import composables.text.BodyText
import composables.text.HeadlineText
import composables.text.SubHeadlineText
import composables.text.HeadlineText as SectionTitleText
import composables.text.SubHeadlineText as SubtitleText
import composables.text.TitleText
import java.math.BigDecimal
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlin.math.abs
import orders.MilitaryAddressIconTile
import orders.NewOrderDetailsViewState
import orders.OrderDialogState
import orders.StandardAddressIconTile
import orders.progressBarData
import statusprogressbar.StatusProgressBar
import statusprogressbar.StatusProgressBarDefaults
import ui.composables.RxDetailsSection
import ui.composables.IconTile
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import theme.TileBackgroundColor
import com.fentero.core.data.local.order.OrderDetailAddress
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.profile.Member
import com.weltenia.medcopharmacy.R

/**
 * Built once when the file is first loaded, so the locale resolved here is used for every later
 * format call; a locale change while the process runs is not picked up. The pattern gives the full
 * month name, the day without padding and the year, separated as in "Month D, Y".
 */
private val dateFormatter = DateTimeFormatter.ofPattern(
    "MMMM d, y",
    LocaleResolver.resolveLocale()
)

@Composable
fun OrderDetailsScreen(
    modifier: Modifier = Modifier,
    viewState: NewOrderDetailsViewState,
    onIntent: (OrderAction) -> Unit
) {
    // While loading, only the loading overlay is shown and any dialogState is ignored until
    // loading ends. The column below is composed in every case, behind whichever overlay or dialog
    // is active.
    if (viewState.showLoading) {
        loadingDialog()
    } else {
        // Each non-None dialog state shows one dialog that stays up until its dismiss action
        // reaches the view model and the state changes back.
        when (viewState.dialogState) {
            OrderDialogState.ReleasePrescriptionSuccess -> {
                // dismissible is false, so the close button's dismiss intent is the only way to
                // clear this state.
                PrimaryAlertDialog(
                    title = stringResource(R.string.order_details_release_prescription_alert_title),
                    message = stringResource(R.string.order_details_release_prescription_alert_message),
                    positiveButtonText = stringResource(R.string.common_close),
                    positiveButtonClickListener = {
                        onIntent(OrderAction.DismissReleasePrescriptionSuccessDialog)
                    },
                    dismissible = false
                )
            }

            OrderDialogState.DeliverySchedulingError -> {
                // The button and the close icon send the same dismiss action, so neither one leads
                // anywhere else.
                FullScreenErrorDialog(
                    titleText = stringResource(R.string.errors_delivery_date),
                    primaryDescriptionText = stringResource(R.string.delivery_scheduling_contact_us_help),
                    onPrimaryButtonClick = {
                        onIntent(OrderAction.DismissDeliverySchedulingError)
                    },
                    onCloseIconClick = {
                        onIntent(OrderAction.DismissDeliverySchedulingError)
                    }
                )
            }

            OrderDialogState.None -> Unit
        }
    }

    // The sections are stacked top to bottom and scroll together; their order is the on-screen
    // order.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Surface(
            color = MaterialTheme.colors.surface
        ) {
            OrderDetailsSection(
                modifier = Modifier.padding(LocalAppDimens.current.spacingXLarge),
                viewState = viewState,
                onIntent = onIntent,
            )
        }

        DividerPrimary(
            thickness = Dp.Hairline,
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingLarge))

        val clipboardIcon = ImageVector.vectorResource(R.drawable.icon_clipboard)
        val clipboardTint = appColors.iconPrimary
        val orderSummaryTitle = stringResource(R.string.order_summary_title)
        // The last accepted tap time is held in remembered state, so it survives recomposition but
        // starts again from 0 when the screen leaves composition.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        IconTile(
            icon = rememberVectorPainter(clipboardIcon),
            iconColor = clipboardTint,
            backgroundColor = TileBackgroundColor,
            header = orderSummaryTitle,
            onClick = {
                // Ignores repeated taps within one second.
                val uptimeMillis = SystemClock.uptimeMillis()
                if (lastClickTime.longValue == 0L ||
                    abs(uptimeMillis - lastClickTime.longValue) > 1000L
                ) {
                    // The time is stored before the intent is sent. For example, a tap at uptime
                    // 5000 is accepted and stored, a tap at 5800 (difference 800) is dropped, and
                    // a tap at 6001 (difference 1001) is accepted. A difference of exactly 1000 is
                    // also dropped, because the test is strictly greater than.
                    lastClickTime.longValue = uptimeMillis
                    onIntent(
                        OrderAction.NavigateToOrderSummary(
                            viewState.orderDetails.rxNumber,
                            viewState.orderDetails.invoiceNumber,
                        )
                    )
                }
            }
        )

        // The delivery date tile, its spacer and its icon are only composed when the order reports
        // its delivery date as schedulable.
        if (viewState.orderDetails.isDeliveryDateSchedulable) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
            val calendarIcon = ImageVector.vectorResource(R.drawable.icon_dashboard_calendar)
            val calendarTint = appColors.iconSecondary
            val changeDeliveryTitle =
                stringResource(R.string.order_details_change_delivery_date_button)
            IconTile(
                icon = rememberVectorPainter(calendarIcon),
                iconColor = calendarTint,
                backgroundColor = TileBackgroundColor,
                header = changeDeliveryTitle,
                onClick = { onIntent(OrderAction.ChangeDeliveryDate(viewState.orderDetails)) }
            )
        }

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
        val shippingAddress = viewState.orderDetails.shippingAddress
        // The address is split into its two components by destructuring. The first non-null one
        // picks the tile, and if both are null no address tile is drawn at all.
        val (standardAddress, militaryAddress) = shippingAddress

        if (standardAddress != null) {
            // Passing a null action when the address can't be changed leaves the tile without a
            // change action, while the address itself is still shown.
            StandardAddressIconTile(
                shippingAddress = standardAddress,
                action = if (viewState.orderDetails.isShippingAddressChangeable) {
                    { onIntent(OrderAction.ChangeShippingAddress(viewState.orderDetails)) }
                } else null
            )
        } else if (militaryAddress != null) {
            MilitaryAddressIconTile(
                shippingAddress = militaryAddress,
                action = if (viewState.orderDetails.isShippingAddressChangeable) {
                    { onIntent(OrderAction.ChangeShippingAddress(viewState.orderDetails)) }
                } else null
            )
        }

        // Cancelation goes to the pause-or-cancel flow and carries the member as well as the
        // order, unlike the other actions on this screen.
        if (viewState.orderDetails.isCancelable) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
            val warningIcon = ImageVector.vectorResource(R.drawable.icon_warning_new)
            val warningTint = appColors.warningIconTint
            val cancelOrderTitle =
                stringResource(R.string.order_details_cancel_order)
            IconTile(
                icon = rememberVectorPainter(warningIcon),
                iconColor = warningTint,
                backgroundColor = TileBackgroundColor,
                header = cancelOrderTitle,
                onClick = {
                    onIntent(
                        OrderAction.NavigateToPauseOrCancelOrder(
                            viewState.orderDetails,
                            viewState.member,
                        )
                    )
                }
            )
        }
    }
}


@Composable
private fun OrderDetailsSection(
    modifier: Modifier = Modifier,
    viewState: NewOrderDetailsViewState,
    onIntent: (OrderAction) -> Unit
) {
    val orderDetails = viewState.orderDetails
    val orderStatus: OrderStatus = orderDetails.orderStatus
    // Steps, the current step index, indicator icon, colours and content description for the
    // status bar all come from this one derived value, so they stay consistent with each other.
    val orderStatusProgressBarData = orderDetails.orderStatus.progressBarData()

    // An UNKNOWN status replaces the server-provided title and message with fixed placeholder
    // strings. Any other status uses detailedStatus and message as they are, and either may be
    // null.
    val orderStatusTitle =
        if (orderStatus.status == OrderStatus.Status.UNKNOWN) {
            stringResource(R.string.order_details_status_updating_status)
        } else {
            orderStatus.detailedStatus
        }

    val orderStatusSubtitle =
        if (orderStatus.status == OrderStatus.Status.UNKNOWN) {
            stringResource(R.string.order_details_status_unknown_details)
        } else {
            orderStatus.message
        }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(
            text = "${orderDetails.drug.name} ${orderDetails.drug.strength}",
        )
        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
        // The estimated delivery line and the spacer after it are left out entirely when there is
        // no estimated date.
        orderDetails.estimatedDeliveryDate?.let { estimatedDeliveryDate ->
            EstimatedDelivery(estimatedDeliveryDate)
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
        }

        // When the status data gives no tint for completed steps, the surface colour is used in
        // its place.
        StatusProgressBar(
            statuses = orderStatusProgressBarData.statuses as List<String>,
            targetIndex = orderStatusProgressBarData.statusIndex,
            style = StatusProgressBarDefaults.defaultStyle(
                indicatorIcon = orderStatusProgressBarData.indicatorIcon,
                progressLineColor = orderStatusProgressBarData.indicatorColor,
                statusCompleteColor = orderStatusProgressBarData.completeStatusIconTint
                    ?: MaterialTheme.colors.surface,
                titleStyle = TextStyles.typography.caption.copy(color = AppTheme.colors.ink),
                descriptionStyle = TextStyles.typography.caption.copy(color = appColors.ink),
            ),
            contentDescription = orderStatusProgressBarData.contentDescription,
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

        // Tracking details and the shipped-to address are shown only for SHIPPED or DELIVERED
        // orders, above the status text.
        if (
            orderStatus.status == OrderStatus.Status.SHIPPED ||
            orderStatus.status == OrderStatus.Status.DELIVERED
        ) {
            OrderStatusDeliveredOrShipped(
                orderDetails = orderDetails,
                onIntent = onIntent,
            )
        }

        // The title and subtitle are shown independently. When both exist, the gap between them is
        // spacingSmall plus spacingXSmall, and when only the subtitle exists it starts without the
        // extra spacer.
        if (orderStatusTitle != null) {
            SectionTitleText(
                text = orderStatusTitle,
            )
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))
        }

        if (orderStatusSubtitle != null) {
            if (orderStatusTitle != null) {
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingXSmall))
            }
            SubHeadlineText(
                text = orderStatusSubtitle
            )
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
        }

        // Only ACTION_REQUIRED orders get a call to action, and actionRequired picks which one.
        // Several reasons share the same call-us button, and NONE shows nothing.
        if (orderStatus.status == OrderStatus.Status.ACTION_REQUIRED) {
            when (orderStatus.actionRequired) {
                OrderStatus.ActionRequired.BILLING_ISSUE,
                OrderStatus.ActionRequired.SHIPPING_ADDRESS_CONFIRMATION_REQUIRED,
                OrderStatus.ActionRequired.UNSUPPORTED_ISSUE -> {
                    ActionRequiredGeneralButton(
                        text = stringResource(R.string.common_call_us),
                        onClick = { onIntent(OrderAction.CallCustomerServiceNumber) },
                    )
                }

                OrderStatus.ActionRequired.RELEASE_PRESCRIPTION -> {
                    ActionRequiredGeneralButton(
                        text = stringResource(R.string.order_details_release_prescription),
                        onClick = { onIntent(OrderAction.ReleasePrescription(orderDetails)) }
                    )
                }

                OrderStatus.ActionRequired.PAYMENT_METHOD_ISSUE -> {
                    ActionRequiredGeneralButton(
                        text = stringResource(R.string.order_details_choose_payment_method_button_title),
                        onClick = { onIntent(OrderAction.ChoosePaymentMethod) }
                    )
                }

                OrderStatus.ActionRequired.AUTHORIZATION_LIMIT_EXCEEDED -> {
                    ActionRequiredGeneralButton(
                        text = stringResource(R.string.order_details_approve_payment_button_title),
                        onClick = { onIntent(OrderAction.ApprovePaymentAmount(orderDetails)) }
                    )
                }

                // When isEqualTo reports the amount to pay equals zero, the user is offered a
                // balance check. Any other result offers a payment, and both intents carry the
                // full order details.
                OrderStatus.ActionRequired.PAYMENT_REQUIRED -> {
                    val accountBalance =
                        orderDetails.orderStatus.accountBalance
                    if (BigDecimal.ZERO.isEqualTo(
                            accountBalance?.amountToPay
                        )
                    ) {
                        ActionRequiredGeneralButton(
                            text = stringResource(R.string.order_details_check_balance_button),
                            onClick = {
                                onIntent(OrderAction.CheckBalance(orderDetails))
                            }
                        )
                    } else {
                        ActionRequiredGeneralButton(
                            text = stringResource(R.string.order_details_make_a_payment_button_title),
                            onClick = { onIntent(OrderAction.MakePayment(orderDetails)) }
                        )
                    }
                }

                OrderStatus.ActionRequired.SHIPPING_ISSUE -> {
                    ActionRequiredShippingIssue(
                        orderDetails = orderDetails,
                        onIntent = onIntent,
                    )
                }

                OrderStatus.ActionRequired.NONE -> Unit
            }
        }

        DividerPrimary(
            thickness = 4.dp,
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
        // The "filled by" line needs three things: a non-null pharmacy name, a name that isn't
        // blank, and the view state flag allowing it. If any is missing, the line and its spacer
        // are skipped.
        orderDetails.pharmacyName?.let {
            if (it.isNotBlank() && viewState.shouldShowPharmacyName) {
                BodyText(
                    text = stringResource(R.string.common_filled_by_with_colon, it)
                )
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))
            }
        }

        val quantity = orderDetails.drug.quantity
        val daysSupply = orderDetails.drug.daysSupply
        val member: Member = viewState.member
        // The displayable Rx number is preferred, and the raw rxNumber is used only when it is
        // null.
        val rxNumber = orderDetails.displayableRxNumber ?: orderDetails.rxNumber

        RxDetailsSection(
            title = quantity,
            subtitle = daysSupply,
            rxNumber = rxNumber,
            member = member,
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))
    }
}

@Composable
private fun EstimatedDelivery(date: LocalDate) {
    val baseText = stringResource(R.string.order_list_estimated_delivery)
    val dateText = date.format(dateFormatter)
    val annotatedString = baseText + ": " + dateText
    // The 2 is the length of the ": " separator joined on the line above; changing the separator
    // without changing this number would shift the bold span.
    val beginIndex = baseText.length + 2 // ": "
    val endIndex = beginIndex + dateText.length
    val builder = AnnotatedString.Builder(annotatedString)
    builder.addStyle(SpanStyle(fontWeight = FontWeight.Bold), beginIndex, endIndex)
    BodyText(text = builder.toAnnotatedString())
}

@Composable
private fun ActionRequiredGeneralButton(
    text: String,
    onClick: () -> Unit,
) {
    ButtonPrimary(
        modifier = Modifier.fillMaxWidth(),
        text = text,
        onClick = onClick,
    )

    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
}

@Composable
private fun ActionRequiredShippingIssue(
    orderDetails: OrderDetails,
    onIntent: (OrderAction) -> Unit
) {
    SubtitleText(
        text = orderDetails.shippingAddress.formatShippingAddress(),
    )

    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

    Row(
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.buttonSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ButtonSecondary(
            modifier = Modifier.weight(1f),
            onClick = {
                onIntent(OrderAction.ChangeAddressShippingIssue(orderDetails))
            },
            text = stringResource(R.string.order_details_shipping_issue_change_button)
        )

        ButtonPrimary(
            modifier = Modifier.weight(1f),
            onClick = {
                onIntent(OrderAction.ConfirmAddressShippingIssue(orderDetails))
            },
            text = stringResource(R.string.order_details_shipping_issue_confirm_button)
        )
    }

    Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
}

/**
 * Draws nothing unless the order has tracking details. When present, it shows the tracking number
 * if there is one, the shipped-to address and a track button.
 */
@Composable
private fun OrderStatusDeliveredOrShipped(
    orderDetails: OrderDetails,
    onIntent: (OrderAction) -> Unit
) {
    orderDetails.trackingDetails?.let { trackingDetails ->
        HeadlineText(
            text = stringResource(R.string.order_details_tracking_number_label_new),
        )

        trackingDetails.trackingNumber?.let { trackingNumber ->
            BodyText(
                text = trackingNumber
            )
        }

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))

        HeadlineText(
            text = stringResource(R.string.order_details_shipped_to_label),
        )

        BodyText(
            text = orderDetails.shippingAddress.formatShippingAddress()
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))

        // The track button is always drawn inside this block, but a tap only sends TrackShipment
        // when the tracking URL is non-null; otherwise it does nothing.
        ButtonPrimary(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.order_details_status_track_shipment),
            onClick = {
                trackingDetails.url?.let { trackingUrl ->
                    onIntent(
                        OrderAction.TrackShipment(trackingUrl)
                    )
                }
            },
        )

        Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
    }
}

/**
 * A military address wins over a standard one and is joined as two display lines with a newline. A
 * standard address uses its fullAddress, and with neither present the result is an empty string.
 */
private fun OrderDetailAddress.formatShippingAddress(): String {
    return military?.let { address ->
        "${address.displayAddressLine1}\n${address.displayAddressLine2}"
    } ?: standard?.let { address ->
        address.fullAddress
    } ?: ""
}
