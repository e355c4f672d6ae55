/*
 * Declares the display and navigation operations that ReviewPaymentPresenterImpl calls, each time
 * through the nullable view(). updatePaymentView() sets the show/hide calls together for each
 * payment-method case. A progress dialog is opened before a payment request and dismissed on each
 * outcome.
 */
package payment

import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.CreditCardType
import java.math.BigDecimal

/** The review payment screen as its presenter (BaseReviewPaymentPresenter) drives it; ReviewPaymentFragment implements it. */
interface ReviewPaymentView {
    fun showPaymentMethodExpiredLayout()
    fun hideNoPaymentMethod()
    fun navigateToChoosePayment()
    fun navigateToChangePaymentMethod()
    fun hidePaymentMethodExpiredLayout()
    fun showAccountCredit(accountCredit: BigDecimal)
    fun showPaymentMethodLayout()
    fun navigateToHome()
    fun showPaymentTimeoutDialog()
    /**
     * confirmationNumber is nullable, and the presenter passes the payment response's receipt
     * number as given.
     */
    fun showPaymentSuccessDialog(amountPaid: BigDecimal, confirmationNumber: String?)
    fun showPaymentDeclinedDialog()
    fun navigateToPaymentConfirmation()
    /**
     * paymentId is null when the payment went through payWithPayPal.
     */
    fun setPaymentRequiredResult(verifyOrderData: VerifyOrderData, paymentId: String?)
    fun dismissActiveDialog()
    fun navigateToOrderList()
    fun showNoPaymentMethod()
    /**
     * Both amounts are non-null, matching the BalancePaymentInteractor getters they come from.
     */
    fun showPaymentAndBalance(accountBalance: BigDecimal, paymentAmount: BigDecimal)
    fun registerDialogListener()
    fun showProgressDialog()
    fun dismissDialog()
    fun showErrorDialog()
    fun showPayBillButton()
    fun hidePayBillButton()
    fun showPayPalButton()
    fun makePaymentButtonsGone()
    fun makePaymentButtonsInvisible()
    fun hidePayPalButton()
    fun showCreditCardPaymentMethod(creditCardType: CreditCardType?, maskedCredCardNumber: String?)
    fun showECheckPaymentMethod(maskedAccountNumber: String)
    fun showPayPalPaymentMethod()
    fun hidePaymentMethodLayout()
    fun hideAccountCredit()
}
