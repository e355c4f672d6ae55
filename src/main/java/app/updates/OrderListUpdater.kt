/*
 * Publishes recent orders with those needing action first. Orders that
 * DateFormatter.isWithinLastWeek rejects are dropped. An empty option, a Done, a Failure or an
 * empty filtered result all end as an empty list passed to the callback.
 */
package app.updates

import app.core.error.Outcome
import app.navigation3.CartItems
import app.navigation3.DateFormatter
import app.result.None
import app.result.Option
import app.result.Some
import app.result.getOrDefault
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderStatus
import kotlinx.coroutines.flow.FlowCollector

class OrderListUpdater(private val updateOrderList: (List<Order>) -> Unit) :
    FlowCollector<Option<Outcome<List<Order>>>> {

    override suspend fun emit(value: Option<Outcome<List<Order>>>) = update(value)

    private fun update(option: Option<Outcome<List<Order>>>) {
        val orders = option.flatMap(::mapResult).getOrDefault(listOf())
        updateOrderList(orders)
    }

    companion object {
        private fun mapResult(result: Outcome<List<Order>>): Option<CartItems<Order>> {
            return when (result) {
                is Outcome.Value -> {
                    val lastWeek = result.value.filter { order ->
                        DateFormatter.isWithinLastWeek(order.placedDate)
                    }
                    // Action-required orders come first, oldest first, and the rest follow newest
                    // first. With action-required orders placed on days 1 and 3 and others on days
                    // 2 and 4, the order is 1, 3, 4, 2.
                    val (actionRequired, other) = lastWeek.partition { order ->
                        order.orderStatus.status == OrderStatus.Status.ACTION_REQUIRED
                    }

                    val cartItems = CartItems(actionRequired.sortedWith(PlacedDateAscending()) + other.sortedWith(
                        PlacedDateDescending()))

                    // Returning None for an empty result still yields an empty list through
                    // getOrDefault in update.
                    if (cartItems.isNotEmpty()) {
                        Some(cartItems)
                    } else {
                        None
                    }
                }

                is Outcome.Done, is Outcome.Failure -> None
            }
        }
    }

    class PlacedDateAscending : Comparator<Order> {
        override fun compare(first: Order, second: Order): Int =
            compareValues(first.placedDate, second.placedDate)
    }

    class PlacedDateDescending : Comparator<Order> {
        override fun compare(first: Order, second: Order): Int =
            compareValues(second.placedDate, first.placedDate)
    }
}
