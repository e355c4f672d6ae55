/*
 * Declares void MFA screen callbacks; only showMethodSelected takes arguments.
 */
package com.fentero.patient.ui.mfa;

public interface MfaCallbacks {
    void onBack();
    void onClose();

    void showMethodSelected(Authenticator.Email emailMethod, Authenticator.Sms smsMethod, String sub);

    void onSubmit();

    void onRetry();

    void onResend();
}
