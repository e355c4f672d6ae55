/*
 * Base presenter for the cart header, holding the cart state in a lateinit interactor.
 */
package app.cart.review2

import app.core.mvp.StateHolder

abstract class BaseCartReviewPresenter : StateHolder<CartHeaderView>() {
  lateinit var interactor: CartReviewState
}
