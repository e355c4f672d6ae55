package app.cart.review;

/**
 * Click handlers for the payment form.
 */
public interface PaymentActions {

    void onCancelClicked();
    void onSaveClicked();
    void onDeleteClicked();
    void onConfirmClicked();
    void onRetryClicked();
    void onCloseClicked();
}
