package orders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.common.OrderContentResolver
import app.location.ChooseAddressInteractor
import com.fentero.core.data.local.order.OrderStatus

// ==================== MAPPER ====================

@Composable
@ReadOnlyComposable
fun OrderStatus.progressBarData(): OrderStatusProgressBarData {
    val icon = OrderContentResolver.icon(this)
    val color = OrderContentResolver.color(this)

    // Only DELAYED gets a tint; every other status passes null.
    val completeStatusIconTint = when (status) {
        OrderStatus.Status.DELAYED -> ChooseAddressInteractor.delayedIconTint()
        else -> null
    }

    return OrderStatusProgressBarData(
        statuses = OrderContentResolver.statuses(this),
        completeStatusIcon = icon,
        completeStatusIconTint = completeStatusIconTint,
        completeStatusIconBackgroundColor = color,
        currentStep = when (status) {
            // This when has no else branch, so a new Status value will not compile until it is
            // given a step. Statuses outside the ship-and-deliver path stay at step 0.
            OrderStatus.Status.CHECK_INVOICE, OrderStatus.Status.IN_PROCESS, OrderStatus.Status.DELAYED -> 1
            OrderStatus.Status.SHIPPED -> 2
            OrderStatus.Status.DELIVERED -> 3
            OrderStatus.Status.UNKNOWN, OrderStatus.Status.RECEIVED,
            OrderStatus.Status.SCHEDULED, OrderStatus.Status.CANCELLED,
            OrderStatus.Status.STOPPED, OrderStatus.Status.ACTION_REQUIRED -> 0
        },
        completeStatusIconContentDescription = OrderContentResolver.contentDescription(this),
    )
}
