/*
 * Declares the same six no-argument callbacks as ConfirmListener, as a separate interface with no
 * shared supertype.
 */
package app.presentation;

public interface ConfirmListener2 {
    void onBack();

    void onCancel();

    void onConfirm();

    void onDismiss();

    void onRetry();

    void onClose();
}
