/*
 * Base presenter bound to MfaCallbacks; subclasses handle the email or mobile choice through
 * interactor, which is assigned beforehand.
 */
package com.fentero.patient.ui.mfa

import app.coroutine.DelegatingCoroutineScope

abstract class BaseMfaPresenter : DelegatingCoroutineScope<MfaCallbacks>() {
    lateinit var interactor: MfaMethodSource

    abstract fun onEmailSelected()

    abstract fun onMobileSelected()
}
