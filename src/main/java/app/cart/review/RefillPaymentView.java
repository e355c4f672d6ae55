/*
 * Contract for a payment entry form. It reads and sets the payment mode, card number, account
 * number, expiry month and year, and reports card validity and whether saving is enabled. It also
 * saves and restores form state through a Bundle.
 */
package app.cart.review;

import android.os.Bundle;

import com.fentero.core.data.local.refill.PaymentMethod;
import com.fentero.core.data.local.refill.PaymentMode;

import app.callbacks.ResultCallback;
import app.callbacks.EmptyCallback;

import java.time.YearMonth;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface RefillPaymentView {
    void setListener(EmptyCallback callback);
    void setPaymentMode(PaymentMode paymentMode);
    PaymentMode getPaymentMode();
    List<Integer> getPaymentModes();
    void saveState(Bundle outState);
    void restoreState(Bundle inState);
    void showError(ResultCallback<PaymentMethod> callback);

    YearMonth getExpiration();

    String getCardNumber();

    PaymentMethod getPaymentMethod();

    /**
     * Follows Kotlin's suspend calling convention: the Continuation is the last argument, and the
     * Object result is either the value or the coroutine suspended marker.
     */
    Object submitPayment(ResultCallback<PaymentMethod> callback, Continuation continuation);

    Integer getExpirationYear();

    void setAccountNumber(String accountNumber);

    void setExpiration(YearMonth expirationDate);

    boolean isCardValid();

    boolean isSaveEnabled();

    void setYear(Integer year);
}
