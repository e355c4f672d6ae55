/*
 * Adapts a single order name to OrderNumberProvider and returns it as the order number.
 */
package orders.ui

class OrderNameProvider(private val orderName: String) : OrderNumberProvider {

    override fun getOrderNumber(): String = orderName
}
