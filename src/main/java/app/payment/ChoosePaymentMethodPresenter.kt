package app.payment

import app.core.error.CallResult
import com.fentero.core.data.local.account.IraEnrollment
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import com.fentero.patient.ui.refill.ChoosePaymentMethodType

/**
 * The payment method choice (PaymentMethodSelector), as PaymentMethodsPresenter reads and drives
 * it. The first commit held it in decompiled form (suspend members as `Object m(..., Continuation)`,
 * properties as getters); the names are PaymentMethodsPresenter's.
 */
interface ChoosePaymentMethodPresenter {
    suspend fun loadIraEnrollmentAsync(): CallResult<PaytientSsoTokenResponse>
    fun onIraEnrollmentChanged(iraEnrollment: IraEnrollment?)
    suspend fun composeSelector(
        action: suspend (IraEnrollment) -> Unit,
        preAction: suspend () -> Unit,
        errorAction: suspend () -> Unit
    )
    val paymentMethods: List<PaymentMethod>
    val paymentMethodType: ChoosePaymentMethodType
    val paymentMethod: PaymentMethod?
    val selectedPaymentLabel: String?
    val isBankAccountSelectable: Boolean
    val isCardSelectable: Boolean
    val isEditable: Boolean
    val isIraEnrollmentRequired: Boolean
    val savingsCards: List<DraveRio>?
    suspend fun loadPaymentMethodsAsync()
    fun onPaymentMethodSelected(paymentMethod: PaymentMethod)
    fun refresh()
    fun selectPaymentMethod(paymentMethod: PaymentMethod)
}
