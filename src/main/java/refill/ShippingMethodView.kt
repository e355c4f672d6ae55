package refill

import com.fentero.core.data.local.refill.ShippingMethod

/**
 * The shipping method choice screen (ChooseShippingMethodFragment) as ShippingMethodPresenter
 * drives it: the list, the confirm button, the scheduled delivery alert, leaving.
 */
interface ShippingMethodView {
    fun showShippingMethods(shippingMethodList: List<ShippingMethod?>, selectedShippingMethod: ShippingMethod?)
    fun updateSelectedMethod(shippingMethod: ShippingMethod)
    fun enableConfirmButton()
    fun disableConfirmButton()
    fun showScheduledDeliveryAlert()
    fun showError()
    fun onCancelRequested()
}
