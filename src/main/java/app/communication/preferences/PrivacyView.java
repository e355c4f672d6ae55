package app.communication.preferences;

/**
 * View contract for the privacy notice and its consent dialog.
 */
public interface PrivacyView {
    void showPrivacyNotice();

    void onDestroyView();

    void onRetry();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();

    void showConsentDialog();

    void onResume();

    void onPause();
}
