/*
 * Keeps the state of a credit-card form, seeded from an optional existing PaymentMethod: card
 * number, expiration, authorization limit and payment mode. saveState and restoreState carry that
 * state across a Bundle under the STATE_ keys. setListener removes the existing method,
 * submitPayment adds a new card and showError updates the existing one through
 * PaymentMethodRepository. Each of the three wraps the caller's callback so the local
 * payment-method cache follows the server result. The other getters pass constructor values or
 * repository data through unchanged.
 */
package app.cart.review

import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.TIRAMISU
import android.os.Bundle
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
import java.time.YearMonth

class UpdateCreditCardInteractor(
    private val paymentMethod: PaymentMethod?,
    private val paymentMethodCache: Cache<PaymentMethodsCacheData>,
    private val paymentMethodRepository: PaymentMethodRepository,
    private val authorizationLimitRepository: AuthorizationLimitRepository,
    private val editable: Boolean,
    private val locked: Boolean
) : RefillPaymentView {
    companion object {
        private const val STATE_CREDIT_CARD_NUMBER = "STATE_CREDIT_CARD_NUMBER"
        private const val STATE_EXPIRATION_DATE = "STATE_EXPIRATION_DATE"
        private const val STATE_AUTH_LIMIT = "STATE_AUTH_LIMIT"
        private const val STATE_PAYMENT_MODE = "STATE_PAYMENT_MODE"
    }

    /**
     * Starts null even when an existing method is given. submitPayment therefore sends nothing
     * until setAccountNumber supplies a number.
     */
    private var creditCardNumber: String? = null
    private var expirationDate: YearMonth? = paymentMethod?.creditCard?.expiration
    /**
     * Null when there is no existing method or it has no limit; saveState then leaves
     * STATE_AUTH_LIMIT out of the Bundle.
     */
    private var authorizationLimit = paymentMethod?.authorizationLimit?.toInt()
    /**
     * Falls back to STANDARD when there is no method or no mode. This keeps the field non-null, so
     * saveState can always write it and restoreState can demand it.
     */
    private var paymentMode: PaymentMode = paymentMethod?.mode ?: PaymentMode.STANDARD

    override fun setAccountNumber(accountNumber: String?) {
        this.creditCardNumber = accountNumber
    }

    override fun restoreState(bundle: Bundle) {
        setAccountNumber(bundle.getString(STATE_CREDIT_CARD_NUMBER))
        setExpiration(
            if (SDK_INT >= TIRAMISU) {
                // The typed getSerializable is used on Android 13 and later. On either branch an
                // absent key gives a null expiration.
                bundle.getSerializable(STATE_EXPIRATION_DATE, YearMonth::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable(STATE_EXPIRATION_DATE) as? YearMonth
            }
        )
        // The containsKey check matters because getInt returns 0 for a missing key. Without it, an
        // unset limit would come back as a limit of 0.
        setYear(
            if (bundle.containsKey(STATE_AUTH_LIMIT)) {
                bundle.getInt(STATE_AUTH_LIMIT)
            } else {
                null
            }
        )
        // Payment mode is required: a missing key throws on both branches. saveState always writes
        // it, so Bundles it produced restore without error.
        setPaymentMode(
            if (SDK_INT >= TIRAMISU) {
                requireNotNull(bundle.getSerializable(STATE_PAYMENT_MODE, PaymentMode::class.java))
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable(STATE_PAYMENT_MODE) as PaymentMode
            }
        )
    }

    override fun saveState(bundle: Bundle) {
        bundle.putString(STATE_CREDIT_CARD_NUMBER, getCardNumber())
        bundle.putSerializable(STATE_EXPIRATION_DATE, getExpiration())
        // Only a non-null limit is written, which matches the containsKey check in restoreState.
        getExpirationYear()?.let { bundle.putInt(STATE_AUTH_LIMIT, it) }
        bundle.putSerializable(STATE_PAYMENT_MODE, paymentMode)
    }

    override fun getCardNumber(): String? {
        return creditCardNumber
    }

    override fun setExpiration(expiration: YearMonth?) {
        expirationDate = expiration
    }

    // Stores the selected authorization limit.
    override fun setYear(year: Int?) {
        authorizationLimit = year
    }

    // Returns the selected authorization limit.
    override fun getExpirationYear(): Int? {
        return authorizationLimit
    }

    override fun setPaymentMode(mode: PaymentMode) {
        paymentMode = mode
    }

    // Deletes the current payment method and drops it from the cache on success.
    override fun setListener(callback: EmptyCallback) {
        // With no existing method or no id, no request is made and callback is never called.
        paymentMethod?.id?.let { id ->
            paymentMethodRepository.removePaymentMethod(
                id = id,
                callback = object : EmptyCallback() {
                    override fun onSuccess() {
                        // The cache is changed before the caller is notified, so the caller's
                        // onSuccess already sees the method removed.
                        paymentMethodCache.removePaymentMethod(paymentMethod)
                        callback.onSuccess()
                    }

                    override fun onError(error: ApiError) {
                        callback.onError(error)
                    }

                    override fun onNoConnection() {
                        callback.onNoConnection()
                    }
                })
        }
    }

    override fun getPaymentMethod(): PaymentMethod? {
        return paymentMethod
    }

    override fun getPaymentModes(): List<Int> {
        return authorizationLimitRepository.stepOptions
    }

    override fun isCardValid(): Boolean {
        return editable
    }

    override fun isSaveEnabled(): Boolean {
        return locked
    }

    override fun getPaymentMode(): PaymentMode {
        return paymentMode
    }

    override fun getExpiration(): YearMonth? {
        return expirationDate
    }

    // Adds a new card; does nothing unless number, expiration and limit are all set.
    override suspend fun submitPayment(
        callback: ResultCallback<PaymentMethod>
    ) {
        // The mapping lambda stores the new method in the cache and passes the same object on to
        // the caller's callback.
        val callbackWithCache = callback.map {
            paymentMethodCache.addPaymentMethod(it)
            it
        }
        // The value is passed to encryptAndAddCard as paymentMethodId, and the authorization limit
        // goes in as amount. If any of the three values is null, the let chain ends without a
        // request and callback gets no call. For example, a number and expiration with a null
        // limit send nothing.
        getCardNumber()
            ?.let { cardNumber ->
                getExpiration()?.let { yearMonth ->
                    getExpirationYear()?.let { expirationYear ->
                        return paymentMethodRepository.encryptAndAddCard(
                            paymentMethodId = cardNumber,
                            expirationDate = yearMonth,
                            amount = expirationYear,
                            paymentMode = paymentMode,
                            creditCardCallback = callbackWithCache
                        )
                    }
                }
            }
    }

    // Updates the existing payment method and marks the result as selected in the cache.
    override fun showError(callback: ResultCallback<PaymentMethod>) {
        // Unlike submitPayment, the returned method is marked as selected in the cache rather than
        // added.
        val callbackWithCache = callback.map {
            paymentMethodCache.setSelectedPaymentMethod(it)
            it
        }
        // The existing method's id is used instead of creditCardNumber, so no card number is
        // needed here. A null method, expiration or limit means no request and no callback.
        paymentMethod
            ?.let { paymentMethod: PaymentMethod ->
                getExpiration()?.let { yearMonth ->
                    getExpirationYear()?.let { expirationYear ->
                        paymentMethodRepository.addCardWithExpiration(
                            paymentMethodId = paymentMethod.id,
                            mode = paymentMode,
                            amount = expirationYear,
                            expiration = yearMonth,
                            callback = callbackWithCache
                        )
                    }
                }
            }
    }
}
