/*
 * Privacy screen contract: show the notice, a consent dialog and alerts, disable saving, leave,
 * and handle user events.
 */
package app.communication.preferences;

public interface PrivacyView {
    void showPrivacyNotice();

    void leaveScreen();

    void onRetry();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();

    void showConsentDialog();

    void showAlert();

    void disableSaveButton();
}
