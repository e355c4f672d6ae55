/*
 * Pairs an order summary with a flag that decides whether its pharmacy name is shown.
 */
package orders

import com.fentero.core.data.local.order.OrderSummary

data class NewOrderSummaryViewState(
    val orderSummary: OrderSummary,
    val shouldShowPharmacyName: Boolean
)
