package app.cart2

import com.fentero.core.data.local.refill.ShippingMethod

/** The shipping method row of the cart (ShippingMethodViewHolder). */
interface ShippingMethodView {
    fun onRetry()
    fun showShippingMethod(method: ShippingMethod?)
}
