/*
 * Contract for showing an error message string and handling a retry request.
 */
package app.presentation;

public interface ErrorPresenter {
    void onRetry();

    void showError(String str);
}
