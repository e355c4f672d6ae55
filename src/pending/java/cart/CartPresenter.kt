package cart

import app.core.mvp.StateHolder

abstract class CartPresenter : StateHolder() {

    /**
     * Must be assigned before use; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: CartInteractor

    abstract fun onSecondaryAction()
    abstract fun onCancel()
}
