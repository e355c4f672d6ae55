/*
 * Declares the footer's click actions over a lateinit cart state that must be assigned before it
 * is read.
 */
package app.refill.cart

import app.core.mvp.StateHolder

internal abstract class CartFooterPresenter : StateHolder<Any?>() {
    lateinit var interactor: CartState

    abstract fun onReviewAvailableClicked()
    abstract fun onPlaceOrderClicked()
    abstract fun onPayPalClicked()
    abstract fun onSelbeToClicked()
}
