/*
 * Converts an OrderStatus into the data a progress bar needs. The labels, icon, color and
 * accessibility description come from OrderContentResolver. A position index is picked from the
 * status value.
 */
package orders

import androidx.compose.runtime.Composable
import app.common.OrderContentResolver
import app.ui.theme.appColors
import com.fentero.core.data.local.order.OrderStatus

// ==================== MAPPER ====================

@Composable
fun OrderStatus.progressBarData(): OrderStatusProgressBarData {
    val icon = OrderContentResolver.getStatusDisplayImage(this)
    val color = OrderContentResolver.getStatusColor(this)

    // Only a delayed order gets a tint, the theme's warning color, for its completed-status icon;
    // every other status passes null.
    val completeStatusIconTint = when (status) {
        OrderStatus.Status.DELAYED -> appColors.warningIconTint
        else -> null
    }

    return OrderStatusProgressBarData(
        statuses = OrderContentResolver.getProgressBarLabels(this),
        indicatorIcon = icon,
        completeStatusIconTint = completeStatusIconTint,
        indicatorColor = color,
        statusIndex = when (status) {
            // Because this when is used as a value with no else branch, every Status must be
            // listed, so any new status has to be placed here. For example, SHIPPED maps to index
            // 2.
            OrderStatus.Status.CHECK_INVOICE, OrderStatus.Status.IN_PROCESS, OrderStatus.Status.DELAYED -> 1
            OrderStatus.Status.SHIPPED -> 2
            OrderStatus.Status.DELIVERED -> 3
            OrderStatus.Status.UNKNOWN, OrderStatus.Status.RECEIVED,
            OrderStatus.Status.SCHEDULED, OrderStatus.Status.CANCELLED,
            OrderStatus.Status.STOPPED, OrderStatus.Status.ACTION_REQUIRED -> 0
        },
        contentDescription = OrderContentResolver.getProgressBarContentDescription(this),
    )
}
