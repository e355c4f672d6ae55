/*
 * Abstract presenter for an MfaView that declares start, code-entry, resend, countdown and
 * factor-choice hooks; interactor must be assigned before any of them touch it.
 */
package com.fentero.patient.ui.mfa

import app.coroutine.DelegatingCoroutineScope

abstract class VerificationPresenterBase : DelegatingCoroutineScope<MfaView>() {

    lateinit var interactor: MfaScreenPresenter

    abstract fun onScreenStarted()

    abstract fun onCodeEntered(code: String)

    abstract fun onResendRequested()

    abstract fun onCountdownTick(millis: Long)

    abstract fun onFactorChosen(selection: String?)
}
