package app.cart.review

import app.core.mvp.StateHolder

abstract class CreditCardPresenter : StateHolder() {

  /**
   * Assign before use. Reading an unset lateinit throws.
   */
  lateinit var interactor: CreditCardInteractor

  abstract fun onEdit()

  abstract fun onConfirm()

  abstract fun onCancel()
}
