/*
 * Lists the display operations the balance payment presenter calls: progress, balance and amount
 * states, pay buttons, IRA enrollment outcomes, error and connection messages, and hand-offs such
 * as opening an SSO URL or requesting a person number.
 */
package payment

import com.fentero.core.data.local.refill.PaymentMethods
import java.math.BigDecimal

/** The balance payment screen as PaymentPresenter drives it: amounts, balance choice, IRA state, progress. */
interface PaymentView {
    fun showProgress()
    fun hideProgress()
    fun showAccountBalance(accountBalance: BigDecimal?)
    fun showCreditBalance()
    fun showZeroBalance()
    fun showFullBalanceSelected()
    fun showPartialBalanceSelected()
    fun showPartialAmount(balanceDue: BigDecimal)
    fun showPayButtons()
    fun hidePayButtons()
    /**
     * Receives every figure the options need in one call, and any of the three amounts may be
     * null.
     */
    fun showPaymentOptions(accountBalance: BigDecimal?, amount: BigDecimal?, paymentMethods: PaymentMethods, balanceDue: BigDecimal?)
    fun showIraAmount(iraAmount: BigDecimal)
    fun showIraAmountPrompt(iraAmount: BigDecimal)
    fun showIraEnrollmentPrompt()
    fun showFullEnrolled()
    fun showClientEnrolled()
    fun showNotEnrolled()
    fun showEnrollmentError()
    fun openSsoUrl(url: String)
    fun showLoadingFailure()
    fun requestPersonNumber(personNumber: String)
    fun showError()
    fun showNoConnection()
    fun onStopped()
}
