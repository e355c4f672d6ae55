/*
 * A presenter base with four user-action handlers and a lateinit interactor that must be assigned
 * before it is read.
 */
package com.fentero.patient.ui.registration

import app.core.mvp.StateHolder

abstract class RegistrationPresenter : StateHolder<Any?>() {
  abstract fun onBackPressed()

  abstract fun onCancel()

  abstract fun onHelpClicked()

  abstract fun onContinue()

  lateinit var interactor: RegistrationInfoProvider
}
