/*
 * Declares the display calls a cart order confirmation screen offers. They cover title, message,
 * confirmation, items, enrollment, address, prescriptions, progress, empty, success and payment
 * result or error states, plus dialog dismissal, retry, error clearing, checkout and back
 * navigation.
 */
package app.cart.review;

import com.fentero.core.data.local.account.IraEnrollment;
import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.remote.cart.CartOrderConfirmation;
import com.fentero.patient.data.local.account.PaymentResult;

import java.util.List;

public interface CartConfirmationView {
    void showTitle(String title);
    void showMessage(String message);
    void showConfirmation(CartOrderConfirmation confirmation);
    /**
     * items is a raw List, so the compiler does not check what kind of element is passed.
     */
    void showItems(List items);
    void showIraEnrollment(IraEnrollment enrollment);
    void showAddress(Address address);
    void showProgress();
    void hideLoading();
    void showEmpty();
    void showSuccess();
    void showPaymentError(String message, PaymentResult result);
    void showPaymentResult(String email, PaymentResult result);
    void showPrescriptions(List orderItems);
    void dismissDialog();
    void onRetry();
    void clearErrors();
    void navigateBack();

    void showCheckout();
}
