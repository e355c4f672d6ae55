package payment

import ar.l_2
import ar.p_2
import account.balance.AccountBalanceViewModel
import app.callbacks.ResultCallback
import app.core.error.CallResult
import app.navigation3.Observable
import app.payment.savingscards.PaymentMethodRepository
import app.profile2.ProfileRepository
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.patient.data.local.BalanceType
import java.math.BigDecimal

/**
 * Implements PaymentInteractor by passing calls to the three repositories. The vars hold screen
 * state: amounts start at zero, not null, and balanceType starts at FULL.
 */
class PaymentConfirmationViewModel(
    private val accountRepository : AccountBalanceViewModel,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val profileRepository: ProfileRepository,
): PaymentInteractor {
    override var balance: BigDecimal? = null
    override var autoPayEnabled: Boolean = false
    override var selectedPaymentMethod: PaymentMethods? = null
    override var eligible: Boolean = false
    override var iraEnrollment: IraEnrollment? = null
    override var balanceType: BalanceType = BalanceType.FULL
    override var accountCredit: BigDecimal = BigDecimal.ZERO
    override var remainingAmount: BigDecimal = BigDecimal.ZERO
    override var minimumPayment: BigDecimal = BigDecimal.ZERO

    override fun registerCallback(callback: ResultCallback<Any?>) {
        // The callback goes straight to loadPaymentMethods and is not kept here.
        paymentMethodRepository.loadPaymentMethods(callback)
    }

    override fun refreshAccount() {
        accountRepository.refreshBalance()
    }

    /**
     * collect suspends until enrollmentFlow completes, so cancel the calling coroutine to stop
     * observing.
     */
    override suspend fun observeAccountUpdates(
        onNone: p_2,
        onSuccess: l_2,
        onError: l_2
    ) {
        // The collector's first constructor parameter keeps its default value.
        accountRepository.enrollmentFlow.collect(
            account.balance.ResultCollector(onNone = onNone, onSuccess = onSuccess, onError = onError)
        )
    }

    override fun getMember(): Member = profileRepository.getMember()

    override fun reloadAccount() {
        accountRepository.invalidateBalance()
    }

    override fun getAccountSummary(): Observable<*> = accountRepository.balanceNotifier

    /**
     * Reports accountRepository.isLoadingNow, so this is true whenever that flag is set.
     */
    override fun isAccountLocked(): Boolean = accountRepository.isLoadingNow

    /**
     * When iraEnrollment is null, fetchLandingPage is never called and CallResult.Empty.instance
     * is returned.
     */
    override suspend fun loadPaymentPlan(): CallResult<*> =
        iraEnrollment?.run {
            accountRepository.
                fetchLandingPage(planId, MedicarePrescriptionPaymentPlanLandingPage.MANAGE_PAYMENTS, delegationStatus)
        } ?: CallResult.Empty.instance

}
