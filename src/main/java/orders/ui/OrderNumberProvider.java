/*
 * Supplies an order number as a string to whoever holds it.
 */
package orders.ui;

public interface OrderNumberProvider {
    String getOrderNumber();
}
