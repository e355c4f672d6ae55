/*
 * Paired show and hide calls for each part of the checkout payment row: the header, the method,
 * the add button, the expired notices, no payment required and the Medicare plan line. The
 * on…Requested methods pass button presses back out.
 */
package app.checkout.payment

import com.fentero.core.data.local.refill.PaymentMethod

/** The payment row of the checkout summary, as BasePaymentPresenter drives it. */
interface PaymentMethodView {
    fun hidePaymentDetails()
    fun showNoPaymentRequired()
    fun showMedicarePaymentPlan()
    fun showExpiredButton()
    fun hideNoPaymentRequired()
    fun hidePaymentHeader()
    fun onPaymentAddRequested()
    fun hideExpiredWithoutButton()
    fun showPaymentHeader()
    fun hideMedicarePaymentPlan()
    fun showPaymentMethod(paymentMethod: PaymentMethod)
    fun onPaymentChangeRequested()
    fun showExpiredWithoutButton()
    fun onPaymentRemoveRequested()
    fun hideNoPaymentMethod()
    fun showAddButton()
    fun showNoPaymentMethod()
    fun hideExpiredButton()
    fun hideAddButton()
}
