/*
 * Abstract base for address presenters: it holds an AddressVerificationView state and an
 * interactor that must be assigned before any subclass method reads it.
 */
package com.fentero.patient.ui.address

import app.core.mvp.StateHolder

abstract class AbstractAddressPresenter: StateHolder<AddressVerificationView>() {

  lateinit var interactor: AddressHandler

  abstract fun refreshView()

  abstract fun onRetryClicked()
  abstract fun onUseSuggestedClicked()
  abstract fun onUseEnteredClicked()
  abstract fun onDismissClicked()
}
