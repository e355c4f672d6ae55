/*
 * Keeps the email authenticator, the optional SMS authenticator and which of them is selected. It
 * requests a code for a given authenticator by passing that authenticator's type and factor type
 * to the storage's fetchItemsPage.
 */
package com.fentero.patient.ui.mfa

import app.auth.idx.AuthStep
import app.storage2.LocalStorage

public class CodeOptionsStateHolder(
  private val emailAuthenticator: Authenticator.Email,
  private val smsAuthenticator: Authenticator.Sms?,
  override val name: String?,
  private val authenticationManager: LocalStorage
) : MfaMethodChooser {
  /**
   * Starts on email, so selectedMethod has a value before any selectMethod call.
   */
  private var selectedAuthenticator: Authenticator = emailAuthenticator

  override val email: Authenticator.Email
    get() = emailAuthenticator

  override val sms: Authenticator.Sms?
    get() = smsAuthenticator

  override suspend fun fetchCode(authenticator: Authenticator): AuthStep {
    return authenticationManager.fetchItemsPage(
      authenticator.authenticatorType,
      authenticator.factorType
    )
  }

  override fun selectMethod(authenticator: Authenticator) {
    selectedAuthenticator = authenticator
  }

  override val selectedMethod: Authenticator
    get() = selectedAuthenticator
}
