/*
 * Abstract presenter over ShippingMethodView state; interactor is lateinit, so assign it before
 * use.
 */
package app.cart2

import app.core.mvp.StateHolder

abstract class CartPresenter : StateHolder<ShippingMethodView>() {
    lateinit var interactor: ShippingMethodInteractor

    abstract fun load()
}
