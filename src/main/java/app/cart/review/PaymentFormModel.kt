/*
 * Holds the editable state of a bank-account payment form, seeded from an optional existing
 * PaymentMethod, and sends that state to PaymentMethodRepository. A presenter writes the editable
 * fields, then calls authorizePayment, updatePaymentMethod or deletePaymentMethod. Each call
 * forwards to the repository, or, when a required value is missing, reports a plain ApiError() to
 * the callback without making any request. After a repository success, the shared payment-methods
 * cache is updated: an authorized method becomes the selected one, a new method is added, and a
 * deleted method is removed.
 */
package app.cart.review

import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.payment.savingscards.PaymentMethodRepository
import app.prescriptions.AuthorizationLimitRepository
import app.refill.addPaymentMethod
import app.refill.removePaymentMethod
import app.refill.setSelectedPaymentMethod
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.PaymentMethodsCacheData
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMode

class PaymentFormModel(
    override val paymentMethod: PaymentMethod?,
    private val paymentMethodsCache: Cache<PaymentMethodsCacheData>,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val authorizationLimitRepository: AuthorizationLimitRepository,
    override val isExtendedPayEligible: Boolean,
    override val isAutopayEligible: Boolean,
) : PaymentEditView {

    // editable options
    override var accountHolderName: String? = null
    override var bankAccountNumber: String? = null
    override var routingNumber: String? = null
    override var authorizationLimit: Int? = null
    override var paymentMode = PaymentMode.STANDARD
    override var isECheckEnabled = false

    init {
        // toInt() truncates the existing method's limit. With no method the limit stays null, so
        // updatePaymentMethod fails until a limit is set.
        authorizationLimit = paymentMethod?.authorizationLimit?.toInt()
        paymentMode = paymentMethod?.mode ?: PaymentMode.STANDARD
        // Reads the hasECheck getter, so e-check starts enabled only when the existing method
        // carries an eCheck.
        isECheckEnabled = hasECheck
    }

    override val authorizationLimits: List<Int>
        get() {
            return authorizationLimitRepository.stepOptions
        }

    override val hasECheck: Boolean
        get() {
            return paymentMethod?.eCheck != null
        }

    override fun authorizePayment(callback: ResultCallback<PaymentMethod>) {
        // the saved payment method becomes the selected one in the cache
        val mappedCallback = callback.mapValue { it: PaymentMethod ->
            paymentMethodsCache.setSelectedPaymentMethod(it)
            it
        }
        // The repository is called only when both the method id and the authorization limit are
        // non-null. The early return skips the fallback error below.
        paymentMethod?.id?.let { paymentMethodId ->
            authorizationLimit?.let { limit ->
                paymentMethodRepository.payWithPaymentMethod(paymentMethodId, limit, paymentMode, mappedCallback)
                return
            }
        }
        callback.onError(ApiError())
    }

    override fun deletePaymentMethod(callback: EmptyCallback) {
        paymentMethod?.let { method ->
            method.id?.let { paymentMethodId ->
                paymentMethodRepository.removePaymentMethod(paymentMethodId, object : EmptyCallback() {
                    override fun onSuccess() {
                        // Removes the captured paymentMethod object, not just its id, from the
                        // cache, and does so only after the server call succeeds.
                        paymentMethodsCache.removePaymentMethod(paymentMethod)
                        callback.onSuccess()
                    }

                    override fun onError(error: ApiError) {
                        callback.onError(error)
                    }

                    override fun onNoConnection() {
                        callback.onNoConnection()
                    }
                })
                return
            }
        }
        callback.onError(ApiError())
    }

    override fun updatePaymentMethod(callback: ResultCallback<PaymentMethod>) {
        // the new payment method is added to the cache
        val mappedCallback = callback.mapValue { it: PaymentMethod ->
            paymentMethodsCache.addPaymentMethod(it)
            it
        }
        // Copies the mutable properties into locals so the null checks smart-cast and the values
        // stay fixed between the check and the call.
        val bankAccountNumber = bankAccountNumber
        val routingNumber = routingNumber
        val authorizationLimit = authorizationLimit
        val accountHolderName = accountHolderName
        // A blank holder name is rejected as well as a null one. Routing and account numbers are
        // only checked for null here, not for format.
        if (bankAccountNumber != null &&
            routingNumber != null &&
            authorizationLimit != null &&
            accountHolderName != null &&
            !accountHolderName.isBlank()
        ) {
            paymentMethodRepository.addBankAccountPayment(
                bankAccountNumber,
                routingNumber,
                authorizationLimit,
                accountHolderName,
                paymentMode,
                mappedCallback
            )
        } else {
            callback.onError(ApiError())
        }
    }
}
