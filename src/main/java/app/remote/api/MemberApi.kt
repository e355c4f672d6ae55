/*
 * Declares the member service's HTTP routes as a Retrofit interface, with no state of its own.
 * Each method maps one verb and route to a request, filling path segments, query strings, headers
 * or a body from its arguments. Each returned Call is a one-shot request that the caller must
 * execute or enqueue, and may cancel. Most routes are relative to the base URL, but the
 * registration, account-recovery and MFA routes begin with three "../" segments that climb out of
 * the base path. Several routes back more than one method, and only the parameter or return types
 * tell those methods apart.
 */
package app.remote.api

import app.result.None
import com.fentero.core.data.local.account.CreateAccountResponse
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.auth.DeviceCredentialsResponse
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.local.idcard.IdCard
import com.fentero.core.data.local.mfa.EnrolledFactorsResponse
import com.fentero.core.data.local.mfa.SendChallengeResponse
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.order.DeliveryOption
import com.fentero.core.data.local.prescription.NextAvailableRefillDateRange
import com.fentero.core.data.local.refill.AddressList
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.local.refill.PaymentMethods
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.local.vaccinations.VaccinatedPerson
import com.fentero.core.data.local.vaccinations.Vaccination
import com.fentero.core.data.remote.CustomerFeedback
import com.fentero.core.data.remote.account.AccountBalance
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.account.EnrollmentResponse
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
import com.fentero.core.data.remote.auth.ReportOhiRequest
import com.fentero.core.data.remote.auth.SendChallengeRequest
import com.fentero.core.data.remote.auth.VerifyChallengeRequest
import com.fentero.core.data.remote.cart.AddNewRxToCartRequest
import com.fentero.core.data.remote.cart.AddOtcProductToCartRequest
import com.fentero.core.data.remote.cart.AddPrescriptionToCartRequest
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.core.data.remote.cart.CartReviewRequest
import com.fentero.core.data.remote.cart.CartReviewResponse
import com.fentero.core.data.remote.cart.ScheduledDeliveryOption
import com.fentero.core.data.remote.cart.SubmitCartRequest
import com.fentero.core.data.remote.cart.UpdateDeliveryDateRequest
import com.fentero.core.data.remote.cart.orderconfirmation.CartOrderConfirmationResponse
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.fentero.core.data.remote.idcard.DigitalIdCardsResponse
import com.fentero.core.data.remote.mfa.MfaEnrollStatusRequest
import com.fentero.core.data.remote.mfa.MfaEnrollStatusResponse
import com.fentero.core.data.remote.mfa.MfaProfileRequest
import com.fentero.core.data.remote.order.CancelOrderRequest
import com.fentero.core.data.remote.order.OrderDeliveryOptionsRequest
import com.fentero.core.data.remote.order.OrderDetailsRequest
import com.fentero.core.data.remote.order.OrderDetailsResponse
import com.fentero.core.data.remote.order.OrderResponse
import com.fentero.core.data.remote.order.OrderSummaryResponse
import com.fentero.core.data.remote.order.ReleaseOrderRequest
import com.fentero.core.data.remote.order.UpdateCartItemRequest
import com.fentero.core.data.remote.order.UpdateOrderShippingAddressRequest
import com.fentero.core.data.remote.order.VerifyAuthLimitExceededRequest
import com.fentero.core.data.remote.order.VerifyOrderPaymentRequest
import com.fentero.core.data.remote.order.VerifyOrderShippingAddressRequest
import com.fentero.core.data.remote.selbeto.SelbeToCategoryResponse
import com.fentero.core.data.remote.selbeto.SelbeToProductDetailsResponse
import com.fentero.core.data.remote.payment.AddPaymentMethodRequest
import com.fentero.core.data.remote.payment.UpdatePaymentMethodRequest
import com.fentero.core.data.remote.prescription.AutoRefillConsentRequest
import com.fentero.core.data.remote.prescription.ChangeAutoRefillDateRequest
import com.fentero.core.data.remote.prescription.PrescriptionResponse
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
import com.fentero.core.data.remote.response.PriorAuthorizationCaseDocumentsResponse
import com.fentero.core.data.remote.response.PriorAuthorizationCaseResponse
import com.fentero.core.data.remote.tokenization.PaymentMethodAccessTokenResponse
import retrofit2.Call
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.DELETE
import retrofit2.http.Streaming
import java.time.LocalDate

interface MemberApi {

    // region auth
    @POST("auth/login")
    fun login(): Call<AuthResponse>

    /**
     * The parameter is named ltpaToken2 but has the type AccessTokenRequest, and it is sent as the
     * body. The reply has the same AuthResponse type as login(), so both sign-in paths produce one
     * result shape.
     */
    @POST("auth/ssoLogin")
    fun ssoLogin(@Body ltpaToken2: AccessTokenRequest): Call<AuthResponse>

    /**
     * Posts a token request to a separate SSO route and gets back that route's own token response
     * type rather than an AuthResponse.
     */
    @POST("auth/valvarex/ssoToken")
    fun valvarexSsoLogin(@Body valvarexSsoTokenRequest: ValvarexSsoTokenRequest): Call<ValvarexSsoTokenResponse>

    /**
     * Works like the SSO exchange above, with its own request and response types under auth/.
     */
    @POST("auth/paytientSso")
    fun paytientSsoLogin(@Body request: PaytientSsoTokenRequest): Call<PaytientSsoTokenResponse>

    /**
     * Takes no arguments and posts to auth/logout. memberLogout further down posts to the v2 auth
     * logout route instead, so the two reach different endpoints.
     */
    @POST("auth/logout")
    fun logout(): Call<None>
    // endregion

    // region profile
    @GET("profile")
    fun getProfile(): Call<ProfileResponse>

    /**
     * Reads the same resource that the PUT below replaces. Both use
     * CommunicationPreferencesResponse, so a reply from either can stand in for the other.
     */
    @GET("profile/communicationPreferences")
    fun getCommunicationPreferences(): Call<CommunicationPreferencesResponse>

    @PUT("profile/communicationPreferences")
    fun updateCommunicationPreferences(@Body communicationPreferencesRequest: CommunicationPreferencesRequest): Call<CommunicationPreferencesResponse>

    /**
     * The email, text-number and voice-number updates are separate PUTs under
     * communicationPreferences. Each has its own request and response pair, so changing one field
     * does not resend the whole preferences object.
     */
    @PUT("profile/communicationPreferences/email")
    fun changeEmailAddress(@Body changeEmailAddressRequest: ChangeEmailAddressRequest): Call<ChangeEmailAddressResponse>

    @PUT("profile/communicationPreferences/textNumber")
    fun updateTextNumber(@Body editTextNumberRequest: EditTextNumberRequest): Call<EditTextNumberResponse>

    @PUT("profile/communicationPreferences/voiceNumber")
    fun updateVoiceNumber(@Body editPhoneNumberRequest: EditPhoneNumberRequest): Call<EditPhoneNumberResponse>

    /**
     * Targets profile/preferences, a different resource from the communicationPreferences routes
     * above.
     */
    @PUT("profile/preferences")
    fun updatePersonPreferences(@Body request: UpdatePersonPreferencesRequest): Call<UpdatePersonPreferencesResponse>
    // endregion

    // region account
    @GET("account/coverages")
    fun getCoverages(): Call<CoveragesResponse>

    /**
     * Sends both ids only as query parameters. Retrofit URL-encodes each one and sends an empty
     * body, because PUT needs one. Both parameters are non-null, so they must be given together.
     * The reply has the same CoveragesResponse type as getCoverages.
     */
    @PUT("account/coverages")
    fun updateCoverages(
        @Query("defaultGroupId") defaultGroupId: String,
        @Query("defaultMembershipId") defaultMembershipId: String
    ): Call<CoveragesResponse>


    @GET("account/enrollment")
    fun getEnrollment(): Call<EnrollmentResponse>

    @GET("account/balance")
    fun getAccountBalance(): Call<AccountBalance>

    /**
     * Posts a payment against the balance returned by getAccountBalance. The request and reply
     * types are specific to this route.
     */
    @POST("account/payBalance")
    fun payBalance(@Body payBalanceRequest: PayBalanceRequest): Call<PayBalanceResponse>
    // endregion

    // region adherence
    @GET("adherence/drugs")
    fun getAdherenceDrugs(): Call<List<AdherenceDrug>>

    @GET("adherence/template")
    fun getDoseReminderTemplates(): Call<List<DoseReminderTemplate>>

    /**
     * Posts a whole list of results in one request and gets back a list of the same element type.
     */
    @POST("adherence/template/results")
    fun submitAdherenceReminderResults(@Body reminderResults: List<AdherenceReminderResult>): Call<List<AdherenceReminderResult>>

    /**
     * A create is a POST to the template collection. The update and delete below address one
     * template by templateId in the path.
     */
    @POST("adherence/template")
    fun createDoseReminderTemplate(@Body template:DoseReminderTemplate):Call<DoseReminderTemplate>

    /**
     * templateId fills the {templateId} segment, and the full template is sent as the body. An
     * empty string would leave an empty path segment.
     */
    @PUT("adherence/template/{templateId}")
    fun updateDoseReminderTemplate(@Path("templateId")templateId:String,@Body template: DoseReminderTemplate):Call<DoseReminderTemplate>

    @DELETE("adherence/template/{templateId}")
    fun deleteDoseReminderTemplate(@Path("templateId") templateId: String): Call<None>
    // endregion

    // region content
    @GET("content/banner")
    fun getEmergencyBanner(): Call<EmergencyMessage?>
    // endregion

    // region prescriptions
    @GET("prescriptions")
    fun getPrescriptions(): Call<List<PrescriptionResponse>>

    /**
     * Changes the auto-refill date through a body-only PUT. Removal is a DELETE keyed by rxNumber
     * and pharmacyNumber in the path.
     */
    @PUT("prescriptions/autoRefill")
    fun changeAutoRefillDate(@Body changeAutoRefillDateRequest: ChangeAutoRefillDateRequest): Call<None>

    /**
     * Both values are needed to identify one auto-refill. They fill the path in the order
     * rxNumber, then pharmacyNumber.
     */
    @DELETE("prescriptions/autoRefill/{rxNumber}/{pharmacyNumber}")
    fun deleteAutoRefill(
        @Path("rxNumber") rxNumber: String,
        @Path("pharmacyNumber") pharmacyNumber: String
    ): Call<None>

    /**
     * The nullable list type lets an empty reply come back as null instead of failing. Callers
     * must handle both null and an empty list.
     */
    @GET("prescriptions/latest")
    fun getLatestPrescriptions(): Call<List<PrescriptionResponse>?>

    @GET("prescriptions/vaccinations/byPersonDisease")
    fun getVaccinatedPersons(): Call<List<VaccinatedPerson>?>

    @GET("prescriptions/vaccinations/qr/pdf/{personNumber}/{disease}")
    @Streaming
    fun getVaccinationQrPdf(
        @Path("personNumber") personNumber: String,
        @Path("disease") disease: Vaccination.Disease
    ): Call<ResponseBody?>

    /**
     * Uses the same rxNumber and pharmacyNumber path pair as deleteAutoRefill, with
     * nextAvailableRefillDateRange added after them.
     */
    @GET("prescriptions/autoRefill/{rxNumber}/{pharmacyNumber}/nextAvailableRefillDateRange")
    fun getNextAvailableRefillDateRange(
        @Path("rxNumber") rxNumber: String,
        @Path("pharmacyNumber") pharmacyNumber: String
    ): Call<NextAvailableRefillDateRange?>

    /**
     * Both the reply type None and its nullability allow an empty success body.
     */
    @PUT("prescriptions/autoRefill/consent")
    fun submitAutoRefillConsent(@Body autoRefillConsentRequest: AutoRefillConsentRequest): Call<None?>

    @GET("prescriptions/availableCovidTestKits")
    fun getCovidTestKitsAvailability(): Call<CovidTestKitsAvailabilityDetails?>
    // endregion

    // region orders
    @GET("orders")
    fun getOrders(): Call<List<OrderResponse>>


    /**
     * rxNumber is nullable but fills a path segment, so passing null makes Retrofit reject the
     * call. A null invoiceNumber is simply left off the query string.
     */
    @GET("orders/{rxNumber}/order")
    fun getOrderSummary(
        @Path("rxNumber") rxNumber: String?,
        @Query("invoiceNumber") invoiceNumber: String?
    ): Call<OrderSummaryResponse?>

    /**
     * Uses POST so the lookup keys can travel in a body. The call reads data and does not create
     * an order.
     */
    @POST("orders/details")
    fun getOrderDetails(@Body orderDetailsRequest: OrderDetailsRequest): Call<OrderDetailsResponse>

    /**
     * Takes the same request type as getOrderDetails but targets the latest order.
     */
    @POST("orders/details/latest")
    fun getLatestOrderDetails(@Body orderDetailsRequest: OrderDetailsRequest): Call<OrderDetailsResponse>

    /**
     * Lists the choices that the PUT below sets, for the latest order of one rxNumber.
     */
    @GET("orders/latest/{rxNumber}/deliveryOptions")
    fun getLatestOrderDeliveryOptions(@Path("rxNumber") rxNumber: String): Call<List<DeliveryOption>>

    /**
     * Sends the chosen ScheduledDeliveryOption as the body, keyed by the same rxNumber path
     * segment used to list the options.
     */
    @PUT("orders/latest/{rxNumber}/deliveryOption")
    fun updateLatestOrderDeliveryOption(
        @Path("rxNumber") rxNumber: String,
        @Body scheduledDeliveryOption: ScheduledDeliveryOption
    ): Call<None>

    /**
     * The shipping-address, billing, auth-limit and release steps are separate PUTs under
     * orders/protocols. Each returns the refreshed OrderDetailsResponse, which may be null, so a
     * caller can redraw the order from the reply.
     */
    @PUT("orders/protocols/shippingAddress")
    fun verifyOrderShippingAddress(@Body verifyOrderShippingAddressRequest: VerifyOrderShippingAddressRequest): Call<OrderDetailsResponse?>

    @PUT("orders/protocols/billing")
    fun verifyOrderPayment(@Body verifyOrderPaymentRequest: VerifyOrderPaymentRequest): Call<OrderDetailsResponse?>

    @PUT("orders/protocols/billing/authLimitExceeded")
    fun verifyAuthLimitExceeded(@Body verifyAuthLimitExceededRequest: VerifyAuthLimitExceededRequest): Call<OrderDetailsResponse?>

    @PUT("orders/protocols/release")
    fun releaseOrder(@Body releaseOrderRequest: ReleaseOrderRequest): Call<OrderDetailsResponse?>

    /**
     * Cancel and address update also reply with the nullable OrderDetailsResponse, like the
     * protocol steps above.
     */
    @PUT("orders/cancel")
    fun cancelOrder(@Body cancelOrderRequest: CancelOrderRequest): Call<OrderDetailsResponse?>

    @PUT("orders/shippingAddress")
    fun updateOrderShippingAddress(@Body updateShippingAddressRequest: UpdateOrderShippingAddressRequest):Call<OrderDetailsResponse?>

  // endregion

    // region registration
    @GET("../../../member/v2/auth/validationOptions")
    fun getRegistrationValidationOptions(
            @Header("externalTPA") externalTPAHeader: String?,
            @Query("firstName") firstName: String?,
            @Query("lastName") lastName: String?,
            @Query("dob") dob: LocalDate?,
            @Query("gender") gender: String?,
            @Query("zipCode") zipCode: String?,
            @Query("streetAddress") streetAddress: String?,
            @Query("city") city: String?,
            @Query("state") state: String?
    ): Call<RegistrationValidateOptionsResponse>

    /**
     * With "../../../", URL resolution climbs three segments above the base path to reach
     * member/v2/auth. That route is outside the prefix used by the relative routes above.
     */
    @POST("../../../member/v2/auth/newregistrationToken")
    fun requestRegistrationToken(@Body registrationTokenRequest: RegistrationTokenRequest): Call<None?>

    /**
     * A null emailAddress is left out of the query, so the request goes out with no emailAddress
     * parameter.
     */
    @GET("../../../member/v2/auth/validateEmail")
    fun validateEmailAddress(@Query("emailAddress") emailAddress: String?): Call<RegistrationValidateEmailAddressResponse?>


    // endregion

    // region account

    @PUT("../../../member/v2/auth/account")
    fun deleteAccount(@Body deleteAccountRequest: DeleteAccountRequest): Call<None?>

    /**
     * Shares member/v2/auth/account with deleteAccount, which uses PUT. Only the verb and body
     * type separate creating an account from deleting one.
     */
    @POST("../../../member/v2/auth/account")
    fun createAccount(@Body createAccountRequest: CreateAccountRequest): Call<CreateAccountResponse?>

    /**
     * Uses PUT on a separate recoveraccount route, with a nullable None reply.
     */
    @PUT("../../../member/v2/auth/recoveraccount")
    fun recoverAccount(@Body updateAccountRequest: UpdateAccountRequest):Call<None?>

    // endregion

    // region otc
    @GET("otc/{personNumber}")
    fun getSelbeToCategories(@Path("personNumber") personNumber: String, @Query("productCategory") productCategory: String?, @Query("productCount") productCount: Int?): Call<List<SelbeToCategoryResponse>>

    /**
     * Every value fills a path segment. For example, quantity 2 yields ".../quantity/2". A null
     * productCategory or productCount in the category call above is dropped from the query
     * instead.
     */
    @GET("otc/{personNumber}/productDetails/ndc/{ndc}/pricingType/{pricingType}/quantity/{quantity}")
    fun getSelbeToProductDetails(@Path("personNumber") personNumber: String, @Path("ndc") ndc: String, @Path("pricingType") pricingType: String, @Path("quantity") quantity: Int): Call<SelbeToProductDetailsResponse?>
    // endregion

    // region Digital wallet
    @GET("wallet/google")
    fun getGoogleWalletToken(): Call<String>

    /**
     * Issues the same GET to wallet/google as the method above, with the same String reply type.
     */
    @GET("wallet/google")
    fun getGoogleWalletLink(): Call<String>
    // endregion

    @GET("drugs/search")
    fun searchDrugs(@Query("name") drugQuery: String): Call<List<ZalnoTroSearchResponse>>

    /**
     * POST carries the price request as a body. The mail-only variant below takes the same request
     * type but returns a single DrugPriceQuote instead of a DrugPriceResponse.
     */
    @POST("drugs/prices")
    fun getDrugPrices(@Body drugPriceRequest: DrugPriceRequest): Call<DrugPriceResponse?>

    @POST("drugs/prices/mailOnly")
    fun getMailOnlyDrugPriceQuote(@Body drugPriceRequest: DrugPriceRequest): Call<DrugPriceQuote?>

    /**
     * The list reply may be null, and callers must tell that apart from an empty list.
     */
    @POST("drugs/coveredAlternatives")
    fun getCoveredAlternatives(@Body alternativeMedicationsRequest: AlternativeMedicationsRequest): Call<List<AlternativeMedicationsResponse>?>

    /**
     * numResults goes into the query string as a plain number. Both parameters are non-null, so
     * both are always sent.
     */
    @GET("pharmacies/search")
    fun searchPharmacies(
            @Query("zipCode") zipCode: String,
            @Query("numResults") numResults: Int
    ): Call<List<Pharmacy>?>

    //region addresses

    @PUT("persons/{personNumber}/addresses/{addressType}")
    fun updateAddress(@Path("personNumber") personNumber: String,
                      @Path("addressType") addressType: Address.AddressType,
                      @Body address: AddressRequest): Call<Address?>

    /**
     * A new address is posted to the collection without a type in the path. Update and delete name
     * the address by its AddressType segment instead.
     */
    @POST("persons/{personNumber}/addresses")
    fun addAddress(@Path("personNumber") personNumber: String,
                   @Body address: AddressRequest): Call<Address?>

    /**
     * Deletes by person and address type, so each person can hold at most one address per type on
     * this route.
     */
    @DELETE("persons/{personNumber}/addresses/{addressType}")
    fun deleteAddress(@Path("personNumber") personNumber: String, @Path("addressType") addressType: Address.AddressType): Call<None?>

    /**
     * Reads all addresses for one person as a single nullable AddressList.
     */
    @GET("persons/{personNumber}/addresses")
    fun getAddressList(@Path("personNumber") personNumber: String): Call<AddressList?>

    /**
     * Validation takes a StandardAddress body instead of the AddressRequest used to save, so an
     * address is checked before it is saved.
     */
    @POST("persons/{personNumber}/addresses/validate")
    fun validateAddress(
            @Path("personNumber") personNumber: String,
            @Body address: StandardAddress
    ): Call<ValidateAddressResponse?>
    // endregion

    // region prescribers
    @GET("prescribers")
    fun searchPrescribers(@Query("lastName") lastName: String?,
                          @Query("phoneNumber") phoneNumber: String): Call<List<RequestRxPrescriber>?>

    /**
     * A null personNumber is dropped from the query, so the request then goes to
     * prescribers/recent with no filter. In searchPrescribers above, lastName may be left out the
     * same way, but phoneNumber is always sent.
     */
    @GET("prescribers/recent")
    fun getRecentPrescribers(@Query("personNumber") personNumber: String?): Call<List<RequestRxPrescriber>?>

    // endregion

    // region Cart
    @GET("cart/review/options")
    fun getCartReviewOptions(): Call<CartOptions?>

    /**
     * Posts an order delivery-options request and gets a list of the same DeliveryOption type that
     * orders/latest returns.
     */
    @POST("cart/review/deliveryOptions")
    fun getCartDeliveryOptions(@Body orderDeliveryOptionsRequest: OrderDeliveryOptionsRequest): Call<List<DeliveryOption>?>

    @GET("cart/items")
    fun getCartItems(): Call<List<CartItem>?>

    /**
     * This route, addOtcProductToCart and addNewRxToCart all POST to cart/items, and only the body
     * type differs. Each returns the cart's item list.
     */
    @POST("cart/items")
    fun addPrescriptionToCart(@Body addToCartRequest: AddPrescriptionToCartRequest): Call<List<CartItem>?>

    @POST("cart/items")
    fun addOtcProductToCart(@Body addOtcProductToCartRequest: AddOtcProductToCartRequest): Call<List<CartItem>?>

    /**
     * Removes by rxNumber. The NDC-based removal below covers items addressed by person and NDC.
     */
    @DELETE("cart/items/{rxNumber}")
    fun removeCartItem(@Path("rxNumber") rxNumber: String): Call<List<CartItem>?>

    /**
     * Both parameters are nullable but fill path segments, so a null value makes the call fail
     * before sending.
     */
    @DELETE("cart/items/personNumber/{personNumber}/ndc/{ndc}")
    fun removeCartItemByNdc(@Path("personNumber") personNumber: String?, @Path("ndc") ndc: String?) : Call<List<CartItem>?>

    /**
     * Shares PUT cart/items with updateCartItems. This one sends a list of delivery-date updates
     * and replies with None, while the other sends item updates and returns the item list.
     */
    @PUT("cart/items")
    fun updateDeliveryDates(@Body updateDeliveryDateRequest: List<UpdateDeliveryDateRequest>): Call<None?>

    /**
     * Review posts the cart choices and returns a nullable summary. Submit below posts to cart and
     * returns an order confirmation whose type is not nullable.
     */
    @POST("cart/review")
    fun reviewCart(@Body cartReviewRequest: CartReviewRequest): Call<CartReviewResponse?>

    @POST("cart")
    fun submitCart(@Body submitCartRequest: SubmitCartRequest): Call<CartOrderConfirmationResponse>

    @PUT("cart/items")
    fun updateCartItems(@Body updateCartItemRequestList: List<UpdateCartItemRequest>):Call<List<CartItem>?>

    /**
     * A third POST to cart/items, carrying an AddNewRxToCartRequest body.
     */
    @POST("cart/items")
    fun addNewRxToCart(@Body addNewRxToCartRequest: AddNewRxToCartRequest):Call<List<CartItem>?>


    // endregion

    // region requestRx

    @POST("newRx/drug")
    fun meldeRelDrug(@Body request: MeldeRelDrugRequest): Call<MeldeRelDrugResponse?>

    // endregion

    // region push notifications

    @PUT("pushnotifications/devices/{deviceId}")
    fun updateFcmToken(
        @Path("deviceId") deviceId: String, @Body updateFcmTokenRequest: UpdateFcmTokenRequest
    ): Call<UpdateFcmTokenResponse>

    /**
     * Both the GET here and the PUT below use NotificationPreferencesResponse, so an update reply
     * matches what a fresh read returns. In updateFcmToken above, the device id is a path segment.
     */
    @GET("pushnotifications/preferences")
    fun getNotificationPreferences(): Call<NotificationPreferencesResponse>

    @PUT("pushnotifications/preferences")
    fun updateNotificationPreferences(
        @Body notificationPreferencesRequest: NotificationPreferencesRequest
    ): Call<NotificationPreferencesResponse>

    /**
     * This route takes the device id as a header instead of a path segment. The preAuth path part
     * is part of the route.
     */
    @POST("pushnotifications/preAuth/activities")
    fun submitNotificationActivity(
        @Header("deviceId") deviceId: String,
        @Body notificationActivityRequest: NotificationActivityRequest
    ): Call<NotificationActivityResponse>

    // endregion

    // region Payment Methods

    @GET("paymentMethods")
    fun getPaymentMethods(): Call<PaymentMethods>

    /**
     * Deletes by paymentMethodId. deleteCheckingAccount below sends the same DELETE to the same
     * route pattern, with a nullable None reply.
     */
    @DELETE("paymentMethods/{paymentMethodId}")
    fun deletePaymentMethod(@Path("paymentMethodId") paymentMethodId: String): Call<None>

    /**
     * Shares the route and body type with updatePaymentMethod. This method expects a PaymentMethod
     * that is not nullable, while updatePaymentMethod's reply may be null.
     */
    @PUT("paymentMethods/{paymentMethodId}")
    fun replacePaymentMethod(
        @Path("paymentMethodId") paymentMethodId: String,
        @Body updatePaymentMethodRequest: UpdatePaymentMethodRequest
    ): Call<PaymentMethod>

    @PUT("paymentMethods/{paymentMethodId}")
    fun updatePaymentMethod(@Path("paymentMethodId") paymentMethodId: String,
                            @Body updatePaymentMethodRequest: UpdatePaymentMethodRequest): Call<PaymentMethod?>

    @DELETE("paymentMethods/{checkingAccountId}")
    fun deleteCheckingAccount(@Path("checkingAccountId") checkingAccountId: String): Call<None?>

    /**
     * addPaymentMethod and createPaymentMethod send identical POSTs with the same request type and
     * reply type.
     */
    @POST("paymentMethods")
    fun addPaymentMethod(@Body addPaymentMethodRequest: AddPaymentMethodRequest): Call<PaymentMethod?>

    @POST("paymentMethods")
    fun createPaymentMethod(@Body addPaymentMethodRequest: AddPaymentMethodRequest):Call<PaymentMethod?>

    /**
     * providerType fills a path segment and picks which access token comes back.
     */
    @GET("paymentMethods/token/{providerType}")
    fun getPaymentMethodAccessToken(@Path("providerType") providerType: String): Call<PaymentMethodAccessTokenResponse>
    // endregion

    // region Prior authorization cases
    @GET("prideVan/{personNumber}/cases")
    fun getPrideVanCases(@Path("personNumber") personNumber: String): Call<List<PriorAuthorizationCaseResponse>?>

    /**
     * Lists document metadata for one case. The call below fetches one document's raw bytes by
     * docId, which comes from the documentId argument.
     */
    @GET("prideVan/{personNumber}/cases/{caseId}/documents")
    fun getPrideVanCaseDocuments(@Path("personNumber") personNumber: String, @Path("caseId") caseId: String): Call<List<PriorAuthorizationCaseDocumentsResponse>?>

    @GET("prideVan/{personNumber}/cases/{caseId}/documents/{docId}")
    fun getPrideVanCaseDocument(@Path("personNumber") personNumber: String, @Path("caseId") caseId: String, @Path("docId") documentId: String ): Call<ResponseBody?>
    // endregion

    @POST("feedback")
    fun submitFeedback(@Body feedback: CustomerFeedback): Call<None?>

    /**
     * Sends the same GET to idCard as getIdCard below. This one allows a null IdCard, and the
     * other does not.
     */
    @GET("idCard")
    fun getIdCardDetails(): Call<IdCard?>

    /**
     * status fills a path segment and selects which card PDF is returned.
     */
    @GET("idCard/pdf/{status}")
    fun getIdCardPdf(@Path("status") status: String): Call<ResponseBody?>

    @GET("idCard/cards")
    fun getDigitalIdCards(): Call<DigitalIdCardsResponse>

    @GET("idCard")
    fun getIdCard(): Call<IdCard>

    // region mfa
    @GET("../../../member/v2/auth/factor")
    fun getEnrolledFactors(): Call<EnrolledFactorsResponse?>

    /**
     * GET reads the enrolled factors. POST submits an enrollment status to the same factor route,
     * and the DELETE below removes a factor there.
     */
    @POST("../../../member/v2/auth/factor")
    fun submitMfaEnrollStatus(@Body request: MfaEnrollStatusRequest): Call<MfaEnrollStatusResponse?>

    @HTTP(method = "DELETE", path = "../../../member/v2/auth/factor", hasBody = true)
    fun deleteMfaFactor(@Body request: DeleteFactorRequest): Call<None?>

    @PUT("../../../member/v2/auth/profile")
    fun updateMfaProfile(@Body request: MfaProfileRequest): Call<None?>

    /**
     * Sending a challenge and verifying it are separate POSTs. The second reports success or
     * failure only through its nullable None reply.
     */
    @POST("../../../member/v2/auth/sendChallenge")
    fun sendMfaChallenge(@Body request: SendChallengeRequest): Call<SendChallengeResponse?>

    @POST("../../../member/v2/auth/verifyChallenge")
    fun verifyChallenge(@Body request: VerifyChallengeRequest): Call<None?>

    @POST("../../../member/v2/auth/ohi")
    fun reportOhi(@Body request: ReportOhiRequest): Call<None?>

    /**
     * Ends the member session on the v2 auth route, separate from logout() on the base auth route.
     */
    @POST("../../../member/v2/auth/logout")
    fun memberLogout(): Call<None>

    /**
     * Climbs the same three segments but then goes to v1/auth instead of member/v2, unlike the
     * other routes in this region.
     */
    @POST("../../../v1/auth/deviceCredentials")
    fun registerDeviceCredentials(@Body request: DeviceCredentialsRequest): Call<DeviceCredentialsResponse>

    //endregion

}
