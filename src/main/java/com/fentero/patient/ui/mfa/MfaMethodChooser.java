package com.fentero.patient.ui.mfa;

import kotlin.coroutines.Continuation;

/**
 * Describes an object that is capable of choosing an MFA method
 * @see Authenticator
 */
public interface MfaMethodChooser {
    /**
     * Takes the chosen Authenticator. The getters return each method type separately.
     */
    void selectMethod(Authenticator willBeRetriedAutoMatically);

    String getName();

    Authenticator.Email getEmail();

    Authenticator.Sms getSms();

    Authenticator getSelectedMethod();

    /**
     * Returns Object. The code result is delivered through the Continuation.
     */
    Object fetchCode(Authenticator authenticator, Continuation continuation);
}
