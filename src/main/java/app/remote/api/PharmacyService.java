package app.remote.api;

import com.fentero.core.data.local.account.MedicarePrescriptionPaymentPlanLandingPage;
import com.fentero.core.data.local.address.StandardAddress;
import com.fentero.core.data.local.order.Address;
import com.fentero.core.data.local.prescription.Prescription;
import com.fentero.core.data.local.refill.PaymentMode;
import com.fentero.core.data.local.vaccinations.Vaccination;
import com.fentero.core.data.remote.CustomerFeedback;
import com.fentero.core.data.remote.account.Coverage;
import com.fentero.core.data.remote.account.PayBalanceRequest;
import com.fentero.core.data.remote.auth.OhiOptIn;
import com.fentero.core.data.remote.cart.CartReviewRequest;
import com.fentero.core.data.remote.cart.NewRx;
import com.fentero.core.data.remote.cart.SelbeToCartItem;
import com.fentero.core.data.remote.cart.ScheduledDeliveryOption;
import com.fentero.core.data.remote.cart.SubmitCartRequest;
import com.fentero.core.data.remote.idcard.SybeTroStatus;
import com.fentero.core.data.remote.order.CancelOrderRequest;
import com.fentero.core.data.remote.order.OrderDeliveryOptionsRequest;
import com.fentero.core.data.remote.order.OrderDetailsRequest;
import com.fentero.core.data.remote.order.ReleaseOrderRequest;
import com.fentero.core.data.remote.order.UpdateOrderShippingAddressRequest;
import com.fentero.core.data.remote.order.VerifyAuthLimitExceededRequest;
import com.fentero.core.data.remote.order.VerifyOrderPaymentRequest;
import com.fentero.core.data.remote.order.VerifyOrderShippingAddressRequest;
import com.fentero.core.data.remote.prescription.ChangeAutoRefillDateRequest;
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision;
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsRequest;
import com.fentero.core.data.remote.zalnotro.DrugPriceRequest;
import com.fentero.core.data.remote.profile.ChangeEmailAddressRequest;
import com.fentero.core.data.remote.profile.CommunicationPreferencesRequest;
import com.fentero.core.data.remote.profile.EditPhoneNumberRequest;
import com.fentero.core.data.remote.profile.EditTextNumberRequest;
import com.fentero.core.data.remote.profile.UpdatePersonPreferencesRequest;
import com.fentero.core.data.remote.pushnotification.NotificationActivityRequest;
import com.fentero.core.data.remote.pushnotification.NotificationPreferencesRequest;
import com.fentero.core.data.remote.pushnotification.UpdateFcmTokenRequest;
import com.fentero.core.data.remote.registration.CreateAccountRequest;
import com.fentero.core.data.remote.registration.RegistrationTokenRequest;
import com.fentero.core.data.remote.registration.UpdateAccountRequest;
import com.fentero.core.data.remote.reminders.DoseReminderTemplate;
import com.fentero.core.data.remote.melderel.MeldeRelDrugRequest;

import app.network.AsyncTask;
import kotlin.coroutines.Continuation;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

/**
 * Two call styles coexist here. Most methods return AsyncTask, while those returning Object take
 * an Continuation as their last argument. Many parameters are plain Strings, so the compiler cannot catch
 * swapped identifiers, and callers must follow each method's order exactly.
 */
public interface PharmacyService {

    AsyncTask addDoseReminder(String memberId, DoseReminderTemplate template);

    /**
     * Takes the same DrugPriceRequest as fetchDrugPriceEstimate, so a change to that request type
     * affects both calls.
     */
    Object fetchDrugPriceAsync(DrugPriceRequest request, Continuation continuation);

    AsyncTask fetchAccountSummary();

    /**
     * Amounts are BigDecimal so cents stay exact. YearMonth carries only the month and year of the
     * card expiry.
     */
    AsyncTask submitCardPayment(String accountId, YearMonth expiration, BigDecimal amount, PaymentMode paymentMode);

    AsyncTask fetchAlternativeMedications(AlternativeMedicationsRequest request);

    Object checkVaccineEligibility(String memberId, String vaccineCode, Continuation continuation);

    AsyncTask deleteNotification(String notificationId);

    AsyncTask fetchDrugInfo(String drugId);

    AsyncTask changeEmailAddress(ChangeEmailAddressRequest request);

    AsyncTask updateOrderShippingAddress(UpdateOrderShippingAddressRequest request);

    AsyncTask fetchMemberCoverage(String memberId, String planId);

    AsyncTask fetchMailOrderStatus(String orderId);

    AsyncTask editTextNumber(EditTextNumberRequest request);

    Object updateSybeTroStatus(SybeTroStatus status, Continuation continuation);

    AsyncTask verifyAuthLimitExceeded(VerifyAuthLimitExceededRequest request);

    AsyncTask addAddress(String memberId, Address address);

    AsyncTask fetchOrderDetails(OrderDetailsRequest request);

    /**
     * cardNumber and cardHolderName are adjacent Strings, so swapping them still compiles.
     */
    AsyncTask addCardPayment(String accountId, String cardNumber, String cardHolderName, YearMonth expiration, BigDecimal amount, PaymentMode paymentMode);

    /**
     * prescriptionId comes first and memberId second, as in fetchPrescriptionPrice and
     * fetchRxBenefit.
     */
    AsyncTask fetchPrescriptionDetails(String prescriptionId, String memberId);

    AsyncTask fetchPrescriptionPrice(String prescriptionId, String memberId);

    AsyncTask fetchOrderHistory(String memberId);

    AsyncTask updateCardPayment(String paymentId, YearMonth expiration, BigDecimal amount, PaymentMode paymentMode);

    AsyncTask editPhoneNumber(EditPhoneNumberRequest request);

    AsyncTask updateAddress(String addressId, Address address);

    AsyncTask updateAccount(UpdateAccountRequest request);

    AsyncTask verifyOrderShippingAddress(VerifyOrderShippingAddressRequest request);

    AsyncTask fetchAddresses();

    Object updateNotificationPreferences(NotificationPreferencesRequest request, Continuation continuation);

    AsyncTask updateFcmToken(String memberId, UpdateFcmTokenRequest request);

    /**
     * pageSize is a nullable Integer, unlike the int page of fetchPagedActivity, so null is
     * accepted here.
     */
    Object fetchRefillPage(String memberId, String cursor, Integer pageSize, Continuation continuation);

    /**
     * Raw List, so the element type is not checked at compile time. The same holds for
     * removeCartItems and fetchDrugPrices.
     */
    AsyncTask addCartItems(List items);

    Object fetchPagedActivity(String memberId, String startDate, String endDate, int page, Continuation continuation);

    AsyncTask releaseOrder(ReleaseOrderRequest request);

    /**
     * The option comes first and the orderId second.
     */
    AsyncTask selectDeliveryOption(ScheduledDeliveryOption option, String orderId);

    AsyncTask fetchCartItems();

    Object addOtcCartItem(SelbeToCartItem item, Continuation continuation);

    AsyncTask fetchPharmacyContact(String storeId);

    Object clearSession(Continuation continuation);

    AsyncTask fetchDashboard();

    /**
     * Four Strings in a row, with idempotencyKey second, between sourceId and cardId.
     */
    AsyncTask createPaymentMethod(String sourceId, String idempotencyKey, String cardId, String nonceToken);

    AsyncTask cancelOrder(CancelOrderRequest request);

    AsyncTask addNewRx(NewRx newRx);

    Object updatePersonPreferences(UpdatePersonPreferencesRequest request, Continuation continuation);

    Object fetchMemberDetails(String memberId, String planId, Continuation continuation);

    AsyncTask fetchSybeTro();

    AsyncTask setAutoRefill(String prescriptionId, boolean enabled);

    AsyncTask fetchEnrollmentStatus();

    Object fetchCareTeam(Continuation continuation);

    AsyncTask fetchNotificationActivity(String memberId, NotificationActivityRequest request);

    AsyncTask fetchPharmacyLocation(String storeId);

    AsyncTask fetchPrescriptionImage(String prescriptionId);

    AsyncTask validateAddress(String memberId, Address address);

    AsyncTask fetchMedications();

    AsyncTask createDoseReminder(DoseReminderTemplate template);

    AsyncTask selectCoverage(Coverage coverage);

    /**
     * memberId leads here, unlike fetchPrescriptionDetails, which puts prescriptionId first.
     */
    Object fetchPrescriptionSavings(String memberId, String prescriptionId, String drugId, Continuation continuation);

    AsyncTask verifyOrderPayment(VerifyOrderPaymentRequest request);

    AsyncTask setPaperlessBilling(String memberId, boolean enabled);

    AsyncTask fetchNotificationSettings();

    AsyncTask updateStandardAddress(String memberId, StandardAddress address);

    /**
     * planId precedes memberId, the reverse of fetchMemberCoverage, fetchMemberDetails and
     * fetchClaims.
     */
    AsyncTask fetchSavingsEstimate(String planId, String memberId, String drugId);

    AsyncTask fetchNotifications();

    AsyncTask fetchDrugPrices(List drugs);

    AsyncTask removeCartItems(List items);

    Object fetchClaims(String memberId, String planId, Continuation continuation);

    AsyncTask fetchRefillQuantity(String prescriptionId, int quantity);

    Object fetchHealthRecords(Continuation continuation);

    AsyncTask fetchOrders();

    AsyncTask submitCustomerFeedback(CustomerFeedback feedback);

    AsyncTask fetchRxBenefit(String prescriptionId, String memberId);

    Object fetchAccountBalance(String accountId, Continuation continuation);

    AsyncTask fetchPaymentMethods();

    Object fetchProfile(Continuation continuation);

    AsyncTask fetchPharmacyHours();

    AsyncTask changeAutoRefillDate(ChangeAutoRefillDateRequest request);

    AsyncTask submitSavedPayment(String paymentId, BigDecimal amount, PaymentMode paymentMode);

    AsyncTask fetchPlanDetails();

    AsyncTask requestRxDrug(MeldeRelDrugRequest request);

    AsyncTask fetchPreferences();

    AsyncTask fetchProfileDetails();

    AsyncTask fetchOrderStatus(String orderId, String memberId);

    /**
     * Four String arguments, all positional, with deviceId first and osVersion last.
     */
    AsyncTask registerDevice(String deviceId, String platform, String appVersion, String osVersion);

    AsyncTask submitCart(SubmitCartRequest request);

    AsyncTask updateOhiOptIn(String memberId, String accountId, OhiOptIn optIn);

    AsyncTask createAccount(CreateAccountRequest request);

    AsyncTask fetchSavedPayments();

    AsyncTask payBalance(PayBalanceRequest request);

    /**
     * Nine arguments, and only dateOfBirth is not a String. Every other position must match this
     * order exactly.
     */
    AsyncTask verifyIdentity(String firstName, String middleName, String lastName, LocalDate dateOfBirth, String memberId, String zipCode, String email, String phoneNumber, String groupNumber);

    AsyncTask fetchRefillHistory(String prescriptionId);

    Object fetchVaccinationRecord(String memberId, Vaccination.Disease disease, Continuation continuation);

    AsyncTask fetchRefillReminder(String prescriptionId);

    AsyncTask fetchRegistrationToken(RegistrationTokenRequest request);

    AsyncTask fetchRxDetails(String prescriptionId);

    AsyncTask fetchSchedule();

    AsyncTask fetchDeliveryOptions(OrderDeliveryOptionsRequest request);

    AsyncTask submitEnrollmentConsent(Prescription prescription, EnrollmentConsentDecision decision);

    AsyncTask deletePaymentMethod(String paymentId);

    /**
     * amount separates routingNumber from accountNumber, so the two bank numbers are not adjacent.
     */
    AsyncTask submitBankPayment(String accountId, String routingNumber, BigDecimal amount, String accountNumber, PaymentMode paymentMode);

    AsyncTask reviewCart(CartReviewRequest request);

    /**
     * authId and accessToken are separate String arguments, with landingPage between them.
     */
    Object fetchMedicarePaymentPlan(String authId, MedicarePrescriptionPaymentPlanLandingPage landingPage, String accessToken, Continuation continuation);

    AsyncTask fetchStoreLocator();

    AsyncTask fetchGarraRo();

    AsyncTask fetchDrugPriceEstimate(DrugPriceRequest request);

    AsyncTask updatePrescriptionNickname(String prescriptionId, String nickname);

    AsyncTask updateCommunicationPreferences(CommunicationPreferencesRequest request);

    AsyncTask deleteDoseReminder(String reminderId);

    AsyncTask fetchCoverages();

    Object fetchIdCardStatus(Continuation continuation);

    /**
     * Shares OrderDetailsRequest with fetchOrderDetails.
     */
    AsyncTask fetchOrderSummary(OrderDetailsRequest request);

    Object fetchOrderTracking(String orderId, Continuation continuation);

    AsyncTask verifyPhoneCode(String phoneNumber, String code);

    AsyncTask fetchCommunicationPreferences();
}
