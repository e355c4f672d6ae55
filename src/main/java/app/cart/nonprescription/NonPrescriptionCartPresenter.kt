/*
 * Presenter contract for one cart row: it holds the row's interactor and exposes a remove action.
 */
package app.cart.nonprescription

import app.core.mvp.StateHolder

internal abstract class NonPrescriptionCartPresenter : StateHolder<Any?>() {
    lateinit var interactor: CartItemInteractor
    internal abstract fun removeFromCart()
}
