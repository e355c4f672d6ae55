package app.cart.review;

/**
 * Click handlers of the payment method terms (PaymentMethodTermsFragment).
 */
public interface PaymentActions {

    void onCancelClicked();
    void onSaveClicked();
    void onDeleteClicked();
    void onCloseClicked();
    void onRetryClicked();
    void onConfirmClicked();
}
