/*
 * Email editing screen contract: set the field, show or hide errors, and receive back, done and
 * cancel events.
 */
package app.communication.preferences;

public interface EmailEditor {
    void setEmail(String email);

    void showError();

    void hideError();

    void showNetworkError();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();
}
