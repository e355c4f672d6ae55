package app.cart2

import com.fentero.core.data.local.refill.ShippingMethod

/** The shipping method row's interactor, built per bind from the method (ShippingMethodViewHolder.bind). */
class ShippingMethodInteractorImpl(override val shippingMethod: ShippingMethod?) : ShippingMethodInteractor
