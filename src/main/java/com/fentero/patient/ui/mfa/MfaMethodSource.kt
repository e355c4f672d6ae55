/*
 * Exposes a name, the email and optional SMS authenticators, code sending through one of them, and
 * state clearing.
 */
package com.fentero.patient.ui.mfa

import app.auth.idx.AuthStep

interface MfaMethodSource {
    val name: String

    suspend fun sendCode(authenticator: Authenticator): AuthStep

    val emailAuthenticator: Authenticator.Email

    val smsAuthenticator: Authenticator.Sms?

    fun clearState()
}
