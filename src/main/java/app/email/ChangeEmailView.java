/*
 * Display commands for the email change screen: save button state, field contents, loading,
 * errors, a saved confirmation and leaving the screen.
 */
package app.email;

public interface ChangeEmailView {
    void enableSave();

    void showInvalidEmail();

    void clearEmailField();

    void hideLoading();

    void navigateBack();

    void showLoading();

    void showNetworkError();

    void showGenericError();

    void disableSave();

    void showEmail(String email);

    void showSaved();
}
