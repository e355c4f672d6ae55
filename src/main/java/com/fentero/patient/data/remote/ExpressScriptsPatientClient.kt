/*
 * Declares the HTTP endpoints the patient app calls, as a Retrofit service interface. Retrofit
 * builds the implementation at runtime from the annotations. In each method, the annotation gives
 * the verb and path, and the parameters fill path segments, query strings, headers or a body
 * serialized by the registered converter. Methods returning Call<T> send nothing until the caller
 * runs execute() or enqueue(). Suspend methods returning Response<T> send when called inside a
 * coroutine and hand back non-2xx replies without throwing. Paths starting with ../../../ climb
 * out of the base URL's directory to reach routes beside it. The interface holds no state, so its
 * calls carry no required order of their own.
 */
package com.fentero.patient.data.remote

import com.fentero.core.data.local.account.CreateAccountV2Response
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.auth.DeviceCredentialsResponse
import com.fentero.core.data.local.auth.LegacyTokenResponse
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.local.idcard.IdCard
import com.fentero.core.data.local.mfa.EnrolledFactorsResponse
import com.fentero.core.data.local.mfa.MockOktaAuthResponse
import com.fentero.core.data.local.mfa.SendChallengeResponse
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.prescription.NextAvailableRefillDateRange
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.vaccinations.VaccinatedPerson
import com.fentero.core.data.local.vaccinations.Vaccination
import com.fentero.core.data.remote.account.AccountBalance
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.account.EnrollmentResponse
import com.fentero.core.data.remote.account.ParachuteAttestationConsentDecision
import com.fentero.core.data.remote.account.PayBalanceRequest
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.account.PaytientSsoTokenRequest
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import com.fentero.core.data.remote.address.AddressRequest
import com.fentero.core.data.remote.address.ValidateAddressResponse
import com.fentero.core.data.remote.auth.AccessTokenRequest
import com.fentero.core.data.remote.auth.ValvarexSsoTokenRequest
import com.fentero.core.data.remote.auth.ValvarexSsoTokenResponse
import com.fentero.core.data.remote.auth.DeleteFactorRequest
import com.fentero.core.data.remote.auth.DeviceCredentialsRequest
import com.fentero.core.data.remote.auth.OktaLoginRequest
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
import com.fentero.core.data.remote.payment.AddPaymentMethodRequest
import com.fentero.core.data.remote.payment.UpdatePaymentMethodRequest
import com.fentero.core.data.remote.prescription.AutoRefillConsentRequest
import com.fentero.core.data.remote.prescription.ChangeAutoRefillDateRequest
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsRequest
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest
import com.fentero.core.data.remote.zalnotro.DrugPriceResponse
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
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesResponse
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
import com.fentero.patient.data.remote.idcard.DigitalIdCardsResponse
import com.fentero.patient.data.remote.prior_authorization.response.PriorAuthorizationCaseDocumentsResponse
import com.fentero.patient.data.remote.prior_authorization.response.PriorAuthorizationCaseResponse

import java.time.LocalDate

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Every path here resolves against the Retrofit base URL, which must end in a slash. None of the
 * paths starts with a slash, because a leading slash would discard the base path instead of
 * appending to it.
 */
interface ExpressScriptsPatientClient {

    /**
     * Returns an unstarted Call, and the body is serialized only when the call runs. A Call can be
     * executed once, so a retry needs clone().
     */
    @POST("newRx/drug")
    fun retrieveNewRxDrugInfo(@Body request: MeldeRelDrugRequest): Call<MeldeRelDrugResponse>

    /**
     * Shares the idCard path with getIdCardInfo further down but runs as a suspend function. A
     * non-2xx reply arrives as a Response with a null body rather than an exception, while network
     * failures still throw, so callers check isSuccessful().
     */
    @GET("idCard")
    suspend fun retrieveIdCard(): Response<IdCard>

    /**
     * Both values go into the query string. A zipCode of 10001 with numResults 5 gives
     * pharmacies/search?zipCode=10001&numResults=5, with the Int turned into text by Retrofit's
     * string conversion.
     */
    @GET("pharmacies/search")
    fun retrievePharmaciesSearch(@Query("zipCode") zipCode: String,
                                 @Query("numResults") numResults: Int): Call<List<Pharmacy>>

    /**
     * The parameter name suggests a single token, but the whole AccessTokenRequest is serialized
     * as the body. The reply uses the same AuthResponse type that authLogin and createAccount
     * return.
     */
    @POST("auth/ssoLogin")
    fun mintSsoAccessToken(@Body ltpaToken2: AccessTokenRequest): Call<AuthResponse>

    /**
     * Dot segments are removed as in standard relative URL resolution. With a base path of
     * /x/y/z/, the merged path /x/y/z/../../../okta/authenticate collapses to /okta/authenticate;
     * with a shallower base, surplus .. segments stop at the root.
     */
    @POST("../../../okta/authenticate")
    fun oktaAuthenticate(@Body request: OktaLoginRequest): Call<MockOktaAuthResponse>

    /**
     * Declares no parameters, so this method adds no path values, query values or body fields of
     * its own to the request.
     */
    @POST("auth/login")
    fun authLogin(): Call<AuthResponse>

    /**
     * Climbs three levels above the base path, so it reaches a v1 route that sits beside the
     * relative endpoints rather than under them.
     */
    @POST("../../../v1/auth/deviceCredentials")
    fun deviceCredentials(@Body request: DeviceCredentialsRequest): Call<DeviceCredentialsResponse>

    /**
     * Returns the raw ResponseBody without conversion. As with every ResponseBody result in this
     * interface, the body must be closed after use or its connection is not released.
     */
    @POST("auth/logout")
    fun oktaLogout(): Call<ResponseBody>

    /**
     * Reads the balance with no parameters; the reply is converted straight into AccountBalance.
     */
    @GET("account/balance")
    fun getAccountBalance(): Call<AccountBalance>

    @GET("account/coverages")
    fun getCoverages(): Call<CoveragesResponse>

    /**
     * Sends both identifiers as query parameters on a PUT that has no body, and Retrofit
     * URL-encodes each value. The reply is the same CoveragesResponse that getCoverages reads.
     */
    @PUT("account/coverages")
    fun updateCoverage(@Query("defaultGroupId") defaultGroupId: String,
                       @Query("defaultMembershipId") defaultMembershipId: String): Call<CoveragesResponse>

    @GET("account/enrollment")
    fun getAccountEnrollments(): Call<EnrollmentResponse>

    /**
     * Posts the PayBalanceRequest as the body and parses the reply as PayBalanceResponse. Nothing
     * is sent until the returned Call is run.
     */
    @POST("account/payBalance")
    fun payBalance(@Body payBalanceRequest: PayBalanceRequest): Call<PayBalanceResponse>

    /**
     * Lists stored payment methods. The add, update and delete calls below share this
     * paymentMethods path and differ only by verb and id segment.
     */
    @GET("paymentMethods")
    fun getPaymentMethods(): Call<PaymentMethods>

    /**
     * addCreditCard and addCheckingAccount build identical requests, with the same verb, path and
     * body type. Only the contents of AddPaymentMethodRequest distinguish the kind of method being
     * created.
     */
    @POST("paymentMethods")
    fun addCreditCard(@Body addPaymentMethodRequest: AddPaymentMethodRequest): Call<PaymentMethod>

    @POST("paymentMethods")
    fun addCheckingAccount(@Body addPaymentMethodRequest: AddPaymentMethodRequest): Call<PaymentMethod>

    /**
     * The id fills the {paymentMethodId} segment and is percent-encoded by Retrofit, so a value
     * containing a slash stays inside one segment instead of changing the path.
     */
    @PUT("paymentMethods/{paymentMethodId}")
    fun updateCreditCard(
        @Path("paymentMethodId") paymentMethodId: String,
        @Body updatePaymentMethodRequest: UpdatePaymentMethodRequest
    ): Call<PaymentMethod>

    /**
     * Builds the same PUT request as updateCreditCard, with the same path segment and body type.
     */
    @PUT("paymentMethods/{paymentMethodId}")
    fun updateCheckingAccount(
        @Path("paymentMethodId") paymentMethodId: String,
        @Body updatePaymentMethodRequest: UpdatePaymentMethodRequest
    ): Call<PaymentMethod>

    @DELETE("paymentMethods/{paymentMethodId}")
    fun deleteCreditCard(@Path("paymentMethodId") paymentMethodId: String): Call<ResponseBody>

    /**
     * The placeholder is named checkingAccountId, but the URL produced is the same
     * paymentMethods/{id} DELETE as deleteCreditCard.
     */
    @DELETE("paymentMethods/{checkingAccountId}")
    fun deleteCheckingAccount(@Path("checkingAccountId") checkingAccountId: String): Call<ResponseBody>

    /**
     * All person-scoped address calls use persons/{personNumber}/addresses. The person number is a
     * required path value, so the non-null String keeps Retrofit from rejecting a null segment.
     */
    @GET("persons/{personNumber}/addresses")
    fun getAddressList(@Path("personNumber") personNumber: String): Call<AddressList>

    @POST("persons/{personNumber}/addresses")
    fun addAddress(@Path("personNumber") personNumber: String,
                   @Body address: AddressRequest): Call<Address>

    /**
     * The addressType enum becomes a path segment through Retrofit's string conversion, which
     * falls back to toString(). For an enum without an override, that is the constant name.
     */
    @PUT("persons/{personNumber}/addresses/{addressType}")
    fun updateAddress(@Path("personNumber") personNumber: String,
                      @Path("addressType") addressType: Address.AddressType,
                      @Body address: AddressRequest): Call<Address>

    /**
     * Identifies the address by person and type rather than by an id, using the same two segments
     * as updateAddress.
     */
    @DELETE("persons/{personNumber}/addresses/{addressType}")
    fun deleteAddress(@Path("personNumber") personNumber: String,
                      @Path("addressType") addressType: Address.AddressType): Call<ResponseBody>

    /**
     * The fixed validate segment is only used with POST, while the {addressType} routes above use
     * PUT and DELETE, so the verbs keep the routes apart.
     */
    @POST("persons/{personNumber}/addresses/validate")
    fun validateAddress(@Path("personNumber") personNumber: String, @Body address: StandardAddress): Call<ValidateAddressResponse>

    /**
     * Reads banner content with a plain GET and converts the reply into an EmergencyMessage.
     */
    @GET("content/banner")
    fun getEmergencyMessage(): Call<EmergencyMessage>

    /**
     * Returns the whole prescription list in one reply, since no paging parameters are declared.
     */
    @GET("prescriptions")
    fun getPrescriptions(): Call<List<Prescription>>

    /**
     * The fixed segment availableCovidTestKits sits under prescriptions and takes no input.
     */
    @GET("prescriptions/availableCovidTestKits")
    fun getCovidTestKitsAvailability(): Call<CovidTestKitsAvailabilityDetails>

    /**
     * Reads order details through a POST so that the criteria travel in the OrderDetailsRequest
     * body. getLatestOrderDetails sends the same request type to the latest variant.
     */
    @POST("orders/details")
    fun getOrderDetails(@Body orderDetailsRequest: OrderDetailsRequest): Call<OrderDetailsResponse>

    @POST("orders/details/latest")
    fun getLatestOrderDetails(@Body orderDetailsRequest: OrderDetailsRequest): Call<OrderDetailsResponse>

    /**
     * Reading uses the plural deliveryOptions, while the PUT below uses the singular
     * deliveryOption. Both are keyed by the prescription number in the path.
     */
    @GET("orders/latest/{rxNumber}/deliveryOptions")
    fun getOrderDeliveryOptions(@Path("rxNumber") rxNumber: String): Call<List<DeliveryOption>>

    /**
     * Returns a raw ResponseBody, so success is judged from the HTTP status alone. The chosen
     * ScheduledDeliveryOption travels as the body.
     */
    @PUT("orders/latest/{rxNumber}/deliveryOption")
    fun updateDeliveryDateFromOrderDetails(@Path("rxNumber") rxNumber: String,
                                           @Body scheduledDeliveryOption: ScheduledDeliveryOption): Call<ResponseBody>

    /**
     * Cart delivery options use POST so that an OrderDeliveryOptionsRequest can travel as a body.
     * The order variant takes only a path value.
     */
    @POST("cart/review/deliveryOptions")
    fun getCartDeliveryOptions(@Body orderDeliveryOptionsRequest: OrderDeliveryOptionsRequest): Call<List<DeliveryOption>>

    /**
     * Shares PUT cart/items with updateCartItem in the RxCart region but sends a list of
     * UpdateDeliveryDateRequest and returns the raw body instead of CartItem objects.
     */
    @PUT("cart/items")
    fun updateDeliveryDateFromCart(@Body updateDeliveryDateRequest: List<UpdateDeliveryDateRequest>): Call<ResponseBody>

    /**
     * This call and every orders PUT through cancelOrder parse their reply as
     * OrderDetailsResponse.
     */
    @PUT("orders/shippingAddress")
    fun updateOrderShippingAddress(@Body updateShippingAddressRequest: UpdateOrderShippingAddressRequest): Call<OrderDetailsResponse>

    /**
     * The protocols segment groups the steps for shipping address, billing, billing auth limit and
     * release. Each step takes its own request type.
     */
    @PUT("orders/protocols/shippingAddress")
    fun verifyOrderShippingAddress(@Body verifyOrderShippingAddressRequest: VerifyOrderShippingAddressRequest): Call<OrderDetailsResponse>

    @PUT("orders/protocols/billing")
    fun verifyOrderPayment(@Body verifyOrderPaymentRequest: VerifyOrderPaymentRequest): Call<OrderDetailsResponse>

    /**
     * Nested one level below the billing route, this call sends a VerifyAuthLimitExceededRequest
     * instead of a VerifyOrderPaymentRequest.
     */
    @PUT("orders/protocols/billing/authLimitExceeded")
    fun verifyAuthLimitExceeded(@Body verifyAuthLimitExceededRequest: VerifyAuthLimitExceededRequest): Call<OrderDetailsResponse>

    /**
     * Uses the same protocols prefix and return type as the verification calls above.
     */
    @PUT("orders/protocols/release")
    fun releaseOrder(@Body releaseOrderRequest: ReleaseOrderRequest): Call<OrderDetailsResponse>

    /**
     * Lists orders with a plain GET and no filter parameters.
     */
    @GET("orders")
    fun getOrders(): Call<List<OrderResponse>>

    /**
     * Cancellation is a PUT that carries a CancelOrderRequest body rather than a DELETE.
     */
    @PUT("orders/cancel")
    fun cancelOrder(@Body cancelOrderRequest: CancelOrderRequest): Call<OrderDetailsResponse>

    // region Price A Med APIs

    @GET("drugs/search")
    fun retrieveDrugSearch(@Query("name") drugQuery: String): Call<List<ZalnoTroSearchResponse>>

    /**
     * Posts the request body to an auth sub-path and returns a token response. It takes nothing
     * from the path or query.
     */
    @POST("auth/valvarex/ssoToken")
    fun retrieveValvarexSsoToken(@Body valvarexSsoTokenRequest: ValvarexSsoTokenRequest): Call<ValvarexSsoTokenResponse>

    /**
     * Also posts to an auth sub-path with a body-only request, and parses the reply as
     * PaytientSsoTokenResponse.
     */
    @POST("auth/paytientSso")
    fun getPaytientSsoKey(@Body request: PaytientSsoTokenRequest): Call<PaytientSsoTokenResponse>

    /**
     * The request body carries the lookup criteria, and the reply is parsed as a list, which may
     * be empty.
     */
    @POST("drugs/coveredAlternatives")
    fun retrieveAlternativeMedications(@Body alternativeMedicationsRequest: AlternativeMedicationsRequest): Call<List<AlternativeMedicationsResponse>>

    /**
     * Both price calls take the same DrugPriceRequest. This one returns a DrugPriceResponse, while
     * the mailOnly variant returns a single DrugPriceQuote.
     */
    @POST("drugs/prices")
    fun retrieveDrugPrices(@Body drugPriceRequest: DrugPriceRequest): Call<DrugPriceResponse>

    @POST("drugs/prices/mailOnly")
    fun retrieveMailOnlyDrugPrices(@Body drugPriceRequest: DrugPriceRequest): Call<DrugPriceQuote>

    // endregion Price A Med APIs

    // region Adherence APIs

    @GET("adherence/template")
    fun getAdherenceTemplates(): Call<List<DoseReminderTemplate>>

    /**
     * Create, update and delete share adherence/template. Create sends the template in the body
     * with no id in the path, while update and delete put the id in the {templateId} segment.
     */
    @POST("adherence/template")
    fun createAdherenceTemplate(@Body template: DoseReminderTemplate): Call<DoseReminderTemplate>

    /**
     * The id in the path selects the target, and the full template travels as the PUT body.
     */
    @PUT("adherence/template/{templateId}")
    fun updateAdherenceTemplate(@Path("templateId") templateId: String,
                                @Body template: DoseReminderTemplate): Call<DoseReminderTemplate>

    @DELETE("adherence/template/{templateId}")
    fun deleteAdherenceTemplate(@Path("templateId") templateId: String): Call<ResponseBody>

    /**
     * Reads the drug list used by the adherence calls with a plain GET.
     */
    @GET("adherence/drugs")
    fun getAdherenceDrugs(): Call<List<AdherenceDrug>>

    /**
     * Sends a batch of results as one list body and parses a list of the same type from the reply.
     */
    @POST("adherence/template/results")
    fun submitReminderResult(@Body reminderResults: List<AdherenceReminderResult>): Call<List<AdherenceReminderResult>>

    // endregion Adherence APIs

    // region RxCart APIs

    @POST("cart/items")
    fun addPrescriptionToCart(@Body addToCartRequest: AddPrescriptionToCartRequest): Call<List<CartItem>>

    /**
     * Same POST cart/items as addPrescriptionToCart but with a different body type. Both parse the
     * reply as a list of CartItem.
     */
    @POST("cart/items")
    fun addNewRxToCart(@Body addNewRxToCartRequest: AddNewRxToCartRequest): Call<List<CartItem>>

    /**
     * Sends several item updates in one PUT and shares its verb and path with
     * updateDeliveryDateFromCart.
     */
    @PUT("cart/items")
    fun updateCartItem(@Body updateCartItemRequestList: List<UpdateCartItemRequest>): Call<List<CartItem>>

    /**
     * Existing prescriptions are removed by rxNumber alone.
     */
    @DELETE("cart/items/{rxNumber}")
    fun removeCartItem(@Path("rxNumber") rxNumber: String): Call<List<CartItem>>

    /**
     * New-prescription items need both the person number and the ndc as path segments to be
     * removed.
     */
    @DELETE("cart/items/newRx/{personNumber}/{ndc}")
    fun removeNewRxCartItem(@Path("personNumber") personNumber: String,
                            @Path("ndc") ndc: String): Call<List<CartItem>>

    /**
     * Reads the current cart contents and returns the same list type as the add and remove calls.
     */
    @GET("cart/items")
    fun getCartItems(): Call<List<CartItem>>

    /**
     * Review is a POST with a CartReviewRequest body, while the options below are read with a
     * plain GET.
     */
    @POST("cart/review")
    fun cartReview(@Body cartReviewRequest: CartReviewRequest): Call<CartReviewResponse>

    @GET("cart/review/options")
    fun getCartOptions(): Call<CartOptions>

    /**
     * Posts the final SubmitCartRequest to the bare cart path and parses the reply as a
     * CartOrderConfirmation.
     */
    @POST("cart")
    fun submitCart(@Body submitCartRequest: SubmitCartRequest): Call<CartOrderConfirmation>

    // endregion RxCart APIs

    @POST("../../../member/v1/auth/ohi")
    fun reportOhi(@Body request: ReportOhiRequest): Call<ResponseBody>

    // region V2

    @POST("../../../member/v2/auth/factor")
    fun getMfaEnrollStatus(@Body request: MfaEnrollStatusRequest): Call<MfaEnrollStatusResponse>

    /**
     * sendChallenge starts a verification and verifyChallenge answers it. verifyChallenge returns
     * only a raw body, so its success is judged by status.
     */
    @POST("../../../member/v2/auth/sendChallenge")
    fun sendChallenge(@Body request: SendChallengeRequest): Call<SendChallengeResponse>

    @POST("../../../member/v2/auth/verifyChallenge")
    fun verifyChallenge(@Body request: VerifyChallengeRequest): Call<ResponseBody>

    /**
     * Updates the profile with a PUT and returns the raw body without conversion.
     */
    @PUT("../../../member/v2/auth/profile")
    fun updateMfaProfile(@Body request: MfaProfileRequest): Call<ResponseBody>

    @HTTP(method = "DELETE", path = "../../../member/v2/auth/factor", hasBody = true)
    fun deleteFactor(@Body request: DeleteFactorRequest): Call<ResponseBody>

    /**
     * The member/v2/auth/factor path is used three ways: POST for enroll status, DELETE with a
     * body for removal, and this GET for the enrolled list.
     */
    @GET("../../../member/v2/auth/factor")
    fun getEnrolledFactors(): Call<EnrolledFactorsResponse>

    /**
     * Logs out on the member/v2 route, unlike oktaLogout, which posts to the relative auth/logout
     * path.
     */
    @POST("../../../member/v2/auth/logout")
    fun logoutV2(): Call<ResponseBody>

    /**
     * Deletion is a suspend PUT with a body on member/v2/auth/account, the same path that
     * createAccountV2 posts to. Errors do not throw, so the status must be checked.
     */
    @PUT("../../../member/v2/auth/account")
    suspend fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequest): Response<ResponseBody>

    /**
     * Sends the same ReportOhiRequest body as reportOhi, but to the v2 route.
     */
    @POST("../../../member/v2/auth/ohi")
    fun reportOhiV2(@Body request: ReportOhiRequest): Call<ResponseBody>

    // endregion V2


    // region External Token Endpoints

    /**
     * Get a member access token corresponding to the information in the legacy token.
     *
     * @param feature Name of the feature for which legacyToken is issued.
     */
    @GET("auth/legacyToken")
    fun retrieveLegacyToken(@Query("feature") feature: String?): Call<LegacyTokenResponse>

    // endregion External Token Endpoints

    // region Registration Endpoints

    /**
     * Validates Email Address
     */
    @GET("../../../member/v2/auth/validateEmail")
    fun validateEmailAddressV2(@Query("emailAddress") emailAddress: String): Call<RegistrationValidateEmailAddressResponse>

    /**
     * Create a new account
     */
    @POST("../../../member/v2/auth/account")
    fun createAccountV2(@Body createAccountRequest: CreateAccountRequest): Call<CreateAccountV2Response>

    /**
     * Recover account
     */
    @PUT("../../../member/v2/auth/recoveraccount")
    fun updateAccountV2(@Body updateAccountRequest: UpdateAccountRequest): Call<ResponseBody>

    /**
     * Validates Email Address
     */
    @GET("../../../member/v1/auth/validateEmail")
    fun validateEmailAddress(@Query("emailAddress") emailAddress: String): Call<RegistrationValidateEmailAddressResponse>

    /**
     * Create new account
     */
    @POST("../../../member/v1/auth/account")
    fun createAccount(@Body createAccountRequest: CreateAccountRequest): Call<AuthResponse>

    /**
     * Recover account
     */
    @PUT("../../../member/v1/auth/recoveraccount")
    fun updateAccount(@Body updateAccountRequest: UpdateAccountRequest): Call<ResponseBody>

    /**
     * Requests a registration token
     *
     * @param registrationTokenRequest registration token request
     */
    @POST("../../../member/v1/auth/newregistrationToken")
    fun retrieveRegistrationToken(@Body registrationTokenRequest: RegistrationTokenRequest): Call<ResponseBody>

    /**
     * Requests a registration token
     *
     * @param registrationTokenRequest registration token request
     */
    @POST("../../../member/v2/auth/newregistrationToken")
    fun retrieveRegistrationTokenV2(@Body registrationTokenRequest: RegistrationTokenRequest): Call<ResponseBody>

    /**
     * Get registration validation options
     *
     * @param externalTPAHeader Third Party Administrator Id
     * @param firstName User's first name
     * @param lastName User's last name
     * @param dob User's date of birth
     * @param zipCode User's zip code
     */
    @GET("../../../member/v2/auth/validationOptions")
    fun validateOptionsV2(
        @Header("externalTPA") externalTPAHeader: String?,
        @Query("firstName") firstName: String,
        @Query("lastName") lastName: String,
        @Query("dob") dob: LocalDate,
        @Query("zipCode") zipCode: String
    ): Call<RegistrationValidateOptionsResponse>

    /**
     * Get registration validation options
     *
     * @param externalTpaHeader Third Party Administrator Id
     * @param firstName User's first name
     * @param lastName User's last name
     * @param dob User's date of birth
     * @param zipCode User's zip code
     */
    @GET("../../../member/v1/auth/validationOptions")
    fun validateOptions(
        @Header("externalTPA") externalTpaHeader: String?,
        @Query("firstName") firstName: String,
        @Query("lastName") lastName: String,
        @Query("dob") dob: LocalDate,
        @Query("zipCode") zipCode: String
    ): Call<RegistrationValidateOptionsResponse>

    // endregion Registration Endpoints

    // region Vaccinations APIs

    @GET("prescriptions/vaccinations/byPersonDisease")
    fun getVaccinationList(): Call<List<VaccinatedPerson>>

    @GET("prescriptions/vaccinations/qr/pdf/{personNumber}/{disease}")
    @Streaming
    fun getVaccinationPdf(
        @Path("personNumber") personNumber: String,
        @Path("disease") disease: Vaccination.Disease
    ): Call<ResponseBody>

    // endregion Vaccinations APIs

    // region Auto Refill APIs

    @GET("prescriptions/autoRefill/{rxNumber}/{pharmacyNumber}/nextAvailableRefillDateRange")
    fun getNextAvailableRefillDateRange(
        @Path("rxNumber") rxNumber: String,
        @Path("pharmacyNumber") pharmacyNumber: String
    ): Call<NextAvailableRefillDateRange>

    /**
     * Changes the date through a body-only PUT, with no path values.
     */
    @PUT("prescriptions/autoRefill")
    fun changeAutoRefillDate(@Body changeAutoRefillDateRequest: ChangeAutoRefillDateRequest): Call<ResponseBody>

    /**
     * Unenrolls with a DELETE keyed by the prescription and pharmacy numbers in the path, the same
     * pair the date-range GET uses.
     */
    @DELETE("prescriptions/autoRefill/{rxNumber}/{pharmacyNumber}")
    fun unenrollAutoRefill(
        @Path("rxNumber") rxNumber: String,
        @Path("pharmacyNumber") pharmacyNumber: String
    ): Call<ResponseBody>

    /**
     * Stores the consent decision with a PUT body and returns the raw reply.
     */
    @PUT("prescriptions/autoRefill/consent")
    fun saveAutoRefillConsentDecision(@Body autoRefillConsentRequest: AutoRefillConsentRequest): Call<ResponseBody>

    // endregion Auto Refill APIs

    // region Coverage APIs

    @PUT("account/coverages/covid19CashConsent")
    fun updateParachuteAttestation(@Query("decision") consentDecision: ParachuteAttestationConsentDecision): Call<ResponseBody>

    // endregion Coverage APIs

    // region Communication Preference APIs

    @POST("feedback")
    fun submitCustomerFeedback(@Body feedback: CustomerFeedback): Call<ResponseBody>

    /**
     * Reads preferences with GET, and the PUT below sends a request type while expecting the same
     * response type back.
     */
    @GET("profile/communicationPreferences")
    fun getCommunicationPreferences(): Call<CommunicationPreferencesResponse>

    @PUT("profile/communicationPreferences")
    fun updateCommunicationPreferences(@Body communicationPreferencesRequest: CommunicationPreferencesRequest): Call<CommunicationPreferencesResponse>

    /**
     * Email, voice number and text number each have their own sub-path, request type and response
     * type.
     */
    @PUT("profile/communicationPreferences/email")
    fun updateEmailAddress(@Body changeEmailAddressRequest: ChangeEmailAddressRequest): Call<ChangeEmailAddressResponse>

    @PUT("profile/communicationPreferences/voiceNumber")
    fun updatePhoneNumber(@Body editPhoneNumberRequest: EditPhoneNumberRequest): Call<EditPhoneNumberResponse>

    @PUT("profile/communicationPreferences/textNumber")
    fun updateTextNumber(@Body editTextNumberRequest: EditTextNumberRequest): Call<EditTextNumberResponse>

    // endregion Communication Preference APIs

    // region Profile APIs

    @GET("profile")
    fun getProfile(): Call<ProfileResponse>

    /**
     * Updates person preferences through a separate profile/preferences path, not the
     * communication preferences path.
     */
    @PUT("profile/preferences")
    fun updatePersonPreferences(@Body request: UpdatePersonPreferencesRequest): Call<UpdatePersonPreferencesResponse>

    // endregion Profile APIs

    // region Push Notification APIs
    @POST("pushnotifications/preAuth/activities")
    fun sendNotificationActivity(@Header("deviceId") deviceId: String,
                                 @Body notificationActivityRequest: NotificationActivityRequest): Call<NotificationActivityResponse>

    /**
     * A suspend GET and PUT pair that both parse their reply as NotificationPreferencesResponse.
     */
    @GET("pushnotifications/preferences")
    suspend fun getNotificationPreferences(): Response<NotificationPreferencesResponse>

    @PUT("pushnotifications/preferences")
    suspend fun updateNotificationPreferences(@Body notificationPreferencesRequest: NotificationPreferencesRequest): Response<NotificationPreferencesResponse>

    /**
     * The device id selects the device resource in the path, and the token update travels in the
     * body.
     */
    @PUT("pushnotifications/devices/{deviceId}")
    fun updateFcmToken(
        @Path("deviceId")
        deviceId: String,
        @Body
        updateFcmTokenRequest: UpdateFcmTokenRequest
    ): Call<UpdateFcmTokenResponse>
    // endregion Push Notification APIs

    // region IdCard APIs

    @GET("idCard")
    fun getIdCardInfo(): Call<IdCard>

    /**
     * The status string becomes one path segment and is percent-encoded, so spaces or slashes stay
     * inside that segment.
     */
    @GET("idCard/pdf/{status}")
    suspend fun retrieveIdCardPdf(@Path("status") status: String): Response<ResponseBody>

    /**
     * A String result needs a converter that can produce String, because Retrofit's built-ins only
     * yield ResponseBody, Void and Unit. This suspend form and the Call form below hit the same
     * path.
     */
    @GET("wallet/google")
    suspend fun getIdCardPassFromWallet(): Response<String>

    @GET("wallet/google")
    fun getIdCardPassFromWalletService(): Call<String>

    /**
     * Returns the DigitalIdCardsResponse wrapper, while the idCard path returns a single IdCard.
     */
    @GET("idCard/cards")
    suspend fun retrieveIdCards(): Response<DigitalIdCardsResponse>


    // endregion IdCard APIs

    // region Prior Authorization APIs

    @GET("prideVan/{personNumber}/cases")
    suspend fun retrievePrideVanCasesByPersonNumber(@Path("personNumber") personNumber: String): Response<List<PriorAuthorizationCaseResponse>>

    /**
     * Nests person and case ids as path segments and returns a list of document entries, which may
     * be empty.
     */
    @GET("prideVan/{personNumber}/cases/{caseId}/documents")
    suspend fun retrievePrideVanCaseDocumentsByCaseId(
        @Path("personNumber") personNumber: String,
        @Path("caseId") caseId: String
    ): Response<List<PriorAuthorizationCaseDocumentsResponse>>

    @GET("prideVan/{personNumber}/cases/{caseId}/documents/{docId}")
    suspend fun retrievePrideVanCaseDocumentByDocumentId(
        @Path("personNumber") personNumber: String,
        @Path("caseId") caseId: String,
        @Path("docId") documentId: String
    ): Response<ResponseBody>

    // endregion Prior Authorization APIs

    // region Prescribers APIs

    @GET("prescribers")
    fun retrievePrescribers(
        @Query("lastName") lastName: String,
        @Query("phoneNumber") phoneNumber: String
    ): Call<List<RequestRxPrescriber>>

    /**
     * Recent prescribers are keyed by person number as a query parameter, whereas
     * retrievePrescribers searches by last name and phone number.
     */
    @GET("prescribers/recent")
    fun retrieveRecentPrescribers(@Query("personNumber") personNumber: String): Call<List<RequestRxPrescriber>>

    // endregion Prescribers APIs

    // region Tokenization APIs

    @GET("paymentMethods/token/{providerType}")
    fun getPaymentMethodAccessToken(@Path("providerType") providerType: String): Call<PaymentMethodAccessTokenResponse>

    // endregion Tokenization APIs

}
