package app.cart.review

import com.fentero.core.data.local.refill.ShippingMethod

/**
 * The shipping method choice of a checkout: the methods offered, the temporary selection and the
 * saved one.
 */
interface ShippingMethodInteractor {
    var pendingShippingMethod: ShippingMethod?
    fun setTemporaryShippingMethod(method: ShippingMethod?)
    fun getShippingMethods(): List<ShippingMethod>?
    fun isEnabled(): Boolean
    fun getSelectedShippingMethod(): ShippingMethod?
    fun saveSelectedShippingMethod()
    fun getSavedShippingMethod(): ShippingMethod?
}
