/*
 * Base checkout presenter holding a LabelProvider interactor; subclasses implement onNextClicked.
 */
package app.cart.review

import app.core.mvp.StateHolder

abstract class BaseCheckoutPresenter : StateHolder<Any?>() {
  abstract fun onNextClicked()
  lateinit var interactor: LabelProvider
}
