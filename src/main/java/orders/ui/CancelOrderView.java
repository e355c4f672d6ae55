/*
 * Contract for a cancel-order screen that exposes the order ID, details, member and offered
 * reasons, tracks the reason the user picked, and shows a confirmation whose result comes back as
 * OrderDetails through a callback.
 */
package orders.ui;

import com.fentero.core.data.local.order.CancelOrderReason;
import com.fentero.core.data.local.order.OrderDetails;
import com.fentero.core.data.local.profile.Member;

import app.callbacks.ResultCallback;

import java.util.List;

public interface CancelOrderView {
    String getCancelOrderId();

    List<CancelOrderReason> items();

    OrderDetails orderDetails();

    void showCancelConfirm(ResultCallback<OrderDetails> result);

    CancelOrderReason getSelectedCancelOrderReason();

    Member member();

    /**
     * The reason set here is the one getSelectedCancelOrderReason later returns.
     */
    void setSelectedCancelOrderReason(CancelOrderReason reason);
}
