/*
 * Defines the presenter contract over a CartReviewView: subclasses read the lateinit interactor,
 * which must be assigned before use.
 */
package app.cart.review3

import app.core.mvp.StateHolder

internal abstract class CartReviewBasePresenter : StateHolder<CartReviewView>() {

  lateinit var interactor: CartReviewInteractor

  abstract fun showCartItemDetails()

  abstract fun loadPrescriptionDetails()

  abstract fun showPrescriptionInfo()

  abstract fun onAutoRefillToggled(enabled: Boolean)
}
