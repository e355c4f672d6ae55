/*
 * Maps an order's status to the text, progress-bar labels, color and icon that describe it. The
 * composable methods resolve strings and vectors through Compose resources, so they can only be
 * called during composition. getStatusText reads the same strings from a Context and can run
 * outside Compose; OrderFilter uses it to match orders by their status text. Each mapping is a
 * `when` used as a value over OrderStatus.Status, so it must cover every constant, and adding a
 * status means updating every method here.
 */
package app.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.ui.theme.AppTheme
import com.fentero.core.data.local.order.OrderStatus
import com.weltenia.medcopharmacy.R

object OrderContentResolver {

    @Composable
    fun getProgressBarContentDescription(orderStatus: OrderStatus): String {
        // The caller's detailed status is used only when the status is not CHECK_INVOICE or
        // UNKNOWN and the detail is non-null. Otherwise the generic text for the status is used.
        // For example, a SHIPPED order with a detail reads that detail, a SHIPPED order without
        // one reads the shipped text, and an UNKNOWN order always reads the unknown text.
        val status = if (
            orderStatus.status == OrderStatus.Status.CHECK_INVOICE ||
            orderStatus.status == OrderStatus.Status.UNKNOWN
        ) {
            null
        } else {
            orderStatus.detailedStatus
        } ?: when(orderStatus.status) {
            OrderStatus.Status.ACTION_REQUIRED -> stringResource(R.string.order_details_status_processing)
            OrderStatus.Status.CANCELLED -> stringResource(R.string.order_details_status_canceled)
            OrderStatus.Status.CHECK_INVOICE -> stringResource(R.string.order_details_status_processing)
            OrderStatus.Status.DELAYED -> stringResource(R.string.order_details_status_delayed)
            OrderStatus.Status.DELIVERED -> stringResource(R.string.order_details_status_delivered)
            OrderStatus.Status.IN_PROCESS -> stringResource(R.string.order_details_status_processing)
            OrderStatus.Status.RECEIVED -> stringResource(R.string.order_details_status_placed)
            OrderStatus.Status.SCHEDULED -> stringResource(R.string.order_details_status_scheduled)
            OrderStatus.Status.SHIPPED -> stringResource(R.string.order_details_status_shipped)
            OrderStatus.Status.STOPPED -> stringResource(R.string.order_details_status_stopped)
            OrderStatus.Status.UNKNOWN -> stringResource(R.string.order_details_status_unknown)
        }
        // The chosen status is passed as the format argument of the accessibility template, so the
        // template must hold one placeholder.
        return stringResource(R.string.order_details_order_status_bar_accessibility_text, status)
    }

    @Composable
    fun getProgressBarLabels(status: OrderStatus) = when(status.status) {
        OrderStatus.Status.DELIVERED,
        OrderStatus.Status.CHECK_INVOICE,
        OrderStatus.Status.IN_PROCESS,
        OrderStatus.Status.RECEIVED,
        OrderStatus.Status.SHIPPED ->
            listOf(
                R.string.order_details_placed_ball_label,
                R.string.order_details_processing_ball_label,
                R.string.order_details_shipped_ball_label,
                R.string.order_details_delivered_ball_label
            )

        // Same four steps as normal progress, except that the first step reads as scheduled
        // instead of placed.
        OrderStatus.Status.SCHEDULED ->
            listOf(
                R.string.order_details_scheduled_ball_label,
                R.string.order_details_processing_ball_label,
                R.string.order_details_shipped_ball_label,
                R.string.order_details_delivered_ball_label
            )

        // The first step shows the unknown status text in place of a placed label.
        OrderStatus.Status.UNKNOWN ->
            listOf(
                R.string.order_details_status_unknown,
                R.string.order_details_processing_ball_label,
                R.string.order_details_shipped_ball_label,
                R.string.order_details_delivered_ball_label
            )

        // The single-entry lists for this status, CANCELLED and STOPPED show one label instead of
        // the four steps.
        OrderStatus.Status.ACTION_REQUIRED ->
            listOf(R.string.order_details_status_action_required)

        OrderStatus.Status.CANCELLED ->
            listOf(R.string.order_details_status_canceled)

        // A delayed order keeps the four steps, but the second step reads as delayed instead of
        // processing.
        OrderStatus.Status.DELAYED ->
            listOf(
                R.string.order_details_placed_ball_label,
                R.string.order_details_delayed_ball_label,
                R.string.order_details_shipped_ball_label,
                R.string.order_details_delivered_ball_label
            )

        OrderStatus.Status.STOPPED ->
            listOf(R.string.order_details_status_stopped)
    }.map { stringResource(it) }

    /**
     * Normal progress uses the primary color, ACTION_REQUIRED and CANCELLED use the
     * action-required color, and DELAYED, UNKNOWN and STOPPED use the secondary color.
     */
    @Composable
    fun getStatusColor(orderStatus: OrderStatus): Color =
        when (orderStatus.status) {
            OrderStatus.Status.DELIVERED,
            OrderStatus.Status.CHECK_INVOICE,
            OrderStatus.Status.IN_PROCESS,
            OrderStatus.Status.RECEIVED,
            OrderStatus.Status.SHIPPED,
            OrderStatus.Status.SCHEDULED -> AppTheme.colors.primaryColor

            OrderStatus.Status.ACTION_REQUIRED,
            OrderStatus.Status.CANCELLED -> AppTheme.colors.actionRequiredColor

            OrderStatus.Status.DELAYED,
            OrderStatus.Status.UNKNOWN,
            OrderStatus.Status.STOPPED -> AppTheme.colors.secondaryColor
        }

    /**
     * Several statuses share one drawable. For example, SHIPPED and DELIVERED show the same icon,
     * and DELAYED, UNKNOWN and STOPPED share another.
     */
    @Composable
    fun getStatusDisplayImage(orderStatus: OrderStatus): ImageVector =
        ImageVector.vectorResource(
            id = when (orderStatus.status) {
                OrderStatus.Status.SHIPPED,
                OrderStatus.Status.DELIVERED -> R.drawable.icon_orders_shipped_delivered

                OrderStatus.Status.CANCELLED -> R.drawable.icon_orders_canceled

                OrderStatus.Status.ACTION_REQUIRED -> R.drawable.icon_action_required

                OrderStatus.Status.CHECK_INVOICE,
                OrderStatus.Status.IN_PROCESS -> R.drawable.icon_orders_processing

                OrderStatus.Status.RECEIVED,
                OrderStatus.Status.SCHEDULED -> R.drawable.icon_orders_scheduled

                OrderStatus.Status.DELAYED,
                OrderStatus.Status.UNKNOWN,
                OrderStatus.Status.STOPPED -> R.drawable.icon_orders_stopped_delayed
            }
        )

    /**
     * Not composable, so it can be called from filtering code. Context.getString returns the text
     * for the device's current locale, so status searches match what the user sees.
     */
    fun getStatusText(orderStatus: OrderStatus, context: Context): String =
        with(context) {
            when (orderStatus.status) {
                OrderStatus.Status.ACTION_REQUIRED -> getString(R.string.order_details_status_action_required)
                OrderStatus.Status.CANCELLED -> getString(R.string.order_details_status_canceled)
                OrderStatus.Status.CHECK_INVOICE -> getString(R.string.order_details_status_processing)
                OrderStatus.Status.DELAYED -> getString(R.string.order_details_status_delayed)
                OrderStatus.Status.DELIVERED -> getString(R.string.order_details_status_delivered)
                OrderStatus.Status.IN_PROCESS -> getString(R.string.order_details_status_processing)
                OrderStatus.Status.RECEIVED -> getString(R.string.order_details_status_placed)
                OrderStatus.Status.SCHEDULED -> getString(R.string.order_details_status_scheduled)
                OrderStatus.Status.SHIPPED -> getString(R.string.order_details_status_shipped)
                OrderStatus.Status.STOPPED -> getString(R.string.order_details_status_stopped)
                OrderStatus.Status.UNKNOWN -> getString(R.string.order_details_status_unknown)
            }
        }
}
