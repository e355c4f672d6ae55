/*
 * Display contract for the main preferences screen: show methods reveal sections, per-field
 * errors, progress, retry and confirmation, setters fill the phone and language fields, and
 * hideKeyboard and navigateBack handle leaving.
 */
package app.communication.preferences;

public interface CommunicationPreferencesView {
    void showSettings();

    void showTitle();

    void showHeader();

    void showFooter();

    void showPaperlessOptions();

    void showDefaultOptions();

    void showDivider();

    void showDisclaimer();

    void showBanner();

    void showAuthorization();

    void showPrescriptionPermission();

    void showRetry();

    void showToggle();

    void showEmptyState();

    void showEmailError();

    void showPhoneError();

    void showLanguageError();

    /**
     * Fills the email field.
     */
    void setEmail(String email);

    void setPhone(String phoneNumber);

    void setLanguage(String language);

    void refreshLanguages();

    void showSaveProgress();

    void hideKeyboard();

    void navigateBack();

    void showConfirmation();

    void showNetworkError();
}
