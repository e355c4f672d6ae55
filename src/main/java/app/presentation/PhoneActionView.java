/*
 * View contract for showing a phone string and handling a retry.
 */
package app.presentation;

public interface PhoneActionView {
    void showPhone(String str);

    void onRetry();
}
