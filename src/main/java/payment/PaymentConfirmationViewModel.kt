/*
 * Holds the state of a payment flow in private fields and forwards loading, refresh and enrollment
 * work to an AccountBalanceViewModel, a PaymentMethodRepository and a ProfileRepository. Each
 * setter overwrites one field with no checks and its getter returns it, so a value read before its
 * setter runs is the default set below. setEnrollment must run before hasIraEnrollment or
 * requestSsoToken can see an enrollment; until then both take their no-enrollment path.
 */
package payment

import account.balance.AccountBalanceViewModel
import app.callbacks.ResultCallback
import app.core.error.CallResult
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import app.navigation3.Observable
import app.payment.savingscards.PaymentMethodRepository
import app.profile2.ProfileRepository
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.patient.data.local.BalanceType
import java.math.BigDecimal

class PaymentConfirmationViewModel(
    private val accountRepository : AccountBalanceViewModel,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val profileRepository: ProfileRepository,
): PaymentInteractor {
    /**
     * Stays null until setAccountBalance is called; the amounts below start at zero instead.
     */
    private var balance: BigDecimal? = null
    private var autoPayEnabled: Boolean = false
    private var selectedPaymentMethod: PaymentMethods? = null
    private var eligible: Boolean = false
    private var iraEnrollment: IraEnrollment? = null
    private var balanceType: BalanceType = BalanceType.FULL
    private var accountCredit: BigDecimal = BigDecimal.ZERO
    private var remainingAmount: BigDecimal = BigDecimal.ZERO
    private var minimumPayment: BigDecimal = BigDecimal.ZERO

    override fun getAccountBalance(): BigDecimal? = balance
    override fun setAccountBalance(accountBalance: BigDecimal?) { balance = accountBalance }
    /**
     * Reports the flag last passed to setPersonNumberPending, false until that call.
     */
    override fun isPersonNumberVerified(): Boolean = autoPayEnabled
    override fun setPersonNumberPending(pending: Boolean) { autoPayEnabled = pending }
    override fun getPaymentMethods(): PaymentMethods? = selectedPaymentMethod
    override fun setPaymentMethods(paymentMethods: PaymentMethods) { selectedPaymentMethod = paymentMethods }
    override fun setOverdueBalance(overdueBalance: Boolean) { eligible = overdueBalance }
    override fun setEnrollment(enrollment: IraEnrollment) { iraEnrollment = enrollment }
    /** Only FULL_ENROLLED and CLIENT_ENROLLED count, as PaymentPresenter shows them. */
    override fun hasIraEnrollment(): Boolean = iraEnrollment?.delegationStatus?.isEnrolled() == true
    override fun getBalanceType(): BalanceType = balanceType
    override fun setBalanceType(balanceType: BalanceType) { this.balanceType = balanceType }
    /**
     * Returns the value stored by setBalanceDue; although the return type is nullable it is never
     * null here and is zero before the first set.
     */
    override fun getBalanceDue(): BigDecimal? = accountCredit
    override fun setBalanceDue(balanceDue: BigDecimal) { accountCredit = balanceDue }
    override fun getPaymentAmount(): BigDecimal = remainingAmount
    override fun setPaymentAmount(paymentAmount: BigDecimal) { remainingAmount = paymentAmount }
    /**
     * Returns the amount last given to setRequiredPayment.
     */
    override fun getIraAmount(): BigDecimal = minimumPayment
    override fun setRequiredPayment(requiredPayment: BigDecimal) { minimumPayment = requiredPayment }

    override fun fetchPaymentMethods(callback: ResultCallback<PaymentMethods>) {
        paymentMethodRepository.loadPaymentMethods(callback)
    }

    /**
     * Only asks the account repository to refresh its balance; none of the fields here are reset.
     */
    override fun cancelPayment() {
        accountRepository.refreshBalance()
    }

    /**
     * Suspends for as long as enrollmentFlow is being collected, handing each emission to a
     * ResultCollector built from the three callbacks.
     */
    override suspend fun collectEnrollment(
        onSuccess: suspend (IraEnrollment) -> Unit,
        onError: suspend () -> Unit,
        onNetworkUnavailable: suspend () -> Unit
    ) {
        // The collector's first constructor parameter keeps its default value.
        accountRepository.enrollmentFlow.collect(
            accountRepository.ResultCollector(onSuccess = onSuccess, onError = onError, onNetworkUnavailable = onNetworkUnavailable)
        )
    }

    /**
     * No member is cached; each call asks the profile repository.
     */
    override fun getMember(): Member? = profileRepository.getLoggedInMember()

    /**
     * Invalidates the repository's balance and leaves this object's fields unchanged.
     */
    override fun clearError() {
        accountRepository.invalidateBalance()
    }

    override fun getResultState(): Observable = accountRepository.balanceNotifier

    override fun isLoading(): Boolean = accountRepository.isLoadingNow

    /**
     * When iraEnrollment is null, fetchLandingPage is never called and CallResult.Empty
     * is returned.
     */
    override suspend fun requestSsoToken(): CallResult<PaytientSsoTokenResponse> =
        iraEnrollment?.run {
            // Inside run, planId and delegationStatus come from the stored enrollment, and the
            // landing page is always MANAGE_PAYMENTS.
            accountRepository.
                fetchLandingPage(planId, MedicarePrescriptionPaymentPlanLandingPage.MANAGE_PAYMENTS, delegationStatus)
        } ?: CallResult.Empty

}
