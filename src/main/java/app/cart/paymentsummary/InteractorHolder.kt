package app.cart.paymentsummary

import app.core.mvp.StateHolder

abstract class InteractorHolder: StateHolder() {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var interactor: CartSummary
}
