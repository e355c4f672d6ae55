/*
 * Abstract presenter bound to an OrderPaymentView through StateHolder; subclasses load and clear
 * orders, act on a single order by approving, cancelling, reordering or showing it, and handle
 * payment selection and verified submission.
 */
package orders.ui;

import com.fentero.core.data.local.order.Order;
import com.fentero.core.data.local.order.VerifyOrderData;
import com.fentero.core.data.local.refill.PaymentMethod;

import app.core.mvp.StateHolder;

public abstract class OrderActionViewModel extends StateHolder<OrderPaymentView> {
    public static final int BASE_FLAGS = StateHolder.SIZE_LIMIT;

    public abstract void applyPaymentMethod(PaymentMethod paymentMethod, VerifyOrderData data);

    public abstract void approveOrder(Order order);

    public abstract void cancelOrder(Order order);

    public abstract void clearOrders();

    public abstract void loadOrders();

    public abstract void reorder(Order order);

    public abstract void showOrderError(String message);

    public abstract void showOrder(Order order);

    /**
     * Takes the payment method as an ID string, whereas applyPaymentMethod takes a PaymentMethod
     * object.
     */
    public abstract void verifyAndSubmit(VerifyOrderData data, String methodId);
}
