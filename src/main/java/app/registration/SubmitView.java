/*
 * View with submit and cancel callbacks, plus loading, message, error and login-details display.
 */
package app.registration;

public interface SubmitView {
    void hideLoading();

    void onCancel();

    void showLoginDetails();

    void showMessage(String message);

    void showError(String error);

    void onSubmit();
}
