/*
 * View with positive and negative responses and a message display.
 */
package app.registration;

public interface ConfirmView {
    void onNegative();

    void onPositive();

    void showMessage(String message);
}
