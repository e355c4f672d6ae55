package app.email;

/**
 * enableSave and disableSave toggle the same control, so keep them paired.
 */
public interface ChangeEmailView {
    void enableSave();

    void disableSave();

    void showSuccessMessage();

    void showInvalidEmail();

    void navigateBack();

    void showLoading();

    void clearEmailField();

    void hideLoading();

    void showSaveButton();

    void showEmail(String email);

    void showSaved();
}
