/*
 * View that shows a message string and toggles a spinner.
 */
package app.registration;

public interface MessageView {
    void showMessage(String message);

    void hideSpinner();

    void showSpinner();
}
