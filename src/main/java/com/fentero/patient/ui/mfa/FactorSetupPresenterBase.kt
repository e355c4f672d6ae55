/*
 * Abstract presenter over an MfaListView; interactor is lateinit, so it must be assigned before
 * any hook uses it.
 */
package com.fentero.patient.ui.mfa

import app.coroutine.DelegatingCoroutineScope

abstract class FactorSetupPresenterBase : DelegatingCoroutineScope<MfaListView>() {

    lateinit var interactor: MfaMethodChooser

    abstract fun showFactorSelection()

    abstract fun startEnrollment()

    abstract fun onSetupResult()
}
