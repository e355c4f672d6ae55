package app.cart.review;

import com.fentero.core.data.local.account.IraEnrollment;
import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.remote.cart.CartOrderConfirmation;

import java.time.LocalDate;
import java.util.List;

import app.core.error.Outcome;

import kotlin.coroutines.Continuation;

/**
 * Data source for placing an order, with items, address, payment and dates.
 */
public interface OrderDataSource {
    String getName();
    List getItems();
    Address getAddress();
    Outcome getPaymentInfo();
    List getCartItems();
    IraEnrollment getIraEnrollment();
    LocalDate getDeliveryDate();
    LocalDate getRefillDate();
    void refresh();
    void cancelOrder();
    /**
     * placeOrder is a suspend function that returns a result or the suspension marker.
     */
    Object placeOrder(String recipient, Continuation continuation);
    boolean isEligible();
    CartOrderConfirmation getConfirmation();
}
