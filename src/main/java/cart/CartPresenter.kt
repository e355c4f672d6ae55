/*
 * Abstract state holder with a late-set interactor and two abstract user actions.
 */
package cart

import app.core.mvp.StateHolder

abstract class CartPresenter : StateHolder<Any?>() {

    lateinit var interactor: CartInteractor

    abstract fun onSecondaryAction()
    abstract fun onCancel()
}
