/*
 * Pairs an authentication challenge with its matching factor in one parcelable sealed type, so a
 * chosen verification method can be passed between screens.
 */
package com.fentero.patient.ui.mfa

import android.os.Parcelable
import app.auth.idx.Authenticator as Authenticator2
import app.auth.idx.AuthenticatorChallenge
import kotlinx.parcelize.Parcelize

sealed interface Authenticator : Parcelable {
    val authenticatorType: AuthenticatorChallenge
    val factorType: Authenticator2

    /**
     * Each subtype narrows both properties, so Email holds only email types and Sms only phone
     * types.
     */
    @Parcelize
    data class Email(
        override val authenticatorType: AuthenticatorChallenge.EmailChallenge,
        override val factorType: Authenticator2.EmailAuthenticator
    ): Authenticator

    @Parcelize
    data class Sms(
        override val authenticatorType: AuthenticatorChallenge.PhoneChallenge,
        override val factorType: Authenticator2.PhoneAuthenticator
    ): Authenticator
}
