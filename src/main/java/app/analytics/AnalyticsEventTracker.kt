/*
 * Turns app-level user actions and screen views into calls on one AnalyticsTracker and implements
 * CheckoutActions. Most methods pair a fixed AnalyticsScreen with one of three things: a page
 * launch, a click on an AnalyticsElement, or a named AnalyticsAction with a small property map.
 * Methods that take preference enums first map the enum to an element. Each of them returns
 * without tracking on null or unmapped values, except the health-data-privacy pair, which falls
 * back to a NONE element. Cart and product methods build property maps with the
 * ProductEventFormatter builders and send them as product-variable events. The block after those
 * methods forwards presenter callbacks to them, or reports on whatever page currentPage() returns
 * at the moment of the call. The only state is the injected tracker.
 */
package app.analytics

import app.analytics.ProductEventFormatter.CartReviewProductEventBuilder as CartEventBuilder
import app.analytics.ProductEventFormatter.NewRxProductEventBuilder as NewRxEventBuilder
import app.analytics.ProductEventFormatter.SelbeToProductEventBuilder as OtcEventBuilder
import app.analytics.ProductEventFormatter.PrescriptionProductEventBuilder as PrescriptionEventBuilder
import android.app.Activity
import com.fentero.core.data.local.account.CreateAccountAnalyticsInfo
import com.fentero.core.data.local.cart.CartReviewItem
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.preferredidentification.UpdatedPersonPreferences
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.local.refill.PaymentMethod
import com.fentero.core.data.remote.cart.CovidTestKit
import com.fentero.core.data.remote.cart.NewRx
import com.fentero.core.data.remote.cart.OtcCartItemDetails
import com.fentero.core.data.remote.cart.StandardNewRx
import com.fentero.core.data.remote.profile.Preferences.DefaultCommunicationOptionSelection
import com.fentero.core.data.remote.profile.Preferences.ExplanationOfBenefitsOption
import com.fentero.core.data.remote.profile.Preferences.PhiAuthorizationIndicator
import com.fentero.core.data.remote.profile.Preferences.PreferredCommunicationChannelOptions
import com.fentero.core.data.remote.profile.Preferences.PrescriptionPermissionOptions
import com.fentero.core.data.remote.registration.ValidationOption
import com.fentero.patient.data.local.order.OrderData
import app.ui.text.isEqualTo
import app.ui.text.toYesNo
import app.idcard.IdCardImageData
import adobe.analytics.AnalyticsAction
import adobe.analytics.AnalyticsElement
import adobe.analytics.AnalyticsProperty
import adobe.analytics.AnalyticsScreen
import adobe.analytics.AnalyticsScreen.*
import adobe.analytics.AnalyticsTracker
import adobe.analytics.PageType
import adobe.analytics.SiteSection
import analytics.DarkModeSetting
import java.math.BigDecimal
import java.time.LocalDate

/**
 * Analytics tracking.
 *
 * @param analyticsTracker Abstraction around the analytics crap.
 */
class AnalyticsEventTracker(
  val analyticsTracker: AnalyticsTracker
) : CheckoutActions {

  companion object {}

  override fun trackPrescriptionListDodConsent() {
    // Sends the same screen and element as trackPrescriptionListDodConsentOptions.
    // DOD_CONSENT_OPTIONS is also sent from AUTO_REFILLS_LIST, from PRESCRIPTION_DETAILS and from
    // currentPage(), so only the screen argument tells these reports apart.
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun trackLoginRegistrationLinkClick() {
    // REGISTRATION_LINK is also sent by trackOnboardingRegistrationLink, but from ONBOARDING
    // instead of LOGIN.
    analyticsTracker.trackClickEvent(LOGIN, AnalyticsElement.REGISTRATION_LINK)
  }

  override fun openPrescriptionList() {
    // trackLoad in the prescription-list callbacks forwards here, so both paths record the same
    // PRESCRIPTION_LIST launch.
    analyticsTracker.trackPageLaunch(PRESCRIPTION_LIST)
  }

  override fun openWhatsNextDialog() {
    // Dialogs are recorded through the same trackPageLaunch as full screens.
    // REGISTRATION_WHATS_NEXT_DIALOG is also the screen for the login, call-us, close and
    // account-recovery clicks in this class.
    analyticsTracker.trackPageLaunch(REGISTRATION_WHATS_NEXT_DIALOG)
  }

  override fun trackChooseAddressEdit() {
    // This EDIT_BUTTON is on CHOOSE_ADDRESS. The same element is sent from CHOOSE_PAYMENT_METHOD
    // by trackChoosePaymentEdit and from currentPage() by trackEditClicked.
    analyticsTracker.trackClickEvent(CHOOSE_ADDRESS, AnalyticsElement.EDIT_BUTTON)
  }

  override fun trackAccountRecoveryClick() {
    // ACCOUNT_RECOVERY_BUTTON is reported from this dialog here, and from
    // REGISTRATION_ALREADY_REGISTERED by trackAlreadyRegisteredRecovery.
    analyticsTracker.trackClickEvent(REGISTRATION_WHATS_NEXT_DIALOG, AnalyticsElement.ACCOUNT_RECOVERY_BUTTON)
  }

  override fun trackFamilyMemberClick() {
    // additionalOptionSummary turns the option into the text stored as CONTROL_NAME.
    // trackSponsorClick does the same with SPONSOR, so the two events differ only in that string.
    val controlName = PrescriptionFormatter.additionalOptionSummary(AdditionalValidationOption.FAMILY_MEMBER)
    // trackClickEvent takes an AnalyticsElement, so this computed string is sent as CONTROL_NAME
    // on a generic CLICK action instead.
    analyticsTracker.trackEvent(
      REGISTRATION_ADDITIONAL_INFORMATION,
      AnalyticsAction.CLICK,
      mapOf(AnalyticsProperty.CONTROL_NAME to controlName)
    )
  }

  override fun trackLitpackCommunicationChoice(selection: DefaultCommunicationOptionSelection?) {
    // EMAIL and MAIL map to the two litpack elements. Null, or any other selection, takes the else
    // branch and returns before anything is tracked.
    val value = when (selection) {
      DefaultCommunicationOptionSelection.EMAIL -> AnalyticsElement.LITPACK_EMAIL
      DefaultCommunicationOptionSelection.MAIL -> AnalyticsElement.LITPACK_MAIL
      else -> return
    }
    // Sends the submitted action, with the element's value as CONTROL_NAME.
    // trackLitpackChoiceClick sends the same two elements as plain clicks.
    analyticsTracker.trackEvent(
      PAPERLESS_DOCUMENTS,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to value.value())
    )
  }

  override fun openRequestRxSearch() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_SEARCH_BAR)
  }

  override fun trackRegistrationEmailSave() {
    // SAVE_BUTTON is sent from many screens in this class, so the screen argument is what records
    // which save was pressed.
    analyticsTracker.trackClickEvent(REGISTRATION_EMAIL, AnalyticsElement.SAVE_BUTTON)
  }

  override fun trackMedicareManageAccountClick() {
    // MEDICARE_PAYMENT_PLAN_MANAGE_ACCOUNT_BUTTON is also reported from CHOOSE_PAYMENT_AMOUNT by
    // trackManageAccountClick and from ORDER_CONFIRMATION by trackOrderConfirmationMedicarePlan.
    analyticsTracker.trackClickEvent(CHOOSE_PAYMENT_METHOD, AnalyticsElement.MEDICARE_PAYMENT_PLAN_MANAGE_ACCOUNT_BUTTON)
  }

  override fun trackWelcomeOverlayUpdateSettingsClick() {
    // One of two WELCOME_OVERLAY clicks; the other is the skip-for-now button. trackUpdate
    // forwards here.
    analyticsTracker.trackClickEvent(WELCOME_OVERLAY, AnalyticsElement.WELCOME_OVERLAY_UPDATE_ACCOUNT_SETTINGS_BUTTON)
  }

  override fun openDodRefillEnrollmentConsent() {
    // Same launch as openDodEnrollmentConsent; both name DOD_REFILL_ENROLLMENT_CONSENT.
    // trackDrugConsentScreen reaches this one and trackEnrollmentConsentScreen reaches the other.
    analyticsTracker.trackPageLaunch(DOD_REFILL_ENROLLMENT_CONSENT)
  }

  override fun trackRefillContinueEnrollment() {
    // One of six TERRITORY_ENROLLMENT_CONSENT_OPTIONS clicks. Refill continue, refill stop and
    // do-not-refill, and the matching three renewal choices, each have their own element.
    // trackPrescriptionFullConsentSelected and trackFullConsentContinue forward here.
    analyticsTracker.trackClickEvent(TERRITORY_ENROLLMENT_CONSENT_OPTIONS, AnalyticsElement.REFILL_ENROLLMENT_CONSENT_REFILL_AND_CONTINUE_ENROLLMENT)
  }

  override fun trackHealthDataPrivacySubmitted(indicator: PhiAuthorizationIndicator?) {
    // Unlike the other preference mappers, null and unmapped indicators fall back to
    // HEALTH_DATA_PRIVACY_NONE instead of returning, so every call sends an event.
    val value = when (indicator) {
      PhiAuthorizationIndicator.EMAIL -> AnalyticsElement.HEALTH_DATA_PRIVACY_EMAIL
      PhiAuthorizationIndicator.EMAIL_AND_TEXT -> AnalyticsElement.HEALTH_DATA_PRIVACY_ALL
      PhiAuthorizationIndicator.TEXT -> AnalyticsElement.HEALTH_DATA_PRIVACY_TEXT
      else -> AnalyticsElement.HEALTH_DATA_PRIVACY_NONE
    }
    // Submitted form: the COMMUNICATION_PREFERENCES_SUBMITTED action on HEALTH_DATA_PRIVACY, with
    // the element value as CONTROL_NAME. trackHealthDataPrivacyChoice sends the same element as a
    // plain click.
    analyticsTracker.trackEvent(
      HEALTH_DATA_PRIVACY,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to value.value())
    )
  }

  override fun trackExplanationOfBenefitsChoice(option: ExplanationOfBenefitsOption?) {
    // EMAIL, MAIL and TEXT each pick an element. Null, or any other option, returns without
    // tracking.
    val value = when (option) {
      ExplanationOfBenefitsOption.EMAIL -> AnalyticsElement.EXPLANATION_OF_BENEFITS_EMAIL
      ExplanationOfBenefitsOption.MAIL -> AnalyticsElement.EXPLANATION_OF_BENEFITS_MAIL
      ExplanationOfBenefitsOption.TEXT -> AnalyticsElement.EXPLANATION_OF_BENEFITS_TEXT
      else -> return
    }
    // Click form. trackExplanationOfBenefitsSubmitted maps the same three options to the submitted
    // action on PAPERLESS_DOCUMENTS.
    analyticsTracker.trackClickEvent(PAPERLESS_DOCUMENTS, value)
  }

  override fun trackContactUsLinkClick() {
    // CONTACT_US_LINK is sent only from the delivery-scheduling error dialog. The contact-us
    // screen's own button is CALL_US_BUTTON on CONTACT_US.
    analyticsTracker.trackClickEvent(DELIVERY_SCHEDULING_ERROR_DIALOG, AnalyticsElement.CONTACT_US_LINK)
  }

  override fun trackPlayStoreFeedbackClose() {
    analyticsTracker.trackClickEvent(FEEDBACK_DIALOG_PLAYSTORE, AnalyticsElement.FEEDBACK_DIALOG_PLAYSTORE_CLOSE)
  }

  override fun trackTalkedToDoctorNoResponse() {
    // The talked-to-your-doctor dialog records three answers, no, yes and a third response, each
    // as its own element on the same screen.
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_HAVE_YOU_TALKED_TO_YOUR_DOCTOR_DIALOG, AnalyticsElement.REQUEST_AN_RX_TALK_TO_DOCTOR_NO_RESPONSE)
  }

  override fun trackHomeUrlClick(url: String) {
    // The raw url becomes CONTROL_NAME on a CLICK action. trackLinkClicked forwards here, and
    // trackLoginUrlClick does the same on LOGIN.
    analyticsTracker.trackEvent(HOME, AnalyticsAction.CLICK, mapOf(AnalyticsProperty.CONTROL_NAME to url))
  }

  override fun trackSharePdfClick() {
    // SHARE_AS_PDF is sent only from PRESCRIPTION_ID_CARD.
    analyticsTracker.trackClickEvent(PRESCRIPTION_ID_CARD, AnalyticsElement.SHARE_AS_PDF)
  }

  override fun trackUpdateProfileSuccess() {
    // Action-only event with no property map. trackUpdateProfileFailure sends the failure
    // counterpart on the same MFA_FACTOR_VERIFICATION screen.
    analyticsTracker.trackEvent(MFA_FACTOR_VERIFICATION, AnalyticsAction.UPDATE_PROFILE_SUCCESS)
  }

  override fun trackChangeTextNumberClick() {
    // CHANGE_TEXT_NUMBER is both the screen and the element. trackChangeTextNumberSubmitted sends
    // the element's value as CONTROL_NAME in a submitted action on the same screen.
    analyticsTracker.trackClickEvent(CHANGE_TEXT_NUMBER, AnalyticsElement.CHANGE_TEXT_NUMBER)
  }

  override fun trackMfaSetUpTextClick() {
    // trackSmsNumberMissing and trackMobileSelected both forward here, so both end as this
    // MFA_FACTOR_CONFIRMATION click.
    analyticsTracker.trackClickEvent(MFA_FACTOR_CONFIRMATION, AnalyticsElement.MFA_SET_UP_TEXT)
  }

  override fun openEditMoreAboutYou() {
    analyticsTracker.trackPageLaunch(REGISTRATION_EDIT_MORE_ABOUT_YOU)
  }

  override fun openDeleteDoseReminder() {
    // Launch only. trackDelete in the dose-reminder callbacks forwards here.
    analyticsTracker.trackPageLaunch(DELETE_DOSE_REMINDER)
  }

  override fun openDraveRioAdd() {
    // Passes SiteSection.ACCOUNT and PageType.SAVINGS_CARD_PAGE with the screen, as
    // openDraveRioEdit does. Most launches in this class pass only the screen.
    analyticsTracker.trackPageLaunch(SAVINGS_CARD_ADD, SiteSection.ACCOUNT, PageType.SAVINGS_CARD_PAGE)
  }

  override fun trackOrderDetailsClick() {
    // trackItemTapped forwards here, so a tapped cart item is recorded as this ORDER_CONFIRMATION
    // button.
    analyticsTracker.trackClickEvent(ORDER_CONFIRMATION, AnalyticsElement.ORDER_DETAILS_BUTTON)
  }

  override fun openTestKitAttestation() {
    // COVID_TEST_KIT_ATTESTATION launch. trackCovidKitAttestationConfirm records the confirm click
    // on the same page.
    analyticsTracker.trackPageLaunch(COVID_TEST_KIT_ATTESTATION)
  }

  override fun trackAuthFactorsFailure() {
    // trackEnrollmentError forwards here. trackAuthFactorsSuccess is the success pair on the same
    // screen.
    analyticsTracker.trackEvent(MFA_FACTOR_VERIFICATION, AnalyticsAction.AUTH_FACTORS_RESPONSE_FAILURE)
  }

  override fun trackAutoRefillsConsentOptionsClick() {
    // Sends the same event as trackAutoRefillsDodConsentClick: DOD_CONSENT_OPTIONS from
    // AUTO_REFILLS_LIST.
    analyticsTracker.trackClickEvent(AUTO_REFILLS_LIST, AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun openShippingMethodChoice() {
    // trackShippingSelectionScreenView forwards here.
    analyticsTracker.trackPageLaunch(CHOOSE_SHIPPING_METHOD)
  }

  override fun trackCreateAccountClick() {
    // trackCreateAccountClicked forwards here. The terms and privacy links on the same
    // REGISTRATION_SET_PASSWORD screen have their own methods.
    analyticsTracker.trackClickEvent(REGISTRATION_SET_PASSWORD, AnalyticsElement.CREATE_ACCOUNT_BUTTON)
  }

  override fun trackLegalNoticesLinkClick() {
    analyticsTracker.trackClickEvent(LOGIN, AnalyticsElement.LEGAL_NOTICES_LINK)
  }

  override fun trackCartRemoveClick() {
    // REMOVE_FROM_CART as a plain click with no product data. The product-level removals, such as
    // removePrescriptionFromCart and removeCartReviewItem, go through the builders.
    // trackDeleteRequested forwards here.
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.REMOVE_FROM_CART)
  }

  override fun openResetPasswordSuccess() {
    // trackPasswordResetComplete forwards here.
    analyticsTracker.trackPageLaunch(REGISTRATION_RESET_PASSWORD_SUCCESS)
  }

  /**
   * Reports a failed service call on the screen the caller names. Example: GET, duration 350,
   * status 503 and message "Unavailable" give SERVICE_DURATION "350" and SERVICE_FAILURE_CODE
   * "503:Unavailable".
   */
  override fun trackServiceFailure(
    originPage: AnalyticsScreen,
    httpMethod: String,
    url: String,
    duration: Long,
    statusCode: Int,
    serviceErrorMessage: String
  ) {
    // SERVICE_NAME comes from ApiEndpointResolver.resolve on the method and the url. The raw url
    // itself is never put in the map.
    val serviceName = ApiEndpointResolver.resolve(httpMethod, url)
    // Mutable because SERVICE_FAILURE_CODE is added after the code string is assembled below.
    val properties = mutableMapOf(
      AnalyticsProperty.SERVICE_NAME to serviceName,
      AnalyticsProperty.SERVICE_DURATION to duration.toString()
    )
    // Failure code is "<status>:<message>", each part only when present.
    val failureCode = StringBuilder()
    // A status of 0 is left out. Example: status 0 with message "Timeout" yields ":Timeout", which
    // still begins with the separator.
    if (statusCode != 0) {
      failureCode.append(statusCode)
    }
    // A message equal to "" adds neither the colon nor any text, so status 404 with no message
    // gives "404".
    if (serviceErrorMessage != "") {
      failureCode.append(":")
      failureCode.append(serviceErrorMessage)
    }
    // Set on every call, even when both parts were left out. trackLoginServiceFailure, by
    // contrast, omits this key when its code is 0.
    properties[AnalyticsProperty.SERVICE_FAILURE_CODE] = failureCode.toString()
    analyticsTracker.trackEvent(originPage, AnalyticsAction.SERVICE_FAILURE, properties)
  }

  override fun openTalkedToDoctorDialog() {
    // trackDialogScreen forwards here.
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_HAVE_YOU_TALKED_TO_YOUR_DOCTOR_DIALOG)
  }

  override fun trackEditMoreAboutYouSave() {
    analyticsTracker.trackClickEvent(REGISTRATION_EDIT_MORE_ABOUT_YOU, AnalyticsElement.SAVE_BUTTON)
  }

  override fun trackActionableRefillsCount(count: Int) {
    // Counts of zero or below send nothing. A positive count is sent as
    // ACTIONABLE_PRESCRIPTION_COUNT_REFILLS on whatever page currentPage() returns at that moment.
    // trackActionableCount forwards here.
    if (count > 0) {
      analyticsTracker.trackAction(currentPage(), mapOf(AnalyticsProperty.ACTIONABLE_PRESCRIPTION_COUNT_REFILLS to count))
    }
  }

  override fun trackViewOtcProductsClick() {
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.VIEW_OVER_THE_COUNTER_PRODUCTS_BUTTON)
  }

  override fun trackCovidKitAttestationConfirm() {
    analyticsTracker.trackClickEvent(COVID_TEST_KIT_ATTESTATION, AnalyticsElement.COVID_TEST_KITS_CONFIRM_ATTESTATION)
  }

  override fun openInvalidPrescriptionsDialog() {
    analyticsTracker.trackPageLaunch(ORDER_CONFIRMATION_INVALID_PRESCRIPTIONS_DIALOG)
  }

  override fun trackGarraRoTileClick() {
    // MANAGE_DOSE_REMINDERS is both the source of this click and the page that trackManageGarraRo
    // launches.
    analyticsTracker.trackClickEvent(MANAGE_DOSE_REMINDERS, AnalyticsElement.DOSE_REMINDERS_TILE)
  }

  override fun trackPushPrimingSuccess() {
    // trackRuntimePermissionAccepted forwards here.
    analyticsTracker.trackClickEvent(PUSH_NOTIFICATION_PERMISSION_PRIMING, AnalyticsElement.PUSH_NOTIFICATION_PERMISSION_PRIMING_SUCCESS)
  }

  override fun openOnboarding() {
    analyticsTracker.trackPageLaunch(ONBOARDING)
  }

  override fun trackSavingsAdvisorClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.SAVINGS_ADVISOR_TILE)
  }

  override fun trackDoneClick() {
    // DONE_BUTTON on MFA_FACTOR_CONFIRMATION. trackSummaryStop also forwards here, so that summary
    // stop is recorded against this screen.
    analyticsTracker.trackClickEvent(MFA_FACTOR_CONFIRMATION, AnalyticsElement.DONE_BUTTON)
  }

  override fun trackPrideVanDocumentClick() {
    // trackDocumentDownload forwards here.
    analyticsTracker.trackClickEvent(PRIOR_AUTHORIZATION_DETAILS, AnalyticsElement.PRIOR_AUTHORIZATION_DOCUMENT_CLICK)
  }

  override fun openChangePhoneNumber() {
    // The same CHANGE_PHONE_NUMBER screen receives the trackChangePhoneClick click and the
    // trackChangePhoneSubmitted action.
    analyticsTracker.trackPageLaunch(CHANGE_PHONE_NUMBER)
  }

  override fun trackCoverageReviewChoice(selection: DefaultCommunicationOptionSelection?) {
    // Only EMAIL and MAIL are mapped. Null, or any other selection, returns without tracking.
    val value = when (selection) {
      DefaultCommunicationOptionSelection.EMAIL -> AnalyticsElement.COVERAGE_REVIEW_EMAIL
      DefaultCommunicationOptionSelection.MAIL -> AnalyticsElement.COVERAGE_REVIEW_MAIL
      else -> return
    }
    // Submitted action on PAPERLESS_DOCUMENTS. trackCoverageReviewClick sends the same two
    // elements as clicks.
    analyticsTracker.trackEvent(
      PAPERLESS_DOCUMENTS,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to value.value())
    )
  }

  override fun trackPaymentAmountCancel() {
    // Cancel on CHOOSE_PAYMENT_AMOUNT. trackPaymentScreenStopped, logDismiss and trackOnStop all
    // forward here, so those three callbacks cannot be told apart in the data.
    analyticsTracker.trackClickEvent(CHOOSE_PAYMENT_AMOUNT, AnalyticsElement.CANCEL_BUTTON)
  }

  override fun openVaccinationList() {
    // The vaccine count is sent separately, by trackCovidVaccineCount on the same page.
    analyticsTracker.trackPageLaunch(VACCINATION_LIST)
  }

  override fun openRegistrationRxNumber() {
    analyticsTracker.trackPageLaunch(REGISTRATION_RX_NUMBER)
  }

  override fun trackOhiNoClick() {
    // OHI yes and no are separate elements on REGISTRATION_OHI, alongside the continue and help
    // clicks.
    analyticsTracker.trackClickEvent(REGISTRATION_OHI, AnalyticsElement.OHI_NO_OPTION)
  }

  override fun trackBioAuthPromptClick() {
    // trackBiometricToggled forwards here, so a biometric toggle is recorded as this LOGIN prompt
    // click.
    analyticsTracker.trackClickEvent(LOGIN, AnalyticsElement.BIO_AUTH_PROMPT_BUTTON)
  }

  override fun trackRetailToMailCheckCoverageClick() {
    // RETAIL_TO_MAIL_EDUCATE also receives the request-Rx click. The dialog with a similar name is
    // a separate page, launched by openRetailToMailEducateDialog.
    analyticsTracker.trackClickEvent(RETAIL_TO_MAIL_EDUCATE, AnalyticsElement.RETAIL_TO_MAIL_CHECK_COVERAGE_CLICK)
  }

  override fun openAutoRefillsList() {
    // trackAutoRefillPrescriptions forwards here.
    analyticsTracker.trackPageLaunch(AUTO_REFILLS_LIST)
  }

  override fun trackLoginUrlClick(url: String) {
    // Login-screen counterpart of trackHomeUrlClick; the url is the CONTROL_NAME.
    analyticsTracker.trackEvent(LOGIN, AnalyticsAction.CLICK, mapOf(AnalyticsProperty.CONTROL_NAME to url))
  }

  override fun trackReviewRequestCoverageDetailsClick() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_REVIEW_REQUEST, AnalyticsElement.REQUEST_AN_RX_COVERAGE_DETAILS)
  }

  override fun trackSponsorClick() {
    // Same shape as trackFamilyMemberClick. Only the option passed to additionalOptionSummary
    // differs.
    val controlName = PrescriptionFormatter.additionalOptionSummary(AdditionalValidationOption.SPONSOR)
    analyticsTracker.trackEvent(
      REGISTRATION_ADDITIONAL_INFORMATION,
      AnalyticsAction.CLICK,
      mapOf(AnalyticsProperty.CONTROL_NAME to controlName)
    )
  }

  override fun trackAutoRefillStartClick() {
    // AUTO_REFILL_START_NOW_BUTTON is sent from PRESCRIPTION_DETAILS here, and from
    // AUTO_REFILLS_LIST by trackAutoRefillsListStartNow.
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.AUTO_REFILL_START_NOW_BUTTON)
  }

  override fun trackNonDiscriminationClick() {
    analyticsTracker.trackClickEvent(LEGAL_NOTICES, AnalyticsElement.NON_DISCRIMINATION_LINK)
  }

  override fun openChooseAddress() {
    analyticsTracker.trackPageLaunch(CHOOSE_ADDRESS)
  }

  override fun trackOktaLoginFailure() {
    // Action with no properties. trackOktaLoginSuccess sends the success counterpart on LOGIN.
    analyticsTracker.trackEvent(LOGIN, AnalyticsAction.AUTH_LOGIN_AFTER_OKTA_SDK_FAILURE)
  }

  override fun trackContactUsMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.CONTACT_US_MENU_ITEM)
  }

  override fun trackPhoneCallPreferenceClick() {
    // One of eight COMMUNICATION_PREFERENCES item clicks: phone call, text, email, preferred
    // method, paperless, health data privacy, notifications and prescription permissions, each
    // with its own element.
    analyticsTracker.trackClickEvent(COMMUNICATION_PREFERENCES, AnalyticsElement.COMMUNICATION_PREFERENCES_PHONE_CALL)
  }

  override fun trackOrderTileClick(order: Order, orderIndex: Int) {
    // orderPositionSummary combines the order's status with its index in the list to form
    // CONTROL_NAME. How the index is written is left to PrescriptionFormatter.
    val controlName = PrescriptionFormatter.orderPositionSummary(order.orderStatus, orderIndex)
    // ORDER_STATUS_TYPE_FULL_NAME takes detailedStatus through toString(), so it holds whatever
    // that type prints.
    val properties = mapOf(
      AnalyticsProperty.CONTROL_NAME to controlName,
      AnalyticsProperty.ORDER_STATUS_TYPE_FULL_NAME to order.orderStatus.detailedStatus.toString()
    )
    // trackOrderSelected forwards here with the same order and index.
    analyticsTracker.trackEvent(HOME, AnalyticsAction.CLICK, properties)
  }

  override fun trackTryAgainClick() {
    // trackRetry, trackRefreshed and trackSummaryRetry all forward here. Those retries are
    // therefore recorded against REGISTRATION_CHECK_INFO, whichever page is showing.
    analyticsTracker.trackClickEvent(REGISTRATION_CHECK_INFO, AnalyticsElement.TRY_AGAIN_BUTTON)
  }

  override fun trackReminderFrequencyEdit() {
    // trackReminderDaysCancel forwards here. trackReminderFrequencyReview sends the same element
    // from DOSE_REMINDERS_REVIEW.
    analyticsTracker.trackClickEvent(EDIT_DOSE_REMINDER, AnalyticsElement.EDIT_REMINDER_FREQUENCY)
  }

  override fun trackPrescriberPhoneClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.PRESCRIBER_PHONE_NUMBER_LINK)
  }

  override fun trackCallUsOrderFailure() {
    analyticsTracker.trackClickEvent(ORDER_FAILURE, AnalyticsElement.CALL_US_LINK)
  }

  override fun trackAccountBalanceStatus(accountBalance: BigDecimal, isRequired: Boolean, requiredAmount: BigDecimal) {
    // The balance alone decides due or not due, through isEqualTo against BigDecimal.ZERO.
    // isRequired only chooses between the two due strings. Example: balance 12.50 with isRequired
    // false gives "Balance Due - Optional". A balance equal to zero gives "No Balance Due"
    // whatever isRequired is.
    val status = if (!accountBalance.isEqualTo(BigDecimal.ZERO)) {
      if (isRequired) "Balance Due - Required" else "Balance Due - Optional"
    } else {
      "No Balance Due"
    }
    // requiredAmount is stored twice, under REQUIRED_AMOUNT and under
    // REQUIRED_AMOUNT_CURRENCY_COUNTER, as the BigDecimal itself rather than as text.
    val properties = mapOf(
      AnalyticsProperty.ORDER_PAYMENT_STATUS to status,
      AnalyticsProperty.REQUIRED_AMOUNT to requiredAmount,
      AnalyticsProperty.REQUIRED_AMOUNT_CURRENCY_COUNTER to requiredAmount
    )
    // Attributed to currentPage() at call time. The action reuses the
    // REQUIRED_AMOUNT_CURRENCY_COUNTER name. trackAccountBalance forwards all three arguments
    // here.
    analyticsTracker.trackEvent(currentPage(), AnalyticsAction.REQUIRED_AMOUNT_CURRENCY_COUNTER, properties)
  }

  override fun trackCartButtonClick() {
    // Above the callback block, this is the only click whose screen comes from currentPage()
    // rather than a fixed screen.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CART_BUTTON)
  }

  override fun trackAutoRefillDateChange(refillDate: Long) {
    // refillDate goes in as the raw Long, with no formatting. trackDaysUntilRefill also forwards
    // its Long here.
    analyticsTracker.trackEvent(
      PRESCRIPTION_DETAILS,
      AnalyticsAction.AUTO_REFILL_DATE_CHANGE_SUCCESS,
      mapOf(AnalyticsProperty.AUTO_REFILL_DATE_CHANGE to refillDate)
    )
  }

  override fun trackUpdatePaymentMethodClick() {
    // Sent from CART_REVIEW. trackUpdatePaymentReview sends the same element from REVIEW_PAYMENT.
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.UPDATE_PAYMENT_METHOD_BUTTON)
  }

  override fun trackCheckInfoCallUsClick() {
    // trackCheckInfoHelpClicked forwards here, so help on the check-info screen is recorded as
    // this call-us link.
    analyticsTracker.trackClickEvent(REGISTRATION_CHECK_INFO, AnalyticsElement.CALL_US_LINK)
  }

  override fun trackRegistrationLoginClick() {
    // LOGIN_BUTTON is also sent from REGISTRATION_ALREADY_REGISTERED, ONBOARDING,
    // REGISTRATION_WHATS_NEXT_DIALOG, REGISTRATION_USER_IS_ALREADY_REGISTERED and currentPage().
    analyticsTracker.trackClickEvent(REGISTRATION_EMAIL, AnalyticsElement.LOGIN_BUTTON)
  }

  override fun trackStartPrescriptionRequestClick() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX, AnalyticsElement.REQUEST_AN_RX_START_PRESCRIPTION_REQUEST)
  }

  override fun trackAccordionClick() {
    // ACCORDION_CLICK is sent from six screens: REGISTRATION_MEMBER_ID, VACCINATION_QR_CODES,
    // REGISTRATION_PRIME_MEMBER_ID, REGISTRATION_RX_NUMBER, REGISTRATION_DBN and REGISTRATION_SSN.
    analyticsTracker.trackClickEvent(REGISTRATION_MEMBER_ID, AnalyticsElement.ACCORDION_CLICK)
  }

  override fun trackReminderDisplayNameEdit() {
    // trackDiscard in the dose-reminder callbacks forwards here.
    // trackEditReminderDisplayNameReview sends the same element from DOSE_REMINDERS_REVIEW.
    analyticsTracker.trackClickEvent(EDIT_DOSE_REMINDER, AnalyticsElement.EDIT_REMINDER_DISPLAY_NAME)
  }

  override fun trackResetPasswordClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_USER_IS_ALREADY_REGISTERED, AnalyticsElement.RESET_PASSWORD_BUTTON)
  }

  override fun trackPreferredCommunicationItemClick() {
    // trackPreferredChannelChoice and trackPreferredChannelSubmitted record what is chosen on the
    // screen this item opens.
    analyticsTracker.trackClickEvent(COMMUNICATION_PREFERENCES, AnalyticsElement.PREFERRED_COMMUNICATION_METHOD_ITEM)
  }

  override fun trackMfaRemoveMobileClick() {
    analyticsTracker.trackClickEvent(MFA_FACTOR_SETUP, AnalyticsElement.MFA_FACTOR_REMOVE_MOBILE_NUMBER)
  }

  override fun trackChoosePaymentSaveClick() {
    analyticsTracker.trackClickEvent(CHOOSE_PAYMENT_METHOD, AnalyticsElement.SAVE_BUTTON)
  }

  override fun trackOhiContinueClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_OHI, AnalyticsElement.CONTINUE_BUTTON)
  }

  override fun openRatingFeedbackDialog() {
    // Launch of the rating dialog. trackRatingSubmit and trackFeedbackRatingClose report on it and
    // carry the feedbackDisabled flag.
    analyticsTracker.trackPageLaunch(FEEDBACK_DIALOG_RATING)
  }

  override fun openCovidKitNotCovered() {
    analyticsTracker.trackPageLaunch(COVID_TEST_KIT_NOT_COVERED)
  }

  override fun openNoResultsSearch() {
    analyticsTracker.trackPageLaunch(PRESCRIPTION_LIST_NO_RESULTS_SEARCH)
  }

  override fun trackWhatsNextLinkClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_EMAIL, AnalyticsElement.WHATS_NEXT_LINK)
  }

  override fun trackSavePasswordClick() {
    // trackResetNext forwards here.
    analyticsTracker.trackClickEvent(REGISTRATION_RESET_PASSWORD, AnalyticsElement.SAVE_PASSWORD_BUTTON)
  }

  override fun openResetPassword() {
    analyticsTracker.trackPageLaunch(REGISTRATION_RESET_PASSWORD)
  }

  override fun addCreditCardSave() {
    // trackSavePaymentMethod forwards here.
    analyticsTracker.trackClickEvent(ADD_CREDIT_CARD, AnalyticsElement.SAVE_BUTTON)
  }

  override fun openDraveRioEdit() {
    // Carries the same ACCOUNT section and SAVINGS_CARD_PAGE type as openDraveRioAdd.
    // trackEditCard forwards here.
    analyticsTracker.trackPageLaunch(SAVINGS_CARD_EDIT, SiteSection.ACCOUNT, PageType.SAVINGS_CARD_PAGE)
  }

  override fun trackAlreadyRegisteredLoginClick() {
    // Same element as trackAlreadyRegisteredLogin, but sent from REGISTRATION_ALREADY_REGISTERED;
    // that method sends it from REGISTRATION_USER_IS_ALREADY_REGISTERED.
    analyticsTracker.trackClickEvent(REGISTRATION_ALREADY_REGISTERED, AnalyticsElement.LOGIN_BUTTON)
  }

  override fun openMfaDodUser() {
    analyticsTracker.trackPageLaunch(DOD_MULTI_FACTOR_AUTHENTICATION_USER)
  }

  override fun openMobileAccessDenied() {
    analyticsTracker.trackPageLaunch(MOBILE_ACCESS_DENIED)
  }

  override fun trackValvarexContactClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_ID_CARD_CONTACT_US, AnalyticsElement.VALVAREX_SPECIALTY_CONTACT)
  }

  override fun openPrescriptionReviewCartFailure() {
    // Launches ORDER_FAILURE, the page that trackCallUsOrderFailure, trackOrderFailureDoneClick
    // and trackGoToPrescriptionsClick report their clicks on.
    analyticsTracker.trackPageLaunch(ORDER_FAILURE)
  }

  override fun trackCartSubmitClick() {
    // trackCheckoutClicked forwards here.
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.SUBMIT_BUTTON)
  }

  override fun trackHomeOrders(orderList: List<Order>) {
    // orderStatusSummary reduces the whole list to one CONTROL_NAME string. An empty list is
    // passed to it unchanged, and the HOME action is still sent.
    val controlName = PrescriptionFormatter.orderStatusSummary(orderList)
    analyticsTracker.trackAction(HOME, mapOf(AnalyticsProperty.CONTROL_NAME to controlName))
  }

  override fun trackTddPhoneClick() {
    // trackTddNumberClicked forwards here.
    analyticsTracker.trackClickEvent(MEMBER_ID_CARD, AnalyticsElement.TDD_PHONE_NUMBER_LINK)
  }

  override fun trackPrivacyPolicyClick() {
    // Sent from REGISTRATION_SET_PASSWORD. trackPrivacyPolicyLegal sends the same link from
    // LEGAL_NOTICES.
    analyticsTracker.trackClickEvent(REGISTRATION_SET_PASSWORD, AnalyticsElement.PRIVACY_POLICY_LINK)
  }

  override fun openMandatoryOverdueBalance() {
    analyticsTracker.trackPageLaunch(MANDATORY_OVERDUE_BALANCE)
  }

  override fun trackAccountDeletedSuccess() {
    // Uses the four-argument click with SiteSection.ACCOUNT and PageType.DELETE_ACCOUNT_PAGE, the
    // section and type that openAccountDeletion and openAccountDeletionConfirmationPage send with
    // their launches. It is the only click in this class that carries a section and type.
    analyticsTracker.trackClickEvent(
      ACCOUNT_DELETION_CONFIRMATION,
      SiteSection.ACCOUNT,
      PageType.DELETE_ACCOUNT_PAGE,
      AnalyticsElement.ACCOUNT_DELETED_SUCCESSFULLY
    )
  }

  override fun openNotificationWarning() {
    analyticsTracker.trackPageLaunch(NOTIFICATION_WARNING)
  }

  override fun openSsoLoginTermsOfUse() {
    analyticsTracker.trackPageLaunch(SSO_LOGIN_TERMS_OF_USE)
  }

  override fun trackTalkedToDoctorYes() {
    // The yes answer in the same dialog as trackTalkedToDoctorNoResponse and
    // trackTalkedMdLiveClick.
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_HAVE_YOU_TALKED_TO_YOUR_DOCTOR_DIALOG, AnalyticsElement.REQUEST_AN_RX_TALK_TO_DOCTOR_YES_RESPONSE)
  }

  override fun trackTextPreferenceClick() {
    analyticsTracker.trackClickEvent(COMMUNICATION_PREFERENCES, AnalyticsElement.COMMUNICATION_PREFERENCES_TEXT)
  }

  override fun trackAddPaymentMethodClick() {
    // trackTap forwards here. trackAddPaymentMethodCartReview sends the same element from
    // REVIEW_PAYMENT.
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.ADD_PAYMENT_METHOD_BUTTON)
  }

  override fun trackUseUserAddressClick() {
    // VERIFY_ADDRESS_USPS_VALIDATED has two choices: keep the user's address here, or take the
    // suggested one in trackSuggestedAddressClick.
    analyticsTracker.trackClickEvent(VERIFY_ADDRESS_USPS_VALIDATED, AnalyticsElement.USE_USER_ADDRESS_BUTTON)
  }

  override fun trackCheckCoverageMenuClick() {
    // trackInsuranceClicked forwards here.
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.CHECK_COVERAGE_MENU_ITEM)
  }

  override fun openCoverageDetails() {
    // trackCoverageDialogAction forwards here.
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_COVERAGE_DETAILS)
  }

  override fun trackDodDoNotRenewClick() {
    analyticsTracker.trackClickEvent(DOD_REFILL_ENROLLMENT_CONSENT, AnalyticsElement.DOD_AUTOREFILL_CONSENT_DO_NOT_RENEW)
  }

  override fun trackChangeEmailSubmitted() {
    // CONTROL_NAME is the element of the same name as the screen. trackChangePhoneSubmitted and
    // trackChangeTextNumberSubmitted follow the same pattern.
    analyticsTracker.trackEvent(
      CHANGE_EMAIL_ADDRESS,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to AnalyticsElement.CHANGE_EMAIL_ADDRESS.value())
    )
  }

  override fun trackSendToVerifyEmailClick() {
    // trackEmailSetupClicked, trackEmailOptionSelected and trackEmailSelected all forward here.
    analyticsTracker.trackClickEvent(MFA_SELECT_FACTORS, AnalyticsElement.SEND_TO_VERIFY_EMAIL)
  }

  override fun trackFeedbackCloseClick() {
    analyticsTracker.trackClickEvent(FEEDBACK_DIALOG_FEEDBACK, AnalyticsElement.FEEDBACK_DIALOG_FEEDBACK_CLOSE)
  }

  override fun openConfirmDoctor() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_CONFIRM_DOCTOR)
  }

  override fun trackCustomerServiceContactClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_ID_CARD_CONTACT_US, AnalyticsElement.CUSTOMER_SERVICE_CONTACT)
  }

  override fun trackRequestRxTileClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.REQUEST_AN_RX_TILE)
  }

  override fun trackCovidVaccineCount(count: Int) {
    // Unlike the refill and retail-to-mail counts, this one is sent for zero and negative values
    // too, always on VACCINATION_LIST.
    analyticsTracker.trackAction(VACCINATION_LIST, mapOf(AnalyticsProperty.COVID_VACCINE_COUNT to count))
  }

  override fun trackAnnualNoticeChoice(selection: DefaultCommunicationOptionSelection?) {
    // Same mapping as trackAnnualNoticeSubmitted. Null, or any other selection, returns without
    // tracking.
    val value = when (selection) {
      DefaultCommunicationOptionSelection.EMAIL -> AnalyticsElement.ANNUAL_NOTICE_OF_CHANGE_EMAIL
      DefaultCommunicationOptionSelection.MAIL -> AnalyticsElement.ANNUAL_NOTICE_OF_CHANGE_MAIL
      else -> return
    }
    // Click form; trackAnnualNoticeSubmitted sends the submitted action instead.
    analyticsTracker.trackClickEvent(PAPERLESS_DOCUMENTS, value)
  }

  override fun openPlayStoreFeedback() {
    analyticsTracker.trackPageLaunch(FEEDBACK_DIALOG_PLAYSTORE)
  }

  override fun addPrescriptionToCart(prescription: Prescription) {
    // Each call makes a new builder over a new empty map, so nothing carries over between events.
    // The result is CART_ADD for one prescription with no control name, whereas
    // addPrescriptionToCartFromButton also sets ADD_TO_CART_BUTTON as the control name.
    val properties = PrescriptionEventBuilder(AnalyticsAction.CART_ADD, mutableMapOf())
      .addProduct(prescription)
      .build()
    // The named argument leaves every other trackProductVariableEvent parameter at its default.
    // trackRefillAttempt forwards here.
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackRequestRxButtonClick() {
    // The REQUEST_AN_RX element on PRESCRIPTION_LIST is separate from REQUEST_AN_RX_TILE on HOME.
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.REQUEST_AN_RX)
  }

  override fun trackAutoRefillsMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.AUTO_REFILLS_MENU_ITEM)
  }

  override fun trackPrimeMemberIdCallUsClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_PRIME_MEMBER_ID, AnalyticsElement.CALL_US_LINK)
  }

  override fun trackPushOsEnableSuccess() {
    analyticsTracker.trackClickEvent(PUSH_NOTIFICATION_PREFERENCES, AnalyticsElement.PUSH_NOTIFICATION_OS_PROMPT_ENABLE_SUCCESS)
  }

  override fun trackEditShippingAddress() {
    // Sends a page launch for EDIT_SHIPPING_ADDRESS, not a click.
    analyticsTracker.trackPageLaunch(EDIT_SHIPPING_ADDRESS)
  }

  override fun openRequestRxNotCovered() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_NOT_COVERED)
  }

  override fun trackOrdersMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.ORDERS_MENU_ITEM)
  }

  override fun openRegistrationName() {
    analyticsTracker.trackPageLaunch(REGISTRATION_NAME)
  }

  override fun openMdLiveInstructionsDialog() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_MDLIVE_INSTRUCTIONS_DIALOG)
  }

  override fun trackInvalidPrescriptionsCallUs() {
    analyticsTracker.trackClickEvent(ORDER_CONFIRMATION_INVALID_PRESCRIPTIONS_DIALOG, AnalyticsElement.CALL_US_LINK)
  }

  override fun trackScheduleDelivery() {
    // Sent from DELIVERY_SCHEDULING. trackScheduleCartClick sends SCHEDULE_BUTTON from
    // CART_REVIEW.
    analyticsTracker.trackClickEvent(DELIVERY_SCHEDULING, AnalyticsElement.SCHEDULE_BUTTON)
  }

  override fun openDoctorSearchNoResults() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_DOCTOR_SEARCH_NO_RESULTS)
  }

  override fun openAdditionalInformation() {
    analyticsTracker.trackPageLaunch(REGISTRATION_ADDITIONAL_INFORMATION)
  }

  override fun openMfaTwoStepSettings() {
    analyticsTracker.trackPageLaunch(MFA_TWO_STEP_VERIFICATION_SETTINGS)
  }

  override fun openPrescriberList() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_PRESCRIBER_LIST)
  }

  override fun trackChangeShippingMethodLink() {
    // trackPrescriptionCheck forwards here.
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.CHANGE_SHIPPING_METHOD_LINK)
  }

  override fun trackFeedbackMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.FEEDBACK_MENU_ITEM)
  }

  override fun openTerritoryEnrollmentConsentOptions() {
    analyticsTracker.trackPageLaunch(TERRITORY_ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackLoginServiceFailure(errorCode: Int) {
    // SERVICE_NAME is the fixed login-service value and BIO_AUTH_TYPE is BIO_AUTH.
    // trackNoneLoginServiceFailure is the same except that it sends BioAuthType.NONE.
    val properties = mutableMapOf(
      AnalyticsProperty.SERVICE_NAME to ServiceType.LOGIN_SERVICE.value(),
      AnalyticsProperty.BIO_AUTH_TYPE to BioAuthType.BIO_AUTH.value()
    )
    // A code of 0 leaves SERVICE_FAILURE_CODE out entirely. Any other code is stored as its
    // decimal string; for example, 401 becomes "401".
    if (errorCode != 0) {
      properties[AnalyticsProperty.SERVICE_FAILURE_CODE] = errorCode.toString()
    }
    analyticsTracker.trackEvent(LOGIN, AnalyticsAction.SERVICE_FAILURE, properties)
  }

  override fun trackEnrollmentCancelClick() {
    // trackEnrollmentConsentDeclined forwards here.
    analyticsTracker.trackClickEvent(TERRITORY_CONSENT, AnalyticsElement.ENROLLMENT_CONSENT_CANCEL_BUTTON)
  }

  override fun trackRegistrationSubmit(benefitIdType: String, dateOfBirth: LocalDate) {
    // Sent on REGISTRATION_RESET_PASSWORD with UPDATE_ACCOUNT_SUCCESS. Only the range from
    // PrescriptionFormatter.ageRange goes into the map, never the date of birth itself.
    analyticsTracker.trackEvent(
      REGISTRATION_RESET_PASSWORD,
      AnalyticsAction.UPDATE_ACCOUNT_SUCCESS,
      mapOf(
        AnalyticsProperty.REGISTRATION_BENEFIT_ID_TYPE to benefitIdType,
        AnalyticsProperty.MEMBER_AGE_GROUP_ON_REGISTRATION_SUCCESS to PrescriptionFormatter.ageRange(dateOfBirth)
      )
    )
  }

  override fun trackOrderNowClick() {
    // trackRefillClicked and trackRefillRequested forward here.
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.ORDER_NOW_BUTTON)
  }

  override fun openCreditCardTerms() {
    analyticsTracker.trackPageLaunch(CREDIT_CARD_TERMS)
  }

  override fun trackPushPermissionOpenSettings() {
    // trackOpenSettings forwards here.
    analyticsTracker.trackClickEvent(PUSH_NOTIFICATION_PERMISSION_PRIMING, AnalyticsElement.OPEN_PUSH_NOTIFICATIONS_SETTINGS)
  }

  override fun openFeedback() {
    analyticsTracker.trackPageLaunch(FEEDBACK)
  }

  override fun trackFeedbackPlayStoreSubmit() {
    analyticsTracker.trackClickEvent(FEEDBACK_DIALOG_PLAYSTORE, AnalyticsElement.FEEDBACK_DIALOG_PLAYSTORE_SUBMIT)
  }

  override fun trackRatingSubmit(feedbackDisabled: Boolean, rating: Int) {
    // Three-argument click: feedbackDisabled goes through toYesNo and the rating is the raw Int.
    // trackFeedbackRatingClose sends only the flag.
    analyticsTracker.trackClickEvent(
      FEEDBACK_DIALOG_RATING,
      AnalyticsElement.FEEDBACK_DIALOG_RATING_SUBMIT,
      mapOf(
        AnalyticsProperty.FEEDBACK_DISABLED to feedbackDisabled.toYesNo(),
        AnalyticsProperty.APP_RATING to rating
      )
    )
  }

  override fun trackMedicarePlanDetailsClick() {
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.MEDICARE_PAYMENT_PLAN_VIEW_PLAN_DETAILS_LINK)
  }

  override fun trackSendToVerifyTextClick() {
    analyticsTracker.trackClickEvent(MFA_SELECT_FACTORS, AnalyticsElement.SEND_TO_VERIFY_TEXT)
  }

  override fun openPaymentAmount() {
    // trackOnStart forwards here.
    analyticsTracker.trackPageLaunch(CHOOSE_PAYMENT_AMOUNT)
  }

  override fun trackOpportunityCount(count: Int) {
    // Sent even for zero. trackTransferEligibleCount forwards here.
    analyticsTracker.trackEvent(PRESCRIPTION_LIST, AnalyticsAction.OPPORTUNITY_COUNT, mapOf(AnalyticsProperty.OPPORTUNITY_COUNT to count))
  }

  override fun trackServiceCallSuccess() {
    // trackCommunicationPreferencesLoaded forwards here. trackCommunicationServiceCallFailure is
    // the failure pair.
    analyticsTracker.trackEvent(COMMUNICATION_PREFERENCES, AnalyticsAction.SERVICE_CALL_SUCCESS)
  }

  override fun openAlreadyRegistered() {
    analyticsTracker.trackPageLaunch(REGISTRATION_ALREADY_REGISTERED)
  }

  override fun openMultipleCoverageDialog() {
    // trackMultipleCoverageScreen forwards here.
    analyticsTracker.trackPageLaunch(MULTIPLE_COVERAGE_DIALOG)
  }

  override fun trackManageGarraRo() {
    // Sends a launch of MANAGE_DOSE_REMINDERS, not a click.
    analyticsTracker.trackPageLaunch(MANAGE_DOSE_REMINDERS)
  }

  override fun trackPaperlessItemClick() {
    analyticsTracker.trackClickEvent(COMMUNICATION_PREFERENCES, AnalyticsElement.PAPERLESS_DOCUMENTS_ITEM)
  }

  override fun trackPayBillClick() {
    // Sent from ORDER_CONFIRMATION. PAY_A_BILL_TILE, sent by trackPayBillTileClick, is the
    // separate HOME tile.
    analyticsTracker.trackClickEvent(ORDER_CONFIRMATION, AnalyticsElement.PAY_A_BILL_BUTTON)
  }

  override fun trackReminderUndoClick() {
    analyticsTracker.trackClickEvent(DOSE_REMINDERS_HOME, AnalyticsElement.REMINDER_TAKEN_UNDO_BUTTON)
  }

  override fun trackOhiYesClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_OHI, AnalyticsElement.OHI_YES_OPTION)
  }

  override fun openDoctorSearch() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_DOCTOR_SEARCH)
  }

  override fun trackEmailPreferenceClick() {
    analyticsTracker.trackClickEvent(COMMUNICATION_PREFERENCES, AnalyticsElement.COMMUNICATION_PREFERENCES_EMAIL)
  }

  override fun trackChoosePaymentEdit() {
    analyticsTracker.trackClickEvent(CHOOSE_PAYMENT_METHOD, AnalyticsElement.EDIT_BUTTON)
  }

  override fun trackDodDoNotRefillClick() {
    analyticsTracker.trackClickEvent(DOD_REFILL_ENROLLMENT_CONSENT, AnalyticsElement.DOD_AUTOREFILL_CONSENT_DO_NOT_REFILL)
  }

  override fun trackNotCoveredNewSearchClick() {
    // Sent from REQUEST_AN_RX_NOT_COVERED. trackNotAvailableNewSearch sends the same element from
    // REQUEST_AN_RX_NOT_AVAILABLE.
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_NOT_COVERED, AnalyticsElement.REQUEST_AN_RX_START_NEW_SEARCH)
  }

  override fun trackOnboardingRegistrationLink() {
    analyticsTracker.trackClickEvent(ONBOARDING, AnalyticsElement.REGISTRATION_LINK)
  }

  override fun trackPayBillTileClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.PAY_A_BILL_TILE)
  }

  override fun trackStartAutoRefillClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.START_AUTO_REFILL_BUTTON)
  }

  override fun trackFeedbackSubmitClick() {
    analyticsTracker.trackClickEvent(FEEDBACK_DIALOG_FEEDBACK, AnalyticsElement.FEEDBACK_DIALOG_FEEDBACK_SUBMIT)
  }

  override fun trackVaccinationListItemClick() {
    analyticsTracker.trackClickEvent(VACCINATION_LIST, AnalyticsElement.VACCINATION_LIST_ITEM)
  }

  override fun openTrappedUserDialog() {
    // trackTrappedUserContinue reports the CONTINUE_BUTTON on this dialog.
    analyticsTracker.trackPageLaunch(TRAPPED_USER_DIALOG)
  }

  override fun trackRequestRxAddToCart(newRx: NewRx, price: BigDecimal, quantity: Int?) {
    // Two events per call, in this order: a click on REQUEST_AN_RX_REVIEW_REQUEST, then a CART_ADD
    // product event.
    val element = AnalyticsElement.REQUEST_AN_RX_ADD_TO_CART_BUTTON
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_REVIEW_REQUEST, element)
    // quantity may be null and is passed to the builder unchanged, together with the given price.
    val productProperties = NewRxEventBuilder(AnalyticsAction.CART_ADD, mutableMapOf())
      .addProduct(newRx, price, quantity)
      .build()
    // When both maps hold the same key, the map on the right of plus wins, so a CONTROL_NAME in
    // the builder output would replace the button value.
    val properties = mapOf(AnalyticsProperty.CONTROL_NAME to element.value()) + productProperties
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackResendCodeClick() {
    analyticsTracker.trackClickEvent(MFA_FACTOR_VERIFICATION, AnalyticsElement.RESEND_BUTTON)
  }

  override fun trackPrimeMemberIdNextClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_PRIME_MEMBER_ID, AnalyticsElement.NEXT_BUTTON)
  }

  override fun trackManagePrescriptionsClick() {
    // MANAGE_PRESCRIPTIONS_BUTTON is sent only from the reset-password success page.
    analyticsTracker.trackClickEvent(REGISTRATION_RESET_PASSWORD_SUCCESS, AnalyticsElement.MANAGE_PRESCRIPTIONS_BUTTON)
  }

  override fun trackCustomerServicePhoneClick() {
    // trackMemberServiceNumberClicked forwards here.
    analyticsTracker.trackClickEvent(MEMBER_ID_CARD, AnalyticsElement.CUSTOMER_SERVICE_PHONE_NUMBER_LINK)
  }

  override fun trackGarraRoMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.DOSE_REMINDERS_MENU_ITEM)
  }

  override fun trackReminderSkippedUndo() {
    analyticsTracker.trackClickEvent(DOSE_REMINDERS_HOME, AnalyticsElement.REMINDER_SKIPPED_UNDO_BUTTON)
  }

  override fun openRegistrationCallUs() {
    analyticsTracker.trackPageLaunch(REGISTRATION_CALL_US)
  }

  override fun trackRenewContinueEnrollment() {
    analyticsTracker.trackClickEvent(TERRITORY_ENROLLMENT_CONSENT_OPTIONS, AnalyticsElement.RENEWAL_ENROLLMENT_CONSENT_RENEW_AND_CONTINUE_ENROLLMENT)
  }

  override fun trackOrderConfirmationPhoneClick() {
    analyticsTracker.trackClickEvent(ORDER_CONFIRMATION, AnalyticsElement.CUSTOMER_SERVICE_PHONE_NUMBER_LINK)
  }

  override fun trackEditZipClick() {
    // REGISTRATION_ANY_CHANGES has edit buttons for zip, name and date of birth, plus CONTINUE
    // through trackRecoveryAnyChangesContinue.
    analyticsTracker.trackClickEvent(REGISTRATION_ANY_CHANGES, AnalyticsElement.EDIT_ZIP_CODE_BUTTON)
  }

  override fun trackDraveRioDelete() {
    analyticsTracker.trackClickEvent(SAVINGS_CARD_EDIT, AnalyticsElement.SAVINGS_CARD_DELETE)
  }

  override fun trackConfirmEnrollmentClick() {
    // trackEnrollmentFullConsent, trackFullConsentSubmit and trackRenewalConsentSubmit all forward
    // here.
    analyticsTracker.trackClickEvent(TERRITORY_CONSENT_RENEW_AND_CONTINUE, AnalyticsElement.ENROLLMENT_CONSENT_CONFIRM_BUTTON)
  }

  override fun trackNotCoveredCheckCoverage() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_NOT_COVERED, AnalyticsElement.REQUEST_AN_RX_CHECK_COVERAGE_LINK)
  }

  override fun trackEditNameClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_ANY_CHANGES, AnalyticsElement.EDIT_NAME_BUTTON)
  }

  override fun trackGoToSettingsClick() {
    analyticsTracker.trackClickEvent(NOTIFICATION_WARNING, AnalyticsElement.GO_TO_SETTINGS_BUTTON)
  }

  override fun openEditDoseReminder() {
    analyticsTracker.trackPageLaunch(EDIT_DOSE_REMINDER)
  }

  override fun trackPrescriptionsMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.PRESCRIPTIONS_MENU_ITEM)
  }

  override fun trackPrescriptionsTileClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.PRESCRIPTIONS_TILE)
  }

  override fun trackPaymentReview(paymentAmount: BigDecimal, paymentMethod: PaymentMethod, accountBalance: BigDecimal) {
    // paymentMethodText turns the payment method into the PRESCRIPTION_PAYMENT_TYPE text.
    val paymentType = PrescriptionFormatter.paymentMethodText(paymentMethod)
    val paymentSuccess = AnalyticsProperty.PAYMENT_SUCCESS.value()
    val invoicePaymentSuccess = AnalyticsAction.INVOICE_PAYMENT_SUCCESS.value()
    // Built from the two constants' values with the amount's BigDecimal toString between them. For
    // example, an amount of 25.00 puts "=25.00, " between the payment-success value and the
    // invoice-success value.
    val productVariableEvent = "$paymentSuccess=$paymentAmount, $invoicePaymentSuccess"
    // OUTSTANDING_BALANCE and PAYMENT_AMOUNT hold the BigDecimals themselves, unlike the string
    // stored under PRODUCT_VARIABLE_EVENT.
    val properties = mutableMapOf(
      AnalyticsProperty.PRODUCT_VARIABLE_EVENT to productVariableEvent,
      AnalyticsProperty.PRESCRIPTION_PAYMENT_TYPE to paymentType,
      AnalyticsProperty.OUTSTANDING_BALANCE to accountBalance,
      AnalyticsProperty.PAYMENT_AMOUNT to paymentAmount
    )
    // Sent as an action on REVIEW_PAYMENT rather than through trackProductVariableEvent, although
    // the map carries a PRODUCT_VARIABLE_EVENT entry. logPaymentSuccess forwards here.
    analyticsTracker.trackAction(REVIEW_PAYMENT, properties)
  }

  override fun trackEmergencyDismissedClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.EMERGENCY_MESSAGE_DISMISSED_BUTTON)
  }

  override fun openNavigationMenu() {
    analyticsTracker.trackPageLaunch(NAVIGATION_MENU)
  }

  override fun trackChoosePaymentMethod() {
    // Sends a launch of CHOOSE_PAYMENT_METHOD, not a click. trackPaymentMethodChosen forwards
    // here.
    analyticsTracker.trackPageLaunch(CHOOSE_PAYMENT_METHOD)
  }

  override fun trackDeliveryDateSelectionClick() {
    analyticsTracker.trackClickEvent(DELIVERY_SCHEDULING, AnalyticsElement.DELIVERY_DATE_SELECTION_BUTTON)
  }

  override fun trackAddAnotherMedicationClick() {
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.ADD_ANOTHER_MEDICATION_BUTTON)
  }

  override fun trackManageAddressesClick() {
    analyticsTracker.trackClickEvent(ACCOUNT_SETTINGS, AnalyticsElement.MANAGE_ADDRESSES_ITEM)
  }

  override fun trackVaccinationQrAccordion() {
    // trackQrCodeTabSelected forwards here.
    analyticsTracker.trackClickEvent(VACCINATION_QR_CODES, AnalyticsElement.ACCORDION_CLICK)
  }

  override fun openRequestRx() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX)
  }

  override fun trackOktaSendChallengeSuccess() {
    // trackSendSuccess and trackChallengeSuccess both forward here.
    analyticsTracker.trackEvent(MFA_FACTOR_SETUP, AnalyticsAction.OKTA_SEND_CHALLENGE_SUCCESS)
  }

  override fun trackAutoRefillsDodConsentClick() {
    // Sends the same event as trackAutoRefillsConsentOptionsClick.
    analyticsTracker.trackClickEvent(AUTO_REFILLS_LIST, AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun trackInvalidCode() {
    // Action with no properties, so only the screen and the action name are recorded.
    analyticsTracker.trackEvent(MFA_FACTOR_VERIFICATION, AnalyticsAction.INVALID_CODE)
  }

  override fun trackBenefitsOverviewMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.BENEFITS_OVERVIEW_MENU_ITEM)
  }

  override fun openRegistrationCheckInfo() {
    analyticsTracker.trackPageLaunch(REGISTRATION_CHECK_INFO)
  }

  override fun trackDraveRioAddLinkClick() {
    // SAVINGS_CARD_ADD_LINK is sent from four screens: CART_REVIEW here, CHOOSE_PAYMENT_METHOD,
    // PRESCRIPTION_DETAILS and PRESCRIPTION_LIST.
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.SAVINGS_CARD_ADD_LINK)
  }

  override fun openAtHomeTests() {
    // trackCovidTestKitsAvailable and four COVID test-kit screen callbacks forward here, so all
    // five record the same AT_HOME_TESTS launch.
    analyticsTracker.trackPageLaunch(AT_HOME_TESTS)
  }

  override fun trackEditDobClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_ANY_CHANGES, AnalyticsElement.EDIT_DATE_OF_BIRTH_BUTTON)
  }

  override fun openPushPreferences() {
    analyticsTracker.trackPageLaunch(PUSH_NOTIFICATION_PREFERENCES)
  }

  override fun trackManageOnValvarexClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.MANAGE_ON_VALVAREX_BUTTON)
  }

  override fun trackPrescriptionListAutoRefillClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.PRESCRIPTION_LIST_AUTO_REFILL_BUTTON)
  }

  override fun trackOktaVerifyChallengeFailure() {
    // trackVerificationError forwards here.
    analyticsTracker.trackEvent(MFA_FACTOR_VERIFICATION, AnalyticsAction.OKTA_VERIFY_CHALLENGE_FAILURE)
  }

  override fun trackOnboardingLoginClick() {
    analyticsTracker.trackClickEvent(ONBOARDING, AnalyticsElement.LOGIN_BUTTON)
  }

  override fun trackViewStatusClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.PRESCRIPTION_LIST_VIEW_STATUS_BUTTON)
  }

  override fun openEmailRegistration() {
    analyticsTracker.trackPageLaunch(REGISTRATION_EMAIL)
  }

  override fun removeRequestRxFromCart(standardNewRx: StandardNewRx) {
    // A REMOVE_FROM_CART click comes first, then a CART_REMOVE product event built from the
    // StandardNewRx alone, with no price or quantity passed.
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_REVIEW_REQUEST, AnalyticsElement.REMOVE_FROM_CART)
    val properties = NewRxEventBuilder(AnalyticsAction.CART_REMOVE, mutableMapOf())
      .addProduct(standardNewRx)
      .build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackAlreadyRegisteredRecovery() {
    analyticsTracker.trackClickEvent(REGISTRATION_ALREADY_REGISTERED, AnalyticsElement.ACCOUNT_RECOVERY_BUTTON)
  }

  override fun trackValvarexSpecialtyPhoneClick() {
    analyticsTracker.trackClickEvent(MEMBER_ID_CARD, AnalyticsElement.VALVAREX_SPECIALTY_PHONE_NUMBER_LINK)
  }

  /**
   * Reads analyticsTracker.currentPage on every call and keeps no copy. Every callback that
   * reports "on the current page" goes through here, so its screen is whatever the tracker holds
   * at that moment.
   */
  override fun currentPage(): AnalyticsScreen {
    return analyticsTracker.currentPage
  }

  override fun trackBioAuthSetupSuccess() {
    // Launch that carries BIO_AUTH as BIO_AUTH_TYPE, as trackFingerprintSetup and
    // trackFingerprintSetupFailure also do.
    analyticsTracker.trackPageLaunch(
      FINGERPRINT_SETUP_SUCCESS,
      mapOf(AnalyticsProperty.BIO_AUTH_TYPE to BioAuthType.BIO_AUTH.value())
    )
  }

  override fun trackDodAutorefillWithAutorefill() {
    analyticsTracker.trackClickEvent(DOD_REFILL_ENROLLMENT_CONSENT, AnalyticsElement.DOD_AUTOREFILL_CONSENT_REFILL_WITH_AUTOREFILL)
  }

  override fun openDodFamilyId() {
    analyticsTracker.trackPageLaunch(REGISTRATION_DOD_FAMILY_ID)
  }

  override fun trackDeepLink(url: String) {
    // The url goes in as DEEP_LINK on NO_TRACK. trackDarkModeSetting is the other action sent on
    // NO_TRACK.
    analyticsTracker.trackAction(NO_TRACK, mapOf(AnalyticsProperty.DEEP_LINK to url))
  }

  override fun openAddShippingAddress() {
    analyticsTracker.trackPageLaunch(ADD_SHIPPING_ADDRESS)
  }

  override fun trackEditNameSave() {
    analyticsTracker.trackClickEvent(REGISTRATION_EDIT_NAME, AnalyticsElement.SAVE_BUTTON)
  }

  override fun trackLogOutMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.LOG_OUT_MENU_ITEM)
  }

  override fun trackLegalNoticesMenuClick() {
    // Sent from NAVIGATION_MENU. trackLegalNoticesLinkClick sends the same element from LOGIN.
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.LEGAL_NOTICES_LINK)
  }

  override fun trackSetPasswordErrorClose() {
    analyticsTracker.trackClickEvent(REGISTRATION_SET_PASSWORD_ERROR, AnalyticsElement.CLOSE_BUTTON)
  }

  override fun trackPushNotificationReceived(adobeTag: String) {
    // The tag is stored unchanged as PUSH_NOTIFICATION_MATRIX on the PUSH_NOTIFICATION screen.
    analyticsTracker.trackEvent(
      PUSH_NOTIFICATION,
      AnalyticsAction.PUSH_NOTIFICATION_RECEIVED,
      mapOf(AnalyticsProperty.PUSH_NOTIFICATION_MATRIX to adobeTag)
    )
  }

  override fun trackPreferredIdentificationSaved(preferences: UpdatedPersonPreferences) {
    // The element value and the summary are joined with no separator, so any spacing must come
    // from updatedPreferencesSummary.
    val controlName = AnalyticsElement.PREFERRED_IDENTIFICATION_SAVED_CHANGES.value() +
      PrescriptionFormatter.updatedPreferencesSummary(preferences)
    analyticsTracker.trackEvent(
      PREFERRED_IDENTIFICATION,
      AnalyticsAction.CLICK,
      mapOf(AnalyticsProperty.CONTROL_NAME to controlName)
    )
  }

  override fun trackDodRenewWithAutorefill() {
    analyticsTracker.trackClickEvent(DOD_REFILL_ENROLLMENT_CONSENT, AnalyticsElement.DOD_AUTOREFILL_CONSENT_RENEW_WITH_AUTOREFILL)
  }

  override fun trackReminderTakenClick() {
    analyticsTracker.trackClickEvent(DOSE_REMINDERS_HOME, AnalyticsElement.REMINDER_TAKEN_BUTTON)
  }

  override fun addRefillsToCart(refillList: List<Prescription>) {
    // Sends PROD_VIEW, not a cart-add action, for every prescription in the list.
    val builder = PrescriptionEventBuilder(AnalyticsAction.PROD_VIEW, mutableMapOf())
    // Every refill is added, with no filtering, unlike addEligibleRefillsToCart. An empty list
    // still sends an event.
    refillList.forEach { refill ->
      builder.addProduct(refill)
    }
    // Runs once, after the loop. The return value of withActionableCount on the next line is what
    // gets built. trackPrescriptionsShown forwards here.
    builder.withAutoRefillRetailToMailCount()
    val properties = builder.withActionableCount().build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackDeleteAccountItemClick() {
    analyticsTracker.trackClickEvent(ACCOUNT_SETTINGS, AnalyticsElement.DELETE_ACCOUNT_ITEM)
  }

  override fun trackAddToGooglePayClick() {
    analyticsTracker.trackClickEvent(MEMBER_ID_CARD, AnalyticsElement.ADD_TO_GOOGLE_PAY_BUTTON)
  }

  override fun trackChangePhoneSubmitted() {
    analyticsTracker.trackEvent(
      CHANGE_PHONE_NUMBER,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to AnalyticsElement.CHANGE_PHONE_NUMBER.value())
    )
  }

  override fun openConfirmId() {
    analyticsTracker.trackPageLaunch(REGISTRATION_CONFIRM_ID)
  }

  override fun trackLoginSuccess(
    rememberUsername: Boolean,
    mfaAvailableOptions: MfaAvailableOptions,
    authenticationType: AuthenticationType,
    personNumber: String
  ) {
    // BIO_AUTH_TYPE is fixed to NONE; that is the only difference from trackBioAuthLoginSuccess.
    // The map mixes a Boolean with strings and the person number.
    val properties = mapOf(
      AnalyticsProperty.REMEMBER_USERNAME to rememberUsername,
      AnalyticsProperty.BIO_AUTH_TYPE to BioAuthType.NONE.value(),
      AnalyticsProperty.MFA_AVAILABLE_OPTIONS to mfaAvailableOptions.value(),
      AnalyticsProperty.AUTHENTICATION_TYPE to authenticationType.value(),
      AnalyticsProperty.LOGGED_IN_PERSON_NUMBER to personNumber
    )
    analyticsTracker.trackEvent(LOGIN, AnalyticsAction.LOGIN_SUCCESS, properties)
  }

  override fun trackChoosePaymentAmountRetry() {
    analyticsTracker.trackClickEvent(CHOOSE_PAYMENT_AMOUNT, AnalyticsElement.TRY_AGAIN_BUTTON)
  }

  override fun openCartReview() {
    // trackSummaryStart forwards here.
    analyticsTracker.trackPageLaunch(CART_REVIEW)
  }

  override fun openGarraRoHome() {
    analyticsTracker.trackPageLaunch(DOSE_REMINDERS_HOME)
  }

  override fun openDeliveryScheduled() {
    analyticsTracker.trackPageLaunch(DELIVERY_DATE_SCHEDULED)
  }

  override fun removePrescriptionFromCartButton(prescription: Prescription) {
    // Builds the same properties as removePrescriptionFromCart: CART_REMOVE with REMOVE_FROM_CART
    // as the control name, set before the product is added.
    val builder = PrescriptionEventBuilder(AnalyticsAction.CART_REMOVE, mutableMapOf())
    builder.withControlName(AnalyticsElement.REMOVE_FROM_CART.value())
    val properties = builder.addProduct(prescription).build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackPrideVanAvailable(available: Boolean) {
    // With documents available, the launch carries IMPRESSIONS set to the document-available
    // element and then returns. Otherwise the same page gets a bare launch. Either way, exactly
    // one launch happens per call, and trackCaseDetailsDisplayed forwards its flag here.
    if (available) {
      analyticsTracker.trackPageLaunch(
        PRIOR_AUTHORIZATION_DETAILS,
        mapOf(AnalyticsProperty.IMPRESSIONS to AnalyticsElement.PRIOR_AUTHORIZATION_DOCUMENT_AVAILABLE.value())
      )
      return
    }
    analyticsTracker.trackPageLaunch(PRIOR_AUTHORIZATION_DETAILS)
  }

  override fun trackBioAuthLoginSuccess(
    rememberUsername: Boolean,
    mfaAvailableOptions: MfaAvailableOptions,
    authenticationType: AuthenticationType,
    personNumber: String
  ) {
    // Same map as trackLoginSuccess except that BIO_AUTH_TYPE is BIO_AUTH.
    val properties = mapOf(
      AnalyticsProperty.REMEMBER_USERNAME to rememberUsername,
      AnalyticsProperty.BIO_AUTH_TYPE to BioAuthType.BIO_AUTH.value(),
      AnalyticsProperty.MFA_AVAILABLE_OPTIONS to mfaAvailableOptions.value(),
      AnalyticsProperty.AUTHENTICATION_TYPE to authenticationType.value(),
      AnalyticsProperty.LOGGED_IN_PERSON_NUMBER to personNumber
    )
    analyticsTracker.trackEvent(LOGIN, AnalyticsAction.LOGIN_SUCCESS, properties)
  }

  override fun trackDraveRioEditSave() {
    analyticsTracker.trackClickEvent(SAVINGS_CARD_EDIT, AnalyticsElement.SAVINGS_CARD_EDIT_SAVE)
  }

  override fun trackMemberIdCardMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.MEMBER_ID_CARD_MENU_ITEM)
  }

  override fun openSetPassword() {
    analyticsTracker.trackPageLaunch(REGISTRATION_SET_PASSWORD)
  }

  override fun trackRecoverAccountClick() {
    analyticsTracker.trackClickEvent(ACCOUNT_LOCKED, AnalyticsElement.RECOVER_ACCOUNT)
  }

  override fun trackPushOsPromptClick() {
    analyticsTracker.trackClickEvent(PUSH_NOTIFICATION_PREFERENCES, AnalyticsElement.PUSH_NOTIFICATION_OS_PROMPT)
  }

  override fun openAddReminderSuccess() {
    analyticsTracker.trackPageLaunch(ADD_REMINDER_SUCCESS)
  }

  override fun openPrideVanMain() {
    analyticsTracker.trackPageLaunch(PRIOR_AUTHORIZATION_MAIN)
  }

  override fun trackReminderFrequencyReview() {
    analyticsTracker.trackClickEvent(DOSE_REMINDERS_REVIEW, AnalyticsElement.EDIT_REMINDER_FREQUENCY)
  }

  override fun trackAccountSettingsMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.ACCOUNT_SETTINGS_MENU_ITEM)
  }

  override fun trackCallUsRegistrationClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_CALL_US, AnalyticsElement.CALL_US_LINK)
  }

  override fun trackHealthDataPrivacyItemClick() {
    analyticsTracker.trackClickEvent(COMMUNICATION_PREFERENCES, AnalyticsElement.HEALTH_DATA_PRIVACY_ITEM)
  }

  override fun openAlreadyRegisteredUser() {
    analyticsTracker.trackPageLaunch(REGISTRATION_USER_IS_ALREADY_REGISTERED)
  }

  override fun trackPrescriptionDetailsDodConsentClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun bindActivity(activity: Activity) {
    // Hands the Activity to the tracker's trackActivityStart; this class keeps no reference to it.
    analyticsTracker.trackActivityStart(activity)
  }

  override fun trackEmergencyMessageDisplayed(emergencyMessageDisplayed: Boolean) {
    // The Boolean goes through toYesNo. trackEmergencyMessageHome sends the same property on HOME.
    analyticsTracker.trackEvent(
      LOGIN,
      AnalyticsAction.EMERGENCY_MESSAGE_DISPLAYED,
      mapOf(AnalyticsProperty.EMERGENCY_MESSAGE_DISPLAYED to emergencyMessageDisplayed.toYesNo())
    )
  }

  override fun trackAnnualNoticeSubmitted(selection: DefaultCommunicationOptionSelection?) {
    // Same mapping as trackAnnualNoticeChoice. Null, or any other selection, returns before the
    // event.
    val value = when (selection) {
      DefaultCommunicationOptionSelection.EMAIL -> AnalyticsElement.ANNUAL_NOTICE_OF_CHANGE_EMAIL
      DefaultCommunicationOptionSelection.MAIL -> AnalyticsElement.ANNUAL_NOTICE_OF_CHANGE_MAIL
      else -> return
    }
    analyticsTracker.trackEvent(
      PAPERLESS_DOCUMENTS,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to value.value())
    )
  }

  override fun trackTrappedUserContinue() {
    analyticsTracker.trackClickEvent(TRAPPED_USER_DIALOG, AnalyticsElement.CONTINUE_BUTTON)
  }

  override fun trackUnknownPrescriptionType(count: Int) {
    // count is sent as COUNT on PRESCRIPTION_LIST even when it is zero.
    analyticsTracker.trackEvent(PRESCRIPTION_LIST, AnalyticsAction.UNKNOWN_PRESCRIPTION_TYPE, mapOf(AnalyticsProperty.COUNT to count))
  }

  override fun trackAutoRefillEnrolledTile() {
    analyticsTracker.trackClickEvent(AUTO_REFILLS_LIST, AnalyticsElement.AUTO_REFILL_ENROLLED_TILE)
  }

  override fun trackNotificationsClick() {
    analyticsTracker.trackClickEvent(COMMUNICATION_PREFERENCES, AnalyticsElement.NOTIFICATIONS)
  }

  override fun trackDeliveryScheduledClose() {
    analyticsTracker.trackClickEvent(DELIVERY_DATE_SCHEDULED, AnalyticsElement.CLOSE_BUTTON)
  }

  override fun openMfaFactorSetup() {
    analyticsTracker.trackPageLaunch(MFA_FACTOR_SETUP)
  }

  override fun trackEnrollmentConsentClick() {
    // Fixed PRESCRIPTION_DETAILS screen. trackStartStateConsentFlow forwards here, while
    // trackStateConsent sends the same element from currentPage().
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackChooseAddressSave() {
    analyticsTracker.trackClickEvent(CHOOSE_ADDRESS, AnalyticsElement.SAVE_BUTTON)
  }

  /**
   * Forwards straight to the tracker's endSession.
   */
  override fun flush() {
    analyticsTracker.endSession()
  }

  override fun trackStartNewSearchClick() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_REVIEW_REQUEST, AnalyticsElement.REQUEST_AN_RX_START_A_NEW_SEARCH)
  }

  override fun openMemberIdCard() {
    analyticsTracker.trackPageLaunch(MEMBER_ID_CARD)
  }

  override fun trackDeleteReminderClick() {
    analyticsTracker.trackClickEvent(EDIT_DOSE_REMINDER, AnalyticsElement.DELETE_REMINDER_BUTTON)
  }

  override fun trackDsLogonClick() {
    analyticsTracker.trackClickEvent(DOD_MULTI_FACTOR_AUTHENTICATION_USER, AnalyticsElement.DS_LOGON_BUTTON)
  }

  override fun trackAddAddressClick() {
    analyticsTracker.trackClickEvent(CHOOSE_ADDRESS, AnalyticsElement.ADD_BUTTON)
  }

  override fun trackSendCodeClick() {
    // trackFactorSelected and trackChallengeSent both forward here.
    analyticsTracker.trackClickEvent(MFA_FACTOR_SETUP, AnalyticsElement.SEND_CODE_BUTTON)
  }

  override fun trackConfirmDoctorNewSearchClick() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_CONFIRM_DOCTOR, AnalyticsElement.REQUEST_AN_RX_START_A_NEW_SEARCH_CLICK_FROM_CONFIRM_DOCTOR)
  }

  override fun trackDraveRioAddSave() {
    // trackAddCardForMember forwards here.
    analyticsTracker.trackClickEvent(SAVINGS_CARD_ADD, AnalyticsElement.SAVINGS_CARD_ADD_SAVE)
  }

  override fun trackUpdateAddressClick() {
    analyticsTracker.trackClickEvent(VERIFY_ADDRESS_COULD_NOT_VALIDATE_ADDRESS, AnalyticsElement.UPDATE_ADDRESS_BUTTON)
  }

  override fun trackAutoRefillDashboardTileClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.AUTO_REFILL_DASHBOARD_TILE)
  }

  override fun openOrderConfirmation() {
    analyticsTracker.trackPageLaunch(ORDER_CONFIRMATION)
  }

  override fun trackPrescriberListNewSearchClick() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_PRESCRIBER_LIST, AnalyticsElement.REQUEST_AN_RX_START_NEW_SEARCH_CLICK)
  }

  override fun trackCallUsButtonClick() {
    analyticsTracker.trackClickEvent(CONTACT_US, AnalyticsElement.CALL_US_BUTTON)
  }

  override fun openDodEnrollmentConsent() {
    // Same page as openDodRefillEnrollmentConsent. trackEnrollmentConsentScreen forwards here.
    analyticsTracker.trackPageLaunch(DOD_REFILL_ENROLLMENT_CONSENT)
  }

  override fun openTemporaryAddress() {
    analyticsTracker.trackPageLaunch(ADD_TEMPORARY_ADDRESS)
  }

  override fun trackAddOptionalBalanceClick() {
    analyticsTracker.trackClickEvent(OPTIONAL_OVERDUE_BALANCE, AnalyticsElement.ADD_OPTIONAL_BALANCE_TO_ORDER_BUTTON)
  }

  override fun trackDodFamilyNextClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_DOD_FAMILY_ID, AnalyticsElement.NEXT_BUTTON)
  }

  override fun openRegistered() {
    analyticsTracker.trackPageLaunch(REGISTRATION_YOURE_REGISTERED)
  }

  override fun openOpportunities() {
    analyticsTracker.trackPageLaunch(OPPORTUNITIES_LIST)
  }

  override fun trackWhatsNextLoginClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_WHATS_NEXT_DIALOG, AnalyticsElement.LOGIN_BUTTON)
  }

  override fun addEligibleRefillsToCart(refillList: List<Prescription>) {
    val builder = PrescriptionEventBuilder(AnalyticsAction.PROD_VIEW, mutableMapOf())
    // A refill qualifies if it has actionableInfo, or is pended, or is a transfer to mail that has
    // an opportunity; each one kept is added at quantity 1. Example: a refill with
    // isTransferToMail true but opportunity null, not pended and with no actionableInfo, is
    // dropped.
    refillList
      .filter { it.actionableInfo != null || it.isPended || (it.isTransferToMail && it.opportunity != null) }
      .forEach { refill -> builder.addProduct(refill, quantity = 1) }
    // These calls run once, after every eligible refill is in the builder. withOpportunityCount stays last,
    // and its result is what gets built.
    builder.withRefillRenewalCount()
    builder.withRetailToMailCount()
    builder.withActionableCount()
    builder.withActionable()
    builder.withCoverage()
    // withOpportunityCount's return value is what gets built. An empty or fully filtered list
    // still sends the event.
    val properties = builder.withOpportunityCount().build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun openAccountDeletionConfirmationPage() {
    // trackDeleteConfirmed forwards here.
    analyticsTracker.trackPageLaunch(ACCOUNT_DELETION_CONFIRMATION, SiteSection.ACCOUNT, PageType.DELETE_ACCOUNT_PAGE)
  }

  override fun openPaymentConfirmation() {
    analyticsTracker.trackPageLaunch(PAYMENT_CONFIRMATION)
  }

  override fun trackOrderFailureDoneClick() {
    analyticsTracker.trackClickEvent(ORDER_FAILURE, AnalyticsElement.DONE_BUTTON)
  }

  override fun trackTwoStepEditTextClick() {
    analyticsTracker.trackClickEvent(MFA_TWO_STEP_VERIFICATION_SETTINGS, AnalyticsElement.MFA_TWO_STEP_VERIFICATION_EDIT_TEXT)
  }

  override fun trackPaypalPaymentClick() {
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.PAYPAL_PAYMENT)
  }

  override fun trackPrescriptionListEnrollmentConsentClick() {
    // Sends the same event as trackPrescriptionListEnrollmentConsentOptions.
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackPrimeMemberIdAccordionClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_PRIME_MEMBER_ID, AnalyticsElement.ACCORDION_CLICK)
  }

  override fun addNewRxToCart(newRx: NewRx, price: BigDecimal) {
    // Quantity is the NewRx's covidTestKitQuantity and price is the given price.
    // removeNewRxFromCart uses the same quantity with a zero price.
    val properties = NewRxEventBuilder(AnalyticsAction.CART_ADD, mutableMapOf())
      .addProduct(newRx, price, newRx.covidTestKitQuantity)
      .build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackTalkedMdLiveClick() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_HAVE_YOU_TALKED_TO_YOUR_DOCTOR_DIALOG, AnalyticsElement.REQUEST_AN_RX_TALK_TO_DOCTOR_MDLIVE_RESPONSE)
  }

  override fun trackRefillDoNotRefillClick() {
    analyticsTracker.trackClickEvent(TERRITORY_ENROLLMENT_CONSENT_OPTIONS, AnalyticsElement.REFILL_ENROLLMENT_CONSENT_DO_NOT_REFILL)
  }

  override fun trackChoosePaymentAddClick() {
    analyticsTracker.trackClickEvent(CHOOSE_PAYMENT_METHOD, AnalyticsElement.ADD_BUTTON)
  }

  override fun openAddCheckingAccount() {
    analyticsTracker.trackPageLaunch(ADD_CHECKING_ACCOUNT)
  }

  override fun trackUpdateProfileFailure() {
    analyticsTracker.trackEvent(MFA_FACTOR_VERIFICATION, AnalyticsAction.UPDATE_PROFILE_FAILURE)
  }

  override fun trackRequestRxOrderNow(standardNewRx: StandardNewRx, price: BigDecimal) {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_REVIEW_REQUEST, AnalyticsElement.REQUEST_AN_RX_ORDER_NOW_BUTTON)
    // Quantity is fixed at 1.
    val productProperties = NewRxEventBuilder(AnalyticsAction.CART_ADD, mutableMapOf())
      .addProduct(standardNewRx, price, 1)
      .build()
    // The product event's CONTROL_NAME is the add-to-cart element, while the click sent just
    // before names the order-now element. A CONTROL_NAME in the builder output would win over this
    // one.
    val properties = mapOf(
      AnalyticsProperty.CONTROL_NAME to AnalyticsElement.REQUEST_AN_RX_ADD_TO_CART_BUTTON.value()
    ) + productProperties
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun openMfaConfirmation() {
    analyticsTracker.trackPageLaunch(MFA_FACTOR_CONFIRMATION)
  }

  override fun trackRxNumberAccordionClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_RX_NUMBER, AnalyticsElement.ACCORDION_CLICK)
  }

  override fun trackReviewReminderTimes() {
    analyticsTracker.trackClickEvent(DOSE_REMINDERS_REVIEW, AnalyticsElement.EDIT_REMINDER_TIMES)
  }

  override fun trackPlayServicesUpdateDialog() {
    // Action with no properties on SPLASH.
    analyticsTracker.trackEvent(SPLASH, AnalyticsAction.PLAY_SERVICES_UPDATE_DIALOG)
  }

  override fun trackTddContactClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_ID_CARD_CONTACT_US, AnalyticsElement.TDD_CONTACT)
  }

  override fun trackDraveRioAddLinkPayment() {
    analyticsTracker.trackClickEvent(CHOOSE_PAYMENT_METHOD, AnalyticsElement.SAVINGS_CARD_ADD_LINK)
  }

  override fun trackRegistrationCallUsButtonClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_CALL_US, AnalyticsElement.CALL_US_BUTTON)
  }

  override fun openCommunicationPreferences() {
    analyticsTracker.trackPageLaunch(COMMUNICATION_PREFERENCES)
  }

  override fun trackChoosePaymentNext() {
    analyticsTracker.trackClickEvent(CHOOSE_PAYMENT_AMOUNT, AnalyticsElement.NEXT_BUTTON)
  }

  override fun trackComparePricesSupplyClick() {
    // Sent from COMPARE_PRICES. trackOpportunitiesRetailToMail sends the same element from
    // OPPORTUNITIES_LIST.
    analyticsTracker.trackClickEvent(COMPARE_PRICES, AnalyticsElement.RETAIL_TO_MAIL_GET_SUPPLY)
  }

  override fun openCouldNotValidateAddress() {
    analyticsTracker.trackPageLaunch(VERIFY_ADDRESS_COULD_NOT_VALIDATE_ADDRESS)
  }

  override fun openOptionalOverdueBalance() {
    analyticsTracker.trackPageLaunch(OPTIONAL_OVERDUE_BALANCE)
  }

  override fun trackReviewPaymentChangeLinkClick() {
    analyticsTracker.trackClickEvent(REVIEW_PAYMENT, AnalyticsElement.CHANGE_PAYMENT_LINK)
  }

  override fun openAdditionalBenefits() {
    analyticsTracker.trackPageLaunch(ADDITIONAL_BENEFITS)
  }

  override fun trackAuthFactorsSuccess() {
    analyticsTracker.trackEvent(MFA_FACTOR_VERIFICATION, AnalyticsAction.AUTH_FACTORS_RESPONSE_SUCCESS)
  }

  override fun trackDarkModeSetting(status: DarkModeSetting) {
    // The DarkModeSetting's value() is stored as DARK_MODE in an action on NO_TRACK.
    analyticsTracker.trackAction(NO_TRACK, mapOf(AnalyticsProperty.DARK_MODE to status.value()))
  }

  override fun trackPrescriptionPermissionChoice(options: PrescriptionPermissionOptions?) {
    // ASK_ALWAYS and AUTOMATIC_FILL are the only mapped options. Null, or any other option,
    // returns without tracking.
    val value = when (options) {
      PrescriptionPermissionOptions.ASK_ALWAYS -> AnalyticsElement.PRESCRIPTION_PERMISSIONS_EVERYTIME
      PrescriptionPermissionOptions.AUTOMATIC_FILL -> AnalyticsElement.PRESCRIPTION_PERMISSIONS_AUTOMATIC
      else -> return
    }
    analyticsTracker.trackClickEvent(PRESCRIPTION_PERMISSIONS, value)
  }

  override fun trackAddMandatoryBalanceClick() {
    analyticsTracker.trackClickEvent(MANDATORY_OVERDUE_BALANCE, AnalyticsElement.ADD_MANDATORY_BALANCE_TO_ORDER_BUTTON)
  }

  override fun openReviewRequest(standardNewRx: StandardNewRx) {
    // A page launch, then a PROD_VIEW product event for the request; both happen on every call, in
    // that order.
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_REVIEW_REQUEST)
    val properties = NewRxEventBuilder(AnalyticsAction.PROD_VIEW, mutableMapOf())
      .addProduct(standardNewRx)
      .build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun openEditName() {
    analyticsTracker.trackPageLaunch(REGISTRATION_EDIT_NAME)
  }

  override fun trackPurchase(
    prescriptionCartItems: List<CartReviewItem>,
    nonPrescriptionCartItems: List<OtcCartItemDetails>,
    orderData: OrderData,
    paymentMethod: PaymentMethod?
  ) {
    // Every prescription and OTC line is added at quantity 1, whatever count the cart holds.
    val quantity = 1
    val cartBuilder = CartEventBuilder(AnalyticsAction.PURCHASE, mutableMapOf())
    // Each CartReviewItem is added with its cartItemDetails.price.
    for (item in prescriptionCartItems) {
      cartBuilder.addProduct(item, item.cartItemDetails.price, quantity)
    }
    // These steps run once, after all items are added. The return values are dropped, so the code
    // relies on each with* call changing cartBuilder itself. The first three steps match
    // trackCartCheckout's order.
    cartBuilder.withInCartValidity()
    cartBuilder.withRxPrice()
    cartBuilder.withCoverageType()
    // paymentMethod may be null and is passed through unchanged.
    cartBuilder.withPaymentType(paymentMethod)
    cartBuilder.withShippingMethod(orderData.selectedShippingMethodType)
    cartBuilder.withShippingCost(orderData.shippingCost)
    // Receives the shipping cost and the refill's patientPay; how they are combined is left to the
    // builder.
    cartBuilder.withOrderTotal(orderData.shippingCost, orderData.refillData.patientPay)
    // Stays after the payment and shipping steps, and its return value is what gets built.
    val prescriptionProperties = cartBuilder.withAutoRefillSelected().build()
    // OTC lines use a second builder over its own empty map.
    val otcBuilder = OtcEventBuilder(AnalyticsAction.PURCHASE, mutableMapOf())
    // toProductDetails converts the OTC items before the loop. Each detail is added with its own
    // price, then withDefaults runs with that detail's minQuantity, once per item.
    for (details in otcBuilder.toProductDetails(nonPrescriptionCartItems)) {
      otcBuilder.addProduct(details, details.price, quantity)
      otcBuilder.withDefaults(details.minQuantity)
    }
    val otcProperties = otcBuilder.build()
    // When both maps hold the same key, the OTC value replaces the prescription value. The page is
    // left at its default, unlike trackCartCheckout, which passes CART_REVIEW.
    analyticsTracker.trackProductVariableEvent(properties = prescriptionProperties + otcProperties)
  }

  override fun trackNoneLoginServiceFailure(errorCode: Int) {
    // Same shape as trackLoginServiceFailure except that BIO_AUTH_TYPE is NONE.
    val properties = mutableMapOf(
      AnalyticsProperty.SERVICE_NAME to ServiceType.LOGIN_SERVICE.value(),
      AnalyticsProperty.BIO_AUTH_TYPE to BioAuthType.NONE.value()
    )
    // A code of 0 again omits SERVICE_FAILURE_CODE.
    if (errorCode != 0) {
      properties[AnalyticsProperty.SERVICE_FAILURE_CODE] = errorCode.toString()
    }
    analyticsTracker.trackEvent(LOGIN, AnalyticsAction.SERVICE_FAILURE, properties)
  }

  override fun trackEmergencyMessageHome(emergencyMessageDisplayed: Boolean) {
    analyticsTracker.trackEvent(
      HOME,
      AnalyticsAction.EMERGENCY_MESSAGE_DISPLAYED,
      mapOf(AnalyticsProperty.EMERGENCY_MESSAGE_DISPLAYED to emergencyMessageDisplayed.toYesNo())
    )
  }

  override fun trackPreferredChannelChoice(options: PreferredCommunicationChannelOptions?) {
    // The NONE option is a real choice and is tracked as its own element. Only null, or a value
    // outside the four, returns.
    val value = when (options) {
      PreferredCommunicationChannelOptions.EMAIL -> AnalyticsElement.PREFERRED_COMMUNICATION_METHOD_EMAIL
      PreferredCommunicationChannelOptions.CALL -> AnalyticsElement.PREFERRED_COMMUNICATION_METHOD_CALL
      PreferredCommunicationChannelOptions.TEXT -> AnalyticsElement.PREFERRED_COMMUNICATION_METHOD_TEXT
      PreferredCommunicationChannelOptions.NONE -> AnalyticsElement.PREFERRED_COMMUNICATION_METHOD_NONE
      else -> return
    }
    analyticsTracker.trackClickEvent(PREFERRED_COMMUNICATION_METHOD, value)
  }

  override fun openDeliveryErrorDialog() {
    analyticsTracker.trackPageLaunch(DELIVERY_SCHEDULING_ERROR_DIALOG)
  }

  override fun openMfaIntro() {
    analyticsTracker.trackPageLaunch(MFA_INTRO)
  }

  override fun trackRegistrationSsnNext() {
    analyticsTracker.trackClickEvent(REGISTRATION_SSN, AnalyticsElement.NEXT_BUTTON)
  }

  override fun trackChangePhoneClick() {
    analyticsTracker.trackClickEvent(CHANGE_PHONE_NUMBER, AnalyticsElement.CHANGE_PHONE_NUMBER)
  }

  override fun trackAddAddressCartClick() {
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.ADD_ADDRESS_BUTTON)
  }

  override fun trackOhiHelpClose() {
    analyticsTracker.trackClickEvent(REGISTRATION_OHI_HELP_DIALOG, AnalyticsElement.CLOSE_BUTTON)
  }

  override fun openCouldNotValidateZip() {
    analyticsTracker.trackPageLaunch(VERIFY_ADDRESS_COULD_NOT_VALIDATE_ZIP_CODE)
  }

  override fun openCoveredDependents() {
    analyticsTracker.trackPageLaunch(PRESCRIPTION_ID_CARD_COVERED_DEPENDENTS)
  }

  override fun trackOrdersTileClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.ORDERS_TILE)
  }

  override fun trackChangeEmailClick() {
    analyticsTracker.trackClickEvent(CHANGE_EMAIL_ADDRESS, AnalyticsElement.CHANGE_EMAIL_ADDRESS)
  }

  override fun trackUpdateAddressZipClick() {
    analyticsTracker.trackClickEvent(VERIFY_ADDRESS_COULD_NOT_VALIDATE_ZIP_CODE, AnalyticsElement.UPDATE_ADDRESS_BUTTON)
  }

  override fun openSplash() {
    analyticsTracker.trackPageLaunch(SPLASH)
  }

  override fun openGenericServiceFailure() {
    analyticsTracker.trackPageLaunch(GENERIC_SERVICE_FAILURE)
  }

  override fun trackFingerprintSetupFailure() {
    // Failure launch with the same BIO_AUTH_TYPE property as the setup and success launches.
    analyticsTracker.trackPageLaunch(
      FINGERPRINT_SETUP_FAILURE,
      mapOf(AnalyticsProperty.BIO_AUTH_TYPE to BioAuthType.BIO_AUTH.value())
    )
  }

  override fun openGarraRoDisplayName() {
    analyticsTracker.trackPageLaunch(DOSE_REMINDERS_DISPLAY_NAME)
  }

  override fun trackHelpLinkClick() {
    analyticsTracker.trackClickEvent(LOGIN, AnalyticsElement.HELP_LINK)
  }

  override fun trackSearchForDoctorClick() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_DOCTOR_SEARCH, AnalyticsElement.REQUEST_AN_RX_SEARCH_FOR_DOCTOR)
  }

  override fun openContactUs() {
    analyticsTracker.trackPageLaunch(CONTACT_US)
  }

  override fun trackAddPaymentMethodCartReview() {
    analyticsTracker.trackClickEvent(REVIEW_PAYMENT, AnalyticsElement.ADD_PAYMENT_METHOD_BUTTON)
  }

  override fun openLegalNotices() {
    analyticsTracker.trackPageLaunch(LEGAL_NOTICES)
  }

  override fun trackUnhidePrescriptionClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.UNHIDE_PRESCRIPTION_BUTTON)
  }

  override fun trackWelcomeOverlaySkipClick() {
    analyticsTracker.trackClickEvent(WELCOME_OVERLAY, AnalyticsElement.WELCOME_OVERLAY_SKIP_FOR_NOW_BUTTON)
  }

  override fun trackEnrollmentConsentAutoRefills() {
    analyticsTracker.trackClickEvent(AUTO_REFILLS_LIST, AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun openRetailToMailEducateDialog() {
    analyticsTracker.trackPageLaunch(RETAIL_TO_MAIL_EDUCATE_DIALOG)
  }

  override fun trackRenewStopCancelClick() {
    analyticsTracker.trackClickEvent(TERRITORY_CONSENT_RENEW_AND_STOP, AnalyticsElement.ENROLLMENT_CONSENT_CANCEL_BUTTON)
  }

  override fun trackDraveRioAddPrescriptionLink() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.SAVINGS_CARD_ADD_LINK)
  }

  override fun trackSearchTryAgainClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST_NO_RESULTS_SEARCH, AnalyticsElement.PRESCRIPTION_LIST_SEARCH_TRY_AGAIN_BUTTON)
  }

  override fun trackManageRemindersClick() {
    analyticsTracker.trackClickEvent(DOSE_REMINDERS_HOME, AnalyticsElement.MANAGE_REMINDERS_BUTTON)
  }

  override fun trackDodRefillWithoutAutorefill() {
    analyticsTracker.trackClickEvent(DOD_REFILL_ENROLLMENT_CONSENT, AnalyticsElement.DOD_AUTOREFILL_CONSENT_REFILL_WITHOUT_AUTOREFILL)
  }

  override fun addPrescriptionToCartFromButton(prescription: Prescription) {
    val builder = PrescriptionEventBuilder(AnalyticsAction.CART_ADD, mutableMapOf())
    builder.withControlName(AnalyticsElement.ADD_TO_CART_BUTTON.value())
    val properties = builder.addProduct(prescription).build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackOktaSendChallengeFailure() {
    analyticsTracker.trackEvent(MFA_FACTOR_SETUP, AnalyticsAction.OKTA_SEND_CHALLENGE_FAILURE)
  }

  override fun trackVaccinationMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.VACCINATION_LIST_MENU_ITEM)
  }

  override fun trackRenewStopConfirmClick() {
    analyticsTracker.trackClickEvent(TERRITORY_CONSENT_RENEW_AND_STOP, AnalyticsElement.ENROLLMENT_CONSENT_CONFIRM_BUTTON)
  }

  override fun openForceUpgrade() {
    analyticsTracker.trackPageLaunch(FORCE_UPGRADE)
  }

  override fun trackEditTemporaryAddress() {
    analyticsTracker.trackPageLaunch(EDIT_TEMPORARY_ADDRESS)
  }

  override fun trackCouldNotValidateUseAddress() {
    analyticsTracker.trackClickEvent(VERIFY_ADDRESS_COULD_NOT_VALIDATE_ADDRESS, AnalyticsElement.USE_USER_ADDRESS_BUTTON)
  }

  override fun openPrescriptionIdCardContactUs() {
    analyticsTracker.trackPageLaunch(PRESCRIPTION_ID_CARD_CONTACT_US)
  }

  override fun trackHealthDataPrivacyChoice(indicator: PhiAuthorizationIndicator?) {
    // Same mapping as trackHealthDataPrivacySubmitted, including the NONE fallback for null, but
    // sent as a plain click.
    val value = when (indicator) {
      PhiAuthorizationIndicator.EMAIL -> AnalyticsElement.HEALTH_DATA_PRIVACY_EMAIL
      PhiAuthorizationIndicator.EMAIL_AND_TEXT -> AnalyticsElement.HEALTH_DATA_PRIVACY_ALL
      PhiAuthorizationIndicator.TEXT -> AnalyticsElement.HEALTH_DATA_PRIVACY_TEXT
      else -> AnalyticsElement.HEALTH_DATA_PRIVACY_NONE
    }
    analyticsTracker.trackClickEvent(HEALTH_DATA_PRIVACY, value)
  }

  override fun trackRenewalDoNotRenewClick() {
    analyticsTracker.trackClickEvent(TERRITORY_ENROLLMENT_CONSENT_OPTIONS, AnalyticsElement.RENEWAL_ENROLLMENT_CONSENT_DO_NOT_RENEW)
  }

  override fun trackSuggestedAddressClick() {
    analyticsTracker.trackClickEvent(VERIFY_ADDRESS_USPS_VALIDATED, AnalyticsElement.USE_SUGGESTED_ADDRESS_BUTTON)
  }

  override fun openNotTalkedToDoctor() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_NOT_TALKED_TO_DOCTOR)
  }

  override fun trackCallUsWhatsNext() {
    analyticsTracker.trackClickEvent(REGISTRATION_WHATS_NEXT_DIALOG, AnalyticsElement.CALL_US_LINK)
  }

  override fun trackFindPharmacyMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.FIND_A_PHARMACY_MENU_ITEM)
  }

  override fun openGarraRoUsageTerms() {
    analyticsTracker.trackPageLaunch(DOSE_REMINDERS_USAGE_TERMS)
  }

  override fun trackMultipleCoverageContinue() {
    analyticsTracker.trackClickEvent(MULTIPLE_COVERAGE_DIALOG, AnalyticsElement.CONTINUE_BUTTON)
  }

  override fun trackMedicarePaymentPlanMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.MEDICARE_PAYMENT_PLAN_MENU_ITEM)
  }

  override fun trackLitpackChoiceClick(selection: DefaultCommunicationOptionSelection?) {
    // Only EMAIL and MAIL are mapped. Null, or any other selection, returns without tracking.
    val value = when (selection) {
      DefaultCommunicationOptionSelection.EMAIL -> AnalyticsElement.LITPACK_EMAIL
      DefaultCommunicationOptionSelection.MAIL -> AnalyticsElement.LITPACK_MAIL
      else -> return
    }
    analyticsTracker.trackClickEvent(PAPERLESS_DOCUMENTS, value)
  }

  override fun trackOrderNowDetailsClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.ORDER_NOW_BUTTON)
  }

  override fun openVaccinationDetails() {
    analyticsTracker.trackPageLaunch(VACCINATION_DETAILS)
  }

  override fun trackCommunicationItemClick() {
    analyticsTracker.trackClickEvent(ACCOUNT_SETTINGS, AnalyticsElement.COMMUNICATION_PREFERENCES_ITEM)
  }

  override fun trackExplanationOfBenefitsSubmitted(option: ExplanationOfBenefitsOption?) {
    // EMAIL, MAIL and TEXT are mapped as in trackExplanationOfBenefitsChoice. Anything else
    // returns before the submitted action.
    val value = when (option) {
      ExplanationOfBenefitsOption.EMAIL -> AnalyticsElement.EXPLANATION_OF_BENEFITS_EMAIL
      ExplanationOfBenefitsOption.MAIL -> AnalyticsElement.EXPLANATION_OF_BENEFITS_MAIL
      ExplanationOfBenefitsOption.TEXT -> AnalyticsElement.EXPLANATION_OF_BENEFITS_TEXT
      else -> return
    }
    analyticsTracker.trackEvent(
      PAPERLESS_DOCUMENTS,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to value.value())
    )
  }

  override fun removeNewRxFromCart(newRx: NewRx) {
    // Price is fixed at BigDecimal.ZERO for the removal. Quantity again comes from
    // covidTestKitQuantity.
    val properties = NewRxEventBuilder(AnalyticsAction.CART_REMOVE, mutableMapOf())
      .addProduct(newRx, BigDecimal.ZERO, newRx.covidTestKitQuantity)
      .build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun openPrescriptionFilter() {
    analyticsTracker.trackPageLaunch(PRESCRIPTION_LIST_FILTER_BOTTOM_SHEET_DIALOG)
  }

  override fun openAccountDeletion() {
    analyticsTracker.trackPageLaunch(ACCOUNT_DELETION, SiteSection.ACCOUNT, PageType.DELETE_ACCOUNT_PAGE)
  }

  override fun openGarraRoReview() {
    analyticsTracker.trackPageLaunch(DOSE_REMINDERS_REVIEW)
  }

  override fun trackManagePaymentOptionsClick() {
    analyticsTracker.trackClickEvent(ACCOUNT_SETTINGS, AnalyticsElement.MANAGE_PAYMENT_OPTIONS_ITEM)
  }

  override fun trackAdditionalBenefitsClick() {
    analyticsTracker.trackClickEvent(ACCOUNT_SETTINGS, AnalyticsElement.ADDITIONAL_BENEFITS_ITEM)
  }

  override fun openGarraRoFrequency() {
    analyticsTracker.trackPageLaunch(DOSE_REMINDERS_FREQUENCY)
  }

  override fun trackSelbeToTileClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.OVER_THE_COUNTER_TILE)
  }

  override fun trackRetailToMailRequestRxClick() {
    analyticsTracker.trackClickEvent(RETAIL_TO_MAIL_EDUCATE, AnalyticsElement.RETAIL_TO_MAIL_REQUEST_RX_CLICK)
  }

  override fun openSetPasswordError() {
    analyticsTracker.trackPageLaunch(REGISTRATION_SET_PASSWORD_ERROR)
  }

  override fun trackTwoStepEditEmailClick() {
    analyticsTracker.trackClickEvent(MFA_TWO_STEP_VERIFICATION_SETTINGS, AnalyticsElement.MFA_TWO_STEP_VERIFICATION_EDIT_EMAIL)
  }

  override fun trackCartCheckout(
    prescriptionCartItems: List<CartReviewItem>,
    nonPrescriptionCartItems: List<OtcCartItemDetails>
  ) {
    val quantity = 1
    // Same prescription steps as trackPurchase but under CART_CHECKOUT, without the payment,
    // shipping and total steps.
    val cartBuilder = CartEventBuilder(AnalyticsAction.CART_CHECKOUT, mutableMapOf())
    for (item in prescriptionCartItems) {
      cartBuilder.addProduct(item, item.cartItemDetails.price, quantity)
    }
    cartBuilder.withInCartValidity()
    cartBuilder.withRxPrice()
    cartBuilder.withCoverageType()
    // Its return value is dropped, and build() is then called on cartBuilder directly, which
    // depends on the with* calls changing the builder in place.
    cartBuilder.withAutoRefillSelected()
    val prescriptionProperties = cartBuilder.build()
    val otcBuilder = OtcEventBuilder(AnalyticsAction.CART_CHECKOUT, mutableMapOf())
    // OTC lines are handled as in trackPurchase, with withDefaults running once per converted
    // item.
    for (details in otcBuilder.toProductDetails(nonPrescriptionCartItems)) {
      otcBuilder.addProduct(details, details.price, quantity)
      otcBuilder.withDefaults(details.minQuantity)
    }
    val otcProperties = otcBuilder.build()
    // Passes CART_REVIEW as the page explicitly. logCartItems forwards here.
    analyticsTracker.trackProductVariableEvent(CART_REVIEW, prescriptionProperties + otcProperties)
  }

  override fun openAddCreditCard() {
    analyticsTracker.trackPageLaunch(ADD_CREDIT_CARD)
  }

  override fun trackRegistrationCallUsClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_MEMBER_ID, AnalyticsElement.CALL_US_LINK)
  }

  override fun openPrimeMemberId() {
    analyticsTracker.trackPageLaunch(REGISTRATION_PRIME_MEMBER_ID)
  }

  override fun trackAddToGooglePayPrescriptionClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_ID_CARD, AnalyticsElement.ADD_TO_GOOGLE_PAY_BUTTON)
  }

  override fun trackScheduleCartClick() {
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.SCHEDULE_BUTTON)
  }

  override fun trackValidationOptionSelected(
    selectedValidationOption: ValidationOption,
    validationOptions: List<ValidationOption>
  ) {
    // The summary is built from the chosen option together with the full list that was offered,
    // and becomes CONTROL_NAME.
    val controlName = PrescriptionFormatter.validationOptionSummary(selectedValidationOption, validationOptions)
    analyticsTracker.trackEvent(
      REGISTRATION_CONFIRM_ID,
      AnalyticsAction.CLICK,
      mapOf(AnalyticsProperty.CONTROL_NAME to controlName)
    )
  }

  override fun trackCoverageReviewClick(selection: DefaultCommunicationOptionSelection?) {
    // Only EMAIL and MAIL are mapped. Null, or any other selection, returns without tracking.
    val value = when (selection) {
      DefaultCommunicationOptionSelection.EMAIL -> AnalyticsElement.COVERAGE_REVIEW_EMAIL
      DefaultCommunicationOptionSelection.MAIL -> AnalyticsElement.COVERAGE_REVIEW_MAIL
      else -> return
    }
    // Click form; trackCoverageReviewChoice sends the submitted action.
    analyticsTracker.trackClickEvent(PAPERLESS_DOCUMENTS, value)
  }

  override fun openChangeEmail() {
    analyticsTracker.trackPageLaunch(CHANGE_EMAIL_ADDRESS)
  }

  override fun openPreferredCommunicationMethod() {
    analyticsTracker.trackPageLaunch(PREFERRED_COMMUNICATION_METHOD)
  }

  override fun trackUpdatePaymentReview() {
    analyticsTracker.trackClickEvent(REVIEW_PAYMENT, AnalyticsElement.UPDATE_PAYMENT_METHOD_BUTTON)
  }

  override fun trackChangeAutoRefillDateClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.CHANGE_AUTO_REFILL_DATE_BUTTON)
  }

  override fun trackSetPasswordTermsClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_SET_PASSWORD, AnalyticsElement.TERMS_OF_USE_LINK)
  }

  override fun trackHidePrescriptionClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.HIDE_PRESCRIPTION_BUTTON)
  }

  override fun openGarraRoTimes() {
    analyticsTracker.trackPageLaunch(DOSE_REMINDERS_TIMES)
  }

  override fun openRegistrationMemberId() {
    analyticsTracker.trackPageLaunch(REGISTRATION_MEMBER_ID)
  }

  override fun trackManageAccountClick() {
    analyticsTracker.trackClickEvent(CHOOSE_PAYMENT_AMOUNT, AnalyticsElement.MEDICARE_PAYMENT_PLAN_MANAGE_ACCOUNT_BUTTON)
  }

  override fun trackStopAutoRefill() {
    // Sends a page launch for STOP_AUTO_REFILL, not a click.
    analyticsTracker.trackPageLaunch(STOP_AUTO_REFILL)
  }

  override fun trackPrescriptionDetailsDodConsentOptions() {
    // Sends the same event as trackPrescriptionDetailsDodConsentClick.
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun openRegistrationAnyChanges() {
    analyticsTracker.trackPageLaunch(REGISTRATION_ANY_CHANGES)
  }

  override fun openPrescriptionIdCard() {
    analyticsTracker.trackPageLaunch(PRESCRIPTION_ID_CARD)
  }

  override fun openPrescriptionPermissions() {
    analyticsTracker.trackPageLaunch(PRESCRIPTION_PERMISSIONS)
  }

  override fun trackRefillStopEnrollment() {
    analyticsTracker.trackClickEvent(TERRITORY_ENROLLMENT_CONSENT_OPTIONS, AnalyticsElement.REFILL_ENROLLMENT_CONSENT_REFILL_AND_STOP_ENROLLMENT)
  }

  override fun openAccountLocked() {
    analyticsTracker.trackPageLaunch(ACCOUNT_LOCKED)
  }

  override fun openDodSponsorId() {
    analyticsTracker.trackPageLaunch(REGISTRATION_DOD_SPONSOR_ID)
  }

  override fun openPrescriptionDetails() {
    analyticsTracker.trackPageLaunch(PRESCRIPTION_DETAILS)
  }

  override fun trackEditReminderDisplayNameReview() {
    analyticsTracker.trackClickEvent(DOSE_REMINDERS_REVIEW, AnalyticsElement.EDIT_REMINDER_DISPLAY_NAME)
  }

  override fun openMfaVerification() {
    analyticsTracker.trackPageLaunch(MFA_FACTOR_VERIFICATION)
  }

  override fun openCheckingAccountTerms() {
    analyticsTracker.trackPageLaunch(CHECKING_ACCOUNT_TERMS)
  }

  override fun trackPrescriptionPermissionSubmitted(options: PrescriptionPermissionOptions?) {
    // Same mapping as trackPrescriptionPermissionChoice. Unmapped or null options return.
    val value = when (options) {
      PrescriptionPermissionOptions.ASK_ALWAYS -> AnalyticsElement.PRESCRIPTION_PERMISSIONS_EVERYTIME
      PrescriptionPermissionOptions.AUTOMATIC_FILL -> AnalyticsElement.PRESCRIPTION_PERMISSIONS_AUTOMATIC
      else -> return
    }
    analyticsTracker.trackEvent(
      PRESCRIPTION_PERMISSIONS,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to value.value())
    )
  }

  override fun trackAutoRefillsListStartNow() {
    analyticsTracker.trackClickEvent(AUTO_REFILLS_LIST, AnalyticsElement.AUTO_REFILL_START_NOW_BUTTON)
  }

  override fun trackMoreAboutYouNextClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_MORE_ABOUT_YOU, AnalyticsElement.NEXT_BUTTON)
  }

  override fun trackDodRenewWithoutAutorefill() {
    analyticsTracker.trackClickEvent(DOD_REFILL_ENROLLMENT_CONSENT, AnalyticsElement.DOD_AUTOREFILL_CONSENT_RENEW_WITHOUT_AUTOREFILL)
  }

  override fun trackPrescriptionListDodConsentOptions() {
    // Sends the same event as trackPrescriptionListDodConsent.
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun trackOpportunitiesRetailToMail() {
    analyticsTracker.trackClickEvent(OPPORTUNITIES_LIST, AnalyticsElement.RETAIL_TO_MAIL_GET_SUPPLY)
  }

  override fun openRequestRxNotAvailable() {
    analyticsTracker.trackPageLaunch(REQUEST_AN_RX_NOT_AVAILABLE)
  }

  override fun trackMandatoryMakePaymentClick() {
    analyticsTracker.trackClickEvent(MANDATORY_OVERDUE_BALANCE, AnalyticsElement.MAKE_A_PAYMENT_BUTTON)
  }

  override fun trackCommunicationServiceCallFailure() {
    analyticsTracker.trackEvent(COMMUNICATION_PREFERENCES, AnalyticsAction.SERVICE_CALL_FAILURE)
  }

  override fun trackRequestRxLearnMore() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX, AnalyticsElement.LEARN_MORE_ABOUT_PHARMACY)
  }

  override fun openReviewPayment() {
    analyticsTracker.trackPageLaunch(REVIEW_PAYMENT)
  }

  override fun trackChangeTextNumberSubmitted() {
    analyticsTracker.trackEvent(
      CHANGE_TEXT_NUMBER,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to AnalyticsElement.CHANGE_TEXT_NUMBER.value())
    )
  }

  override fun openNetworkFailure() {
    analyticsTracker.trackPageLaunch(NETWORK_FAILURE)
  }

  override fun trackGetIdCardClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_ID_CARD, AnalyticsElement.GET_ID_CARD)
  }

  override fun trackEditReminderTimes() {
    analyticsTracker.trackClickEvent(EDIT_DOSE_REMINDER, AnalyticsElement.EDIT_REMINDER_TIMES)
  }

  override fun trackDbnAccordionClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_DBN, AnalyticsElement.ACCORDION_CLICK)
  }

  override fun trackRenewAndCancelEnrollment() {
    analyticsTracker.trackClickEvent(TERRITORY_CONSENT_RENEW_AND_CONTINUE, AnalyticsElement.ENROLLMENT_CONSENT_CANCEL_BUTTON)
  }

  override fun trackPreferredChannelSubmitted(options: PreferredCommunicationChannelOptions?) {
    // Same four mappings as trackPreferredChannelChoice. Only null, or another value, returns.
    val value = when (options) {
      PreferredCommunicationChannelOptions.EMAIL -> AnalyticsElement.PREFERRED_COMMUNICATION_METHOD_EMAIL
      PreferredCommunicationChannelOptions.CALL -> AnalyticsElement.PREFERRED_COMMUNICATION_METHOD_CALL
      PreferredCommunicationChannelOptions.TEXT -> AnalyticsElement.PREFERRED_COMMUNICATION_METHOD_TEXT
      PreferredCommunicationChannelOptions.NONE -> AnalyticsElement.PREFERRED_COMMUNICATION_METHOD_NONE
      else -> return
    }
    analyticsTracker.trackEvent(
      PREFERRED_COMMUNICATION_METHOD,
      AnalyticsAction.COMMUNICATION_PREFERENCES_SUBMITTED,
      mapOf(AnalyticsProperty.CONTROL_NAME to value.value())
    )
  }

  override fun trackOptionalBalanceNotNow() {
    analyticsTracker.trackClickEvent(OPTIONAL_OVERDUE_BALANCE, AnalyticsElement.NOT_NOW_BUTTON)
  }

  override fun trackPreferredIdentificationClick() {
    analyticsTracker.trackClickEvent(ACCOUNT_SETTINGS, AnalyticsElement.PREFERRED_IDENTIFICATION_ITEM)
  }

  override fun trackPrescriptionManageOnValvarex() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.PRESCRIPTION_LIST_MANAGE_ON_VALVAREX_BUTTON)
  }

  override fun trackNameNextClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_NAME, AnalyticsElement.NEXT_BUTTON)
  }

  override fun trackDoneButtonOrder() {
    analyticsTracker.trackClickEvent(ORDER_CONFIRMATION, AnalyticsElement.DONE_BUTTON)
  }

  override fun trackPrideVanMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.PRIOR_AUTHORIZATION_MENU_ITEM)
  }

  override fun trackMfaAddTextClick() {
    analyticsTracker.trackClickEvent(
      MFA_TWO_STEP_VERIFICATION_SETTINGS,
      AnalyticsElement.MFA_TWO_STEP_VERIFICATION_ADD_TEXT
    )
  }

  override fun trackUnhidePrescriptionList() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.PRESCRIPTION_LIST_UNHIDE_PRESCRIPTION_BUTTON)
  }

  override fun trackAutoRefillsEnrollmentConsentOptions() {
    // Sends the same event as trackEnrollmentConsentAutoRefills.
    analyticsTracker.trackClickEvent(AUTO_REFILLS_LIST, AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackLoginEmergencyDismissed() {
    // Sent from LOGIN. trackEmergencyDismissedClick sends the same element from HOME.
    analyticsTracker.trackClickEvent(LOGIN, AnalyticsElement.EMERGENCY_MESSAGE_DISMISSED_BUTTON)
  }

  override fun openFeedbackFeedbackDialog() {
    analyticsTracker.trackPageLaunch(FEEDBACK_DIALOG_FEEDBACK)
  }

  override fun trackPrivacyPolicyLegal() {
    analyticsTracker.trackClickEvent(LEGAL_NOTICES, AnalyticsElement.PRIVACY_POLICY_LINK)
  }

  override fun openLogin() {
    analyticsTracker.trackPageLaunch(LOGIN)
  }

  override fun addPrescriptionWithoutEvent(prescription: Prescription) {
    // Same builder calls as addPrescriptionToCart, so this also sends a CART_ADD product event.
    // trackCompareShown forwards here.
    val properties = PrescriptionEventBuilder(AnalyticsAction.CART_ADD, mutableMapOf())
      .addProduct(prescription)
      .build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun openPrideVanAbout() {
    analyticsTracker.trackPageLaunch(PRIOR_AUTHORIZATION_ABOUT)
  }

  override fun trackRetailToMailTileClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.RETAIL_TO_MAIL_TILE)
  }

  override fun trackPrescriptionFilters(filters: String) {
    // filters is stored unchanged as PRESCRIPTION_SEARCH_FILTERS, in an action on the filter
    // bottom-sheet page.
    analyticsTracker.trackAction(
      PRESCRIPTION_LIST_FILTER_BOTTOM_SHEET_DIALOG,
      mapOf(AnalyticsProperty.PRESCRIPTION_SEARCH_FILTERS to filters)
    )
  }

  override fun addPrescriptionToCartQueue(prescription: Prescription) {
    // Same properties as addPrescriptionToCartFromButton: CART_ADD with ADD_TO_CART_BUTTON as the
    // control name.
    val builder = PrescriptionEventBuilder(AnalyticsAction.CART_ADD, mutableMapOf())
    builder.withControlName(AnalyticsElement.ADD_TO_CART_BUTTON.value())
    val properties = builder.addProduct(prescription).build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun openAccountSettings() {
    analyticsTracker.trackPageLaunch(ACCOUNT_SETTINGS)
  }

  override fun trackDraveRioAddPrescriptionList() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.SAVINGS_CARD_ADD_LINK)
  }

  override fun trackPrescriptionPermissionsItemClick() {
    analyticsTracker.trackClickEvent(COMMUNICATION_PREFERENCES, AnalyticsElement.PRESCRIPTION_PERMISSIONS_ITEM)
  }

  override fun openDeliveryScheduling() {
    analyticsTracker.trackPageLaunch(DELIVERY_SCHEDULING)
  }

  override fun trackActionRequiredTileClick() {
    analyticsTracker.trackClickEvent(HOME, AnalyticsElement.ACTION_REQUIRED_TILE)
  }

  override fun trackOrderConfirmationMedicarePlan() {
    analyticsTracker.trackClickEvent(ORDER_CONFIRMATION, AnalyticsElement.MEDICARE_PAYMENT_PLAN_MANAGE_ACCOUNT_BUTTON)
  }

  override fun trackPushAllNotificationsToggle(enabled: Boolean) {
    // true picks the all-on element and false the all-off one. trackPushPreferenceSync forwards
    // its flag here.
    val element = if (enabled) {
      AnalyticsElement.SAVE_PUSH_PREFERENCES_ALL_NOTIFICATIONS_ON
    } else {
      AnalyticsElement.SAVE_PUSH_PREFERENCES_ALL_NOTIFICATIONS_OFF
    }
    analyticsTracker.trackClickEvent(PUSH_NOTIFICATION_PREFERENCES, element)
  }

  override fun openVerifyAddressUsps() {
    analyticsTracker.trackPageLaunch(VERIFY_ADDRESS_USPS_VALIDATED)
  }

  override fun openFeedbackSuccess() {
    analyticsTracker.trackPageLaunch(FEEDBACK_SUCCESS)
  }

  override fun trackFingerprintSetup() {
    // trackFingerprintToggled forwards here.
    analyticsTracker.trackPageLaunch(
      FINGERPRINT_SETUP,
      mapOf(AnalyticsProperty.BIO_AUTH_TYPE to BioAuthType.BIO_AUTH.value())
    )
  }

  override fun trackGetStartedClick() {
    analyticsTracker.trackClickEvent(MFA_INTRO, AnalyticsElement.GET_STARTED_BUTTON)
  }

  override fun trackRecoveryAnyChangesContinue() {
    analyticsTracker.trackClickEvent(REGISTRATION_ANY_CHANGES, AnalyticsElement.CONTINUE_BUTTON)
  }

  override fun trackOutstandingBalance(accountBalance: BigDecimal) {
    // The balance is stored as the BigDecimal under OUTSTANDING_BALANCE on currentPage(). It is
    // sent for any value, zero included, which is how trackZeroBalance uses it.
    analyticsTracker.trackEvent(
      currentPage(),
      AnalyticsAction.OUTSTANDING_BALANCE,
      mapOf(AnalyticsProperty.OUTSTANDING_BALANCE to accountBalance)
    )
  }

  override fun trackAlreadyRegisteredLogin() {
    analyticsTracker.trackClickEvent(REGISTRATION_USER_IS_ALREADY_REGISTERED, AnalyticsElement.LOGIN_BUTTON)
  }

  override fun removeRefillsFromCart(refillList: List<Prescription>) {
    // PROD_VIEW like addRefillsToCart, but withSku runs where that method runs
    // withAutoRefillRetailToMailCount.
    val builder = PrescriptionEventBuilder(AnalyticsAction.PROD_VIEW, mutableMapOf())
    refillList.forEach { refill ->
      builder.addProduct(refill)
    }
    builder.withSku()
    val properties = builder.withActionableCount().build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackStopAutoRefillsClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_DETAILS, AnalyticsElement.STOP_AUTO_REFILLS_BUTTON)
  }

  override fun trackRequestRxCheckCoverage() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_NOT_AVAILABLE, AnalyticsElement.REQUEST_AN_RX_CHECK_COVERAGE_LINK)
  }

  override fun trackDbnNextClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_DBN, AnalyticsElement.NEXT_BUTTON)
  }

  override fun removePrescriptionFromCart(prescription: Prescription) {
    // Same properties as removePrescriptionFromCartButton.
    val builder = PrescriptionEventBuilder(AnalyticsAction.CART_REMOVE, mutableMapOf())
    builder.withControlName(AnalyticsElement.REMOVE_FROM_CART.value())
    val properties = builder.addProduct(prescription).build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackClaimsMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.CLAIMS_AND_BALANCES_MENU_ITEM)
  }

  override fun openPrescriptionIdCardDetails() {
    analyticsTracker.trackPageLaunch(PRESCRIPTION_ID_CARD_DETAILS)
  }

  override fun trackOhiHelpClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_OHI, AnalyticsElement.OHI_HELP)
  }

  override fun trackVerifyCodeClick() {
    analyticsTracker.trackClickEvent(MFA_FACTOR_VERIFICATION, AnalyticsElement.MFA_FACTOR_SET_UP_VERIFY_CODE)
  }

  override fun openCovidKitNotAvailable() {
    analyticsTracker.trackPageLaunch(COVID_TEST_KIT_NOT_AVAILABLE)
  }

  override fun trackAccountTemporarilyLocked() {
    // Launch carrying SiteSection.ACCOUNT and PageType.DELETE_ACCOUNT_PAGE, the type the
    // account-deletion launches also send.
    analyticsTracker.trackPageLaunch(ACCOUNT_TEMPORARILY_LOCKED, SiteSection.ACCOUNT, PageType.DELETE_ACCOUNT_PAGE)
  }

  override fun trackPreferredIdentification() {
    // Launch with the ACCOUNT section and PREFERRED_NAME_PAGE type.
    // trackPreferredIdentificationSaved reports the save on the same screen.
    analyticsTracker.trackPageLaunch(PREFERRED_IDENTIFICATION, SiteSection.ACCOUNT, PageType.PREFERRED_NAME_PAGE)
  }

  override fun trackRenewStopEnrollment() {
    analyticsTracker.trackClickEvent(TERRITORY_ENROLLMENT_CONSENT_OPTIONS, AnalyticsElement.RENEWAL_ENROLLMENT_CONSENT_RENEW_AND_STOP_ENROLLMENT)
  }

  override fun trackSsnAccordionClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_SSN, AnalyticsElement.ACCORDION_CLICK)
  }

  override fun trackPrescriptionNewFillClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.PRESCRIPTION_LIST_NEW_FILL_BUTTON)
  }

  override fun trackCouldNotValidateZipUse() {
    analyticsTracker.trackClickEvent(VERIFY_ADDRESS_COULD_NOT_VALIDATE_ZIP_CODE, AnalyticsElement.USE_USER_ADDRESS_BUTTON)
  }

  override fun trackMemberIdNextClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_MEMBER_ID, AnalyticsElement.NEXT_BUTTON)
  }

  override fun trackDbnCallUsClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_DBN, AnalyticsElement.CALL_US_LINK)
  }

  override fun trackReminderSkippedButton() {
    analyticsTracker.trackClickEvent(DOSE_REMINDERS_HOME, AnalyticsElement.REMINDER_SKIPPED_BUTTON)
  }

  override fun openRetailToMailEducate() {
    analyticsTracker.trackPageLaunch(RETAIL_TO_MAIL_EDUCATE)
  }

  override fun trackEditReminderSave() {
    analyticsTracker.trackClickEvent(EDIT_DOSE_REMINDER, AnalyticsElement.SAVE_BUTTON)
  }

  override fun trackWhatsNextClose() {
    analyticsTracker.trackClickEvent(REGISTRATION_WHATS_NEXT_DIALOG, AnalyticsElement.CLOSE_BUTTON)
  }

  override fun removeOtcFromCart(otcCartItem: OtcCartItemDetails) {
    val otcEventBuilder = OtcEventBuilder(AnalyticsAction.CART_REMOVE, mutableMapOf())
    // toProductDetails is given a one-item list, and last() takes its final entry. last() throws
    // NoSuchElementException if that list comes back empty.
    val productDetails = otcEventBuilder.toProductDetails(listOf(otcCartItem))
    otcEventBuilder.addProduct(productDetails.last())
    // withDefaults gets the same detail's minQuantity, and its return value is what gets built.
    // trackOtcItemRemoval forwards here.
    val properties = otcEventBuilder.withDefaults(productDetails.last().minQuantity).build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackPaymentsHistoryMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.PAYMENTS_AND_INVOICE_HISTORY_MENU_ITEM)
  }

  override fun openWelcomeOverlay() {
    analyticsTracker.trackPageLaunch(WELCOME_OVERLAY)
  }

  override fun trackFeedbackRatingClose(feedbackDisabled: Boolean) {
    // Carries only FEEDBACK_DISABLED as yes/no. The submit path also sends the rating.
    analyticsTracker.trackClickEvent(
      FEEDBACK_DIALOG_RATING,
      AnalyticsElement.FEEDBACK_DIALOG_RATING_CLOSE,
      mapOf(AnalyticsProperty.FEEDBACK_DISABLED to feedbackDisabled.toYesNo())
    )
  }

  override fun trackNotAvailableNewSearch() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_NOT_AVAILABLE, AnalyticsElement.REQUEST_AN_RX_START_NEW_SEARCH)
  }

  override fun openChangeTextNumber() {
    analyticsTracker.trackPageLaunch(CHANGE_TEXT_NUMBER)
  }

  override fun trackAutoRefillCompleteNow() {
    analyticsTracker.trackClickEvent(AUTO_REFILLS_LIST, AnalyticsElement.AUTO_REFILL_COMPLETE_NOW_BUTTON)
  }

  override fun trackPrescriptionFilterClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.PRESCRIPTION_LIST_FILTER_BUTTON)
  }

  override fun trackDeliveryDateClick() {
    analyticsTracker.trackClickEvent(DELIVERY_SCHEDULING, AnalyticsElement.DELIVERY_DATE_BUTTON)
  }

  override fun trackRegistrationRxCallUs() {
    analyticsTracker.trackClickEvent(REGISTRATION_RX_NUMBER, AnalyticsElement.CALL_US_LINK)
  }

  override fun trackHomeMenuClick() {
    analyticsTracker.trackClickEvent(NAVIGATION_MENU, AnalyticsElement.HOME_MENU_ITEM)
  }

  override fun trackConsentButtonClick() {
    analyticsTracker.trackClickEvent(TERRITORY_CONSENT, AnalyticsElement.ENROLLMENT_CONSENT_CONSENT_BUTTON)
  }

  override fun openRegistrationMoreAboutYou() {
    analyticsTracker.trackPageLaunch(REGISTRATION_MORE_ABOUT_YOU)
  }

  override fun removeCartReviewItem(cartReviewItem: CartReviewItem) {
    val builder = CartEventBuilder(AnalyticsAction.CART_REMOVE, mutableMapOf())
    // addProduct gets the item without price or quantity, and only withInCartValidity runs
    // afterwards, unlike the checkout and purchase paths.
    builder.addProduct(cartReviewItem)
    val properties = builder.withInCartValidity().build()
    analyticsTracker.trackProductVariableEvent(properties = properties)
  }

  override fun trackChangePaymentLinkClick() {
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.CHANGE_PAYMENT_LINK)
  }

  override fun openRegistrationSsn() {
    analyticsTracker.trackPageLaunch(REGISTRATION_SSN)
  }

  override fun trackOktaLoginSuccess() {
    analyticsTracker.trackEvent(LOGIN, AnalyticsAction.AUTH_LOGIN_AFTER_OKTA_SDK_SUCCESS)
  }

  override fun trackOpportunitiesListItemClick() {
    analyticsTracker.trackClickEvent(OPPORTUNITIES_LIST, AnalyticsElement.OPPORTUNITIES_LIST_ITEM)
  }

  override fun trackPrescriptionListTileClick() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.PRESCRIPTION_LIST_TILE)
  }

  override fun trackPrescriptionIdCardClick(idCardImageData: IdCardImageData) {
    // idCardControlName combines the image data with the PRESCRIPTION_ID_CARD element value.
    // trackIdCardSwipe forwards here.
    val controlName = PrescriptionFormatter.idCardControlName(idCardImageData, AnalyticsElement.PRESCRIPTION_ID_CARD.value())
    analyticsTracker.trackEvent(
      PRESCRIPTION_ID_CARD,
      AnalyticsAction.CLICK,
      mapOf(AnalyticsProperty.CONTROL_NAME to controlName)
    )
  }

  override fun trackComparePrices() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.PRESCRIPTION_LIST_RETAIL_TO_MAIL_COMPARE_PRICES_BUTTON)
  }

  override fun trackMfaIntroLogout() {
    analyticsTracker.trackClickEvent(MFA_INTRO, AnalyticsElement.LOG_OUT_BUTTON)
  }

  override fun openPaymentTimeout() {
    analyticsTracker.trackPageLaunch(PAYMENT_TIMEOUT)
  }

  override fun openComparePrices() {
    analyticsTracker.trackPageLaunch(COMPARE_PRICES)
  }

  override fun openRegistrationDbn() {
    analyticsTracker.trackPageLaunch(REGISTRATION_DBN)
  }

  override fun trackPrescriptionListEnrollmentConsentOptions() {
    analyticsTracker.trackClickEvent(PRESCRIPTION_LIST, AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackAddReminderClick() {
    analyticsTracker.trackClickEvent(MANAGE_DOSE_REMINDERS, AnalyticsElement.ADD_REMINDER_BUTTON)
  }

  override fun openHome() {
    analyticsTracker.trackPageLaunch(HOME)
  }

  override fun trackChangeAddressLink() {
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.CHANGE_ADDRESS_LINK)
  }

  override fun trackCartCustomerServiceClick() {
    analyticsTracker.trackClickEvent(CART_REVIEW, AnalyticsElement.CUSTOMER_SERVICE_PHONE_NUMBER_LINK)
  }

  override fun trackGoToMdLiveClick() {
    analyticsTracker.trackClickEvent(REQUEST_AN_RX_DOCTOR_REQUEST_INSTRUCTIONS, AnalyticsElement.GO_TO_MD_LIVE)
  }

  override fun openHealthDataPrivacy() {
    analyticsTracker.trackPageLaunch(HEALTH_DATA_PRIVACY)
  }

  override fun trackGoToPrescriptionsClick() {
    analyticsTracker.trackClickEvent(ORDER_FAILURE, AnalyticsElement.GO_TO_PRESCRIPTIONS_BUTTON)
  }

  override fun trackRetailToMailCount(count: Int) {
    if (count > 0) {
      // Zero or negative counts send nothing, as in trackActionableRefillsCount.
      // trackTransferCount forwards here.
      analyticsTracker.trackAction(currentPage(), mapOf(AnalyticsProperty.ACTIONABLE_PRESCRIPTION_COUNT_RETAIL_TO_MAIL to count))
    }
  }

  override fun openPaperlessDocuments() {
    analyticsTracker.trackPageLaunch(PAPERLESS_DOCUMENTS)
  }

  override fun trackRegistrationRxNextClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_RX_NUMBER, AnalyticsElement.NEXT_BUTTON)
  }

  override fun trackDodSponsorNextClick() {
    analyticsTracker.trackClickEvent(REGISTRATION_DOD_SPONSOR_ID, AnalyticsElement.NEXT_BUTTON)
  }

  override fun openOhiHelpDialog() {
    analyticsTracker.trackPageLaunch(REGISTRATION_OHI_HELP_DIALOG)
  }

  override fun trackRegistrationSuccess(
    benefitIdType: String,
    dateOfBirth: LocalDate,
    bioAuthType: BioAuthType,
    info: CreateAccountAnalyticsInfo?
  ) {
    // Declared with Any? values so that the entries from info can be stored whatever their types,
    // null included.
    val properties = mutableMapOf<AnalyticsProperty, Any?>(
      AnalyticsProperty.REGISTRATION_BENEFIT_ID_TYPE to benefitIdType,
      AnalyticsProperty.MEMBER_AGE_GROUP_ON_REGISTRATION_SUCCESS to PrescriptionFormatter.ageRange(dateOfBirth),
      AnalyticsProperty.BIO_AUTH_TYPE to bioAuthType.value()
    )
    // When info is null, only the three base keys are sent. Otherwise eight more are copied across
    // field by field.
    if (info != null) {
      properties[AnalyticsProperty.PERSON_RESOURCE_ID] = info.personResourceID
      properties[AnalyticsProperty.CLIENT_COBRAND_CODE] = info.coBrandCode
      properties[AnalyticsProperty.CLIENT_ORG_ID] = info.clientOrgID
      properties[AnalyticsProperty.MEDD_CONTRACT_ID] = info.cmsContractID
      properties[AnalyticsProperty.MEDD_INDICATOR] = info.medDInd
      properties[AnalyticsProperty.MEDICAID_INDICATOR] = info.medicaidIndicator
      properties[AnalyticsProperty.ADDRESS_STATE_CODE] = info.addressStateCode
      properties[AnalyticsProperty.CONTRACT_NUMBER] = info.contractNumber
    }
    // Sent on REGISTRATION_SET_PASSWORD, while trackRegistrationSubmit reports on
    // REGISTRATION_RESET_PASSWORD.
    analyticsTracker.trackEvent(REGISTRATION_SET_PASSWORD, AnalyticsAction.REGISTRATION_SUCCESS, properties)
  }

  override fun trackTermsOfUseLinkClick() {
    analyticsTracker.trackClickEvent(LEGAL_NOTICES, AnalyticsElement.TERMS_OF_USE_LINK)
  }

  // EsiAnalyticsTracker: each action is sent as the CheckoutActions event that tracks it.

  // Account balance (AccountBalanceViewModel)
  override fun trackZeroBalance(accountBalance: BigDecimal) {
    // Sends the balance as the outstanding-balance action on currentPage(); a zero balance is sent
    // as it is.
    trackOutstandingBalance(accountBalance)
  }

  override fun trackAccountBalance(accountBalance: BigDecimal, isRequired: Boolean, requiredAmount: BigDecimal) {
    // Forwards all three arguments unchanged, so the balance-status rules above decide the status
    // string.
    trackAccountBalanceStatus(accountBalance, isRequired, requiredAmount)
  }

  // Cart review (CartReviewPresenter)
  override fun trackOrderConfirmed(prescriptionCartItems: List<CartReviewItem>, nonPrescriptionCartItems: List<OtcCartItemDetails>, orderData: OrderData, paymentMethod: PaymentMethod?) {
    // Purchase product event with every line at quantity 1.
    trackPurchase(prescriptionCartItems, nonPrescriptionCartItems, orderData, paymentMethod)
  }

  override fun logCartItems(prescriptionCartItems: List<CartReviewItem>, nonPrescriptionCartItems: List<OtcCartItemDetails>) {
    // Checkout product event on CART_REVIEW.
    trackCartCheckout(prescriptionCartItems, nonPrescriptionCartItems)
  }

  override fun trackDeleteItem(cartItem: CartReviewItem) {
    // CART_REMOVE product event with in-cart validity.
    removeCartReviewItem(cartItem)
  }

  override fun trackOtcItemRemoval(otcCartItemDetails: OtcCartItemDetails) {
    removeOtcFromCart(otcCartItemDetails)
  }

  override fun trackDeleteRequested() {
    // A REMOVE_FROM_CART click on CART_REVIEW with no product data; trackDeleteItem is the
    // callback that sends the product data.
    trackCartRemoveClick()
  }

  override fun trackPrescriptionCheck() {
    trackChangeShippingMethodLink()
  }

  override fun trackRefreshPayment() {
    trackChangePaymentLinkClick()
  }

  override fun trackCartUpdated() {
    // Records the update-payment-method click on REVIEW_PAYMENT, not on CART_REVIEW.
    trackUpdatePaymentReview()
  }

  override fun trackCheckoutClicked() {
    trackCartSubmitClick()
  }

  override fun trackProceedToCheckout() {
    trackScheduleCartClick()
  }

  override fun trackPriceDetails() {
    // Records ORDER_NOW_BUTTON on PRESCRIPTION_DETAILS, the same event trackRefillClick sends.
    trackOrderNowDetailsClick()
  }

  override fun trackPaymentMethods() {
    // Records ADD_PAYMENT_METHOD_BUTTON on REVIEW_PAYMENT.
    trackAddPaymentMethodCartReview()
  }

  override fun trackAddressClicked() {
    trackChangeAddressLink()
  }

  override fun trackInsuranceClicked() {
    // Records the navigation-menu check-coverage item, with NAVIGATION_MENU as the screen.
    trackCheckCoverageMenuClick()
  }

  override fun trackItemTapped() {
    trackOrderDetailsClick()
  }

  override fun trackReapplyAutoRefill() {
    trackStartAutoRefillClick()
  }

  override fun trackTermsClicked() {
    trackTermsOfUseLinkClick()
  }

  override fun trackCallCustomerService() {
    trackCartCustomerServiceClick()
  }

  // Generic screen actions, on the current page
  override fun trackDismiss() {
    // The same CLOSE_BUTTON click on currentPage() as trackBackPressed, trackBack and
    // trackBackNavigation, so the data cannot tell these four apart.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CLOSE_BUTTON)
  }

  override fun trackCancel() {
    // trackCancelClicked and several registration cancel callbacks forward here.
    // trackReminderDeleteCancel sends the same event directly.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CANCEL_BUTTON)
  }

  override fun trackRetry() {
    trackTryAgainClick()
  }

  override fun trackPause() {
    // Action with no properties on currentPage(). Many callbacks below send exactly this, so the
    // page is the only thing recorded.
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackKeyboardHidden() {
    // Repeats a page launch for whatever page is current; nothing about the keyboard is sent.
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackBackPressed() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CLOSE_BUTTON)
  }

  override fun trackSkip() {
    // NOT_NOW_BUTTON on currentPage(). trackPhoneSkip, trackPrimeMemberSkipClicked,
    // trackRxNumberSkip, trackSsnSkip and trackValidationSkipClicked forward here.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.NOT_NOW_BUTTON)
  }

  // Delivery date (DeliveryDatePresenter)
  override fun trackStart() {
    // Launches DELIVERY_SCHEDULING; the date-picker callbacks below report clicks on the same
    // page.
    openDeliveryScheduling()
  }

  override fun trackDatePickerOpened() {
    trackDeliveryDateClick()
  }

  override fun trackDateSelected() {
    trackDeliveryDateSelectionClick()
  }

  // Payment method (PaymentMethodPresenter, RefillAnalyticsPresenter)
  override fun trackCreditCardSelected() {
    // Recorded as the ADD_CREDIT_CARD launch, as trackPaymentScreenView also does.
    openAddCreditCard()
  }

  override fun trackCheckingAccountSelected() {
    openAddCheckingAccount()
  }

  override fun trackNextClicked() {
    // NEXT_BUTTON on CHOOSE_PAYMENT_AMOUNT.
    trackChoosePaymentNext()
  }

  // Coverage (CoveragePresenter x2)
  override fun trackCoverageDialogAction() {
    openCoverageDetails()
  }

  override fun trackCoverageConfirmed() {
    trackMultipleCoverageContinue()
  }

  override fun trackMultipleCoverageScreen() {
    openMultipleCoverageDialog()
  }

  // ID card contact numbers (ContactNumbersPresenter, DigitalIdContactUsViewModel)
  override fun trackContactNumbersClosed() {
    // A CLOSE_BUTTON click on the fixed PRESCRIPTION_ID_CARD_CONTACT_US screen, not currentPage().
    analyticsTracker.trackClickEvent(PRESCRIPTION_ID_CARD_CONTACT_US, AnalyticsElement.CLOSE_BUTTON)
  }

  override fun trackPhoneNumberRequested() {
    // This and trackDigitalIdContactUsViewed both launch PRESCRIPTION_ID_CARD_CONTACT_US.
    openPrescriptionIdCardContactUs()
  }

  override fun trackMemberServiceNumberClicked() {
    // The phone-number callbacks report on MEMBER_ID_CARD. The contact callbacks further down
    // report on PRESCRIPTION_ID_CARD_CONTACT_US.
    trackCustomerServicePhoneClick()
  }

  override fun trackValvarexSpecialtyNumberClicked() {
    trackValvarexSpecialtyPhoneClick()
  }

  override fun trackTddNumberClicked() {
    trackTddPhoneClick()
  }

  override fun trackDigitalIdContactUsViewed() {
    openPrescriptionIdCardContactUs()
  }

  override fun trackContactCustomerServiceClicked() {
    // Records CUSTOMER_SERVICE_CONTACT on PRESCRIPTION_ID_CARD_CONTACT_US.
    trackCustomerServiceContactClick()
  }

  override fun trackContactValvarexSpecialtyClicked() {
    trackValvarexContactClick()
  }

  override fun trackContactTddClicked() {
    trackTddContactClick()
  }

  // Two-step verification and biometrics (mfa presenters)
  override fun trackBiometricToggled() {
    // Recorded as BIO_AUTH_PROMPT_BUTTON on LOGIN.
    trackBioAuthPromptClick()
  }

  override fun trackFingerprintToggled() {
    trackFingerprintSetup()
  }

  override fun trackInfoClicked() {
    // Launches MFA_FACTOR_SETUP.
    openMfaFactorSetup()
  }

  override fun trackEmailSetupClicked() {
    // trackEmailSetupClicked, trackEmailOptionSelected and trackEmailSelected all end in the
    // SEND_TO_VERIFY_EMAIL click on MFA_SELECT_FACTORS.
    trackSendToVerifyEmailClick()
  }

  override fun trackSmsNumberMissing() {
    // trackSmsNumberMissing and trackMobileSelected both send MFA_SET_UP_TEXT on
    // MFA_FACTOR_CONFIRMATION.
    trackMfaSetUpTextClick()
  }

  override fun trackSmsNumberEntered() {
    // trackSmsNumberEntered and trackSmsOptionSelected both send SEND_TO_VERIFY_TEXT on
    // MFA_SELECT_FACTORS.
    trackSendToVerifyTextClick()
  }

  override fun trackFactorSelected() {
    // SEND_CODE_BUTTON on MFA_FACTOR_SETUP; trackChallengeSent sends the same.
    trackSendCodeClick()
  }

  override fun trackSendFailure() {
    // trackChallengeError sends this same send-challenge failure.
    trackOktaSendChallengeFailure()
  }

  override fun trackSendSuccess() {
    trackOktaSendChallengeSuccess()
  }

  override fun trackEmailOptionSelected() {
    trackSendToVerifyEmailClick()
  }

  override fun trackSmsOptionSelected() {
    trackSendToVerifyTextClick()
  }

  override fun trackEmailSelected() {
    trackSendToVerifyEmailClick()
  }

  override fun trackMobileSelected() {
    trackMfaSetUpTextClick()
  }

  // Prescription counts (PrescriptionManager, VaccinationPdfExporter)
  override fun trackActionableCount(count: Int) {
    // Zero or negative counts send nothing.
    trackActionableRefillsCount(count)
  }

  override fun trackTransferEligibleCount(count: Int) {
    // Sent even for zero.
    trackOpportunityCount(count)
  }

  override fun trackTransferCount(count: Int) {
    // Only positive counts are sent.
    trackRetailToMailCount(count)
  }

  override fun trackDaysUntilRefill(days: Long) {
    // The Long is stored as AUTO_REFILL_DATE_CHANGE in a date-change success action on
    // PRESCRIPTION_DETAILS.
    trackAutoRefillDateChange(days)
  }

  override fun trackVaccinationsLoaded(count: Int) {
    trackCovidVaccineCount(count)
  }

  // Dialogs (app/presentation)
  override fun trackDialogScreen() {
    // Launches the talked-to-your-doctor dialog page.
    openTalkedToDoctorDialog()
  }

  override fun trackPrescriptionDialogScreen() {
    openInvalidPrescriptionsDialog()
  }

  override fun trackUpgradePromptScreen() {
    openForceUpgrade()
  }

  override fun trackUpgradePromptAction() {
    // Records GO_TO_SETTINGS_BUTTON on NOTIFICATION_WARNING.
    trackGoToSettingsClick()
  }

  override fun trackDrugConsentScreen() {
    openDodRefillEnrollmentConsent()
  }

  override fun trackDrugConsentDeclined() {
    // The drug-consent callbacks map one to one onto six DOD_AUTOREFILL_CONSENT elements on
    // DOD_REFILL_ENROLLMENT_CONSENT. Declined gives DO_NOT_REFILL and decline skipped gives
    // DO_NOT_RENEW. Full gives REFILL_WITH_AUTOREFILL and full confirmed gives
    // RENEW_WITH_AUTOREFILL. Renewal gives REFILL_WITHOUT_AUTOREFILL and renewal confirmed gives
    // RENEW_WITHOUT_AUTOREFILL.
    trackDodDoNotRefillClick()
  }

  override fun trackDrugConsentDeclineSkipped() {
    trackDodDoNotRenewClick()
  }

  override fun trackDrugFullConsent() {
    trackDodAutorefillWithAutorefill()
  }

  override fun trackDrugFullConsentConfirmed() {
    trackDodRenewWithAutorefill()
  }

  override fun trackDrugRenewalConsent() {
    trackDodRefillWithoutAutorefill()
  }

  override fun trackDrugRenewalConsentConfirmed() {
    trackDodRenewWithoutAutorefill()
  }

  override fun trackEnrollmentConsentScreen() {
    openDodEnrollmentConsent()
  }

  override fun trackEnrollmentConsentDeclined() {
    // ENROLLMENT_CONSENT_CANCEL_BUTTON on TERRITORY_CONSENT.
    trackEnrollmentCancelClick()
  }

  override fun trackEnrollmentFullConsent() {
    // The confirm button on TERRITORY_CONSENT_RENEW_AND_CONTINUE.
    trackConfirmEnrollmentClick()
  }

  override fun trackEnrollmentRenewalConsent() {
    // The cancel button on TERRITORY_CONSENT_RENEW_AND_CONTINUE.
    trackRenewAndCancelEnrollment()
  }

  override fun trackPrescriptionFullConsentSelected() {
    trackRefillContinueEnrollment()
  }

  override fun trackPrescriptionRenewalConsentSelected() {
    trackRenewContinueEnrollment()
  }

  override fun trackPrescriptionConsentDeclined() {
    // The do-not-refill choice on TERRITORY_ENROLLMENT_CONSENT_OPTIONS.
    trackRefillDoNotRefillClick()
  }

  override fun trackMandatoryOverdueBalanceScreen() {
    openMandatoryOverdueBalance()
  }

  override fun trackMandatoryOverdueBalanceRenewalConsent() {
    // The renewal-consent callback records the add-mandatory-balance button and the decline
    // callback records the make-a-payment button, both on MANDATORY_OVERDUE_BALANCE.
    trackAddMandatoryBalanceClick()
  }

  override fun trackMandatoryOverdueBalanceDecline() {
    trackMandatoryMakePaymentClick()
  }

  override fun trackOptionalOverdueBalanceScreen() {
    openOptionalOverdueBalance()
  }

  override fun trackOptionalOverdueBalanceContinue() {
    // Continue records NOT_NOW_BUTTON and pay records ADD_OPTIONAL_BALANCE_TO_ORDER_BUTTON, both
    // on OPTIONAL_OVERDUE_BALANCE.
    trackOptionalBalanceNotNow()
  }

  override fun trackOptionalOverdueBalancePay() {
    trackAddOptionalBalanceClick()
  }

  // Dose reminders (app/reminder/ui presenters)
  override fun trackReminderActionsScreen() {
    // Launches DOSE_REMINDERS_HOME.
    openGarraRoHome()
  }

  override fun trackReminderActionsClosed() {
    trackManageRemindersClick()
  }

  override fun trackReminderDismissed() {
    // Dismiss maps to REMINDER_TAKEN_BUTTON and snooze to REMINDER_SKIPPED_BUTTON, each with its
    // own undo element, all on DOSE_REMINDERS_HOME.
    trackReminderTakenClick()
  }

  override fun trackReminderDismissUndone() {
    trackReminderUndoClick()
  }

  override fun trackReminderSnoozed() {
    trackReminderSkippedButton()
  }

  override fun trackReminderSnoozeUndone() {
    trackReminderSkippedUndo()
  }

  override fun trackReminderDaysCancel() {
    trackReminderFrequencyEdit()
  }

  override fun trackDeny() {
    // DELETE_REMINDER_BUTTON on EDIT_DOSE_REMINDER.
    trackDeleteReminderClick()
  }

  override fun trackReminderDeleteCancel() {
    // The same event as trackCancel.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CANCEL_BUTTON)
  }

  override fun trackReminderDetailsView() {
    openEditDoseReminder()
  }

  override fun trackDelete() {
    // Launches the DELETE_DOSE_REMINDER page.
    openDeleteDoseReminder()
  }

  override fun trackRefresh() {
    trackEditReminderTimes()
  }

  override fun trackDiscard() {
    trackReminderDisplayNameEdit()
  }

  override fun trackResume() {
    // SAVE_BUTTON on EDIT_DOSE_REMINDER.
    trackEditReminderSave()
  }

  override fun trackHideKeyboard() {
    openGarraRoDisplayName()
  }

  override fun trackTemplateShown() {
    openGarraRoFrequency()
  }

  override fun trackTemplateSaved() {
    // EDIT_REMINDER_FREQUENCY again, this time from DOSE_REMINDERS_REVIEW.
    trackReminderFrequencyReview()
  }

  override fun trackReminderSummaryScreen() {
    openGarraRoReview()
  }

  override fun trackReminderSummaryCancel() {
    trackEditReminderDisplayNameReview()
  }

  override fun trackDestroy() {
    // Launches ADD_REMINDER_SUCCESS.
    openAddReminderSuccess()
  }

  override fun trackTimeSlotsScreen() {
    openGarraRoTimes()
  }

  // Vaccinations
  override fun trackVaccinationDetails() {
    openVaccinationDetails()
  }

  override fun trackQrCodeTabSelected() {
    // ACCORDION_CLICK on VACCINATION_QR_CODES.
    trackVaccinationQrAccordion()
  }

  // Home (HomeViewModel, WelcomeOverlayViewModel)
  override fun trackHomeLoaded() {
    openHome()
  }

  override fun trackOrders(orderList: List<Order>) {
    // The whole list is reduced to one CONTROL_NAME by orderStatusSummary.
    trackHomeOrders(orderList)
  }

  override fun trackOrderSelected(order: Order, index: Int) {
    trackOrderTileClick(order, index)
  }

  override fun trackEmergency() {
    // EMERGENCY_MESSAGE_DISMISSED_BUTTON on HOME; trackLoginEmergencyDismissed is the LOGIN
    // version.
    trackEmergencyDismissedClick()
  }

  override fun trackRetailToMailClicked() {
    // Each tile callback from here to trackAutomaticRefillClicked sends one click on HOME with its
    // own tile element. trackLinkClicked instead sends its url as CONTROL_NAME.
    trackRetailToMailTileClick()
  }

  override fun trackOrdersClicked() {
    trackOrdersTileClick()
  }

  override fun trackSelbeToClicked() {
    trackSelbeToTileClick()
  }

  override fun trackPayBillClicked() {
    trackPayBillTileClick()
  }

  override fun trackPrescriptionsClicked() {
    trackPrescriptionsTileClick()
  }

  override fun trackRequestRxClicked() {
    trackRequestRxTileClick()
  }

  override fun trackSavingsAdvisorClicked() {
    trackSavingsAdvisorClick()
  }

  override fun trackLinkClicked(url: String) {
    trackHomeUrlClick(url)
  }

  override fun trackActionRequiredClicked() {
    trackActionRequiredTileClick()
  }

  override fun trackAutomaticRefillClicked() {
    trackAutoRefillDashboardTileClick()
  }

  override fun trackCovidTestKitsAvailable() {
    // Four COVID test-kit callbacks below launch the same AT_HOME_TESTS page.
    openAtHomeTests()
  }

  override fun trackWelcomeOverlayViewed() {
    openWelcomeOverlay()
  }

  override fun trackUpdate() {
    trackWelcomeOverlayUpdateSettingsClick()
  }

  // Savings cards (UpdateDraveRioViewModel)
  override fun trackAddNewCard() {
    // The launch carries the ACCOUNT section and SAVINGS_CARD_PAGE type.
    openDraveRioAdd()
  }

  override fun trackEditCard() {
    openDraveRioEdit()
  }

  override fun trackAddCardForMember() {
    trackDraveRioAddSave()
  }

  override fun trackUpdateCard() {
    trackDraveRioEditSave()
  }

  override fun trackDeleteCard() {
    // SAVINGS_CARD_DELETE on SAVINGS_CARD_EDIT.
    trackDraveRioDelete()
  }

  // Prior authorization (PriorAuthorizationViewModel, PrideVanCaseDetailsViewModel)
  override fun trackScreenView() {
    // A bare launch for whatever page is current. trackCaseDetailsDisplayed is the
    // prior-authorization callback that names its page.
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackBack() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CLOSE_BUTTON)
  }

  override fun trackDocumentDownload() {
    trackPrideVanDocumentClick()
  }

  override fun trackCaseDetailsDisplayed(hasDocuments: Boolean) {
    // Passes hasDocuments through, so the launch carries IMPRESSIONS only when it is true.
    trackPrideVanAvailable(hasDocuments)
  }

  override fun trackBackNavigation() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CLOSE_BUTTON)
  }

  // Push notification preferences (NotificationPreferencesViewModel)
  override fun trackNotNowTap() {
    // NOT_NOW_BUTTON on the fixed PUSH_NOTIFICATION_PREFERENCES screen, not on currentPage() as
    // trackSkip uses.
    analyticsTracker.trackClickEvent(PUSH_NOTIFICATION_PREFERENCES, AnalyticsElement.NOT_NOW_BUTTON)
  }

  override fun trackRuntimePermissionAccepted() {
    // Recorded as the priming-success click on PUSH_NOTIFICATION_PERMISSION_PRIMING.
    trackPushPrimingSuccess()
  }

  override fun trackOpenSettings() {
    trackPushPermissionOpenSettings()
  }

  override fun trackPermissionGranted() {
    // Records OS enable success on PUSH_NOTIFICATION_PREFERENCES.
    trackPushOsEnableSuccess()
  }

  override fun trackPushPreferenceSync(isActive: Boolean) {
    trackPushAllNotificationsToggle(isActive)
  }

  // Digital ID card (SybeTroViewModel)
  override fun trackScreenViewed() {
    openMemberIdCard()
  }

  override fun trackAddToGoogleWallet() {
    // This and trackAddToWalletDefault both report the button on MEMBER_ID_CARD. The
    // carrier-artwork callback reports the same element on PRESCRIPTION_ID_CARD.
    trackAddToGooglePayClick()
  }

  override fun trackAddToWalletCarrierArtwork() {
    trackAddToGooglePayPrescriptionClick()
  }

  override fun trackAddToWalletDefault() {
    trackAddToGooglePayClick()
  }

  override fun trackIdCardSwipe(idCardImageData: IdCardImageData) {
    // The image data goes to idCardControlName to form the CONTROL_NAME.
    trackPrescriptionIdCardClick(idCardImageData)
  }

  // Payment (ReviewPaymentPresenterImpl)
  override fun trackPaymentScreenStopped() {
    trackPaymentAmountCancel()
  }

  override fun logDismiss() {
    trackPaymentAmountCancel()
  }

  override fun logEditTapped() {
    // EDIT_BUTTON on CHOOSE_PAYMENT_METHOD; trackPaymentMethodSelected sends the same.
    trackChoosePaymentEdit()
  }

  override fun logEditPaymentMethod() {
    // CHANGE_PAYMENT_LINK on REVIEW_PAYMENT.
    trackReviewPaymentChangeLinkClick()
  }

  override fun logPaymentSuccess(paymentAmount: BigDecimal, paymentMethod: PaymentMethod, accountBalance: BigDecimal) {
    // Amount, method and balance go to trackPaymentReview unchanged.
    trackPaymentReview(paymentAmount, paymentMethod, accountBalance)
  }

  override fun logTimeout() {
    openPaymentTimeout()
  }

  // Refill and compare prices (prescription/refill)
  override fun trackCompareLoad() {
    openComparePrices()
  }

  override fun trackCompareShown(prescription: Prescription) {
    // A CART_ADD product event for the prescription, with no control name.
    addPrescriptionWithoutEvent(prescription)
  }

  override fun trackRefreshed() {
    trackTryAgainClick()
  }

  override fun trackSummaryStart() {
    // Launches CART_REVIEW.
    openCartReview()
  }

  override fun trackSummaryRetry() {
    trackTryAgainClick()
  }

  override fun trackSummaryStop() {
    // DONE_BUTTON on MFA_FACTOR_CONFIRMATION.
    trackDoneClick()
  }

  override fun trackPrescriptionClicked() {
    // PRESCRIPTION_LIST_TILE on PRESCRIPTION_LIST; trackPrescriptionSelected sends the same.
    trackPrescriptionListTileClick()
  }

  override fun trackRefillClicked() {
    trackOrderNowClick()
  }

  override fun trackPrescriptionsShown(refillList: List<Prescription>) {
    // A PROD_VIEW product event with every refill in the list.
    addRefillsToCart(refillList)
  }


  // Start (SplashActivity)
  override fun trackProviderInstallFailure() {
    // Only the current page is recorded, as an action with no properties.
    analyticsTracker.trackAction(currentPage())
  }

  // Registration and password reset (app/registration presenters)
  override fun trackDobLoad() {
    // trackDobKeyboardHidden, trackProfileConfirmKeyboardHidden, trackConfirmHideKeyboard and
    // trackProfileConfirmationViewed send this same current-page launch.
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackDobUnload() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackDobKeyboardHidden() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackEmailKeyboardHidden() {
    // Launches REGISTRATION_EMAIL.
    openEmailRegistration()
  }

  override fun trackProfileConfirmRefreshed() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackProfileConfirmKeyboardHidden() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackEmptyStateHidden() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackCompleteKeyboardHidden() {
    // Launches REGISTRATION_YOURE_REGISTERED.
    openRegistered()
  }

  override fun trackConfirmContinueClicked() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CONTINUE_BUTTON)
  }

  override fun trackConfirmHideKeyboard() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackProfileConfirmationViewed() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackProfileConfirmationStart() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackProfileConfirmationNext() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.NEXT_BUTTON)
  }

  override fun trackProfileConfirmationSkip() {
    // The same NOT_NOW_BUTTON event as trackSkip, sent directly.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.NOT_NOW_BUTTON)
  }

  override fun trackProfileConfirmationCancel() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CANCEL_BUTTON)
  }

  override fun trackSsnContinueClicked() {
    // NEXT_BUTTON on REGISTRATION_SSN.
    trackRegistrationSsnNext()
  }

  override fun trackSsnHideKeyboard() {
    openRegistrationSsn()
  }

  override fun trackValidationOptionHideKeyboard() {
    // Launches REGISTRATION_CONFIRM_ID; trackValidationViewed launches the same page.
    openConfirmId()
  }

  override fun trackResetKeyboardHidden() {
    openResetPassword()
  }

  override fun trackResetNext() {
    trackSavePasswordClick()
  }

  override fun trackPasswordResetComplete(benefitType: String, dateOfBirth: LocalDate) {
    // Launches REGISTRATION_RESET_PASSWORD_SUCCESS.
    openResetPasswordSuccess()
  }
  // Account deletion (AccountDeletionViewModel) and covered dependents (DependentsViewModel)
  override fun trackAccountDeletionSuccess() {
    // Four-argument click with the ACCOUNT section and DELETE_ACCOUNT_PAGE type.
    trackAccountDeletedSuccess()
  }

  override fun trackDeleteConfirmed() {
    // The confirmation launch, which also carries a section and type.
    openAccountDeletionConfirmationPage()
  }

  override fun trackAccountLocked() {
    openAccountLocked()
  }

  override fun trackDependentsScreenView() {
    openCoveredDependents()
  }

  // Refill bottom sheet (app/bottomsheet PrescriptionPresenter)
  override fun trackAutoRefillPrescriptions(refillList: List<Prescription>) {
    openAutoRefillsList()
  }

  override fun trackLoadRefills() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackRefreshRefills() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackStateRenewalConsentRequired() {
    // The state callbacks send ENROLLMENT_CONSENT_OPTIONS and the DoD callbacks send
    // DOD_CONSENT_OPTIONS, all on currentPage(). The refill and renewal variants send identical
    // events.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackStateRefillConsentRequired() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackDodRenewalConsentRequired() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun trackDodRefillConsentRequired() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun trackPrescriptionSelected() {
    trackPrescriptionListTileClick()
  }

  override fun trackPrescriptionInfoClicked() {
    // Launches PRESCRIPTION_DETAILS.
    openPrescriptionDetails()
  }


  // Checkout payment, shipping method and credit card (app/cart/review presenters)
  override fun trackCartItemsShown() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackSubmit() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.SUBMIT_BUTTON)
  }

  override fun trackEnrollClicked() {
    // MEDICARE_PAYMENT_PLAN_OPT_IN is sent only here.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.MEDICARE_PAYMENT_PLAN_OPT_IN)
  }

  override fun trackEditClicked() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.EDIT_BUTTON)
  }

  override fun trackContinueClicked() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CONTINUE_BUTTON)
  }

  override fun trackPaymentScreenView() {
    openAddCreditCard()
  }

  override fun trackSavePaymentMethod() {
    addCreditCardSave()
  }

  override fun trackShippingSelectionScreenView() {
    openShippingMethodChoice()
  }

  override fun trackCallCustomerServiceClicked() {
    // CUSTOMER_SERVICE_PHONE_NUMBER_LINK on currentPage(), unlike trackCallCustomerService, which
    // names CART_REVIEW.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CUSTOMER_SERVICE_PHONE_NUMBER_LINK)
  }

  override fun trackConfirmClicked() {
    // The same event as trackContinueClicked.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CONTINUE_BUTTON)
  }

  override fun trackCancelClicked() {
    trackCancel()
  }


  // Communication preferences overview (PreferencesOverviewPresenter)
  override fun trackPreferencesOverviewViewed() {
    openCommunicationPreferences()
  }

  override fun trackTitleScreenShown() {
    // Every shown-callback in this group except trackPaperlessOptionsShown sends only an action
    // with no properties on currentPage().
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackConfirmationScreenShown() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackLanguagesRefreshed() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackLanguageErrorShown() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackFooterShown() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackPaperlessOptionsShown() {
    openPaperlessDocuments()
  }

  override fun trackRetryShown() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackBannerShown() {
    analyticsTracker.trackAction(currentPage())
  }


  // COVID test kits (app/covidtest presenters)
  override fun trackAvailabilityScreen() {
    openAtHomeTests()
  }

  override fun trackAvailabilityAction() {
    // CONTINUE_BUTTON on currentPage().
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CONTINUE_BUTTON)
  }

  override fun trackKitsScreen() {
    openAtHomeTests()
  }

  override fun trackCovidTestKitsScreen() {
    openAtHomeTests()
  }

  override fun trackKitSelectionScreen() {
    openAtHomeTests()
  }

  override fun trackKitSelected(covidTestKit: CovidTestKit, amount: BigDecimal) {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.ADD_TO_CART_BUTTON)
  }

  override fun trackKitDeselected(covidTestKit: CovidTestKit) {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.REMOVE_FROM_CART)
  }


  // Sign-in (EsiLoginPresenter)
  override fun trackSignInStart() {
    // LOGIN_BUTTON on currentPage(), not the fixed screens that the onboarding and registration
    // login clicks use.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.LOGIN_BUTTON)
  }


  // New prescription request (app/melderel presenters)
  override fun trackCheckBack() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackRecentKeyboardHidden() {
    // Launches REQUEST_AN_RX_PRESCRIBER_LIST.
    openPrescriberList()
  }

  override fun trackClearSearch() {
    // The start-new-search click on REQUEST_AN_RX_PRESCRIBER_LIST.
    trackPrescriberListNewSearchClick()
  }

  override fun trackSearchKeyboardHidden() {
    openDoctorSearch()
  }

  override fun trackSearchFinished() {
    // REQUEST_AN_RX_SEARCH_FOR_DOCTOR on REQUEST_AN_RX_DOCTOR_SEARCH.
    trackSearchForDoctorClick()
  }

  override fun trackMeldeRelSummaryShown() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackMeldeRelFlowStarted() {
    // START_PRESCRIPTION_REQUEST on REQUEST_AN_RX.
    trackStartPrescriptionRequestClick()
  }

  override fun trackMeldeRelFlowCompleted() {
    // DONE_BUTTON on currentPage(); trackSuccessDone sends the same.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.DONE_BUTTON)
  }

  override fun trackSuccessDone() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.DONE_BUTTON)
  }


  // Payment methods (app/payment PaymentMethodsPresenter)
  override fun trackTap() {
    trackAddPaymentMethodClick()
  }

  override fun trackAddCheckingTap() {
    // ADD_BUTTON on CHOOSE_PAYMENT_METHOD.
    trackChoosePaymentAddClick()
  }

  override fun trackPaymentMethodSelected() {
    trackChoosePaymentEdit()
  }

  override fun trackPaymentMethodChosen() {
    trackChoosePaymentMethod()
  }


  // Prescription list (PrescriptionListPresenter)
  override fun trackNoResults() {
    openNoResultsSearch()
  }

  override fun trackNotifyRefill() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackTransferClicked() {
    // RETAIL_TO_MAIL_GET_SUPPLY on OPPORTUNITIES_LIST.
    trackOpportunitiesRetailToMail()
  }

  override fun trackRefillRequested() {
    trackOrderNowClick()
  }

  override fun trackRefillAttempt(prescription: Prescription) {
    // A CART_ADD product event for this prescription.
    addPrescriptionToCart(prescription)
  }

  override fun trackLoad() {
    openPrescriptionList()
  }

  override fun trackSortChanged() {
    // PRESCRIPTION_LIST_FILTER_BUTTON on PRESCRIPTION_LIST.
    trackPrescriptionFilterClick()
  }

  override fun trackScrollEnd() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackFilterCleared() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackPrescriptionRemoved() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackRenewalConsentShown() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackRefillConsentShown() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackDodRenewalConsent() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun trackDodRefillConsent() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.DOD_CONSENT_OPTIONS)
  }

  override fun trackScreenPaused() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackPrescriptionPinned() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackPrescriptionUnpinned() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackPrescriptionHidden(prescription: Prescription) {
    // HIDE_PRESCRIPTION_BUTTON on PRESCRIPTION_DETAILS, the same event as the no-argument
    // trackPrescriptionHidden.
    trackHidePrescriptionClick()
  }

  override fun trackPrescriptionFavorited() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackPrescriptionReordered() {
    analyticsTracker.trackAction(currentPage())
  }


  // Territory consent (app/presentation ConsentConfirmationPresenter, RenewalConsentPresenter)
  override fun trackConsentConfirmation() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackFullConsentContinue() {
    // The refill-continue choice on TERRITORY_ENROLLMENT_CONSENT_OPTIONS;
    // trackPrescriptionFullConsentSelected sends the same.
    trackRefillContinueEnrollment()
  }

  override fun trackRenewalConsentContinue() {
    trackRenewContinueEnrollment()
  }

  override fun trackFullConsentSubmit() {
    // Both submit callbacks record ENROLLMENT_CONSENT_CONFIRM_BUTTON on
    // TERRITORY_CONSENT_RENEW_AND_CONTINUE.
    trackConfirmEnrollmentClick()
  }

  override fun trackRenewalConsentSubmit() {
    trackConfirmEnrollmentClick()
  }


  // Registration screens (app/registration presenters, RegistrationPresenterImpl)
  override fun trackConsentHideKeyboard() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackCreateAccountLinkClicked() {
    // TERMS_OF_USE_LINK on REGISTRATION_SET_PASSWORD.
    trackSetPasswordTermsClick()
  }

  override fun trackCreateAccountCancelClicked() {
    trackCancel()
  }

  override fun trackCreateAccountClicked() {
    trackCreateAccountClick()
  }

  override fun trackCreateAccountViewed() {
    openSetPassword()
  }

  override fun trackHelp() {
    // ACCORDION_CLICK on REGISTRATION_DBN.
    trackDbnAccordionClick()
  }

  override fun trackEmailAddressNext() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.NEXT_BUTTON)
  }

  override fun trackEmailAddressCancel() {
    trackCancel()
  }

  override fun trackMemberIdCancelClicked() {
    trackCancel()
  }

  override fun trackSaveClicked() {
    // NEXT_BUTTON on REGISTRATION_MEMBER_ID.
    trackMemberIdNextClick()
  }

  override fun trackPersonalInfoSaved() {
    // SAVE_BUTTON on REGISTRATION_EDIT_MORE_ABOUT_YOU.
    trackEditMoreAboutYouSave()
  }

  override fun trackPersonalInfoContinued() {
    // NEXT_BUTTON on REGISTRATION_MORE_ABOUT_YOU.
    trackMoreAboutYouNextClick()
  }

  override fun trackEditPersonalInfoViewed() {
    openEditMoreAboutYou()
  }

  override fun trackPersonalInfoViewed() {
    openRegistrationMoreAboutYou()
  }

  override fun trackPhoneSkip() {
    trackSkip()
  }

  override fun trackPhoneHideKeyboard() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackPhoneCancelClicked() {
    trackCancel()
  }

  override fun trackPrimeMemberBackClicked() {
    // CLOSE_BUTTON on currentPage(), sent through trackBackPressed.
    trackBackPressed()
  }

  override fun trackPrimeMemberSkipClicked() {
    trackSkip()
  }

  override fun trackPrimeMemberCancelClicked() {
    trackCancel()
  }

  override fun trackAddressEditHelp() {
    // HELP_LINK on currentPage(); trackAddressHelp and trackValidationHelpClicked send the same.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.HELP_LINK)
  }

  override fun trackAddressHelp() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.HELP_LINK)
  }

  override fun trackAddressEditSubmit() {
    // SUBMIT_BUTTON on currentPage(), the same event as trackAddressSubmit,
    // trackValidationSubmitted and trackSubmit.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.SUBMIT_BUTTON)
  }

  override fun trackAddressSubmit() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.SUBMIT_BUTTON)
  }

  override fun trackRxNumberBack() {
    trackBackPressed()
  }

  override fun trackRxNumberSkip() {
    trackSkip()
  }

  override fun trackRxNumberSubmit() {
    // NEXT_BUTTON on REGISTRATION_RX_NUMBER.
    trackRegistrationRxNextClick()
  }

  override fun trackEntryKeyboardHidden() {
    analyticsTracker.trackPageLaunch(currentPage())
  }

  override fun trackSsnSkip() {
    trackSkip()
  }

  override fun trackSsnBack() {
    trackBackPressed()
  }

  override fun trackValidationSkipClicked() {
    trackSkip()
  }

  override fun trackValidationCancelClicked() {
    trackCancel()
  }

  override fun trackValidationHelpClicked() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.HELP_LINK)
  }

  override fun trackValidationSubmitted() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.SUBMIT_BUTTON)
  }

  override fun trackValidationViewed() {
    openConfirmId()
  }

  override fun trackCheckInfoHelpClicked() {
    // CALL_US_LINK on REGISTRATION_CHECK_INFO.
    trackCheckInfoCallUsClick()
  }

  override fun trackCheckInfoContinueClicked() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.CONTINUE_BUTTON)
  }


  // Account settings (SettingsPresenter)
  override fun trackFingerprintDisabled() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackCoverageClicked() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackCommunicationPreferencesLoaded() {
    // SERVICE_CALL_SUCCESS on COMMUNICATION_PREFERENCES.
    trackServiceCallSuccess()
  }


  // Address verification (VerifyAddressPresenter)
  override fun trackInvalidZipCodeRetryClicked() {
    // EDIT_ZIP_CODE_BUTTON on currentPage(); trackEditZipClick sends it from
    // REGISTRATION_ANY_CHANGES.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.EDIT_ZIP_CODE_BUTTON)
  }


  // Two-step verification (FactorVerificationPresenter)
  override fun trackVerificationError() {
    trackOktaVerifyChallengeFailure()
  }

  override fun trackChallengeSent() {
    trackSendCodeClick()
  }

  override fun trackChallengeSuccess() {
    // Shares the MFA_FACTOR_SETUP send-challenge success with trackSendSuccess.
    // trackChallengeError likewise shares the failure with trackSendFailure.
    trackOktaSendChallengeSuccess()
  }

  override fun trackChallengeError() {
    trackOktaSendChallengeFailure()
  }

  override fun trackCodeResent() {
    trackResendCodeClick()
  }

  override fun trackCodeSubmitted() {
    // MFA_FACTOR_SET_UP_VERIFY_CODE on MFA_FACTOR_VERIFICATION.
    trackVerifyCodeClick()
  }

  override fun trackEnrollmentError() {
    trackAuthFactorsFailure()
  }


  // Prescription details (ui/prescriptions PrescriptionPresenter)
  override fun trackRefillClick() {
    trackOrderNowDetailsClick()
  }

  override fun trackViewDetails() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackCartAction(prescription: Prescription) {
    // CART_ADD with ADD_TO_CART_BUTTON as the control name.
    addPrescriptionToCartFromButton(prescription)
  }

  override fun trackOpenPrescriptionDetails() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackRefillEvent() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackRefreshOnReturn() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackPrescriptionHidden() {
    trackHidePrescriptionClick()
  }

  override fun trackAddToRefillCart() {
    // ADD_TO_CART_BUTTON on currentPage() as a plain click, without product data.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.ADD_TO_CART_BUTTON)
  }

  override fun trackReorder() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackPageView() {
    openPrescriptionDetails()
  }

  override fun trackStateConsent() {
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.ENROLLMENT_CONSENT_OPTIONS)
  }

  override fun trackStartStateConsentFlow() {
    // ENROLLMENT_CONSENT_OPTIONS from the fixed PRESCRIPTION_DETAILS screen, where
    // trackStateConsent uses currentPage().
    trackEnrollmentConsentClick()
  }

  override fun trackDrugNameDialog() {
    analyticsTracker.trackAction(currentPage())
  }

  override fun trackPrescriptionUnhidden() {
    trackUnhidePrescriptionClick()
  }


  // Balance payment (payment/PaymentPresenter)
  override fun trackOnStart() {
    // Launches CHOOSE_PAYMENT_AMOUNT.
    openPaymentAmount()
  }

  override fun trackOnStop() {
    trackPaymentAmountCancel()
  }

  override fun trackPayClicked() {
    // MAKE_A_PAYMENT_BUTTON on currentPage(); trackMandatoryMakePaymentClick sends it from
    // MANDATORY_OVERDUE_BALANCE.
    analyticsTracker.trackClickEvent(currentPage(), AnalyticsElement.MAKE_A_PAYMENT_BUTTON)
  }

  override fun trackLoadStarted() {
    // Action with no properties on currentPage().
    analyticsTracker.trackAction(currentPage())
  }
}
