/*
 * View callbacks for an Ohi step: navigation and lifecycle events, a help dialog, a link,
 * confirmation, content and spinner toggles, and error and warning display.
 */
package app.registration;

import app.navigation3.ValidationResult;

public interface OhiView {
    void clearForm();

    void hideContent();

    void hideLoading();

    void hideSpinner();

    void onBack();

    void onCancel();

    void onClose();

    void onDone();

    void onHelpClicked();

    void onNext();

    void onOhiSelected();

    void onPrevious();

    void onRefresh();

    void onRetry();

    void onSkip();

    /** The terms-of-use link in the agreement text. */
    void openLink();

    /**
     * Takes ValidationResult models, whereas showError takes a plain string message.
     */
    void setError(ValidationResult errorModel);

    void setWarning(ValidationResult warningModel);

    void showConfirm();

    void showContent();

    void showError(String message);

    void showOhiHelp();

    void showSpinner();
}
