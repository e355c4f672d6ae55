/*
 * Specifies what the MFA screen view must render: loading and progress, banners and dialogs,
 * field-level errors, code-sent notices, and navigation to login, home, back or next. Every method
 * returns void, so presenters drive the view in one direction. showAuthenticators receives a list
 * of Coverage with a default group id. updateAuthenticator passes enabled and selected flags for
 * one authenticator.
 */
package com.fentero.patient.ui.mfa;

import app.core.error.ApiError;
import com.fentero.core.data.remote.account.Coverage;
import java.util.List;

/**
 * View contract for the MFA screen
 */
public interface MfaView {

    void clearInputs();

    void postRefreshEvent();

    void hideLoading();

    void showErrorDialog();

    void showLoading();

    void navigateToLogin();

    void showProgress();

    void navigateToHome();

    void showBanner(ApiError error);

    void showMessage(String message);

    void showTimeout();

    void showLockout();

    void enableSubmit();

    void disableSubmit();

    void showRetryCount(int retryCount);

    void showVerifyError();

    void showPhoneError(String phoneError);

    void showEmailError(String emailError);

    void showResendError();

    void showSmsEntry(Authenticator.Sms method, String messageResource);

    void showCodeEntry();

    void hideBanner();

    void dismissDialog();

    void navigateBack();

    void navigateNext();

    void onSuccess();

    void updateAuthenticator(Authenticator authenticator, boolean enable, boolean isSelected);

    void showSmsCodeSent();

    void showEmailCodeSent();

    void showAuthenticators(List<Coverage> coverages, String defaultCoverageGroupId);

    void showSelectedAuthenticator(Authenticator authenticator);
}
