package app.presentation;

/**
 * Callbacks a dialog raises for its buttons, links and dismissal.
 */
public interface DialogCallbacks {
    void onLinkClicked(String url);

    void onCancel();

    void onConfirm();

    void onDismiss();

    void onRetry();

    void onClose();
}
