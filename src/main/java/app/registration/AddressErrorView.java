/*
 * View callbacks for an address error with title, message and details text.
 */
package app.registration;

public interface AddressErrorView {
    void clearFields();

    void onDismiss();

    void showAddressError(String title, String message, String details);

    void showConfirm();

    void showNextStep();
}
