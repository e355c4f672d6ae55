/*
 * Adapts a Retrofit-generated MemberApi to the PharmacyService interface. Each override forwards
 * to a single MemberApi call, sometimes building a request object from its parameters first, and
 * passes the result through asAsync. Members that are not suspend return that asAsync wrapper
 * unawaited, so the caller decides when to await it. Suspend members call await() here and return
 * the result. Three of them turn a response body into a byte-array CallResult. The api proxy is
 * the only state, and it is created once per instance.
 */
package app.remote.api

import android.os.Build
import app.core.error.CallResult
import app.network.asAsync
import app.reminder2.ReminderResult
import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage
import com.fentero.core.data.local.address.StandardAddress
import com.fentero.core.data.local.order.Address
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.refill.PaymentMode
import com.fentero.core.data.local.vaccinations.Vaccination
import com.fentero.core.data.remote.CustomerFeedback
import com.fentero.core.data.remote.account.Coverage
import com.fentero.core.data.remote.account.PayBalanceRequest
import com.fentero.core.data.remote.account.PaytientSsoTokenRequest
import com.fentero.core.data.remote.address.AddressRequest
import com.fentero.core.data.remote.auth.AccessTokenRequest
import com.fentero.core.data.remote.auth.ValvarexSsoTokenRequest
import com.fentero.core.data.remote.auth.DeleteFactorRequest
import com.fentero.core.data.remote.auth.DeviceCredentialsRequest
import com.fentero.core.data.remote.auth.OhiOptIn
import com.fentero.core.data.remote.auth.ReportOhiRequest
import com.fentero.core.data.remote.auth.SendChallengeRequest
import com.fentero.core.data.remote.auth.VerifyChallengeRequest
import com.fentero.core.data.remote.cart.AddNewRxToCartRequest
import com.fentero.core.data.remote.cart.AddOtcProductToCartRequest
import com.fentero.core.data.remote.cart.AddPrescriptionToCartRequest
import com.fentero.core.data.remote.cart.CartReviewRequest
import com.fentero.core.data.remote.cart.NewRx
import com.fentero.core.data.remote.cart.NewRxEntity
import com.fentero.core.data.remote.cart.SelbeToCartItem
import com.fentero.core.data.remote.cart.ScheduledDeliveryOption
import com.fentero.core.data.remote.cart.SubmitCartRequest
import com.fentero.core.data.remote.cart.UpdateDeliveryDateRequest
import com.fentero.core.data.remote.idcard.SybeTroStatus
import com.fentero.core.data.remote.mfa.MfaEnrollStatusRequest
import com.fentero.core.data.remote.mfa.MfaProfileRequest
import com.fentero.core.data.remote.order.CancelOrderRequest
import com.fentero.core.data.remote.order.OrderDeliveryOptionsRequest
import com.fentero.core.data.remote.order.OrderDetailsRequest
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
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsRequest
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest
import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest
import com.fentero.core.data.remote.profile.EditPhoneNumberRequest
import com.fentero.core.data.remote.profile.EditTextNumberRequest
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesRequest
import com.fentero.core.data.remote.pushnotification.NotificationActivityRequest
import com.fentero.core.data.remote.pushnotification.NotificationPreferencesRequest
import com.fentero.core.data.remote.pushnotification.UpdateFcmTokenRequest
import com.fentero.core.data.remote.registration.CreateAccountRequest
import com.fentero.core.data.remote.registration.DeleteAccountRequest
import com.fentero.core.data.remote.registration.RegistrationTokenRequest
import com.fentero.core.data.remote.registration.UpdateAccountRequest
import com.fentero.core.data.remote.reminders.AdherenceReminderResult
import com.fentero.core.data.remote.reminders.DoseReminderTemplate
import com.fentero.core.data.remote.melderel.MeldeRelDrugRequest
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.math.BigDecimal
import java.time.LocalDate
import java.time.YearMonth

/**
 * Implements PharmacyService over one Retrofit instance. Most return types are not written out, so
 * each is inferred from the MemberApi method plus asAsync. If a MemberApi return type changes, the
 * matching override's signature changes with it, and it must still satisfy PharmacyService or
 * compilation fails.
 */
class RetrofitApiService(retrofit: Retrofit) : PharmacyService {

    /**
     * Retrofit builds this proxy from the MemberApi interface's annotations when the service is
     * constructed. A malformed interface therefore fails here, at construction, rather than on the
     * first call.
     */
    private val api: MemberApi = retrofit.create(MemberApi::class.java)

    // Reads the successful response body into a byte array result
    override suspend fun verifyOtp(
        id: String,
        patientId: String,
        caseId: String
    ): CallResult<ByteArray> = api.getPrideVanCaseDocument(id, patientId, caseId).asAsync().await()
        .map { responseBody: ResponseBody? -> CallResult.Success(responseBody!!.bytes()) }

    /**
     * Awaits inside the suspend function, so the caller gets the finished result rather than a
     * wrapper.
     */
    override suspend fun updatePersonPreferences(request: UpdatePersonPreferencesRequest) = api.updatePersonPreferences(request).asAsync().await()

    /**
     * Passes the request through unchanged and returns the unawaited wrapper.
     */
    override fun verifyAuthLimitExceeded(verifyAuthLimitExceededRequest: VerifyAuthLimitExceededRequest) =
        api.verifyAuthLimitExceeded(verifyAuthLimitExceededRequest).asAsync()

    /**
     * Wraps the token and expiry in a credit-card token request inside a payment-method request.
     * makeCardPayment uses the same endpoint with an encrypted-card payload instead.
     */
    override fun payOrder(token: String, expirationDate: YearMonth, authorizationLimit: BigDecimal, paymentMode: PaymentMode) =
        api.addPaymentMethod(AddPaymentMethodRequest(AddCreditCardTokenRequest(token, expirationDate), authorizationLimit, paymentMode)).asAsync()

    /**
     * The three arguments go into one ReportOhiRequest in the same order they are given.
     */
    override fun optIntoOhi(firstName: String, lastName: String, ohiOptIn: OhiOptIn) =
        api.reportOhi(ReportOhiRequest(firstName, lastName, ohiOptIn)).asAsync()

    /**
     * Only the token string is sent, wrapped in an AccessTokenRequest.
     */
    override fun fetchPharmacyLocation(ltpaToken2: String) =
        api.ssoLogin(AccessTokenRequest(ltpaToken2)).asAsync()

    /**
     * Only address.addressType reaches the API call; the other fields of the Address are not sent.
     */
    override fun validateAddress(personNumber: String, address: Address) = api.deleteAddress(personNumber, address.addressType).asAsync()

    /**
     * All nine arguments go to getRegistrationValidationOptions positionally, in the same order.
     * The nullable ones are passed through as null rather than replaced.
     */
    override fun scheduleRefill(memberNumber: String?, firstName: String, lastName: String, dob: LocalDate, payerCode: String?, zipCode: String, groupNumber: String?, memberCountry: String?, dateOfBirthErrorMessage: String?) =
        api.getRegistrationValidationOptions(memberNumber, firstName, lastName, dob, payerCode, zipCode, groupNumber, memberCountry, dateOfBirthErrorMessage).asAsync()

    /**
     * Forwards lastName and phoneNumber to searchPrescribers in that order.
     */
    override fun login(lastName: String, phoneNumber: String) =
        api.searchPrescribers(lastName, phoneNumber).asAsync()

    /**
     * The list is passed as is. An empty list is still sent as one call.
     */
    override fun removeCartItems(updateDeliveryDateRequest: List<UpdateDeliveryDateRequest>) =
        api.updateDeliveryDates(updateDeliveryDateRequest).asAsync()

    /**
     * Suspend and awaited, like updatePersonPreferences.
     */
    override suspend fun updateNotificationPreferences(request: NotificationPreferencesRequest) = api.updateNotificationPreferences(request).asAsync().await()

    override fun changeEmailAddress(changeEmailAddressRequest: ChangeEmailAddressRequest) =
        api.changeEmailAddress(changeEmailAddressRequest).asAsync()

    /**
     * Reaches getMailOnlyDrugPriceQuote. fetchDrugPriceQuote sends the same request type to
     * getDrugPrices and awaits it.
     */
    override fun fetchDrugPriceEstimate(drugPriceRequest: DrugPriceRequest) = api.getMailOnlyDrugPriceQuote(drugPriceRequest).asAsync()

    // The device name sent is the given prefix followed by the manufacturer and model
    override fun fetchPrescriptionPrice(deviceId: String, deviceNamePrefix: String?) =
        api.registerDeviceCredentials(DeviceCredentialsRequest(deviceId, deviceNamePrefix.orEmpty() + Build.MANUFACTURER + Build.MODEL)).asAsync()

    /**
     * Builds an UpdatePaymentMethodRequest without card details. payBillForMonth adds an
     * UpdateCreditCardRequest for the expiry and calls replacePaymentMethod instead.
     */
    override fun payCopay(paymentMethodId: String, authorizationLimit: BigDecimal, mode: PaymentMode) =
        api.updatePaymentMethod(paymentMethodId, UpdatePaymentMethodRequest(authorizationLimit, mode)).asAsync()

    /**
     * This overload takes one argument. The two-argument overload below takes personNumber and ndc
     * and calls a different endpoint.
     */
    override fun fetchRxDetails(drugQuery: String) =
        api.searchDrugs(drugQuery).asAsync()

    /**
     * Only personNumber is sent, to getAddressList.
     */
    override fun removeAddress(personNumber: String) = api.getAddressList(personNumber).asAsync()

    /**
     * Same call as fetchPrescriptionDetails, but returned unawaited.
     */
    override fun fetchRxDetails(personNumber: String, ndc: String) =
        api.getNextAvailableRefillDateRange(personNumber, ndc).asAsync()

    /**
     * Takes no arguments and forwards to getAccountBalance.
     */
    override fun fetchPharmacyHours() = api.getAccountBalance().asAsync()

    /**
     * The providerType string is sent as the only argument.
     */
    override fun fetchMailOrderStatus(providerType: String) = api.getPaymentMethodAccessToken(providerType).asAsync()

    /**
     * Sends templateId to deleteDoseReminderTemplate. updateDoseReminderTemplate and
     * createDoseReminderTemplate are reached through addDoseReminder and saveDoseReminder.
     */
    override fun fetchDrugInfo(templateId: String) = api.deleteDoseReminderTemplate(templateId).asAsync()

    /**
     * The four arguments fill an MfaProfileRequest in order. Nullable ones stay null.
     */
    override fun registerDevice(appIdentifier: String?, mfaEnrollmentStatus: String, factorType: String, deviceId: String?) =
        api.updateMfaProfile(MfaProfileRequest(appIdentifier, mfaEnrollmentStatus, factorType, deviceId)).asAsync()

    /**
     * rxNumber and the auto-refill flag go into one AddPrescriptionToCartRequest.
     */
    override fun setAutoRefill(rxNumber: String, enrollAutoRefill: Boolean) = api.addPrescriptionToCart(AddPrescriptionToCartRequest(rxNumber, enrollAutoRefill)).asAsync()

    /**
     * Forwards to api.logout. memberLogout is a separate endpoint, reached through fetchAddresses.
     */
    override fun logout() = api.logout().asAsync()

    /**
     * The id goes straight to deletePaymentMethod.
     */
    override fun fetchRefillHistory(id: String) =
        api.deletePaymentMethod(id).asAsync()

    /**
     * The template is sent unchanged as the body.
     */
    override fun saveDoseReminder(template: DoseReminderTemplate) =
        api.createDoseReminderTemplate(template).asAsync()

    /**
     * deviceId and the request are forwarded in the same order.
     */
    override fun updateFcmToken(deviceId: String, updateFcmTokenRequest: UpdateFcmTokenRequest) = api.updateFcmToken(deviceId, updateFcmTokenRequest).asAsync()

    /**
     * The full Address is converted by AddressRequest.from, unlike validateAddress, which sends
     * only the type.
     */
    override fun saveAddress(personNumber: String, address: Address) = api.addAddress(personNumber, AddressRequest.from(address)).asAsync()

    /**
     * Passes the request through unchanged.
     */
    override fun submitCart(submitCartRequest: SubmitCartRequest) = api.submitCart(submitCartRequest).asAsync()

    /**
     * Reaches getCartDeliveryOptions. The per-prescription options go through fetchPharmacyContact
     * and selectDeliveryOption.
     */
    override fun fetchDeliveryOptions(orderDeliveryOptionsRequest: OrderDeliveryOptionsRequest) =
        api.getCartDeliveryOptions(orderDeliveryOptionsRequest).asAsync()

    /**
     * Takes no arguments and forwards to getPaymentMethods.
     */
    override fun fetchCareTeam() = api.getPaymentMethods().asAsync()

    /**
     * Takes no arguments and forwards to getCommunicationPreferences.
     */
    override fun fetchSavedPayments() = api.getCommunicationPreferences().asAsync()

    /**
     * rxNumber selects whose latest-order delivery options are requested.
     */
    override fun fetchPharmacyContact(rxNumber: String) =
        api.getLatestOrderDeliveryOptions(rxNumber).asAsync()

    /**
     * Only groupId and membershipId of the Coverage are sent; its other properties are ignored.
     */
    override fun updateCoverage(defaultCoverage: Coverage) =
        api.updateCoverages(defaultCoverage.groupId, defaultCoverage.membershipId).asAsync()

    /**
     * Awaits, then flattens the body into bytes, as verifyOtp does. A null body fails the !!
     * assertion and throws a NullPointerException inside map.
     */
    override suspend fun fetchVaccinationRecord(appVersion: String, disease: Vaccination.Disease): CallResult<ByteArray> =
        api.getVaccinationQrPdf(appVersion, disease).asAsync().await()
            .map { responseBody: ResponseBody? -> CallResult.Success(responseBody!!.bytes()) }

    /**
     * Passes the request through unchanged.
     */
    override fun registerToken(registrationTokenRequest: RegistrationTokenRequest) =
        api.requestRegistrationToken(registrationTokenRequest).asAsync()

    /**
     * checkingAccountId is forwarded to deleteCheckingAccount.
     */
    override fun fetchOrderTracking(checkingAccountId: String) =
        api.deleteCheckingAccount(checkingAccountId).asAsync()

    /**
     * The edit request is sent to updateTextNumber. editPhoneNumber uses updateVoiceNumber.
     */
    override fun editTextNumber(editTextNumberRequest: EditTextNumberRequest) =
        api.updateTextNumber(editTextNumberRequest).asAsync()

    /**
     * Takes no arguments and forwards to getOrders.
     */
    override fun fetchNotificationSettings() = api.getOrders().asAsync()

    /**
     * Awaited, so this returns the notification preferences result directly.
     */
    override suspend fun fetchTokenStatus() = api.getNotificationPreferences().asAsync().await()

    /**
     * Sends status.value rather than the SybeTroStatus object, then converts the body to bytes the
     * same way as fetchVaccinationRecord.
     */
    override suspend fun submitIdCardStatus(status: SybeTroStatus): CallResult<ByteArray> = api.getIdCardPdf(status.value).asAsync().await()
        .map { responseBody: ResponseBody? -> CallResult.Success(responseBody!!.bytes()) }

    /**
     * Forwards to api.login with no arguments.
     */
    override fun fetchPaymentMethods() = api.login().asAsync()

    /**
     * Takes no arguments and forwards to getCartReviewOptions.
     */
    override fun fetchHealthRecords() = api.getCartReviewOptions().asAsync()

    /**
     * Same argument shape as updateFcmToken: a device id, then a request body.
     */
    override fun fetchNotificationActivity(deviceId: String, notificationActivityRequest: NotificationActivityRequest) = api.submitNotificationActivity(deviceId, notificationActivityRequest).asAsync()

    /**
     * Non-null parameters here. The awaited variant below accepts nulls for both.
     */
    override fun sendPasswordReset(rxNumber: String, pharmacyNumber: String) = api.removeCartItemByNdc(rxNumber, pharmacyNumber).asAsync()

    /** The same call as sendPasswordReset, awaited. */
    override suspend fun checkVaccineEligibility(rxNumber: String?, pharmacyNumber: String?) = api.removeCartItemByNdc(rxNumber, pharmacyNumber).asAsync().await()

    /**
     * Takes no arguments and forwards to memberLogout.
     */
    override fun fetchAddresses() = api.memberLogout().asAsync()

    /**
     * The request object passes through unchanged.
     */
    override fun payBalance(payBalanceRequest: PayBalanceRequest) = api.payBalance(payBalanceRequest).asAsync()

    /**
     * Takes no arguments and forwards to getCartItems.
     */
    override fun fetchPreferences() = api.getCartItems().asAsync()

    /**
     * Both nullable strings are forwarded to getOrderSummary as given.
     */
    override suspend fun fetchVaccinations(websiteName: String?, cartRequest: String?) = api.getOrderSummary(websiteName, cartRequest).asAsync().await()

    /**
     * Reaches getLatestPrescriptions, while fetchPrescriptionList reaches getPrescriptions.
     */
    override fun fetchProfileDetails() = api.getLatestPrescriptions().asAsync()

    override fun fetchPrescriptionList() = api.getPrescriptions().asAsync()

    /**
     * Takes no arguments and forwards to getEmergencyBanner.
     */
    override fun fetchSchedule() = api.getEmergencyBanner().asAsync()

    /**
     * rxNumber is forwarded to removeCartItem; the NDC-based removal is sendPasswordReset.
     */
    override fun fetchPrescriptionImage(rxNumber: String) = api.removeCartItem(rxNumber).asAsync()

    /**
     * Awaited, so this returns the digital ID cards result directly.
     */
    override suspend fun fetchSybeTro() = api.getDigitalIdCards().asAsync().await()

    /**
     * Sends the preferences request unchanged to updateCommunicationPreferences.
     */
    override fun updateCommunicationPreferences(communicationPreferences: CommunicationPreferencesRequest) =
        api.updateCommunicationPreferences(communicationPreferences).asAsync()

    /**
     * radius is forwarded as an Int with no bounds check here.
     */
    override fun fetchRefillQuantity(zipCode: String, radius: Int) = api.searchPharmacies(zipCode, radius).asAsync()

    /**
     * personNumber is sent as the password of the request.
     */
    override suspend fun fetchAccountBalance(personNumber: String) = api.deleteAccount(DeleteAccountRequest(password = personNumber)).asAsync().await()

    /**
     * Awaited call to getEnrollment, with no arguments.
     */
    override suspend fun logoutSession() = api.getEnrollment().asAsync().await()

    /**
     * The four paging and sorting values pass through in order.
     */
    override suspend fun fetchPagedActivity(productId: String, category: String, sortBy: String, totalRecords: Int) = api.getSelbeToProductDetails(productId, category, sortBy, totalRecords).asAsync().await()

    /**
     * The cart items list passes through unchanged. setNotificationOptIn reuses this endpoint with
     * a single-item list.
     */
    override fun addCartItems(cartItems: List<UpdateCartItemRequest>) = api.updateCartItems(cartItems).asAsync()

    /**
     * Passes the request through unchanged.
     */
    override fun verifyOrderShippingAddress(verifyOrderShippingAddressRequest: VerifyOrderShippingAddressRequest) =
        api.verifyOrderShippingAddress(verifyOrderShippingAddressRequest).asAsync()

    /**
     * The bank details go into an AddECheckRequest. Note the argument order: accountHolderName
     * comes after routingNumber in the request, though it is later in this method's signature.
     */
    override fun submitPayment(bankAccountNumber: String, routingNumber: String, authorizationLimit: BigDecimal, accountHolderName: String, mode: PaymentMode) =
        api.createPaymentMethod(AddPaymentMethodRequest(AddECheckRequest(bankAccountNumber, routingNumber, accountHolderName), authorizationLimit, mode)).asAsync()

    /**
     * The phone edit request is sent to updateVoiceNumber.
     */
    override fun editPhoneNumber(editPhoneNumberRequest: EditPhoneNumberRequest) =
        api.updateVoiceNumber(editPhoneNumberRequest).asAsync()

    /**
     * Takes no arguments and forwards to getCovidTestKitsAvailability.
     */
    override fun fetchOrders() = api.getCovidTestKitsAvailability().asAsync()

    /**
     * The awaited document list call. verifyOtp fetches a single document from the same family as
     * bytes.
     */
    override suspend fun signIn(personNumber: String, lastName: String) = api.getPrideVanCaseDocuments(personNumber, lastName).asAsync().await()

    /**
     * fetchStoreLocator and refreshSession reach two different Google Wallet endpoints: the token
     * and the link.
     */
    override fun fetchStoreLocator() = api.getGoogleWalletToken().asAsync()

    /**
     * Takes no arguments and forwards to getIdCardDetails.
     */
    override fun fetchEnrollmentStatus() = api.getIdCardDetails().asAsync()

    override fun fetchVaccinatedPersons() = api.getVaccinatedPersons().asAsync()

    /**
     * Passes the request through unchanged.
     */
    override fun verifyOrderPayment(verifyOrderPaymentRequest: VerifyOrderPaymentRequest) =
        api.verifyOrderPayment(verifyOrderPaymentRequest).asAsync()

    /**
     * Passes the request through unchanged.
     */
    override fun updateOrderShippingAddress(updateOrderShippingAddressRequest: UpdateOrderShippingAddressRequest) =
        api.updateOrderShippingAddress(updateOrderShippingAddressRequest).asAsync()

    /**
     * Wraps one UpdateCartItemRequest in a one-element list, so updateCartItems is always sent
     * exactly one item.
     */
    override fun setNotificationOptIn(rxNumber: String, refillOnDenied: Boolean) =
        api.updateCartItems(listOf(UpdateCartItemRequest(rxNumber, refillOnDenied))).asAsync()

    /**
     * Converts each ReminderResult with AdherenceReminderResult.fromReminderResult, keeping the
     * list order. An empty input still sends one call with an empty list.
     */
    override fun fetchDrugPrices(reminderResults: List<ReminderResult>) = api.submitAdherenceReminderResults(reminderResults.map { AdherenceReminderResult.fromReminderResult(it) }).asAsync()

    /**
     * rxNumber and pharmacyNumber fill the ValvarexSsoTokenRequest in order.
     */
    override fun linkAccount(rxNumber: String, pharmacyNumber: String) =
        api.valvarexSsoLogin(ValvarexSsoTokenRequest(rxNumber, pharmacyNumber)).asAsync()

    /**
     * Builds a VerifyChallengeRequest carrying the passcode. sendChallenge is the step that issues
     * the challenge being verified.
     */
    override fun createPaymentMethod(userId: String?, passcode: String, factorType: String?, deviceId: String?) =
        api.verifyChallenge(VerifyChallengeRequest(userId, passcode, factorType, deviceId)).asAsync()

    /**
     * Takes no arguments and forwards to getDoseReminderTemplates.
     */
    override fun fetchAccountSummary() = api.getDoseReminderTemplates().asAsync()

    /**
     * Takes no arguments and forwards to getEnrolledFactors.
     */
    override fun fetchNotifications() = api.getEnrolledFactors().asAsync()

    /**
     * type stays non-null, while userId and phoneId may be null.
     */
    override fun sendChallenge(userId: String?, type: String, phoneId: String?) =
        api.sendMfaChallenge(SendChallengeRequest(userId, type, phoneId)).asAsync()

    /**
     * The expiry goes inside an UpdateCreditCardRequest, nested in the update request alongside
     * the limit and mode.
     */
    override fun payBillForMonth(paymentMethodId: String, expiration: YearMonth, authorizationLimit: BigDecimal, mode: PaymentMode) =
        api.replacePaymentMethod(paymentMethodId, UpdatePaymentMethodRequest(authorizationLimit, mode, UpdateCreditCardRequest(expiration))).asAsync()

    /**
     * Shares the addPaymentMethod endpoint with payOrder. The encrypted card, integrity check and
     * cvv travel together with the expiry.
     */
    override fun makeCardPayment(encryptedCreditCard: String, encryptionIntegrityCheck: String, cvv: String, expirationDate: YearMonth, authorizationLimit: BigDecimal, paymentMode: PaymentMode) =
        api.addPaymentMethod(AddPaymentMethodRequest(AddCreditCardEncryptedRequest(encryptedCreditCard, encryptionIntegrityCheck, cvv, expirationDate), authorizationLimit, paymentMode)).asAsync()

    /**
     * The email string is sent as the only argument.
     */
    override fun refundAdvance(emailAddress: String) = api.validateEmailAddress(emailAddress).asAsync()

    /**
     * templateId addresses the template, and the template is the new body.
     */
    override fun addDoseReminder(templateId: String, template: DoseReminderTemplate) =
        api.updateDoseReminderTemplate(templateId, template).asAsync()

    /**
     * Passes the request through unchanged.
     */
    override fun releaseOrder(releaseOrderRequest: ReleaseOrderRequest) =
        api.releaseOrder(releaseOrderRequest).asAsync()

    /**
     * Both personNumber and param may be null and are forwarded without defaults.
     */
    override suspend fun fetchRefillPage(id: String, personNumber: String?, param: Int?) = api.getSelbeToCategories(id, personNumber, param).asAsync().await()

    /**
     * Wraps the single item in an AddOtcProductToCartRequest before awaiting.
     */
    override suspend fun addOtcCartItem(item: SelbeToCartItem) = api.addOtcProductToCart(AddOtcProductToCartRequest(item)).asAsync().await()

    /**
     * Takes no arguments and forwards to getCoverages.
     */
    override fun fetchDashboard() = api.getCoverages().asAsync()

    /**
     * Uses the same rxNumber and pharmacyNumber pair that submitEnrollmentConsent reads from a
     * Prescription.
     */
    override fun fetchMemberCoverage(rxNumber: String, pharmacyNumber: String) =
        api.deleteAutoRefill(rxNumber, pharmacyNumber).asAsync()

    /**
     * Reaches getLatestOrderDetails. fetchOrderDetailsByOrderNumber sends the same request type to
     * getOrderDetails.
     */
    override fun fetchOrderDetails(orderDetailsRequest: OrderDetailsRequest) =
        api.getLatestOrderDetails(orderDetailsRequest).asAsync()

    override fun fetchPlanDetails() = api.getProfile().asAsync()

    /**
     * Awaited form of the two-argument fetchRxDetails.
     */
    override suspend fun fetchPrescriptionDetails(personNumber: String, ndc: String) =
        api.getNextAvailableRefillDateRange(personNumber, ndc).asAsync().await()

    override suspend fun refreshSession() = api.getGoogleWalletLink().asAsync().await()

    /**
     * personNumber alone selects the cases. signIn narrows the documents by lastName as well.
     */
    override suspend fun fetchMemberProfile(personNumber: String) = api.getPrideVanCases(personNumber).asAsync().await()

    /**
     * type and phoneId build the DeleteFactorRequest.
     */
    override fun fetchRxBenefit(type: String, phoneId: String) = api.deleteMfaFactor(DeleteFactorRequest(type, phoneId)).asAsync()

    /**
     * Sends page.page, not the page object, between the country code and output.
     */
    override suspend fun fetchMedicarePaymentPlan(billingCountryCode: String, page: MedicarePrescriptionPaymentPlanLandingPage, output: String) =
        api.paytientSsoLogin(PaytientSsoTokenRequest(billingCountryCode, page.page, output)).asAsync().await()

    override fun fetchMedications() = api.getAdherenceDrugs().asAsync()

    /**
     * Only personNumber is sent, to getRecentPrescribers.
     */
    override fun fetchOrderHistory(personNumber: String) = api.getRecentPrescribers(personNumber).asAsync()

    override fun submitFeedback(feedback: CustomerFeedback) = api.submitFeedback(feedback).asAsync()

    /**
     * The update request is sent to recoverAccount.
     */
    override fun updateAccount(updateAccountRequest: UpdateAccountRequest) = api.recoverAccount(updateAccountRequest).asAsync()

    override fun createAccount(createAccountRequest: CreateAccountRequest) =
        api.createAccount(createAccountRequest).asAsync()

    override suspend fun fetchDrugPriceQuote(request: DrugPriceRequest) = api.getDrugPrices(request).asAsync().await()

    /**
     * Passes the request through unchanged.
     */
    override fun fetchAlternativeMedications(alternativeMedicationsRequest: AlternativeMedicationsRequest) =
        api.getCoveredAlternatives(alternativeMedicationsRequest).asAsync()

    /**
     * authId is the only field put into MfaEnrollStatusRequest.
     */
    override fun fetchMfaEnrollStatus(authId: String) = api.submitMfaEnrollStatus(MfaEnrollStatusRequest(authId)).asAsync()

    /**
     * addressType goes in separately, and the full address is also converted to an AddressRequest
     * body.
     */
    override fun replaceAddress(personNumber: String, address: Address) =
        api.updateAddress(personNumber, address.addressType, AddressRequest.from(address)).asAsync()

    override fun fetchOrderDetailsByOrderNumber(orderDetailsRequest: OrderDetailsRequest) = api.getOrderDetails(orderDetailsRequest).asAsync()

    /**
     * The API call takes rxNumber first, the reverse of this method's parameter order.
     */
    override fun selectDeliveryOption(scheduledDeliveryOption: ScheduledDeliveryOption, rxNumber: String) =
        api.updateLatestOrderDeliveryOption(rxNumber, scheduledDeliveryOption).asAsync()

    override fun cancelOrder(cancelOrderRequest: CancelOrderRequest) = api.cancelOrder(cancelOrderRequest).asAsync()

    /**
     * The NewRx is converted with NewRxEntity.from before being wrapped for the cart.
     */
    override fun submitNewPrescription(newRx: NewRx) = api.addNewRxToCart(AddNewRxToCartRequest(NewRxEntity.from(newRx))).asAsync()

    /**
     * The StandardAddress is sent without conversion.
     */
    override fun saveStandardAddress(personNumber: String, address: StandardAddress) =
        api.validateAddress(personNumber, address).asAsync()

    override fun changeAutoRefillDate(changeAutoRefillDateRequest: ChangeAutoRefillDateRequest) =
        api.changeAutoRefillDate(changeAutoRefillDateRequest).asAsync()

    override fun meldeRelDrug(meldeRelDrugRequest: MeldeRelDrugRequest) =
        api.meldeRelDrug(meldeRelDrugRequest).asAsync()

    /**
     * Only rxNumber and pharmacyNumber are taken from the Prescription, paired with the decision.
     */
    override fun submitEnrollmentConsent(prescription: Prescription, consentDecision: EnrollmentConsentDecision) =
        api.submitAutoRefillConsent(AutoRefillConsentRequest(prescription.rxNumber, prescription.pharmacyNumber, consentDecision)).asAsync()

    /**
     * Passes the request through unchanged.
     */
    override fun reviewCart(cartReviewRequest: CartReviewRequest) = api.reviewCart(cartReviewRequest).asAsync()
}
