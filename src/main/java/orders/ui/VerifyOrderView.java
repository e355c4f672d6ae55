/*
 * Contract for verifying an order's payment: it loads verify data, then verifies, submits or
 * updates a payment, each reporting through ResultCallback, and exposes the payment token,
 * validity, pending and verifying flags and an observable payment state.
 */
package orders.ui;

import com.fentero.core.data.local.order.VerifyOrderData;

import app.callbacks.ResultCallback;
import app.navigation3.Observable;

public interface VerifyOrderView {
    void verifyOrder(String orderId, VerifyOrderData data, ResultCallback callback);

    void loadVerifyData(ResultCallback callback);

    void clearPayment();

    void dismissVerify();

    String getPaymentToken();

    boolean hasPendingPayment();

    boolean isPaymentValid();

    boolean isVerifying();

    void onVerifyComplete();

    void setSaving(boolean saving);

    void setVerifying(boolean verifying);

    void showVerifyError(String message);

    void submitPayment(String orderId, String methodId, String token, ResultCallback callback);

    void updatePayment(String orderId, String methodId, ResultCallback callback);

    Observable getPaymentState();
}
