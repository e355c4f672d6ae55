/*
 * Declares the remote calls that the app's repositories make, in two shapes. Plain members hand
 * back an AsyncTask, while suspend members give a CallResult and can be called only from a
 * coroutine or another suspend function. A result typed None, the empty Option, carries no value,
 * so such a call reports only whether it worked. A nullable result type adds null to what the
 * caller must handle. Some lookups come in both shapes with the same inputs, such as the
 * (personNumber, ndc) pair.
 */
package app.remote.api

import app.core.error.CallResult
import app.network.AsyncTask
import app.reminder2.ReminderResult
import app.result.None
import com.fentero.core.data.local.account.CreateAccountResponse
import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.auth.AuthResponse
import com.fentero.core.data.local.auth.DeviceCredentialsResponse
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.core.data.local.idcard.IdCard
import com.fentero.core.data.local.melderel.RequestRxPrescriber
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
import com.fentero.core.data.local.vaccinations.VaccinatedPerson
import com.fentero.core.data.local.vaccinations.Vaccination
import com.fentero.core.data.remote.CustomerFeedback
import com.fentero.core.data.remote.account.AccountBalance
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.CoveragesResponse
import com.fentero.core.data.remote.account.EnrollmentResponse
import com.fentero.core.data.remote.account.PayBalanceRequest
import com.fentero.core.data.remote.account.PayBalanceResponse
import com.fentero.core.data.remote.account.PaytientSsoTokenRequest
import com.fentero.core.data.remote.account.PaytientSsoTokenResponse
import com.fentero.core.data.remote.address.AddressRequest
import com.fentero.core.data.remote.address.ValidateAddressResponse
import com.fentero.core.data.remote.auth.AccessTokenRequest
import com.fentero.core.data.remote.auth.DeleteFactorRequest
import com.fentero.core.data.remote.auth.DeviceCredentialsRequest
import com.fentero.core.data.remote.auth.OhiOptIn
import com.fentero.core.data.remote.auth.ReportOhiRequest
import com.fentero.core.data.remote.auth.SendChallengeRequest
import com.fentero.core.data.remote.auth.ValvarexSsoTokenRequest
import com.fentero.core.data.remote.auth.ValvarexSsoTokenResponse
import com.fentero.core.data.remote.auth.VerifyChallengeRequest
import com.fentero.core.data.remote.cart.AddNewRxToCartRequest
import com.fentero.core.data.remote.cart.AddOtcProductToCartRequest
import com.fentero.core.data.remote.cart.AddPrescriptionToCartRequest
import com.fentero.core.data.remote.cart.CartItem
import com.fentero.core.data.remote.cart.CartOptions
import com.fentero.core.data.remote.cart.CartReviewRequest
import com.fentero.core.data.remote.cart.CartReviewResponse
import com.fentero.core.data.remote.cart.NewRx
import com.fentero.core.data.remote.cart.NewRxEntity
import com.fentero.core.data.remote.cart.ScheduledDeliveryOption
import com.fentero.core.data.remote.cart.SelbeToCartItem
import com.fentero.core.data.remote.cart.SubmitCartRequest
import com.fentero.core.data.remote.cart.UpdateDeliveryDateRequest
import com.fentero.core.data.remote.cart.orderconfirmation.CartOrderConfirmationResponse
import com.fentero.core.data.remote.covidtestkits.CovidTestKitsAvailabilityDetails
import com.fentero.core.data.remote.idcard.DigitalIdCardsResponse
import com.fentero.core.data.remote.idcard.SybeTroStatus
import com.fentero.core.data.remote.melderel.MeldeRelDrugRequest
import com.fentero.core.data.remote.melderel.MeldeRelDrugResponse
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
import com.fentero.core.data.remote.payment.AddCreditCardEncryptedRequest
import com.fentero.core.data.remote.payment.AddCreditCardTokenRequest
import com.fentero.core.data.remote.payment.AddECheckRequest
import com.fentero.core.data.remote.payment.AddPaymentMethodRequest
import com.fentero.core.data.remote.payment.UpdateCreditCardRequest
import com.fentero.core.data.remote.payment.UpdatePaymentMethodRequest
import com.fentero.core.data.remote.prescription.AutoRefillConsentRequest
import com.fentero.core.data.remote.prescription.ChangeAutoRefillDateRequest
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import com.fentero.core.data.remote.prescription.PrescriptionResponse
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
import com.fentero.core.data.remote.response.PriorAuthorizationCaseDocumentsResponse
import com.fentero.core.data.remote.response.PriorAuthorizationCaseResponse
import com.fentero.core.data.remote.selbeto.SelbeToCategoryResponse
import com.fentero.core.data.remote.selbeto.SelbeToProductDetailsResponse
import com.fentero.core.data.remote.tokenization.PaymentMethodAccessTokenResponse
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsRequest
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest
import com.fentero.core.data.remote.zalnotro.DrugPriceResponse
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroSearchResponse
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth
import okhttp3.ResponseBody

/**
 * The member API as the app's repositories call it. Members return an AsyncTask that the caller
 * enqueues or awaits; suspend members return the settled CallResult. Many parameters are plain
 * Strings, so callers must follow each member's order exactly.
 */
interface PharmacyService {

    /**
     * Yields raw bytes rather than a parsed response, as fetchVaccinationRecord and
     * submitIdCardStatus also do, so the caller turns the ByteArray into whatever it needs.
     */
    suspend fun verifyOtp(id: String, patientId: String, caseId: String): CallResult<ByteArray>

    suspend fun updatePersonPreferences(request: UpdatePersonPreferencesRequest): CallResult<UpdatePersonPreferencesResponse>

    /**
     * This is one of six members that each take their own request type yet all yield a nullable
     * OrderDetailsResponse. The distinct request types stop a wrong pairing from compiling, but
     * the caller must handle null from any of them.
     */
    fun verifyAuthLimitExceeded(verifyAuthLimitExceededRequest: VerifyAuthLimitExceededRequest): AsyncTask<OrderDetailsResponse?>

    /**
     * authorizationLimit is a BigDecimal, so an amount such as 0.10 stays exact instead of picking
     * up binary floating-point error. expirationDate is a YearMonth, which holds a year and a
     * month with no day.
     */
    fun payOrder(token: String, expirationDate: YearMonth, authorizationLimit: BigDecimal, paymentMode: PaymentMode): AsyncTask<PaymentMethod?>

    /**
     * The result type is the nullable empty Option, so the caller must handle both None and null.
     * The two name Strings come first and ohiOptIn last.
     */
    fun optIntoOhi(firstName: String, lastName: String, ohiOptIn: OhiOptIn): AsyncTask<None?>

    fun fetchPharmacyLocation(ltpaToken2: String): AsyncTask<AuthResponse>

    /**
     * Takes the same personNumber and Address as saveAddress and replaceAddress, but yields only
     * the nullable empty Option, so a success here hands back no address.
     */
    fun validateAddress(personNumber: String, address: Address): AsyncTask<None?>

    /**
     * Of the nine parameters, firstName, lastName, dob and zipCode are required, while
     * memberNumber, payerCode, groupNumber, memberCountry and dateOfBirthErrorMessage accept null.
     * dob is a LocalDate, so no time of day or zone goes with it.
     */
    fun scheduleRefill(memberNumber: String?, firstName: String, lastName: String, dob: LocalDate, payerCode: String?, zipCode: String, groupNumber: String?, memberCountry: String?, dateOfBirthErrorMessage: String?): AsyncTask<RegistrationValidateOptionsResponse>

    fun login(lastName: String, phoneNumber: String): AsyncTask<List<RequestRxPrescriber>?>

    /**
     * Takes a list of UpdateDeliveryDateRequest and reports only success or failure. addCartItems
     * takes UpdateCartItemRequest items instead and yields a nullable CartItem list.
     */
    fun removeCartItems(updateDeliveryDateRequest: List<UpdateDeliveryDateRequest>): AsyncTask<None?>

    /**
     * fetchTokenStatus settles into the same NotificationPreferencesResponse type but takes no
     * request.
     */
    suspend fun updateNotificationPreferences(request: NotificationPreferencesRequest): CallResult<NotificationPreferencesResponse>

    fun changeEmailAddress(changeEmailAddressRequest: ChangeEmailAddressRequest): AsyncTask<ChangeEmailAddressResponse>

    /**
     * Its suspend counterpart, fetchDrugPriceQuote, takes the same DrugPriceRequest but yields a
     * DrugPriceResponse instead of a DrugPriceQuote, so the two results are not interchangeable.
     */
    fun fetchDrugPriceEstimate(drugPriceRequest: DrugPriceRequest): AsyncTask<DrugPriceQuote?>

    fun fetchPrescriptionPrice(deviceId: String, deviceNamePrefix: String?): AsyncTask<DeviceCredentialsResponse>

    /**
     * Unlike payOrder and payBillForMonth, this takes no expiry, only the paymentMethodId, the
     * BigDecimal limit and the mode.
     */
    fun payCopay(paymentMethodId: String, authorizationLimit: BigDecimal, mode: PaymentMode): AsyncTask<PaymentMethod?>

    /**
     * Overloaded by arity with the two-String fetchRxDetails, so a single String selects this one.
     * Its result list is non-null but may be empty.
     */
    fun fetchRxDetails(drugQuery: String): AsyncTask<List<ZalnoTroSearchResponse>>

    fun removeAddress(personNumber: String): AsyncTask<AddressList?>

    /**
     * Takes the same inputs and yields the same nullable NextAvailableRefillDateRange as the
     * suspend fetchPrescriptionDetails, so a caller inside a coroutine can use that member instead
     * of running a task.
     */
    fun fetchRxDetails(personNumber: String, ndc: String): AsyncTask<NextAvailableRefillDateRange?>

    fun fetchPharmacyHours(): AsyncTask<AccountBalance>

    fun fetchMailOrderStatus(providerType: String): AsyncTask<PaymentMethodAccessTokenResponse>

    /**
     * Takes a templateId, as addDoseReminder does, and yields the non-null empty Option, so a
     * success carries no data.
     */
    fun fetchDrugInfo(templateId: String): AsyncTask<None>

    /**
     * appIdentifier and deviceId may be null, but mfaEnrollmentStatus and factorType may not.
     * Those two required Strings sit side by side, so swapping them still compiles.
     */
    fun registerDevice(appIdentifier: String?, mfaEnrollmentStatus: String, factorType: String, deviceId: String?): AsyncTask<None?>

    /**
     * Like setNotificationOptIn, it pairs an rxNumber with a Boolean and yields a nullable
     * CartItem list, so only the member chosen tells the two calls apart.
     */
    fun setAutoRefill(rxNumber: String, enrollAutoRefill: Boolean): AsyncTask<List<CartItem>?>

    /**
     * Yields a task holding the empty Option, while the suspend logoutSession settles into an
     * EnrollmentResponse, so the two do not share a result type.
     */
    fun logout(): AsyncTask<None>

    fun fetchRefillHistory(id: String): AsyncTask<None>

    /**
     * Takes the template alone, while addDoseReminder also takes a templateId. Both yield a
     * DoseReminderTemplate back.
     */
    fun saveDoseReminder(template: DoseReminderTemplate): AsyncTask<DoseReminderTemplate>

    /**
     * deviceId travels beside the request object rather than inside it, as it does in
     * fetchNotificationActivity.
     */
    fun updateFcmToken(deviceId: String, updateFcmTokenRequest: UpdateFcmTokenRequest): AsyncTask<UpdateFcmTokenResponse>

    fun saveAddress(personNumber: String, address: Address): AsyncTask<Address?>

    /**
     * Yields a non-null order confirmation, unlike reviewCart, whose CartReviewResponse may be
     * null.
     */
    fun submitCart(submitCartRequest: SubmitCartRequest): AsyncTask<CartOrderConfirmationResponse>

    /**
     * fetchPharmacyContact yields the same DeliveryOption elements, but its list is non-null while
     * this one may be null.
     */
    fun fetchDeliveryOptions(orderDeliveryOptionsRequest: OrderDeliveryOptionsRequest): AsyncTask<List<DeliveryOption>?>

    fun fetchCareTeam(): AsyncTask<PaymentMethods>

    fun fetchSavedPayments(): AsyncTask<CommunicationPreferencesResponse>

    fun fetchPharmacyContact(rxNumber: String): AsyncTask<List<DeliveryOption>>

    fun updateCoverage(defaultCoverage: Coverage): AsyncTask<CoveragesResponse>

    /**
     * appVersion comes before disease, which is a Vaccination.Disease. The settled result is raw
     * bytes.
     */
    suspend fun fetchVaccinationRecord(appVersion: String, disease: Vaccination.Disease): CallResult<ByteArray>

    fun fetchVaccinatedPersons(): AsyncTask<List<VaccinatedPerson>?>

    fun registerToken(registrationTokenRequest: RegistrationTokenRequest): AsyncTask<None?>

    fun fetchOrderTracking(checkingAccountId: String): AsyncTask<None?>

    fun editTextNumber(editTextNumberRequest: EditTextNumberRequest): AsyncTask<EditTextNumberResponse>

    fun fetchNotificationSettings(): AsyncTask<List<OrderResponse>>

    suspend fun fetchTokenStatus(): CallResult<NotificationPreferencesResponse>

    suspend fun submitIdCardStatus(status: SybeTroStatus): CallResult<ByteArray>

    fun fetchPaymentMethods(): AsyncTask<AuthResponse>

    fun fetchHealthRecords(): AsyncTask<CartOptions?>

    fun fetchNotificationActivity(deviceId: String, notificationActivityRequest: NotificationActivityRequest): AsyncTask<NotificationActivityResponse>

    /**
     * Shares the (rxNumber, pharmacyNumber) pair with linkAccount, fetchMemberCoverage and the
     * suspend checkVaccineEligibility, where both inputs may be null. All four take plain Strings
     * for the pair.
     */
    fun sendPasswordReset(rxNumber: String, pharmacyNumber: String): AsyncTask<List<CartItem>?>

    suspend fun checkVaccineEligibility(rxNumber: String?, pharmacyNumber: String?): CallResult<List<CartItem>?>

    fun fetchAddresses(): AsyncTask<None>

    fun payBalance(payBalanceRequest: PayBalanceRequest): AsyncTask<PayBalanceResponse>

    fun fetchPreferences(): AsyncTask<List<CartItem>?>

    suspend fun fetchVaccinations(websiteName: String?, cartRequest: String?): CallResult<OrderSummaryResponse?>

    /**
     * Yields the same PrescriptionResponse elements as fetchPrescriptionList, but here the list
     * itself may be null.
     */
    fun fetchProfileDetails(): AsyncTask<List<PrescriptionResponse>?>

    fun fetchPrescriptionList(): AsyncTask<List<PrescriptionResponse>>

    fun fetchSchedule(): AsyncTask<EmergencyMessage?>

    fun fetchPrescriptionImage(rxNumber: String): AsyncTask<List<CartItem>?>

    suspend fun fetchSybeTro(): CallResult<DigitalIdCardsResponse>

    fun updateCommunicationPreferences(communicationPreferences: CommunicationPreferencesRequest): AsyncTask<CommunicationPreferencesResponse>

    /**
     * radius is an Int, so only whole numbers can be passed. The pharmacy list may be null.
     */
    fun fetchRefillQuantity(zipCode: String, radius: Int): AsyncTask<List<Pharmacy>?>

    suspend fun fetchAccountBalance(personNumber: String): CallResult<None?>

    suspend fun logoutSession(): CallResult<EnrollmentResponse>

    /**
     * Three Strings come before the Int totalRecords, so productId, category and sortBy can be
     * swapped without a compile error. The settled result may be null.
     */
    suspend fun fetchPagedActivity(productId: String, category: String, sortBy: String, totalRecords: Int): CallResult<SelbeToProductDetailsResponse?>

    fun addCartItems(cartItems: List<UpdateCartItemRequest>): AsyncTask<List<CartItem>?>

    fun verifyOrderShippingAddress(verifyOrderShippingAddressRequest: VerifyOrderShippingAddressRequest): AsyncTask<OrderDetailsResponse?>

    /**
     * bankAccountNumber and routingNumber are adjacent Strings. accountHolderName follows the
     * BigDecimal limit, so the compiler rejects it in either of their places.
     */
    fun submitPayment(bankAccountNumber: String, routingNumber: String, authorizationLimit: BigDecimal, accountHolderName: String, mode: PaymentMode): AsyncTask<PaymentMethod?>

    fun editPhoneNumber(editPhoneNumberRequest: EditPhoneNumberRequest): AsyncTask<EditPhoneNumberResponse>

    fun fetchOrders(): AsyncTask<CovidTestKitsAvailabilityDetails?>

    /**
     * Yields a nullable list of PriorAuthorizationCaseDocumentsResponse. fetchMemberProfile, given
     * a personNumber, yields PriorAuthorizationCaseResponse elements instead.
     */
    suspend fun signIn(personNumber: String, lastName: String): CallResult<List<PriorAuthorizationCaseDocumentsResponse>?>

    /**
     * This is the only task-returning member whose result is a bare String; refreshSession is the
     * only suspend member that settles into one.
     */
    fun fetchStoreLocator(): AsyncTask<String>

    fun fetchEnrollmentStatus(): AsyncTask<IdCard?>

    fun verifyOrderPayment(verifyOrderPaymentRequest: VerifyOrderPaymentRequest): AsyncTask<OrderDetailsResponse?>

    fun updateOrderShippingAddress(updateOrderShippingAddressRequest: UpdateOrderShippingAddressRequest): AsyncTask<OrderDetailsResponse?>

    fun setNotificationOptIn(rxNumber: String, refillOnDenied: Boolean): AsyncTask<List<CartItem>?>

    /**
     * Each ReminderResult sent has an id from ReminderResult.createId: the templateId, a hyphen,
     * then the due LocalDateTime's ISO text. Two results for one template at one due time
     * therefore share an id. The answer is a non-null AdherenceReminderResult list.
     */
    fun fetchDrugPrices(reminderResults: List<ReminderResult>): AsyncTask<List<AdherenceReminderResult>>

    fun linkAccount(rxNumber: String, pharmacyNumber: String): AsyncTask<ValvarexSsoTokenResponse>

    fun createPaymentMethod(userId: String?, passcode: String, factorType: String?, deviceId: String?): AsyncTask<None?>

    fun fetchAccountSummary(): AsyncTask<List<DoseReminderTemplate>>

    fun fetchNotifications(): AsyncTask<EnrolledFactorsResponse?>

    /**
     * type is required, while userId and phoneId may be null. fetchRxBenefit takes the same type
     * and phoneId with neither one nullable.
     */
    fun sendChallenge(userId: String?, type: String, phoneId: String?): AsyncTask<SendChallengeResponse?>

    /**
     * Unlike payOrder, payCopay, submitPayment and makeCardPayment, this yields a non-null
     * PaymentMethod.
     */
    fun payBillForMonth(paymentMethodId: String, expiration: YearMonth, authorizationLimit: BigDecimal, mode: PaymentMode): AsyncTask<PaymentMethod>

    /**
     * The encrypted card, its integrity check and cvv are three adjacent Strings. They are
     * followed by the YearMonth expiry, the BigDecimal limit and the mode.
     */
    fun makeCardPayment(encryptedCreditCard: String, encryptionIntegrityCheck: String, cvv: String, expirationDate: YearMonth, authorizationLimit: BigDecimal, paymentMode: PaymentMode): AsyncTask<PaymentMethod?>

    fun refundAdvance(emailAddress: String): AsyncTask<RegistrationValidateEmailAddressResponse?>

    fun addDoseReminder(templateId: String, template: DoseReminderTemplate): AsyncTask<DoseReminderTemplate>

    fun releaseOrder(releaseOrderRequest: ReleaseOrderRequest): AsyncTask<OrderDetailsResponse?>

    /**
     * id is required, while personNumber and param may be null. param is an Int, so it cannot be
     * swapped with either String.
     */
    suspend fun fetchRefillPage(id: String, personNumber: String?, param: Int?): CallResult<List<SelbeToCategoryResponse>>

    suspend fun addOtcCartItem(item: SelbeToCartItem): CallResult<List<CartItem>?>

    fun fetchDashboard(): AsyncTask<CoveragesResponse>

    fun fetchMemberCoverage(rxNumber: String, pharmacyNumber: String): AsyncTask<None>

    /**
     * fetchOrderDetailsByOrderNumber takes the same OrderDetailsRequest and yields the same type,
     * so the compiler cannot tell the two apart and the member name decides.
     */
    fun fetchOrderDetails(orderDetailsRequest: OrderDetailsRequest): AsyncTask<OrderDetailsResponse>

    fun fetchPlanDetails(): AsyncTask<ProfileResponse>

    suspend fun fetchPrescriptionDetails(personNumber: String, ndc: String): CallResult<NextAvailableRefillDateRange?>

    suspend fun refreshSession(): CallResult<String>

    suspend fun fetchMemberProfile(personNumber: String): CallResult<List<PriorAuthorizationCaseResponse>?>

    fun fetchRxBenefit(type: String, phoneId: String): AsyncTask<None?>

    /**
     * billingCountryCode and output are Strings on either side of the page object, so the page
     * parameter keeps them from trading places by accident.
     */
    suspend fun fetchMedicarePaymentPlan(billingCountryCode: String, page: MedicarePrescriptionPaymentPlanLandingPage, output: String): CallResult<PaytientSsoTokenResponse>

    /**
     * The drug list is non-null, as is the DoseReminderTemplate list from fetchAccountSummary.
     */
    fun fetchMedications(): AsyncTask<List<AdherenceDrug>>

    fun fetchOrderHistory(personNumber: String): AsyncTask<List<RequestRxPrescriber>?>

    fun submitFeedback(feedback: CustomerFeedback): AsyncTask<None?>

    fun updateAccount(updateAccountRequest: UpdateAccountRequest): AsyncTask<None?>

    fun createAccount(createAccountRequest: CreateAccountRequest): AsyncTask<CreateAccountResponse?>

    suspend fun fetchDrugPriceQuote(request: DrugPriceRequest): CallResult<DrugPriceResponse?>

    fun fetchAlternativeMedications(alternativeMedicationsRequest: AlternativeMedicationsRequest): AsyncTask<List<AlternativeMedicationsResponse>?>

    fun fetchMfaEnrollStatus(authId: String): AsyncTask<MfaEnrollStatusResponse?>

    /**
     * Same inputs and result type as saveAddress, so only the member name separates the two calls.
     */
    fun replaceAddress(personNumber: String, address: Address): AsyncTask<Address?>

    fun fetchOrderDetailsByOrderNumber(orderDetailsRequest: OrderDetailsRequest): AsyncTask<OrderDetailsResponse>

    fun selectDeliveryOption(scheduledDeliveryOption: ScheduledDeliveryOption, rxNumber: String): AsyncTask<None>

    fun cancelOrder(cancelOrderRequest: CancelOrderRequest): AsyncTask<OrderDetailsResponse?>

    fun submitNewPrescription(newRx: NewRx): AsyncTask<List<CartItem>?>

    /**
     * Takes a StandardAddress rather than an Address. The answer is a nullable
     * ValidateAddressResponse, not the address itself as saveAddress returns.
     */
    fun saveStandardAddress(personNumber: String, address: StandardAddress): AsyncTask<ValidateAddressResponse?>

    fun changeAutoRefillDate(changeAutoRefillDateRequest: ChangeAutoRefillDateRequest): AsyncTask<None>

    fun meldeRelDrug(meldeRelDrugRequest: MeldeRelDrugRequest): AsyncTask<MeldeRelDrugResponse?>

    fun submitEnrollmentConsent(prescription: Prescription, consentDecision: EnrollmentConsentDecision): AsyncTask<None?>

    fun reviewCart(cartReviewRequest: CartReviewRequest): AsyncTask<CartReviewResponse?>

}
