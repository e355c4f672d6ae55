/*
 * View with cancel and submit callbacks and a message display.
 */
package app.registration;

public interface ResetPasswordView {
    void onCancel();

    void onSubmit();

    void showMessage(String message);
}
