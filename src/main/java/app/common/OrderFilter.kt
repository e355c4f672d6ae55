/*
 * Narrows an order list to those matching a search string. An order is kept if its number,
 * displayable number, drug name, person's first or last name, invoice number or localized status
 * text contains the query, ignoring case.
 */
package app.common

import android.content.Context
import com.fentero.core.data.local.order.Order

class OrderFilter(private val context: Context) {

    fun filter(orders: List<Order>, filterString: String): List<Order> {
        return orders.filter {
            // The status text is built from the Context for each order, so a query such as a
            // localized "shipped" finds orders in that status.
            val statusText = OrderContentResolver.getStatusText(it.orderStatus, context)
            // Nullable fields count as no match when null. An empty filterString is contained in
            // every rxNumber, so it returns all orders.
            it.rxNumber.contains(filterString, ignoreCase = true) ||
                    it.displayableRxNumber?.contains(filterString, ignoreCase = true) == true ||
                    it.drugName.contains(filterString, ignoreCase = true) ||
                    it.personName?.first?.contains(
                        filterString,
                        ignoreCase = true
                    ) == true ||
                    it.personName?.last?.contains(filterString, ignoreCase = true) == true ||
                    it.invoiceNumber?.contains(filterString, ignoreCase = true) == true ||
                    statusText.contains(filterString, ignoreCase = true)
        }
    }
}
