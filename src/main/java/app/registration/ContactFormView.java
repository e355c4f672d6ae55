/*
 * View callbacks for a contact form: navigation and retry events, progress and completion display,
 * and ValidationResult error and warning models beside a plain-text showWarning.
 */
package app.registration;

import app.navigation3.ValidationResult;

public interface ContactFormView {
    void hideLoading();

    void onCancel();

    void onClear();

    void onContinue();

    void onClose();

    void onDismiss();

    void onRefresh();

    void onRetry();

    void onSkip();

    void setErrorModel(ValidationResult errorModel);

    void setWarningModel(ValidationResult warningModel);

    void showCompleted();

    void showProgress();

    void showWarning(String message);
}
