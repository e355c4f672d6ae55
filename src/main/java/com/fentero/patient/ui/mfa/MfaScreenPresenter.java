/*
 * Specifies the presenter side of the MFA flow: choosing an authenticator, requesting, sending and
 * verifying codes, a resend timer, and two dialog methods that take an EmptyCallback. requestCode,
 * sendCodeTo and verifyCode take a kotlin.coroutines.Continuation and return Object, following
 * Kotlin's suspend-function calling convention. Their outcome may therefore come back through the
 * continuation rather than as the return value. Flow state is read through boolean queries such as
 * isCodeSent, isCodeExpired and isResendAllowed. ResultCallback listeners can be attached and
 * detached through the subscribe, bind and observe methods.
 */
package com.fentero.patient.ui.mfa;

import app.callbacks.EmptyCallback;
import app.callbacks.ResultCallback;
import com.fentero.patient.data.local.deeplink.DeepLink;
import kotlin.coroutines.Continuation;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MfaScreenPresenter {

    void showAuthenticator(Authenticator authenticator);

    void setLoading(boolean isLoading);

    void showCodeSent(String address, String type);
    void showErrorMessage(String message);

    /**
     * Enrolls the factor: the id may be null, the status, the factor type and the callback are
     * required, the address may be null.
     */
    void showDialog(@Nullable String title, @NotNull String message, @NotNull String positive, @Nullable String negative, @NotNull EmptyCallback callback);
    /**
     * The caller passes a Continuation that receives the outcome. The Object returned is either
     * the result itself or the coroutine marker meaning the call suspended.
     */
    Object requestCode(Authenticator authenticator, Continuation continuation);

    void onResendClicked();

    void startTimer();

    void setResendTimer(long seconds);

    void resetTimer();

    boolean isResendAllowed();

    DeepLink getDeepLink();

    boolean isVerified();

    boolean isCodeSent();
    
    boolean isCodeExpired();

    Object sendCodeTo(Authenticator authenticator, Continuation continuation);

    Authenticator getAuthenticator();

    /**
     * verifyCode follows the same Continuation convention as requestCode, with the entered code
     * passed as a String.
     */
    Object verifyCode(String code, Continuation continuation);

    long getResendTimer();

    void subscribeTo(ResultCallback callback);

    void unsubscribeFrom(ResultCallback callback);

    /**
     * Verifies the passcode (message, non-null); the ids and the status may be null, the callback
     * is required.
     */
    void showEnrollmentDialog(@Nullable String title, @NotNull String message, @Nullable String positive, @Nullable String negative, @NotNull EmptyCallback callback);

    boolean isBusy();

    boolean isLoading();

    void bindTo(ResultCallback callback);

    void observeState(ResultCallback callback);

    void setPhoneNumber(String text);

    boolean isEmailEnabled();

    boolean isSmsEnabled();

    String getName();

    Authenticator.Email getEmailAuthenticator();

    Authenticator.Sms getSmsAuthenticator();
    void clearState();

    boolean isEmailValid();

    void setSubmitEnabled(boolean b);

    String getSelectedMethod();

    void onCodeExpired();

    void submit(String first, String second, String third, ResultCallback callback);
}
