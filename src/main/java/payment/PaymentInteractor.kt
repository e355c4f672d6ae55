/*
 * Holds the balance payment's amounts, balance type, payment methods and IRA enrollment, mostly as
 * paired getters and setters, and exposes the calls that load more data. fetchPaymentMethods
 * reports through a ResultCallback, while collectEnrollment and requestSsoToken suspend, so they
 * must run from a coroutine.
 */
package payment

import app.callbacks.ResultCallback
import app.core.error.CallResult
import app.navigation3.Observable
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import com.fentero.patient.data.local.BalanceType
import java.math.BigDecimal

/**
 * The balance payment's state and calls (PaymentConfirmationViewModel), as PaymentPresenter drives
 * them: the account result, the amounts chosen, payment methods and the IRA enrollment.
 */
interface PaymentInteractor {
    fun getResultState(): Observable
    fun clearError()
    fun cancelPayment()
    fun isLoading(): Boolean
    /**
     * Nullable, unlike getPaymentAmount(), so callers must handle a missing balance.
     */
    fun getAccountBalance(): BigDecimal?
    fun setAccountBalance(accountBalance: BigDecimal?)
    fun getBalanceDue(): BigDecimal?
    fun setBalanceDue(balanceDue: BigDecimal)
    fun getBalanceType(): BalanceType
    fun setBalanceType(balanceType: BalanceType)
    fun getPaymentAmount(): BigDecimal
    fun setPaymentAmount(paymentAmount: BigDecimal)
    fun setRequiredPayment(requiredPayment: BigDecimal)
    fun setOverdueBalance(overdueBalance: Boolean)
    fun getIraAmount(): BigDecimal
    fun hasIraEnrollment(): Boolean
    fun setEnrollment(enrollment: IraEnrollment)
    fun getPaymentMethods(): PaymentMethods?
    fun setPaymentMethods(paymentMethods: PaymentMethods)
    fun fetchPaymentMethods(callback: ResultCallback<PaymentMethods>)
    /**
     * Reports its outcome through suspending lambdas instead of a return value, with a separate
     * lambda for having no network.
     */
    suspend fun collectEnrollment(
        onSuccess: suspend (IraEnrollment) -> Unit,
        onError: suspend () -> Unit,
        onNetworkUnavailable: suspend () -> Unit
    )
    /**
     * Returns a CallResult rather than taking a callback.
     */
    suspend fun requestSsoToken(): CallResult<PaytientSsoTokenResponse>
    fun getMember(): Member?
    fun isPersonNumberVerified(): Boolean
    fun setPersonNumberPending(pending: Boolean)
}
