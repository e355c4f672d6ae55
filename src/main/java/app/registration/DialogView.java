/*
 * Dialog contract: dismiss itself, or show an error or message string.
 */
package app.registration;

public interface DialogView {
    void dismissDialog();

    void showError(String error);

    void showMessage(String message);
}
