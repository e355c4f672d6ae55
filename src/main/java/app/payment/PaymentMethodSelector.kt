/*
 * Tracks which payment method the user has picked and which kinds of method can still be chosen,
 * on top of a shared cache of payment-method data. The cache holds two ids: a saved selection, set
 * by selectPaymentMethod, and a pending one, set by onPaymentMethodSelected, which refresh resets
 * to the saved one. Every getter reads the cache afresh, so the selectability checks follow
 * whatever was last written. Enrollment data comes from the account balance view model.
 * onIraEnrollmentChanged must set the enrollment before loadIraEnrollmentAsync can fetch anything.
 */
package app.payment

import account.balance.AccountBalanceViewModel
import app.core.error.CallResult
import app.payment.savingscards.PaymentMethodRepository
import app.refill.setSavingsCards
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMode
import com.fentero.patient.ui.refill.ChoosePaymentMethodType

class PaymentMethodSelector(
    private val choosePaymentMethodType: ChoosePaymentMethodType,
    private val paymentMethodsCache: Cache<PaymentMethodsCacheData>,
    private val accountRepository: AccountBalanceViewModel,
    private val paymentMethodRepository: PaymentMethodRepository
) :
    ChoosePaymentMethodPresenter {

    /**
     * Resolves the pending id, not the saved one, against the cached list. Gives null when nothing
     * is pending or when the id is not in the list.
     */
    override val paymentMethod: PaymentMethod?
        get() = paymentMethods.find { it.id == tempSelectedPaymentMethodId }

    private val selectedPaymentMethodId: String?
        get() = paymentMethodsCache.get().selectedPaymentMethodId

    private val tempSelectedPaymentMethodId: String?
        get() = paymentMethodsCache.get().tempSelectedPaymentMethodId

    var enrollment: IraEnrollment? = null

    /**
     * Only the savings cards are reloaded. On any non-success result they are cleared to null
     * rather than kept.
     */
    override suspend fun loadPaymentMethodsAsync() {
        val savingsCardsResult = paymentMethodRepository.loadSavingsCards()
        if (savingsCardsResult is CallResult.Success) {
            paymentMethodsCache.setSavingsCards(savingsCardsResult.value!!)
        } else {
            paymentMethodsCache.set(paymentMethodsCache.get().copy(savingsCards = null))
        }
    }

    override fun selectPaymentMethod(paymentMethod: PaymentMethod) {
        paymentMethodsCache.set(paymentMethodsCache.get().copy(selectedPaymentMethodId = paymentMethod.id))
    }

    /**
     * Returns the saved method id itself, not a looked-up name.
     */
    override val selectedPaymentLabel
        get() = selectedPaymentMethodId

    override val paymentMethodType
        get() = choosePaymentMethodType

    override val savingsCards
        get() = paymentMethodsCache.get().savingsCards

    override val paymentMethods: List<PaymentMethod>
        get() = paymentMethodsCache.get()
            .paymentMethods

    // The enrollment flow never completes, so this call does not return.
    override suspend fun composeSelector(
        action: suspend (IraEnrollment) -> Unit,
        preAction: suspend () -> Unit,
        errorAction: suspend () -> Unit
    ) {
        // Error and network-unavailable results both go to errorAction, so a caller cannot tell
        // them apart.
        accountRepository.enrollmentFlow
            .collect(
                accountRepository.ResultCollector(
                    onSuccess = action,
                    onError = errorAction,
                    onNetworkUnavailable = errorAction
                )
            )
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethod) {
        paymentMethodsCache.set(paymentMethodsCache.get().copy(tempSelectedPaymentMethodId = paymentMethod.id))
    }

    /**
     * With no enrollment set, returns CallResult.Empty without calling the repository.
     */
    override suspend fun loadIraEnrollmentAsync() =
        enrollment?.let { currentEnrollment ->
            accountRepository.fetchLandingPage(
                currentEnrollment.planId,
                MedicarePrescriptionPaymentPlanLandingPage.MANAGE_PAYMENTS,
                currentEnrollment.delegationStatus
            )
        } ?: CallResult.Empty

    override val isCardSelectable: Boolean get() =
        tempSelectedPaymentMethodId?.let { selectedPaymentId ->
            paymentMethods.any {
                // This is true only if some other method uses the extended pay program. If the
                // pending selection is the only one, it is false. With no pending id, it falls
                // back to isEditable.
                selectedPaymentId != it.id && it.mode == PaymentMode.EXTENDED_PAY_PROGRAM
            }
        } ?: isEditable

    override val isBankAccountSelectable: Boolean get() =
        tempSelectedPaymentMethodId?.let { selectedPaymentId ->
            paymentMethods.any {
                // Example: a pending id A with methods A (autopay) and B (not autopay) gives
                // false, since A is skipped; if B were autopay, it would give true. A pending id
                // that matches no method makes every autopay method count.
                selectedPaymentId != it.id && it.mode == PaymentMode.AUTOPAY
            }
        } ?: isIraEnrollmentRequired

    // Resets the temporary selection to the saved selection.
    override fun refresh() {
        val data = paymentMethodsCache.get()
        paymentMethodsCache.set(data.copy(tempSelectedPaymentMethodId = data.selectedPaymentMethodId))
    }

    override fun onIraEnrollmentChanged(enrollment: IraEnrollment?) {
        this.enrollment = enrollment
    }

    /**
     * True when at least one cached method is in the extended pay program; an empty list gives
     * false.
     */
    override val isEditable: Boolean get() =
        paymentMethods.any { it.mode == PaymentMode.EXTENDED_PAY_PROGRAM }

    override val isIraEnrollmentRequired: Boolean get() =
        paymentMethods.any { it.mode == PaymentMode.AUTOPAY }
}
