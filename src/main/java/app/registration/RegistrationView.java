/*
 * View callbacks for a registration step: navigation, spinner toggles, error and success display,
 * and keyboard hiding.
 */
package app.registration;

public interface RegistrationView {
    void navigateNext();

    void showNextStep();

    void showError(String error);

    void showSpinner();

    void hideSpinner();

    void onBackPressed();

    void showSuccess();

    void clearErrors();

    void hideKeyboard();
}
