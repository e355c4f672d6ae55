/*
 * Contract for a payment screen around orders: it shows or hides the payment form, spinner and
 * order details, receives outcome events such as approved, declined, saved, network error and
 * retry, and displays order lists, billing issues and verification data. getStatusLabel is its
 * only method that returns a value, turning an OrderStatus into display text.
 */
package orders.ui;

import com.fentero.core.data.local.order.BillingIssueAccountBalance;
import com.fentero.core.data.local.order.Order;
import com.fentero.core.data.local.order.OrderDetails;
import com.fentero.core.data.local.order.OrderStatus;
import com.fentero.core.data.local.order.VerifyOrderData;
import com.fentero.core.data.local.refill.PaymentMethods;

import java.util.List;

public interface OrderPaymentView {
    void clearErrors();

    void clearPaymentForm();

    void dismissPayment();

    void hideOrderDetails();

    void hidePaymentForm();

    void hideSpinner();

    void onCancel();

    void onNetworkError();

    void onPaymentApproved();

    void onPaymentDeclined();

    void onPaymentSaved();

    void onRetry();

    void onSubmit();

    void setPaymentMethods(PaymentMethods paymentMethods);

    /**
     * Same parameter shape as OrderEditView.showEditBillingIssue.
     */
    void showBillingDetails(BillingIssueAccountBalance account, PaymentMethods methods, VerifyOrderData data);

    void showBillingIssue();

    void showDetails(OrderDetails details);

    void showNoPayment();

    void showOrderList(List<Order> list);

    void showPaymentError(String message);

    void showPaymentForm();

    void showPaymentOptions();

    void showRefreshing();

    void showSpinner();

    void showSuccess();

    void showVerifyData(VerifyOrderData data);

    String getStatusLabel(OrderStatus status);
}
