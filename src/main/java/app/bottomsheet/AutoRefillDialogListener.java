/*
 * Callback for a dialog's outcome: cancel, confirm, or a named action passed as a string.
 */
package app.bottomsheet;

public interface AutoRefillDialogListener {
    void onCancel();

    void onConfirm();

    void onDialogAction(String str);
}
