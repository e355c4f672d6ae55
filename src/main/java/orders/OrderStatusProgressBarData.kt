/*
 * Bundles the indicator icon, colors, status list, current status index and accessibility text for
 * an order status progress bar.
 */
package orders

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class OrderStatusProgressBarData(
    val indicatorIcon: ImageVector,
    val indicatorColor: Color,
    val completeStatusIconTint: Color?,
    val statuses: List<*>,
    val statusIndex: Int,
    val contentDescription: String
)
