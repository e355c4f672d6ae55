package app.cart.review;

import com.fentero.core.data.local.refill.PaymentMethod;
import com.fentero.core.data.local.refill.PaymentMode;

import app.callbacks.ResultCallback;
import app.callbacks.ValueListener;

import java.util.List;

/**
 * Edit form contract for a payment method: setters fill the fields and getters read the input
 * back.
 */
public interface PaymentEditView {
    void setPaymentMode(PaymentMode paymentMode);
    PaymentMode getPaymentMode();
    List getPaymentModes();
    boolean isValid();

    void setCardHolder(String orderCardHolder);

    void setAccountNumber(String orderCardNumber);

    void setCvv(String orderCardCvv);

    /**
     * The year is a boxed Integer here and in getYear, so it may be null.
     */
    void setYear(Integer orderYear);

    void setAutoPayEnabled(boolean orderAutoPay);

    void setOnSubmit(ResultCallback isEmail);

    void setOnCancel(ResultCallback isEmail);

    boolean isEditable();

    PaymentMethod getPaymentMethod();

    String getCardNumber();

    boolean isAutoPayEnabled();

    String getCardHolder();

    void setOnExpiryChange(ValueListener onExpiryChange);

    boolean isFormComplete();

    String getCvv();

    Integer getYear();
}
