/*
 * Shows a titled message dialog and dismisses it on request.
 */
package app.cart.review;

public interface DialogHandler {
    void showDialog(String title, String message);
    void dismissDialog();
}
