/*
 * Declares the credit-card presenter contract on OrderFailureView, with edit, confirm and cancel
 * handled through an interactor set later.
 */
package app.cart.review

import app.core.mvp.StateHolder
import cart.OrderFailureView

abstract class CreditCardPresenter : StateHolder<OrderFailureView>() {

  lateinit var interactor: CreditCardInteractor

  abstract fun onEdit()

  abstract fun onConfirm()

  abstract fun onCancel()
}
