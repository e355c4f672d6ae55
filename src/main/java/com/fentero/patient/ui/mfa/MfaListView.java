/*
 * Declares the view operations for listing MFA methods: loading and progress toggles, title and
 * subtitle text, error and empty states, and navigation callbacks. It also has two renderers that
 * take the email and SMS authenticators together with a display string. Every method returns void,
 * so the view reports nothing back to its caller.
 */
package com.fentero.patient.ui.mfa;

public interface MfaListView {
    void hideLoading();

    void onSessionTimeout();

    void onRetry();

    void onCancel();

    void onLaterClicked();

    void showHelp();

    void onNext();

    void onBack();

    void showErrorDialog();

    void onCreate();

    void showTitle(String title);

    void showSubtitle(String subtitle);

    void showLoadingIndicator();

    void hideProgress();

    void showError(String message);

    void showNoMethods();

    void showEmpty();

    void showMethodsList(Authenticator.Email emailMethod, Authenticator.Sms smsMethod, String subtitle);

    void showMethodDetails(Authenticator.Email emailMethod, Authenticator.Sms smsMethod, String subtitle);
}
