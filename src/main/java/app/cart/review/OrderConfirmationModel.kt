package app.cart.review

import account.balance.AccountBalanceViewModel
import app.common.PreferenceStore
import app.core.error.CallResult
import app.core.error.Outcome
import app.prescription2.PrescriptionManager
import app.profile2.ProfileRepository
import app.result.Some
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.patient.data.local.account.PaymentResult
import java.time.LocalDate

/**
 * The order confirmation's data, built from the screen's arguments: the order, its items, address
 * and payment outcome, the member's Medicare payment plan enrollment, and the feedback prompt's
 * dates (the first refill and the last prompt) kept in the refill preferences.
 */
class OrderConfirmationModel(
    private val sharedPreferencesManager: PreferenceStore,
    private val accountRepository: AccountBalanceViewModel,
    private val profileRepository: ProfileRepository,
    private val prescriptionRepository: PrescriptionManager,
    private val customerServicePhoneNumber: String,
    private val orderConfirmation: CartOrderConfirmation,
    private val shippingAddress: Address,
    private val prescriptionList: List<CartReviewItem>,
    private val paymentResult: Outcome<PaymentResult>?
) : OrderDataSource {

    override val name: String get() = customerServicePhoneNumber
    override val items: List<*> get() = prescriptionList
    override val address: Address get() = shippingAddress
    override val paymentInfo: Outcome<PaymentResult>? get() = paymentResult
    /** The items the order confirmation reports as not valid: those that couldn't be ordered. */
    override val cartItems: List<CartReviewItem>
        get() = prescriptionList.filter { item ->
            orderConfirmation.submittedCartItems.any { it.rxNumber == item.cartItemDetails.rxNumber && !it.isValid }
        }
    override val confirmation: CartOrderConfirmation get() = orderConfirmation

    /** The enrollment last loaded, or null while none has loaded. */
    override val iraEnrollment: IraEnrollment?
        get() = ((accountRepository.enrollmentFlow.value as? Some)?.value as? CallResult.Success)?.value

    override val deliveryDate: LocalDate? get() = sharedPreferencesManager.getLastFeedbackPromptDate()
    override val refillDate: LocalDate? get() = sharedPreferencesManager.getFirstRefillDate()
    override val isEligible: Boolean get() = sharedPreferencesManager.shouldPromptForFeedback()

    /** The order changed the member's prescriptions and balance, so both are loaded again. */
    override fun refresh() {
        prescriptionRepository.invalidateAndNotify()
        accountRepository.invalidateBalance()
    }

    /** The first order: its date starts the wait before the first feedback prompt. */
    override fun cancelOrder() {
        sharedPreferencesManager.saveFirstRefillDate(LocalDate.now())
    }

    /** The SSO key of the payment plan's landing page for the enrollment [recipient] (the plan id). */
    override suspend fun placeOrder(recipient: String): CallResult<PaytientSsoTokenResponse> =
        iraEnrollment?.run {
            accountRepository.fetchLandingPage(recipient, MedicarePrescriptionPaymentPlanLandingPage.OPT_IN, delegationStatus)
        } ?: CallResult.Empty
}
