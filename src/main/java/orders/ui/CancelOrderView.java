package orders.ui;

import com.fentero.core.data.local.order.CancelOrderReason;
import com.fentero.core.data.local.order.OrderDetails;
import com.fentero.core.data.local.profile.Member;

import app.callbacks.ResultCallback;

import java.util.List;

public interface CancelOrderView {
    String getCancelOrderId();

    /**
     * A raw List with an unchecked element type.
     */
    List getItems();

    OrderDetails getOrderDetails();

    void showCancelConfirm(ResultCallback result);

    CancelOrderReason getCancelReason();

    Member getMember();

    /**
     * The reason set here is the one getCancelReason later returns.
     */
    void setCancelReason(CancelOrderReason reason);
}
