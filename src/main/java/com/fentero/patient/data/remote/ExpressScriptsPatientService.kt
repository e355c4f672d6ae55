/*
 * Gives the rest of the app one service object for its backend requests: sign-in and tokens,
 * profile, payment methods, cart and orders, registration, reminders, addresses, ID cards,
 * prescriptions and prior-authorization cases. Its only state is the client built once from the
 * given Retrofit instance, and every method delegates to that client, often after building a
 * request object from plain arguments. Results come back in three shapes: most are wrapped with
 * toCall() into a Call, some suspend functions also call response() on that Call, and a few
 * suspend functions return the client's Retrofit Response directly. The two case-list methods run
 * on the IO dispatcher inside safeApiCall and map the body into domain objects.
 */
package com.fentero.patient.data.remote

import android.os.Build

import com.fentero.core.data.local.account.CreateAccountV2Response
import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.auth.DeviceCredentialsResponse
import com.fentero.core.data.local.auth.LegacyTokenResponse
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.local.idcard.IdCard
import com.fentero.core.data.local.mfa.EnrolledFactorsResponse
import com.fentero.core.data.local.mfa.SendChallengeResponse
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.prescription.NextAvailableRefillDateRange
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.local.refill.PaymentMode
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.vaccinations.VaccinatedPerson
import com.fentero.core.data.local.vaccinations.Vaccination
import com.fentero.core.data.remote.account.AccountBalance
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.account.ParachuteAttestationConsentDecision
import com.fentero.core.data.remote.account.PayBalanceRequest
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.account.PaytientSsoTokenRequest
import com.fentero.core.data.remote.address.AddressRequest
import com.fentero.core.data.remote.address.ValidateAddressResponse
import com.fentero.core.data.remote.auth.AccessTokenRequest
import com.fentero.core.data.remote.auth.ValvarexSsoTokenRequest
import com.fentero.core.data.remote.auth.ValvarexSsoTokenResponse
import com.fentero.core.data.remote.auth.DeleteFactorRequest
import com.fentero.core.data.remote.auth.DeviceCredentialsRequest
import com.fentero.core.data.remote.auth.OhiOptIn
import com.fentero.core.data.remote.auth.ReportOhiRequest
import com.fentero.core.data.remote.auth.SendChallengeRequest
import com.fentero.core.data.remote.auth.VerifyChallengeRequest
import com.fentero.core.data.remote.cart.AddNewRxToCartRequest
import com.fentero.core.data.remote.cart.AddPrescriptionToCartRequest
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.core.data.remote.cart.CartOrderConfirmation
import com.fentero.core.data.remote.cart.CartReviewRequest
import com.fentero.core.data.remote.cart.CartReviewResponse
import com.fentero.core.data.remote.cart.NewRx
import com.fentero.core.data.remote.cart.NewRxEntity
import com.fentero.core.data.remote.cart.ScheduledDeliveryOption
import com.fentero.core.data.remote.cart.SubmitCartRequest
import com.fentero.core.data.remote.cart.UpdateDeliveryDateRequest
import com.fentero.core.data.remote.mfa.MfaEnrollStatusRequest
import com.fentero.core.data.remote.mfa.MfaEnrollStatusResponse
import com.fentero.core.data.remote.mfa.MfaProfileRequest
import com.fentero.core.data.remote.order.CancelOrderRequest
import com.fentero.core.data.remote.order.OrderDeliveryOptionsRequest
import com.fentero.core.data.remote.order.OrderDetailsRequest
import com.fentero.core.data.remote.order.OrderDetailsResponse
import com.fentero.core.data.remote.order.OrderResponse
import com.fentero.core.data.remote.order.ReleaseOrderRequest
import com.fentero.core.data.remote.order.UpdateCartItemRequest
import com.fentero.core.data.remote.order.UpdateOrderShippingAddressRequest
import com.fentero.core.data.remote.order.VerifyAuthLimitExceededRequest
import com.fentero.core.data.remote.order.VerifyOrderPaymentRequest
import com.fentero.core.data.remote.order.VerifyOrderShippingAddressRequest
import com.fentero.core.data.remote.payment.AddCreditCardRequest
import com.fentero.core.data.remote.payment.AddCreditCardTokenRequest
import com.fentero.core.data.remote.payment.AddECheckRequest
import com.fentero.core.data.remote.payment.AddPaymentMethodRequest
import com.fentero.core.data.remote.payment.UpdateCreditCardRequest
import com.fentero.core.data.remote.payment.UpdatePaymentMethodRequest
import com.fentero.core.data.remote.prescription.AutoRefillConsentRequest
import com.fentero.core.data.remote.prescription.ChangeAutoRefillDateRequest
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsRequest
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest
import com.fentero.core.data.remote.profile.ChangeEmailAddressResponse
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesResponse
import com.fentero.core.data.remote.profile.EditPhoneNumberRequest
import com.fentero.core.data.remote.profile.EditPhoneNumberResponse
import com.fentero.core.data.remote.profile.EditTextNumberRequest
import com.fentero.core.data.remote.profile.EditTextNumberResponse
import com.fentero.core.data.remote.profile.ProfileResponse
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesRequest
import com.fentero.core.data.remote.pushnotification.NotificationActivityRequest
import com.fentero.core.data.remote.pushnotification.NotificationActivityResponse
import com.fentero.core.data.remote.pushnotification.NotificationPreferencesRequest
import com.fentero.core.data.remote.pushnotification.NotificationPreferencesResponse
import com.fentero.core.data.remote.pushnotification.UpdateFcmTokenRequest
import com.fentero.core.data.remote.pushnotification.UpdateFcmTokenResponse
import com.fentero.core.data.remote.registration.CreateAccountRequest
import com.fentero.core.data.remote.registration.DeleteAccountRequest
import com.fentero.core.data.remote.registration.RegistrationTokenRequest
import com.fentero.core.data.remote.registration.RegistrationValidateEmailAddressResponse
import com.fentero.core.data.remote.registration.RegistrationValidateOptionsResponse
import com.fentero.core.data.remote.registration.UpdateAccountRequest
import com.fentero.core.data.remote.reminders.AdherenceDrug
import com.fentero.core.data.remote.reminders.AdherenceReminderResult
import com.fentero.core.data.remote.reminders.DoseReminderTemplate
import com.fentero.core.data.remote.melderel.MeldeRelDrugRequest
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
import com.fentero.core.data.remote.tokenization.PaymentMethodAccessTokenResponse
import com.fentero.patient.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.fentero.patient.data.remote.idcard.SybeTroStatus
import com.fentero.patient.data.remote.idcard.DigitalIdCardsResponse
import com.fentero.patient.data.remote.prior_authorization.response.toPriorAuthorizationCase
import com.fentero.patient.data.remote.prior_authorization.response.toPriorAuthorizationCaseDocument

import retrofit2.Response
import retrofit2.Retrofit

import app.reminder2.ReminderResult

import app.core.error.CallResult
import app.network.fromResponse
import app.network.safeApiCall

import okhttp3.ResponseBody

import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Base URL, converters and interceptors all come from the Retrofit instance passed in; this class
 * adds none of its own, so request encoding and headers are decided by that configuration and the
 * client interface's annotations.
 */
class ExpressScriptsPatientService(retrofit: Retrofit) {
    /**
     * Retrofit.create returns a proxy whose methods issue the HTTP requests declared on the
     * interface, so every method below goes through this single object, built once when the
     * service is constructed.
     */
    private val expressScriptsPatientClient: ExpressScriptsPatientClient =
        retrofit.create(ExpressScriptsPatientClient::class.java)

    /**
     * No arguments are sent from here, so the request carries only what the client's authLogin
     * declaration and the Retrofit setup supply.
     */
    fun authLogin(): Call<AuthResponse> {
        return expressScriptsPatientClient.authLogin().toCall()
    }

    /**
     * The landing page is sent as its page value, not as the enum. clientDelegation is passed
     * through unchanged (the request requires it).
     */
    suspend fun getPaytientSsoToken(
        planId: String,
        landingPage: MedicarePrescriptionPaymentPlanLandingPage,
        clientDelegation: String
    ) = expressScriptsPatientClient.getPaytientSsoKey(
        PaytientSsoTokenRequest(
            m3pPlanId = planId,
            landingPage = landingPage.page,
            clientDelegation = clientDelegation
        )
    ).toCall().response()

    /**
     * A suspend wrapper of the toCall().response() shape, so it must be called from a coroutine
     * and hands back whatever response() yields for the enrollment request.
     */
    suspend fun getEnrollments() = expressScriptsPatientClient.getAccountEnrollments().toCall().response()

    /**
     * Goes to the client's logoutV2 endpoint; oktaLogout further down is a separate request and is
     * not triggered by this one.
     */
    fun logout(): Call<ResponseBody> {
        return expressScriptsPatientClient.logoutV2().toCall()
    }

    /**
     * feature defaults to null and is handed to the client unchanged, so callers that omit it send
     * null and the client's declaration decides how that is encoded.
     */
    fun retrieveLegacyToken(
        feature: String? = null
    ): Call<LegacyTokenResponse> {
        return expressScriptsPatientClient.retrieveLegacyToken(
            feature
        ).toCall()
    }

    /**
     * The ltpaToken2 string is wrapped unchanged as the only argument of AccessTokenRequest and
     * exchanged for an AuthResponse, the same response type that authLogin returns.
     */
    fun mintSsoAccessToken(ltpaToken2: String): Call<AuthResponse> {
        return expressScriptsPatientClient.mintSsoAccessToken(
            AccessTokenRequest(
                ltpaToken2
            )
        ).toCall()
    }

    fun oktaLogout(): Call<ResponseBody> {
        return expressScriptsPatientClient.oktaLogout().toCall()
    }

    /**
     * Reads the profile with no arguments; the person is identified by the request's
     * authentication, not by a parameter.
     */
    fun getProfile(): Call<ProfileResponse> {
        return expressScriptsPatientClient.getProfile().toCall()
    }

    fun requestCommunicationPreferences(): Call<CommunicationPreferencesResponse> {
        return expressScriptsPatientClient.getCommunicationPreferences().toCall()
    }

    /**
     * The caller's request object is sent as given, and the result uses the same response type as
     * requestCommunicationPreferences, so both can feed the same handling.
     */
    fun updateCommunicationPreferences(
        communicationPreferences: CommunicationPreferencesRequest
    ): Call<CommunicationPreferencesResponse> {
        return expressScriptsPatientClient.updateCommunicationPreferences(
            communicationPreferences
        ).toCall()
    }

    /**
     * Unlike the communication preferences pair above, this update is a suspend function that
     * resolves with response() rather than returning a Call.
     */
    suspend fun updatePersonPreferences(request: UpdatePersonPreferencesRequest) =
        expressScriptsPatientClient.updatePersonPreferences(request).toCall().response()

    /**
     * providerType is passed through unchanged; the access token it returns is a separate request
     * from getPaymentMethods and is not obtained automatically by it.
     */
    fun getPaymentMethodsAccessToken(providerType: String): Call<PaymentMethodAccessTokenResponse> {
        return expressScriptsPatientClient.getPaymentMethodAccessToken(providerType).toCall()
    }

    fun getPaymentMethods(): Call<PaymentMethods> {
        return expressScriptsPatientClient.getPaymentMethods().toCall()
    }

    /**
     * Both identifiers are required and passed in the same order the client declares them:
     * rxNumber first, then pharmacyNumber.
     */
    fun getNextAvailableRefillDateRange(
        rxNumber: String,
        pharmacyNumber: String,
    ): Call<NextAvailableRefillDateRange> {
        return expressScriptsPatientClient.getNextAvailableRefillDateRange(
            rxNumber,
            pharmacyNumber
        ).toCall()
    }

    /**
     * Suspends and returns the raw Retrofit Response instead of a Call, so the caller must check
     * isSuccessful and read or close the ResponseBody itself; the password travels only inside
     * DeleteAccountRequest.
     */
    suspend fun deleteAccount(password: String): Response<ResponseBody> {
        return expressScriptsPatientClient.deleteAccount(
            DeleteAccountRequest(password = password)
        )
    }

    /**
     * The card number is sent only as the token given here, under numberToken. The request sets
     * creditCard and passes no eCheck, which is how this differs from addCheckingAccount even
     * though both build AddPaymentMethodRequest.
     */
    fun addCreditCardByToken(
        token: String,
        expirationDate: YearMonth,
        authorizationLimit: BigDecimal,
        paymentMode: PaymentMode,
    ): Call<PaymentMethod> {
        return expressScriptsPatientClient.addCreditCard(
            AddPaymentMethodRequest(
                creditCard = AddCreditCardTokenRequest(
                    expiration = expirationDate,
                    numberToken = token
                ),
                authorizationLimit = authorizationLimit,
                mode = paymentMode
            )
        ).toCall()
    }

    /**
     * Mirrors addCreditCardByToken but fills eCheck and passes no creditCard. bankAccountNumber
     * becomes the request's accountNumber; the holder name and routing number are copied as they
     * are.
     */
    fun addCheckingAccount(
        bankAccountNumber: String,
        routingNumber: String,
        authorizationLimit: BigDecimal,
        accountHolderName: String,
        mode: PaymentMode
    ): Call<PaymentMethod> {
        return expressScriptsPatientClient.addCheckingAccount(
            AddPaymentMethodRequest(
                eCheck = AddECheckRequest(
                    accountNumber = bankAccountNumber,
                    routingNumber = routingNumber,
                    accountHolderName = accountHolderName
                ),
                authorizationLimit = authorizationLimit,
                mode = mode
            )
        ).toCall()
    }

    /**
     * The auto-refill choice is made when the item is added; updateCartItem can change it later
     * for an item already in the cart.
     */
    fun addPrescriptionToCart(
        rxNumber: String,
        shouldEnrollInAutoRefill: Boolean,
    ): Call<List<CartItem>> {
        return expressScriptsPatientClient.addPrescriptionToCart(
            AddPrescriptionToCartRequest(
                rxNumber = rxNumber,
                enrollInAutoRefill = shouldEnrollInAutoRefill
            )
        ).toCall()
    }

    /**
     * type and phoneId are passed positionally into DeleteFactorRequest, so swapping the arguments
     * here would send each value in the other's field.
     */
    fun deleteFactor(type: String, phoneId: String): Call<ResponseBody> {
        return expressScriptsPatientClient.deleteFactor(request = DeleteFactorRequest(type, phoneId))
            .toCall()
    }

    /**
     * Checking accounts and credit cards are deleted through separate client calls, so the caller
     * must know which kind the id belongs to; deleteCreditCard below is the card counterpart.
     */
    fun deleteCheckingAccount(checkingAccountId: String): Call<ResponseBody> {
        return expressScriptsPatientClient.deleteCheckingAccount(checkingAccountId).toCall()
    }

    fun deleteCreditCard(id: String): Call<ResponseBody> {
        return expressScriptsPatientClient.deleteCreditCard(id).toCall()
    }

    /**
     * Returns the current balance; payBalance is a separate request and does not refresh this
     * value by itself.
     */
    fun getAccountBalance(): Call<AccountBalance> {
        return expressScriptsPatientClient.getAccountBalance().toCall()
    }

    /**
     * The PayBalanceRequest is forwarded unchanged; the amount and payment method it carries are
     * built by the caller.
     */
    fun payBalance(payBalanceRequest: PayBalanceRequest): Call<PayBalanceResponse> {
        return expressScriptsPatientClient.payBalance(payBalanceRequest).toCall()
    }

    fun getCoverages(): Call<CoveragesResponse> {
        return expressScriptsPatientClient.getCoverages().toCall()
    }

    /**
     * Only groupId and membershipId of the given Coverage are sent; its other fields are ignored.
     * The reply is a full CoveragesResponse, the same type getCoverages returns.
     */
    fun updateCoverage(defaultCoverage: Coverage): Call<CoveragesResponse> {
        return expressScriptsPatientClient.updateCoverage(
            defaultCoverage.groupId,
            defaultCoverage.membershipId
        ).toCall()
    }

    /**
     * Sends only the authorization limit and mode, with no eCheck block, so account and routing
     * numbers cannot be changed here; changing them means deleting and adding the account.
     */
    fun updateCheckingAccount(
        paymentMethodId: String,
        authorizationLimit: BigDecimal,
        mode: PaymentMode,
    ): Call<PaymentMethod> {
        return expressScriptsPatientClient.updateCheckingAccount(
            paymentMethodId = paymentMethodId,
            updatePaymentMethodRequest = UpdatePaymentMethodRequest(
                authorizationLimit = authorizationLimit,
                mode = mode
            )
        ).toCall()
    }

    /**
     * Uses the same UpdatePaymentMethodRequest type as updateCheckingAccount but also fills
     * creditCard with the new expiration; the card number itself is not part of the update.
     */
    fun updateCreditCard(
        paymentMethodId: String,
        expiration: YearMonth,
        authorizationLimit: BigDecimal,
        mode: PaymentMode
    ): Call<PaymentMethod> {
        return expressScriptsPatientClient.updateCreditCard(
            paymentMethodId = paymentMethodId,
            updatePaymentMethodRequest = UpdatePaymentMethodRequest(
                creditCard = UpdateCreditCardRequest(
                    expiration = expiration
                ),
                authorizationLimit = authorizationLimit,
                mode = mode
            )
        ).toCall()
    }

    fun getOrders(): Call<List<OrderResponse>> {
        return expressScriptsPatientClient.getOrders().toCall()
    }

    /**
     * Cart options are read on their own; submitCart takes a SubmitCartRequest that the caller
     * builds, and nothing here links the two.
     */
    fun getCartOptions(): Call<CartOptions> {
        return expressScriptsPatientClient.getCartOptions().toCall()
    }

    /**
     * The caller's SubmitCartRequest is forwarded as built and the backend's confirmation comes
     * back as CartOrderConfirmation.
     */
    fun submitCart(submitCartRequest: SubmitCartRequest): Call<CartOrderConfirmation> {
        return expressScriptsPatientClient.submitCart(submitCartRequest).toCall()
    }

    fun getCartItems(): Call<List<CartItem>> {
        return expressScriptsPatientClient.getCartItems().toCall()
    }

    /**
     * Wraps one item into a one-element list and uses the same client call as updateCartItems; for
     * example ("123", true) sends [UpdateCartItemRequest("123", true)].
     */
    fun updateCartItem(
        rxNumber: String,
        shouldEnrollInAutoRefill: Boolean
    ): Call<List<CartItem>> {
        return expressScriptsPatientClient.updateCartItem(
            listOf(UpdateCartItemRequest(rxNumber, shouldEnrollInAutoRefill))
        ).toCall()
    }

    /**
     * The list is sent exactly as given, in its order; an empty list is not filtered out here and
     * reaches the client as an empty request body.
     */
    fun updateCartItems(
        cartItems: List<UpdateCartItemRequest>
    ): Call<List<CartItem>> {
        return expressScriptsPatientClient.updateCartItem(
            cartItems
        ).toCall()
    }

    /**
     * Cart items from existing prescriptions are removed by rxNumber; new-prescription items use
     * removeNewRxCartItem with personNumber and ndc instead.
     */
    fun removeCartItem(rxNumber: String): Call<List<CartItem>> {
        return expressScriptsPatientClient.removeCartItem(rxNumber).toCall()
    }

    /**
     * The NewRx is converted with NewRxEntity.from and wrapped in AddNewRxToCartRequest before
     * sending, so the wire shape is the entity's, not NewRx's.
     */
    fun addNewRxToCart(newRx: NewRx): Call<List<CartItem>> {
        return expressScriptsPatientClient.addNewRxToCart(
            AddNewRxToCartRequest(NewRxEntity.from(newRx))
        ).toCall()
    }

    /**
     * Identifies the item by personNumber and ndc, passed in that order, rather than by rxNumber
     * as removeCartItem does.
     */
    fun removeNewRxCartItem(personNumber: String, ndc: String): Call<List<CartItem>> {
        return expressScriptsPatientClient.removeNewRxCartItem(
            personNumber,
            ndc
        ).toCall()
    }

    /**
     * Delivery options for the cart are looked up from a request object, while
     * getOrderDeliveryOptions looks them up for an existing order by rxNumber alone.
     */
    fun getCartDeliveryOptions(
        orderDeliveryOptionsRequest: OrderDeliveryOptionsRequest,
    ): Call<List<DeliveryOption>> {
        return expressScriptsPatientClient.getCartDeliveryOptions(orderDeliveryOptionsRequest).toCall()
    }

    /**
     * Takes a list so several cart items can be rescheduled in one request; the list is forwarded
     * unchanged.
     */
    fun updateDeliveryDateFromCart(
        updateDeliveryDateRequest: List<UpdateDeliveryDateRequest>
    ): Call<ResponseBody> {
        return expressScriptsPatientClient.updateDeliveryDateFromCart(
            updateDeliveryDateRequest
        ).toCall()
    }

    /**
     * The caller passes the option first and rxNumber second, but the client receives rxNumber
     * first; keep that order if either signature changes.
     */
    fun updateDeliveryDateFromOrderDetails(
        scheduledDeliveryOption: ScheduledDeliveryOption,
        rxNumber: String
    ): Call<ResponseBody> {
        return expressScriptsPatientClient.updateDeliveryDateFromOrderDetails(
            rxNumber,
            scheduledDeliveryOption
        ).toCall()
    }

    /**
     * Forwards the review request unchanged; the reply type differs from submitCart, so reviewing
     * does not place the order.
     */
    fun cartReview(cartReviewRequest: CartReviewRequest): Call<CartReviewResponse> {
        return expressScriptsPatientClient.cartReview(cartReviewRequest).toCall()
    }

    fun getOrderDeliveryOptions(rxNumber: String) : Call<List<DeliveryOption>> {
        return expressScriptsPatientClient.getOrderDeliveryOptions(rxNumber).toCall()
    }

    /**
     * getOrderDetails and getLatestOrderDetails take the same request type and return the same
     * response type but go to different client calls.
     */
    fun getOrderDetails(orderDetailsRequest: OrderDetailsRequest): Call<OrderDetailsResponse> {
        return expressScriptsPatientClient.getOrderDetails(orderDetailsRequest).toCall()
    }

    fun getLatestOrderDetails(orderDetailsRequest: OrderDetailsRequest): Call<OrderDetailsResponse> {
        return expressScriptsPatientClient.getLatestOrderDetails(orderDetailsRequest).toCall()
    }

    /**
     * Both cancel and release reply with OrderDetailsResponse, so callers can refresh order
     * details from the result without another request.
     */
    fun cancelOrder(cancelOrderRequest: CancelOrderRequest): Call<OrderDetailsResponse> {
        return expressScriptsPatientClient.cancelOrder(cancelOrderRequest).toCall()
    }

    fun releaseOrder(releaseOrderRequest: ReleaseOrderRequest): Call<OrderDetailsResponse> {
        return expressScriptsPatientClient.releaseOrder(releaseOrderRequest).toCall()
    }

    /**
     * Named for changing the address, this calls the client's updateOrderShippingAddress;
     * verifyShippingAddress below is the separate confirm-address call.
     */
    fun changeShippingAddress(
        updateOrderShippingAddressRequest: UpdateOrderShippingAddressRequest
    ): Call<OrderDetailsResponse> {
        return expressScriptsPatientClient.updateOrderShippingAddress(updateOrderShippingAddressRequest).toCall()
    }

    fun verifyShippingAddress(
        verifyOrderShippingAddressRequest: VerifyOrderShippingAddressRequest
    ): Call<OrderDetailsResponse> {
        return expressScriptsPatientClient.verifyOrderShippingAddress(verifyOrderShippingAddressRequest).toCall()
    }

    /**
     * Like the other verify calls, it forwards the request unchanged and replies with the updated
     * OrderDetailsResponse.
     */
    fun verifyOrderPayment(verifyOrderPaymentRequest: VerifyOrderPaymentRequest): Call<OrderDetailsResponse> {
        return expressScriptsPatientClient.verifyOrderPayment(verifyOrderPaymentRequest).toCall()
    }

    /**
     * Uses its own request type for the case where an authorization limit was exceeded, but shares
     * the OrderDetailsResponse reply with the other order actions.
     */
    fun verifyAuthLimitExceeded(
        verifyAuthLimitExceededRequest: VerifyAuthLimitExceededRequest
    ): Call<OrderDetailsResponse> {
        return expressScriptsPatientClient.verifyAuthLimitExceeded(verifyAuthLimitExceededRequest).toCall()
    }

    /**
     * The flag picks the endpoint: with the default false the request goes to validateOptions,
     * with true to validateOptionsV2. Both receive the same five values in the same order,
     * including a nullable externalTpaHeader.
     */
    fun registrationValidateOptions(
        externalTpaHeader: String?,
        firstName: String,
        lastName: String,
        dob: LocalDate,
        zipCode: String,
        shouldUseV2AuthForRegistration: Boolean = false
    ): Call<RegistrationValidateOptionsResponse> {
        return if (shouldUseV2AuthForRegistration) {
            expressScriptsPatientClient.validateOptionsV2(
                externalTpaHeader,
                firstName,
                lastName,
                dob,
                zipCode
            ).toCall()
        } else {
            expressScriptsPatientClient.validateOptions(
                externalTpaHeader,
                firstName,
                lastName,
                dob,
                zipCode
            ).toCall()
        }
    }

    /**
     * Same flag rule as registrationValidateOptions: false, the default, calls
     * validateEmailAddress, and true calls validateEmailAddressV2 with the same address.
     */
    fun registrationValidateEmail(
        emailAddress: String,
        shouldUseV2AuthForRegistration: Boolean = false
    ): Call<RegistrationValidateEmailAddressResponse> {
        return if (shouldUseV2AuthForRegistration) { expressScriptsPatientClient.validateEmailAddressV2(emailAddress).toCall()} else { expressScriptsPatientClient.validateEmailAddress(emailAddress).toCall() }
    }

    /**
     * The same request object goes to retrieveRegistrationToken, or to retrieveRegistrationTokenV2
     * when the flag is true; the reply is a bare ResponseBody in both cases.
     */
    fun registrationToken(
        registrationTokenRequest: RegistrationTokenRequest,
        shouldUseV2AuthForRegistration: Boolean = false
    ): Call<ResponseBody> {
        return if (shouldUseV2AuthForRegistration) { expressScriptsPatientClient.retrieveRegistrationTokenV2(registrationTokenRequest).toCall()} else { expressScriptsPatientClient.retrieveRegistrationToken(registrationTokenRequest).toCall() }
    }

    /**
     * Adherence drugs and dose-reminder templates are separate lists; templates refer to drugs,
     * but this method does not join them.
     */
    fun getAdherenceDrugs(): Call<List<AdherenceDrug>> {
        return expressScriptsPatientClient.getAdherenceDrugs().toCall()
    }

    fun getAdherenceTemplates(): Call<List<DoseReminderTemplate>> {
        return expressScriptsPatientClient.getAdherenceTemplates().toCall()
    }

    /**
     * Templates are deleted and updated by templateId; createAdherenceTemplate sends the whole
     * template and returns the stored copy.
     */
    fun deleteAdherenceTemplate(templateId: String): Call<ResponseBody> {
        return expressScriptsPatientClient.deleteAdherenceTemplate(templateId).toCall()
    }

    fun createAdherenceTemplate(template: DoseReminderTemplate): Call<DoseReminderTemplate> {
        return expressScriptsPatientClient.createAdherenceTemplate(template).toCall()
    }

    /**
     * The id travels apart from the template body, so the template's own fields cannot retarget
     * which template is updated.
     */
    fun updateAdherenceTemplate(
        templateId: String,
        template: DoseReminderTemplate
    ): Call<DoseReminderTemplate> {
        return expressScriptsPatientClient.updateAdherenceTemplate(
            templateId,
            template
        ).toCall()
    }

    /**
     * Each ReminderResult is converted with AdherenceReminderResult.fromReminderResult, one for
     * one and in order; an empty list sends an empty list.
     */
    fun submitReminderResult(reminderResults: List<ReminderResult>): Call<List<AdherenceReminderResult>> {
        return expressScriptsPatientClient.submitReminderResult(
            reminderResults.map { AdherenceReminderResult.fromReminderResult(it) }
        ).toCall()
    }

    /**
     * The consent decision is forwarded as given; the reply body carries no typed result.
     */
    fun updateParachuteAttestation(
        consentDecision: ParachuteAttestationConsentDecision
    ): Call<ResponseBody> {
        return expressScriptsPatientClient.updateParachuteAttestation(consentDecision).toCall()
    }

    fun deviceCredentials(
        deviceId: String,
        bluetoothName: String?
    ): Call<DeviceCredentialsResponse> {
        // The three parts are joined with no separator. For example, "A" + "B" + "C" gives "ABC".
        // A null bluetoothName is treated as empty, so it drops out and only manufacturer and
        // model remain.
        return expressScriptsPatientClient.deviceCredentials(
            DeviceCredentialsRequest(
                deviceId,
                bluetoothName.orEmpty() + Build.MANUFACTURER + Build.MODEL,
            )
        ).toCall()
    }

    /**
     * emailAddress and phoneNumber are both nullable and passed through as they are; nothing here
     * checks that the one matching type is present.
     */
    fun sendChallenge(emailAddress: String?, type: String, phoneNumber: String?): Call<SendChallengeResponse> {
        return expressScriptsPatientClient.sendChallenge(
            SendChallengeRequest(
                emailAddress,
                type,
                phoneNumber
            )
        ).toCall()
    }

    /**
     * The four values go positionally into VerifyChallengeRequest, and only passcode is required;
     * the ids come from the challenge and factor calls above.
     */
    fun verifyChallenge(emailId: String?, passcode: String, challengeId: String?, phoneId: String?): Call<ResponseBody> {
        return expressScriptsPatientClient.verifyChallenge(
            VerifyChallengeRequest(
                emailId,
                passcode,
                challengeId,
                phoneId
            )
        ).toCall()
    }

    /**
     * authId is wrapped alone in MfaEnrollStatusRequest before sending.
     */
    fun getMfaEnrollStatus(authId: String): Call<MfaEnrollStatusResponse> {
        return expressScriptsPatientClient.getMfaEnrollStatus(
            MfaEnrollStatusRequest(
                authId
            )
        ).toCall()
    }

    /**
     * emailId and phoneNumber are nullable and forwarded as given, next to the required enrollment
     * status and factor type.
     */
    fun updateMfaProfile(
        emailId: String?,
        mfaEnrollmentStatus: String,
        factorType: String,
        phoneNumber: String?
    ): Call<ResponseBody> {
        return expressScriptsPatientClient.updateMfaProfile(
            MfaProfileRequest(
                emailId,
                mfaEnrollmentStatus,
                factorType,
                phoneNumber
            )
        ).toCall()
    }

    /**
     * createAccount and createAccountV2 take the same request but reply with different types,
     * AuthResponse versus CreateAccountV2Response.
     */
    fun createAccount(createAccountRequest: CreateAccountRequest): Call<AuthResponse> {
        return expressScriptsPatientClient.createAccount(createAccountRequest).toCall()
    }

    fun createAccountV2(createAccountRequest: CreateAccountRequest): Call<CreateAccountV2Response> {
        return expressScriptsPatientClient.createAccountV2(createAccountRequest).toCall()
    }

    /**
     * firstName, lastName and ohiOptIn are wrapped in ReportOhiRequest the same way for both
     * endpoints; the flag, false by default, only selects reportOhi or reportOhiV2.
     */
    fun reportOhi(
        firstName: String,
        lastName: String,
        ohiOptIn: OhiOptIn,
        shouldUseV2AuthForRegistration: Boolean = false
    ): Call<ResponseBody> {
        return if (shouldUseV2AuthForRegistration) { expressScriptsPatientClient.reportOhiV2(ReportOhiRequest(firstName, lastName, ohiOptIn)).toCall() } else { expressScriptsPatientClient.reportOhi(ReportOhiRequest(firstName, lastName, ohiOptIn)).toCall() }
    }

    fun getEnrolledFactors(): Call<EnrolledFactorsResponse> {
        return expressScriptsPatientClient.getEnrolledFactors().toCall()
    }

    /**
     * Same choice as the registration methods, but the flag is named shouldUseMemberV2Auth: false
     * calls updateAccount, true calls updateAccountV2, with the same request in both.
     */
    fun updateAccount(
        updateAccountRequest: UpdateAccountRequest,
        shouldUseMemberV2Auth: Boolean = false
    ): Call<ResponseBody> {
        return if (shouldUseMemberV2Auth) { expressScriptsPatientClient.updateAccountV2(updateAccountRequest).toCall() } else { expressScriptsPatientClient.updateAccount(updateAccountRequest).toCall() }
    }

    /**
     * deviceId is passed separately from the request body, so one request object can be reused for
     * different devices.
     */
    fun sendNotificationActivity(
        deviceId: String,
        notificationActivityRequest: NotificationActivityRequest
    ): Call<NotificationActivityResponse> {
        return expressScriptsPatientClient.sendNotificationActivity(deviceId, notificationActivityRequest).toCall()
    }

    /**
     * Text number, phone number and email each have their own request and response types and
     * client call; none of these methods updates the others.
     */
    fun updateTextNumber(
        editTextNumberRequest: EditTextNumberRequest
    ): Call<EditTextNumberResponse> {
        return expressScriptsPatientClient.updateTextNumber(editTextNumberRequest).toCall()
    }

    fun updatePhoneNumber(
        editPhoneNumberRequest: EditPhoneNumberRequest
    ): Call<EditPhoneNumberResponse> {
        return expressScriptsPatientClient.updatePhoneNumber(editPhoneNumberRequest).toCall()
    }

    fun updateEmailAddress(changeEmailAddressRequest: ChangeEmailAddressRequest): Call<ChangeEmailAddressResponse> {
        return expressScriptsPatientClient.updateEmailAddress(changeEmailAddressRequest).toCall()
    }

    /**
     * Returns the pass as a plain String inside a Call; retrieveIdCardGooglePassFromWallet uses a
     * different client call and returns a raw Response.
     */
    fun getIdCardGooglePassFromWalletService(): Call<String> {
        return expressScriptsPatientClient.getIdCardPassFromWalletService().toCall()
    }

    /**
     * Addresses are scoped by personNumber; getAddressList returns them wrapped in AddressList.
     */
    fun getAddressList(personNumber: String): Call<AddressList> {
        return expressScriptsPatientClient.getAddressList(personNumber).toCall()
    }

    /**
     * The Address is converted with AddressRequest.from before sending and the stored Address
     * comes back.
     */
    fun addAddress(personNumber: String, address: Address): Call<Address> {
        return expressScriptsPatientClient.addAddress(personNumber, AddressRequest.from(address)).toCall()
    }

    /**
     * The address's own addressType picks which stored address is replaced, and the same address,
     * converted with AddressRequest.from, becomes the body.
     */
    fun updateAddress(personNumber: String, address: Address): Call<Address> {
        return expressScriptsPatientClient.updateAddress(personNumber, address.addressType, AddressRequest.from(address)).toCall()
    }

    /**
     * Only personNumber and the address's addressType are sent; the other fields of the passed
     * Address are not used.
     */
    fun deleteAddress(personNumber: String, address: Address): Call<ResponseBody> {
        return expressScriptsPatientClient.deleteAddress(personNumber, address.addressType).toCall()
    }

    /**
     * Takes a StandardAddress, not the Address used by the methods above, and sends it
     * unconverted.
     */
    fun validateAddress(personNumber: String, address: StandardAddress): Call<ValidateAddressResponse> {
        return expressScriptsPatientClient.validateAddress(personNumber, address).toCall()
    }

    /**
     * getIdCardInfo here and retrieveIdCard below both yield an IdCard but are different client
     * calls: this one returns a Call, the other suspends and returns a raw Response.
     */
    fun getIdCardDetails(): Call<IdCard> {
        return expressScriptsPatientClient.getIdCardInfo().toCall()
    }

    fun retrieveNewRxDrugInfo(meldeRelDrugRequest: MeldeRelDrugRequest): Call<MeldeRelDrugResponse> {
        return expressScriptsPatientClient.retrieveNewRxDrugInfo(meldeRelDrugRequest).toCall()
    }

    /**
     * numResults is forwarded as given; no bound or default is applied here.
     */
    fun retrievePharmaciesSearch(zipCode: String, numResults: Int): Call<List<Pharmacy>> {
        return expressScriptsPatientClient.retrievePharmaciesSearch(zipCode, numResults).toCall()
    }

    /**
     * The query string is sent as typed, and the results come back as a list.
     */
    fun retrieveDrugSearch(drugQuery: String): Call<List<ZalnoTroSearchResponse>> {
        return expressScriptsPatientClient.retrieveDrugSearch(drugQuery).toCall()
    }

    fun retrieveAlternativeMedications(alternativeMedicationsRequest: AlternativeMedicationsRequest): Call<List<AlternativeMedicationsResponse>> {
        return expressScriptsPatientClient.retrieveAlternativeMedications(
            alternativeMedicationsRequest
        ).toCall()
    }

    /**
     * Both price methods take a DrugPriceRequest: the mail-only one returns a Call of
     * DrugPriceQuote, while retrieveDrugPrices suspends and resolves with response().
     */
    fun retrieveMailOnlyDrugPrices(drugPriceRequest: DrugPriceRequest): Call<DrugPriceQuote> {
        return expressScriptsPatientClient.retrieveMailOnlyDrugPrices(drugPriceRequest).toCall()
    }

    suspend fun retrieveDrugPrices(drugPriceRequest: DrugPriceRequest) =
        expressScriptsPatientClient.retrieveDrugPrices(drugPriceRequest).toCall().response()

    /**
     * The Valvarex SSO request is keyed by rxNumber and pharmacyNumber.
     */
    fun retrieveValvarexSsoToken(rxNumber: String, pharmacyNumber: String): Call<ValvarexSsoTokenResponse> =
        expressScriptsPatientClient.retrieveValvarexSsoToken(ValvarexSsoTokenRequest(rxNumber, pharmacyNumber)).toCall()

    /**
     * Suspends and returns the client's Response<String> directly, so the caller checks success
     * and reads the body itself.
     */
    suspend fun retrieveIdCardGooglePassFromWallet(): Response<String> {
        return expressScriptsPatientClient.getIdCardPassFromWallet()
    }

    fun getEmergencyMessage(): Call<EmergencyMessage> {
        return expressScriptsPatientClient.getEmergencyMessage().toCall()
    }

    fun getVaccinationList(): Call<List<VaccinatedPerson>> {
        return expressScriptsPatientClient.getVaccinationList().toCall()
    }

    /**
     * personNumber and disease select the record, and the PDF arrives as a raw ResponseBody for
     * the caller to read.
     */
    fun getVaccinationPdf(personNumber: String, disease: Vaccination.Disease): Call<ResponseBody> {
        return expressScriptsPatientClient.getVaccinationPdf(personNumber, disease).toCall()
    }

    fun getPrescriptions(): Call<List<Prescription>> {
        return expressScriptsPatientClient.getPrescriptions().toCall()
    }

    fun getCovidTestKitsAvailability(): Call<CovidTestKitsAvailabilityDetails> {
        return expressScriptsPatientClient.getCovidTestKitsAvailability().toCall()
    }

    fun submitCustomerFeedback(feedback: CustomerFeedback): Call<ResponseBody> {
        return expressScriptsPatientClient.submitCustomerFeedback(feedback).toCall()
    }

    /**
     * Only rxNumber and pharmacyNumber are taken from the Prescription and combined with the
     * decision; the rest of the prescription is not sent.
     */
    fun saveAutoRefillConsentDecision(
        prescription: Prescription,
        consentDecision: EnrollmentConsentDecision
    ): Call<ResponseBody> {
        return expressScriptsPatientClient.saveAutoRefillConsentDecision(
            AutoRefillConsentRequest(
                rxNumber = prescription.rxNumber,
                pharmacyNumber = prescription.pharmacyNumber,
                consentDecision = consentDecision
            )
        ).toCall()
    }

    fun changeAutoRefillDate(changeAutoRefillDateRequest: ChangeAutoRefillDateRequest): Call<ResponseBody> {
        return expressScriptsPatientClient.changeAutoRefillDate(changeAutoRefillDateRequest).toCall()
    }

    /**
     * Unenrolling needs only rxNumber and pharmacyNumber, passed in that order;
     * changeAutoRefillDate takes a full request object instead.
     */
    fun unenrollAutoRefill(
        rxNumber: String,
        pharmacyNumber: String,
    ): Call<ResponseBody> {
        return expressScriptsPatientClient.unenrollAutoRefill(
            rxNumber,
            pharmacyNumber
        ).toCall()
    }

    /**
     * Prescribers are searched by lastName and phoneNumber together; retrieveRecentPrescribers
     * looks them up by personNumber.
     */
    fun retrievePrescribers(lastName: String, phoneNumber: String): Call<List<RequestRxPrescriber>> {
        return expressScriptsPatientClient.retrievePrescribers(lastName, phoneNumber).toCall()
    }

    fun retrieveRecentPrescribers(personNumber: String): Call<List<RequestRxPrescriber>> {
        return expressScriptsPatientClient.retrieveRecentPrescribers(personNumber).toCall()
    }

    /**
     * Sends status.value rather than the SybeTroStatus object, and returns the raw Response, so
     * the caller must handle errors and read the PDF body.
     */
    suspend fun retrieveIdCardPdf(status: SybeTroStatus): Response<ResponseBody> {
        return expressScriptsPatientClient.retrieveIdCardPdf(status = status.value)
    }

    /**
     * Unlike requestCommunicationPreferences, both notification-preference methods suspend and
     * return the Retrofit Response directly instead of a Call.
     */
    suspend fun requestNotificationPreferences(): Response<NotificationPreferencesResponse> {
        return expressScriptsPatientClient.getNotificationPreferences()
    }

    suspend fun updateNotificationPreferences(notificationPreferencesRequest: NotificationPreferencesRequest): Response<NotificationPreferencesResponse> {
        return expressScriptsPatientClient.updateNotificationPreferences(notificationPreferencesRequest)
    }

    /**
     * deviceId travels outside the token request body, so the caller supplies both and keeps them
     * paired.
     */
    fun updateFcmToken(
        deviceId: String,
        updateFcmTokenRequest: UpdateFcmTokenRequest
    ): Call<UpdateFcmTokenResponse> =
        expressScriptsPatientClient.updateFcmToken(deviceId, updateFcmTokenRequest).toCall()

    suspend fun retrieveIdCard(): Response<IdCard> = expressScriptsPatientClient.retrieveIdCard()

    /**
     * Returns the client's Response with every digital card rather than one IdCard, unwrapped like
     * retrieveIdCard.
     */
    suspend fun retrieveIdCards(): Response<DigitalIdCardsResponse> = expressScriptsPatientClient.retrieveIdCards()

    /**
     * Runs on Dispatchers.IO inside safeApiCall, so the request happens off the caller's thread
     * and the result comes back as whatever CallResult safeApiCall produces.
     */
    suspend fun getCasesByPersonNumber(personNumber: String) = withContext(Dispatchers.IO) {
        safeApiCall {
            expressScriptsPatientClient
                .retrievePrideVanCasesByPersonNumber(personNumber)
                .let {
                    // The Retrofit Response goes through CallResult.fromResponse, and its map step
                    // replaces the success value with a new CallResult.Success of converted cases.
                    CallResult.fromResponse(it).map {
                        priorAuthorizationCaseDtos ->
                        CallResult.Success(
                            priorAuthorizationCaseDtos.orEmpty().map {
                                    // orEmpty turns a null body list into an empty one, so a
                                    // success with no body yields Success(emptyList()); each DTO
                                    // becomes a case with toPriorAuthorizationCase, in order.
                                    priorAuthorizationCaseDto -> priorAuthorizationCaseDto.toPriorAuthorizationCase()
                            }
                        )
                    }
                }
        }
    }

    /**
     * Same flow as getCasesByPersonNumber, on Dispatchers.IO inside safeApiCall, but the documents
     * are scoped by both personNumber and caseId.
     */
    suspend fun getDocumentsByCase(personNumber: String, caseId: String) = withContext(Dispatchers.IO) {
        safeApiCall {
            expressScriptsPatientClient
                .retrievePrideVanCaseDocumentsByCaseId(
                    personNumber = personNumber,
                    caseId = caseId
                )
                .let {
                    // fromResponse then map builds a fresh CallResult.Success holding the
                    // converted documents.
                    CallResult.fromResponse(it).map {
                        priorAuthorizationCaseDocumentDtos ->
                        CallResult.Success(
                            priorAuthorizationCaseDocumentDtos.orEmpty().map {
                                    // A null document list maps to an empty list; with two DTOs
                                    // the result holds two documents, each from
                                    // toPriorAuthorizationCaseDocument.
                                    priorAuthorizationCaseDocumentDto -> priorAuthorizationCaseDocumentDto.toPriorAuthorizationCaseDocument()
                            }
                        )
                    }
                }
        }
    }

    /**
     * Unlike the two methods above, this is not wrapped in safeApiCall or moved to Dispatchers.IO;
     * it returns the raw Response, and the caller handles failures and reads the document body.
     */
    suspend fun getCaseDocument(personNumber: String, caseId: String, documentId: String): Response<ResponseBody> {
        return expressScriptsPatientClient
            .retrievePrideVanCaseDocumentByDocumentId(
                personNumber = personNumber,
                caseId = caseId,
                documentId = documentId
            )
    }
}
