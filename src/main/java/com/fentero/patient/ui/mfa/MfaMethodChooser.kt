package com.fentero.patient.ui.mfa

import app.auth.idx.AuthStep

/**
 * Describes an object that is capable of choosing an MFA method
 * @see Authenticator
 */
interface MfaMethodChooser {
    /**
     * Takes the chosen Authenticator. The getters return each method type separately.
     */
    fun selectMethod(authenticator: Authenticator)

    val name: String?

    val email: Authenticator.Email

    val sms: Authenticator.Sms?

    val selectedMethod: Authenticator

    /**
     * Suspends until the code request for the given authenticator answers.
     */
    suspend fun fetchCode(authenticator: Authenticator): AuthStep
}
