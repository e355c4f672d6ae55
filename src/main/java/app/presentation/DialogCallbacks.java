package app.presentation;

/**
 * Callbacks a dialog raises for its buttons and dismissal, and the prescription name it shows.
 */
public interface DialogCallbacks {
    void onMessage(String prescriptionName);

    void onCancel();

    void onConfirm();

    void onDismiss();

    void onRetry();

    void onClose();
}
