/*
 * Screen commands that return nothing, so the presenter only issues calls to the screen and never
 * reads values back from it.
 */
package app.cart.review

import com.fentero.core.data.local.refill.PaymentMethod

/**
 * The bank account (e-check) edit screen (UpdateCheckingAccountFragment) as PaymentPresenter
 * drives it: field errors, the payment options shown, progress and leaving.
 */
interface UpdateCheckingAccountView {
    /**
     * Takes the authorization limits as a List<Int>, the same type that
     * PaymentEditView.authorizationLimits holds.
     */
    fun showPaymentModes(authorizationLimits: List<Int>)
    fun showPaymentMethod(paymentMethod: PaymentMethod)
    fun showAutoPayForm()
    fun showEditForm()
    fun showCardForm()
    fun showExtendedPay()
    fun showStandardPay()
    /**
     * Each field error has its own show and clear call. clearFormErrors is a separate call that
     * covers the form as a whole.
     */
    fun showAccountHolderError()
    fun clearAccountHolderError()
    fun showRoutingNumberError()
    fun clearRoutingError()
    fun showBankAccountError()
    fun clearBankAccountError()
    fun showAuthorizationLimitError()
    fun clearAuthorizationLimitError()
    fun showECheckError()
    fun clearECheckError()
    fun showAuthorizationError()
    fun clearFormErrors()
    fun showDuplicateCard()
    fun showGenericError()
    fun showChangesPending()
    fun showProgress()
    fun hideProgress()
    fun showSaved()
    fun showSuccessMessage()
    fun finish()
    fun navigateBack()
}
