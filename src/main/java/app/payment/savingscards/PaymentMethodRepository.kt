/*
 * Manages a user's payment methods and savings cards for checkout by wrapping a pharmacy service,
 * a lazily created tokenization service, a card-encryption repository and a savings-card
 * repository. Callback methods enqueue one service call and pass the caller's callback through,
 * while suspend methods return a CallResult. Adding a card first tries encryption when a feature
 * flag is on; otherwise, or if encryption fails, it fetches an access token, tokenizes the card,
 * and submits the payment only if tokenization passes. The async payment-method load fetches
 * payment methods and savings cards in parallel on the injected scope and merges them.
 */
package app.payment.savingscards

import app.analytics.FeatureFlags
import app.callbacks.EmptyCallback
import app.callbacks.ResultCallback
import app.core.error.ApiError
import app.core.error.CallResult
import app.logging.Logger
import app.profile2.ProfileRepository
import app.remote.api.PaymetricsTokenizationService
import app.remote.api.PharmacyService
import app.result.Err
import app.result.None
import app.result.Ok
import app.savingscards.DraveRioRepository
import com.fentero.core.data.local.prescription.PersonName
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.local.refill.PaymentMode
import com.fentero.core.data.local.refill.addPayPalPaymentMethod
import com.fentero.core.data.local.savingscards.DraveRio
import com.fentero.core.data.remote.tokenization.PaymentMethodAccessTokenResponse
import com.fentero.core.data.remote.tokenization.PaymetricsTokenizationRequest
import com.fentero.core.data.remote.tokenization.PaymetricsTokenizationResponse
import com.fentero.core.network.data.remote.savingscards.DraveRioPatientResponse
import com.fentero.core.network.data.remote.savingscards.DraveRioResponse
import dagger.Lazy
import java.math.BigDecimal
import java.time.YearMonth
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import payment.CreditCardEncryptionRepository

/**
 * Holds no mutable state of its own, so each request flows only through its arguments and
 * callbacks.
 */
class PaymentMethodRepository(
    private val service: PharmacyService,
    private val lazyPaymetricsTokenizationService: Lazy<PaymetricsTokenizationService>,
    private val creditCardEncryptionRepository: CreditCardEncryptionRepository,
    private val appFeatureFlags: FeatureFlags,
    private val savingsCardsService: DraveRioRepository,
    private val profileRepository: ProfileRepository,
    private val coroutineScope: CoroutineScope
) {

    companion object

    fun addCheckingAccount(
        checkingAccountId: String,
        callback: EmptyCallback
    ) {
        // The checking-account id goes straight to fetchOrderTracking, and any result or error
        // reaches the caller only through the callback.
        service.fetchOrderTracking(checkingAccountId).enqueue(callback)
    }

    fun addCardWithExpiration(
        paymentMethodId: String,
        expiration: YearMonth,
        amount: Int,
        mode: PaymentMode,
        callback: ResultCallback<PaymentMethod>
    ) {
        // The integer amount becomes a BigDecimal with scale zero, so 25 is sent as 25 with no
        // fractional digits.
        service.payBillForMonth(
            paymentMethodId, expiration, BigDecimal(amount),
            mode
        ).enqueue(callback)
    }

    /**
     * Declared suspend because fetchCardData is suspending, but the outcome is delivered only
     * through creditCardCallback, never returned.
     */
    suspend fun encryptAndAddCard(
        paymentMethodId: String,
        expirationDate: YearMonth,
        amount: Int,
        paymentMode: PaymentMode,
        creditCardCallback: ResultCallback<PaymentMethod>
    ) {
        if (appFeatureFlags.isJpmcSdkEnabled()) {
            // An Err is logged and then falls back to the Paymetrics flow, so an encryption
            // failure does not reach the caller as an error.
            when (val result = creditCardEncryptionRepository.fetchCardData(paymentMethodId, "")) {
                is Err -> {
                    Logger.d(result.value)
                    addPaymetricsPayment(
                        paymentMethodId, expirationDate, amount, paymentMode,
                        creditCardCallback
                    )
                }
                is Ok -> {
                    // Sends the encrypted card number, CVV and key status from the encryption
                    // result instead of the raw paymentMethodId.
                    service.makeCardPayment(
                        encryptedCreditCard = result.value.cardNumber,
                        cvv = result.value.cvv,
                        encryptionIntegrityCheck = result.value.keyStatus,
                        expirationDate = expirationDate,
                        authorizationLimit = BigDecimal(amount),
                        paymentMode = paymentMode
                    ).enqueue(creditCardCallback)
                }
            }
        } else {
            addPaymetricsPayment(
                paymentMethodId, expirationDate, amount, paymentMode,
                creditCardCallback
            )
        }
    }

    suspend fun fetchDraveRio(id: String): CallResult<None> {
        // Only delegates to deleteDraveRio with the same id and returns its result unchanged.
        return savingsCardsService.deleteDraveRio(id)
    }

    fun addBankAccountPayment(
        bankAccountNumber: String,
        routingNumber: String,
        amount: Int,
        accountHolderName: String,
        mode: PaymentMode,
        callback: ResultCallback<PaymentMethod>
    ) {
        // Account and routing numbers are passed through as given, with no validation here.
        service.submitPayment(
            bankAccountNumber,
            routingNumber,
            BigDecimal(amount),
            accountHolderName,
            mode
        ).enqueue(callback)
    }

    fun loadPaymentMethods(callback: ResultCallback<PaymentMethods>) {
        // With the flag on, mapValue wraps the callback so each successful list passes through
        // addPayPalPaymentMethod before the caller sees it; errors pass through unchanged.
        if (appFeatureFlags.isPaypalInCartEnabled())
            service.fetchCareTeam().enqueue(callback.mapValue { result -> result.addPayPalPaymentMethod() })
        else
            service.fetchCareTeam().enqueue(callback)
    }

    suspend fun loadSavingsCards(): CallResult<List<DraveRio>> {
        // Each entry in the response's savingsCards list becomes a DraveRio through toDraveRio,
        // which looks up or builds a Member for its patient.
        return savingsCardsService.getSavingsCards().map { savingsCardsListResponse ->
            CallResult.Success(savingsCardsListResponse!!.savingsCards.map { DraveRio.toDraveRio(it) })
        }
    }

    fun loadPayPalMethods(callback: ResultCallback<PaymentMethodAccessTokenResponse>) {
        // Requests an access token for the "PAYPAL" type; the same call with "PAYMETRIC" starts
        // the card tokenization flow.
        service.fetchMailOrderStatus("PAYPAL").enqueue(callback)
    }

    fun payWithPaymentMethod(
        paymentMethodId: String,
        amount: Int,
        mode: PaymentMode,
        callback: ResultCallback<PaymentMethod>
    ) {
        service.payCopay(paymentMethodId, BigDecimal(amount), mode).enqueue(callback)
    }

    fun loadPaymentMethodsAsync(callback: ResultCallback<PaymentMethods>) {
        // Built before launching so the PayPal mapping applies to the merged result in the same
        // way as loadPaymentMethods.
        val paymentMethodCallbackResult = if (appFeatureFlags.isPaypalInCartEnabled()) {
            callback.mapValue { result -> result.addPayPalPaymentMethod() }
        } else {
            callback
        }
        coroutineScope.launch {
            // Both async blocks start right away, so the two network requests run at the same time
            // rather than one after the other.
            val paymentMethodsResult = async {
                service.fetchCareTeam().awaitResult()
            }
            val savingsCards = async {
                // When savings cards are hidden, this completes with an empty list and makes no
                // request.
                if (!shouldShowSavingsCards()) CallResult.Success(emptyList<DraveRio>())
                else loadSavingsCards()
            }
            val paymentMethods = paymentMethodsResult.await()
            val cardList = savingsCards.await()
            // Anything other than Success becomes null, so a failed savings-card load still lets
            // payment methods reach the caller. For example, a hidden feature yields an empty
            // list, while a shown but failed load yields null.
            val draveRioList = (cardList as? CallResult.Success)?.value
            // Only the payment-methods result decides the outcome; a HandledError calls nothing on
            // the callback.
            when (paymentMethods) {
                is CallResult.Success -> {
                    // The payment-methods value is copied with its savingsCards replaced by the
                    // merged list.
                    paymentMethodCallbackResult.onValue(paymentMethods.value!!.copy(savingsCards = draveRioList))
                }
                CallResult.Empty -> paymentMethodCallbackResult.onError(ApiError.emptyResponse())
                CallResult.Canceled -> paymentMethodCallbackResult.onError(ApiError.canceled())
                is CallResult.ServiceError -> paymentMethodCallbackResult.onError(paymentMethods.error)
                is CallResult.HandledError -> Unit // no-op
                CallResult.NetworkUnavailable -> paymentMethodCallbackResult.onNoConnection()
            }
        }
    }

    suspend fun loadDraveRioDrugs(): CallResult<List<String>> {
        // Returns only the drug names from the response, in the order received.
        return savingsCardsService.getDrugList().map { drugListResponse ->
            CallResult.Success(drugListResponse!!.drugs)
        }
    }

    suspend fun registerDraveRio(
        xForwardedFor: String,
        userIp: String,
        systemId: String,
        qoePatientResourceTypeId: String,
        resourceType: String,
        patientId: String,
        mobileDeviceId: String
    ): CallResult<None> {
        // Passes every argument to editDraveRio in the same order and returns its result as is.
        return savingsCardsService.editDraveRio(
            xForwardedFor, userIp, systemId, qoePatientResourceTypeId, resourceType, patientId,
            mobileDeviceId
        )
    }

    suspend fun createDraveRio(
        transactionId: String,
        patientId: String,
        contactId: String,
        quoteResourceTypeId: String,
        pharmacyName: String,
        resourceType: String
    ): CallResult<None> {
        // Passes every argument to addDraveRio in the same order and returns its result as is.
        return savingsCardsService.addDraveRio(
            transactionId,
            patientId,
            contactId,
            quoteResourceTypeId,
            pharmacyName,
            resourceType
        )
    }

    fun removePaymentMethod(id: String, callback: EmptyCallback) {
        // The id goes to fetchRefillHistory, and the callback receives its outcome.
        service.fetchRefillHistory(id).enqueue(callback)
    }

    private fun shouldShowSavingsCards(): Boolean {
        val profile = profileRepository.getProfile()
        // A missing profile or missing featureFlags counts as false, so savings cards stay hidden
        // until a profile is loaded.
        val shouldShowDraveRioUsingFlag = profile?.featureFlags?.shouldDisplaySavingsCards ?: false
        // Both the profile flag and the app-wide flag must be true.
        return shouldShowDraveRioUsingFlag && appFeatureFlags.isDraveRioEnabled()
    }

    private fun getTokenizationService(): PaymetricsTokenizationService {
        // dagger.Lazy creates the service on the first get and returns the same instance
        // afterwards, so only the Paymetrics path pays its setup cost.
        return lazyPaymetricsTokenizationService.get()
    }

    private fun Member.Companion.toMember(patientResponse: DraveRioPatientResponse): Member {
        val name = PersonName(patientResponse.firstName, patientResponse.lastName)
        // Prefers the member already known to the profile for this person code, and otherwise
        // builds one from the response's name, person code and date of birth.
        return profileRepository.getMember(patientResponse.personCode) ?: Member(
            name,
            name,
            patientResponse.personCode,
            patientResponse.dateOfBirth,
            false,
            false
        )
    }

    private fun DraveRio.Companion.toDraveRio(draveRioResponse: DraveRioResponse): DraveRio {
        // Card fields come from the nested cardDetails, and the member comes from the nested
        // patient.
        return DraveRio(
            id = draveRioResponse.resourceId,
            status = draveRioResponse.status,
            member = Member.toMember(draveRioResponse.patient),
            drugName = draveRioResponse.drugName,
            groupId = draveRioResponse.cardDetails.rxGroupId,
            rxPcn = draveRioResponse.cardDetails.rxProcessControlNumber,
            rxBin = draveRioResponse.cardDetails.rxBin,
            manufacturerId = draveRioResponse.cardDetails.manufacturerId
        )
    }

    private fun addPaymetricsPayment(
        paymentMethodId: String,
        expirationDate: YearMonth,
        amount: Int,
        paymentMode: PaymentMode,
        creditCardCallback: ResultCallback<PaymentMethod>
    ) {
        // Each branch forwards to creditCardCallback, so the caller gets exactly one terminal
        // callback for the whole chain.
        val metricsTokenCallback = object : ResultCallback<PaymentMethodAccessTokenResponse>() {
            override fun onValue(value: PaymentMethodAccessTokenResponse) {
                tokenizeCard(
                    paymentMethodId, expirationDate, amount, paymentMode,
                    creditCardCallback, value
                )
            }

            override fun onError(error: ApiError) {
                creditCardCallback.onError(error)
            }

            override fun onNoConnection() {
                creditCardCallback.onNoConnection()
            }
        }
        // Fetches a "PAYMETRIC" access token, and a successful token then drives tokenizeCard.
        service.fetchMailOrderStatus("PAYMETRIC").enqueue(metricsTokenCallback)
    }

    private fun submitCardPaymentNow(
        expirationDate: YearMonth,
        amount: Int,
        paymentMode: PaymentMode,
        paymentMethodId: String,
        creditCardCallback: ResultCallback<PaymentMethod>
    ) {
        // Its argument order is expiration, amount, mode and then id, which differs from the other
        // methods here.
        service.payOrder(
            paymentMethodId, expirationDate, BigDecimal(amount),
            paymentMode
        ).enqueue(creditCardCallback)
    }

    private fun tokenizeCard(
        paymentMethodId: String,
        expirationDate: YearMonth,
        amount: Int,
        paymentMode: PaymentMode,
        creditCardCallback: ResultCallback<PaymentMethod>,
        response: PaymentMethodAccessTokenResponse
    ) {
        val paymentCallback = object : ResultCallback<PaymetricsTokenizationResponse>() {
            override fun onValue(value: PaymetricsTokenizationResponse) {
                if (value.hasPassed) {
                    // Passes the access token from the first step as the payment method id, not
                    // the original paymentMethodId.
                    submitCardPaymentNow(
                        expirationDate, amount, paymentMode,
                        response.token, creditCardCallback
                    )
                } else {
                    // Calls this object's own onError, so the failure reaches creditCardCallback.
                    // For example, hasPassed false with a null code yields ApiError(200, 0).
                    onError(ApiError(200, value.code ?: 0))
                }
            }

            override fun onError(error: ApiError) {
                creditCardCallback.onError(error)
            }

            override fun onNoConnection() {
                creditCardCallback.onNoConnection()
            }
        }
        // The request combines the card's paymentMethodId with the token and merchant id from the
        // access-token response.
        val request = PaymetricsTokenizationRequest.forCreditCard(
            paymentMethodId, response.token,
            response.merchantId
        )
        // The tokenization result is adapted by toCallback so paymentCallback receives it and
        // decides whether to submit the payment.
        getTokenizationService().tokenize(request).enqueue(paymentCallback.toCallback())
    }
}
