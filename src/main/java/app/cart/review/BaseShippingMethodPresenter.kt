/*
 * Declares the shipping-method presenter contract for view V: subclasses handle selection, edit,
 * confirm and cancel through an interactor assigned after construction.
 */
package app.cart.review

import app.core.mvp.StateHolder
import com.fentero.core.data.local.refill.ShippingMethod

    abstract class BaseShippingMethodPresenter<V>: StateHolder<V>() {

    lateinit var interactor: ShippingMethodInteractor

    abstract fun onShippingMethodSelected(shippingMethod: ShippingMethod)

    abstract fun onEdit()

    abstract fun onConfirm()

    abstract fun onCancel()
}
