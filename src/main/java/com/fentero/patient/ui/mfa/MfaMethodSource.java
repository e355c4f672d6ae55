package com.fentero.patient.ui.mfa;

import kotlin.coroutines.Continuation;

/**
 * Describes an object capable of providing MFA method data to UI.
 */
public interface MfaMethodSource {
    String getName();

    /**
     * The result arrives through the Continuation, so the returned Object may not be the final
     * value.
     */
    Object sendCode(Authenticator authenticator, Continuation continuation);

    Authenticator.Email getEmailMethod();

    Authenticator.Sms getSmsMethod();

    void clearSelection();
}
