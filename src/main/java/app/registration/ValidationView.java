/*
 * Field view showing an error or warning string, clearing errors and taking focus.
 */
package app.registration;

public interface ValidationView {
    void showFieldError(String error);

    void showFieldWarning(String warning);

    void clearErrors();

    void focusField();
}
