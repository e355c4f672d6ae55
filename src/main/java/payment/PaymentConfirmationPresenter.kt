/*
 * Shows the paid amount and adds the confirmation number only when one is present. onViewCreated
 * calls the view's onDone, and hideKeyboard calls analyticsTracker.openPaymentConfirmation.
 */
package payment

import app.analytics.CheckoutActions
import app.logging.Logger

class PaymentConfirmationPresenter(private val analyticsTracker: CheckoutActions) :
    BasePaymentPresenter() {

    override fun onSet() {
        val amountPaid = interactor.amountPaid
        val confirmationNumber = interactor.paymentConfirmation

        // Null and empty strings both take this branch; they are logged and only the amount is
        // shown.
        if (confirmationNumber.isNullOrEmpty()) {
            Logger.log("Empty Payment Confirmation Number")
            getView()?.showAmountPaid(amountPaid)
        } else {
            getView()?.showAmountWithConfirmation(amountPaid, confirmationNumber)
        }
    }

    override fun onViewCreated() {
        getView()?.onDone()
    }

    override fun hideKeyboard() {
        analyticsTracker.openPaymentConfirmation()
    }
}
