/*
 * Contract for an order-details screen: it exposes the order ID, details and member, saves and
 * restores its state through an Android Bundle, and shows address, cancel, confirm, reorder,
 * message and verification dialogs whose outcomes return through ResultCallback. Cancel submission
 * and payment verification also report back through the same callback type rather than returning a
 * value.
 */
package orders.ui;

import android.os.Bundle;

import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.local.order.OrderDetails;
import com.fentero.core.data.local.order.VerifyOrderData;
import com.fentero.core.data.local.profile.Member;

import app.callbacks.ResultCallback;

public interface OrderDetailsView {
    void confirmAddress(Address address, ResultCallback callback);

    /**
     * Meant to read back what onSaveState wrote into the Bundle.
     */
    void onRestoreState(Bundle bundle);

    void onSaveState(Bundle bundle);

    void refreshDetails();

    void showAddressDialog(ResultCallback callback);

    void showCancelDialog(ResultCallback callback);

    void showConfirmDialog(ResultCallback callback);

    void showMessageDialog(String message, ResultCallback callback);

    void showReorderDialog(ResultCallback callback);

    void showVerifyDialog(VerifyOrderData data, ResultCallback callback);

    void submitCancel(String orderId, String reason, ResultCallback callback);

    void updateAddressDetails(Address address);

    void verifyPayment(VerifyOrderData verifyOrderData, String paymentMethod, ResultCallback result);

    String getOrderId();

    OrderDetails getOrderDetails();

    Member getMember();

    void showOrderDetailsView(OrderDetails details);
}
