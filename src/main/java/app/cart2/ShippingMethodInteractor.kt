package app.cart2

import com.fentero.core.data.local.refill.ShippingMethod

/** What the cart's shipping method row shows: the method it was bound with (ShippingMethodViewHolder). */
interface ShippingMethodInteractor {
    val shippingMethod: ShippingMethod?
}
