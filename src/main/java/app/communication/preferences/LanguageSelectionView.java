/*
 * Contract for a language field editor that sets the value, shows or hides errors, and handles
 * back, done and cancel.
 */
package app.communication.preferences;

public interface LanguageSelectionView {
    void showError();

    void hideError();

    void showNetworkError();

    void onBackPressed();

    void onDoneClicked();

    void onCancelClicked();

    void setLanguage(String language);
}
