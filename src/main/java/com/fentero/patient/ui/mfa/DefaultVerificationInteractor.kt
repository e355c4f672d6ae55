/*
 * Implements MfaMethodSource by delegation and carries the email authenticator, the optional SMS
 * authenticator and the name given at construction. clearState signs out first, then resets
 * account data, the content cache and the stored profile. sendCode suspends on fetchItemsPage,
 * passing the authenticator's authenticatorType as remediation along with its factorType, and
 * returns the resulting AuthStep unchanged.
 */
package com.fentero.patient.ui.mfa

import account.balance.AccountBalanceViewModel
import app.auth.LoginSessionManager
import emergency.EmergencyMessageRepository
import app.auth.idx.AuthStep
import app.profile2.ProfileRepository
import app.storage2.LocalStorage

internal class DefaultVerificationInteractor(
    private val authRepository: LoginSessionManager,
    private val profileRepository: ProfileRepository,
    private val accountRepository: AccountBalanceViewModel,
    private val contentRepository: EmergencyMessageRepository,
    private val authenticationManager: LocalStorage,
    override val emailAuthenticator: Authenticator.Email,
    override val smsAuthenticator: Authenticator.Sms?,
    override val name: String
) : MfaMethodSource {

    override fun clearState() {
        authRepository.signOut()
        accountRepository.reset()
        contentRepository.resetCache()
        profileRepository.clear()
    }

    override suspend fun sendCode(authenticator: Authenticator): AuthStep {
        return authenticationManager.fetchItemsPage(
            remediation = authenticator.authenticatorType,
            factorType = authenticator.factorType
        )
    }
}
