package app.cart.review

import java.time.LocalDate

/**
 * The delivery scheduling screen (DeliverySchedulingFragment) as DeliveryDatePresenter drives it:
 * the drug, the shipping warning, the estimated date, the date picker and the confirmation.
 */
interface DeliveryDateView {
    fun showDeliveryDates(currentDeliveryDate: LocalDate?)
    fun showWarningBanner()
    fun hideWarningBanner()
    fun showEstimatedDelivery(deliveryDate: LocalDate?, isNewDate: Boolean)
    fun showConsentDisclaimer(drugName: String)
    fun showDrugDescription(drugName: String)
    fun showConfirmation(drugName: String?, deliveryDate: LocalDate?)
    fun enableConfirmButton()
    fun showCancelDialog()
    fun showErrorDialog()
    fun showLoading()
    fun hideLoading()
}
