package app.cart.review;

/**
 * Click handlers for the payment form, plus cancellation of bank selection.
 */
public interface PaymentActions {

    void onCancelClicked();
    void onSaveClicked();
    void onDeleteClicked();
    void onClearClicked();
    void onRetryClicked();
    void onBankSelectionCancelled();
}
