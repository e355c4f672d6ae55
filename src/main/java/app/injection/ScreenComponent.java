/*
 * Declares the screen-level object graph: a nested Builder is given a BaseActivity and a Bundle,
 * build() returns the component, and each screen instance is then handed to the inject method
 * named for its exact type. Almost every method takes one screen and returns nothing;
 * injectActionDialogFragment is the only inject method that returns a value. Two methods hand out
 * builders for further components, ZalnoTroComponent and SelbeToComponent, and here those builders
 * are obtained only from an already built ScreenComponent. The screens span login, registration,
 * prescriptions, orders, payments, reminders, settings and many dialogs, all sharing the one
 * activity-and-bundle setup.
 */
package app.injection;

import android.os.Bundle;

import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.LauncherFragment;
import com.fentero.patient.ui.accountdeletion.main.AccountDeletionFragment;
import com.fentero.patient.ui.address.ChooseAddressFragment;
import com.fentero.patient.ui.address.UpdateAddressFragment;
import com.fentero.patient.ui.address.UpdateStandardAddressFragment;
import com.fentero.patient.ui.address.UpdateMilitaryAddressFragment;
import com.fentero.patient.ui.address.VerifyAddressDialogFragment;
import com.fentero.patient.ui.autorefill.AutoRefillListFragment;
import com.fentero.patient.ui.contactus.ContactUsCenteneFragment;
import com.fentero.patient.ui.contactus.ContactUsFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsAcknowledgementFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsNotAvailableFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsNotCoveredDialogFragment;
import com.fentero.patient.ui.dialog.ActionDialogFragment;
import com.fentero.patient.ui.dialog.CouponBottomSheetDialogFragment;
import com.fentero.patient.ui.dialog.DodConsentBottomSheet;
import com.fentero.patient.ui.dialog.DodConsentDialog;
import com.fentero.patient.ui.dialog.DodMultiFactorAuthenticationUserDialogFragment;
import com.fentero.patient.ui.dialog.ForceUpgradeFragment;
import com.fentero.patient.ui.dialog.GenericFailureDialogFragment;
import com.fentero.patient.ui.dialog.MandatoryOverdueBalanceDialogFragment;
import com.fentero.patient.ui.dialog.MedicationNotCoveredInfoDialogFragment;
import com.fentero.patient.ui.dialog.MixedCartErrorDialogFragment;
import com.fentero.patient.ui.dialog.MultipleCoverageDialogFragment;
import com.fentero.patient.ui.dialog.NetworkUnavailableDialogFragment;
import com.fentero.patient.ui.dialog.OptionalOverdueBalanceDialogFragment;
import com.fentero.patient.ui.dialog.RefillEnrollmentConsentDialog;
import com.fentero.patient.ui.dialog.RenewConsentDialogFragment;
import com.fentero.patient.ui.dialog.RenewEnrollmentConsentDialog;
import com.fentero.patient.ui.dialog.prescriptions.PrescriptionListFilterBottomSheetDialogFragment;
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment;
import com.fentero.patient.ui.sybetro.contactus.DigitalIdContactUsFragment;
import com.fentero.patient.ui.sybetro.dependents.SybeTroDependentsFragment;
import com.fentero.patient.ui.sybetro.details.SybeTroDetailsFragment;
import com.fentero.patient.ui.sybetro.main.SybeTroFragment;
import com.fentero.patient.ui.feedback.FeedbackDialogFragment;
import com.fentero.patient.ui.feedback.FeedbackFragment;
import com.fentero.patient.ui.feedback.FeedbackSuccessDialogFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFailureFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupSuccessFragment;
import com.fentero.patient.ui.home.HomeFragment;
import com.fentero.patient.ui.home.welcome.WelcomeOverlayFragment;
import com.fentero.patient.ui.idcard.MemberIdCardFragment;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanFragment;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment;
import com.fentero.patient.ui.launch.OnBoardingFragment;
import com.fentero.patient.ui.legal.LegalNoticesDialogFragment;
import com.fentero.patient.ui.login.AccountLockedFragment;
import com.fentero.patient.ui.login.LoginFragment;
import com.fentero.patient.ui.login.MobileAccessDeniedFragment;
import com.fentero.patient.ui.login.SsoLoginTermsOfUseFragment;
import com.fentero.patient.ui.mfa.FactorIntroFragment;
import com.fentero.patient.ui.mfa.FactorVerificationFragment;
import com.fentero.patient.ui.mfa.TwoStepVerificationCodeOptionsFragment;
import com.fentero.patient.ui.orders.ApprovePaymentSuccessDialogFragment;
import com.fentero.patient.ui.orders.CancelOrderFragment;
import com.fentero.patient.ui.orders.CancelOrderSuccessDialogFragment;
import com.fentero.patient.ui.orders.OrderDetailsFragment;
import com.fentero.patient.ui.orders.OrderListFragment;
import com.fentero.patient.ui.orders2.NewOrderDetailsFragment;
import com.fentero.patient.ui.orders2.NewOrderSummaryFragment;
import com.fentero.patient.ui.orders2.NewOrdersListFragment;
import com.fentero.patient.ui.payments.ChoosePaymentAmountFragment;
import com.fentero.patient.ui.payments.PaymentConfirmationDialogFragment;
import com.fentero.patient.ui.payments.ReviewPaymentFragment;
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionListFragment;
import com.fentero.patient.ui.priorauthorization.about.PriorAuthorizationAboutFragment;
import com.fentero.patient.ui.priorauthorization.casedetails.PriorAuthorizationCaseDetailsFragment;
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationDetailsFragment;
import com.fentero.patient.ui.refill.CartReviewFragment;
import com.fentero.patient.ui.refill.ChooseShippingMethodFragment;
import com.fentero.patient.ui.refill.DeliveryDateScheduledDialogFragment;
import com.fentero.patient.ui.refill.DeliverySchedulingErrorDialogFragment;
import com.fentero.patient.ui.refill.DeliverySchedulingFragment;
import com.fentero.patient.ui.refill.OrderConfirmationFragment;
import com.fentero.patient.ui.refill.OrderFailureFragment;
import com.fentero.patient.ui.refill.PaymentMethodTermsFragment;
import com.fentero.patient.ui.refill.UpdateCheckingAccountFragment;
import com.fentero.patient.ui.refill.UpdateCreditCardFragment;
import com.fentero.patient.ui.registration.RegistrationAdditionalInformationFragment;
import com.fentero.patient.ui.registration.RegistrationAlreadyRegisteredFragment;
import com.fentero.patient.ui.registration.RegistrationAnyChangesFragment;
import com.fentero.patient.ui.registration.RegistrationCallUsDialogFragment;
import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment;
import com.fentero.patient.ui.registration.RegistrationConfirmIdFragment;
import com.fentero.patient.ui.registration.RegistrationDbnFragment;
import com.fentero.patient.ui.registration.RegistrationDodFamilyIdFragment;
import com.fentero.patient.ui.registration.RegistrationDodSponsorIdFragment;
import com.fentero.patient.ui.registration.RegistrationEmailFragment;
import com.fentero.patient.ui.registration.RegistrationMemberIdFragment;
import com.fentero.patient.ui.registration.RegistrationMoreAboutYouFragment;
import com.fentero.patient.ui.registration.RegistrationNameFragment;
import com.fentero.patient.ui.registration.RegistrationOhiFragment;
import com.fentero.patient.ui.registration.RegistrationOhiHelpDialogFragment;
import com.fentero.patient.ui.registration.RegistrationPrimeMemberIdFragment;
import com.fentero.patient.ui.registration.RegistrationResetPasswordFragment;
import com.fentero.patient.ui.registration.RegistrationResetPasswordSuccessFragment;
import com.fentero.patient.ui.registration.RegistrationRxNumberFragment;
import com.fentero.patient.ui.registration.RegistrationSetPasswordErrorDialogFragment;
import com.fentero.patient.ui.registration.RegistrationSetPasswordFragment;
import com.fentero.patient.ui.registration.RegistrationSsnFragment;
import com.fentero.patient.ui.registration.RegistrationUserIsAlreadyRegisteredFragment;
import com.fentero.patient.ui.registration.RegistrationWhatsNextDialogFragment;
import com.fentero.patient.ui.registration.RegistrationYoureRegisteredFragment;
import com.fentero.patient.ui.reminders.AddReminderSuccessDialogFragment;
import com.fentero.patient.ui.reminders.DeleteReminderFragment;
import com.fentero.patient.ui.reminders.EditReminderFragment;
import com.fentero.patient.ui.reminders.ManageGarraRoFragment;
import com.fentero.patient.ui.reminders.NotificationWarningFragment;
import com.fentero.patient.ui.reminders.ReminderDisplayNameFragment;
import com.fentero.patient.ui.reminders.ReminderFrequencyFragment;
import com.fentero.patient.ui.reminders.ReminderHomeFragment;
import com.fentero.patient.ui.reminders.ReminderReviewFragment;
import com.fentero.patient.ui.reminders.ReminderSetupFlowFragment;
import com.fentero.patient.ui.reminders.ReminderTimesFragment;
import com.fentero.patient.ui.reminders.RemindersUsageTermsDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelConfirmDoctorSearchFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoveredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotCoveredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelDoctorSearchFragment;
import com.fentero.patient.ui.melderel.MeldeRelFragment;
import com.fentero.patient.ui.melderel.MeldeRelHaveYouTalkedToYourDoctorFragment;
import com.fentero.patient.ui.melderel.MeldeRelMdLiveInstructionsFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotAvailableForDeliveryFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotCoveredFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotTalkedToDoctorFragment;
import com.fentero.patient.ui.melderel.MeldeRelRecentPrescribersFragment;
import com.fentero.patient.ui.melderel.MeldeRelReviewYourRequestFragment;
import com.fentero.patient.ui.melderel.MeldeRelSearchBarFragment;
import com.fentero.patient.ui.retailtomail.ComparePricesFragment;
import com.fentero.patient.ui.retailtomail.OpportunitiesListFragment;
import com.fentero.patient.ui.retailtomail.RetailToMailEducateDialogFragment;
import com.fentero.patient.ui.retailtomail.RetailToMailEducateFragment;
import com.fentero.patient.ui.settings.AccountSettingsFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPaperlessDocumentsFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPreferredLanguagesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.EditPhoneNumberFragment;
import com.fentero.patient.ui.settings.communicationPreferences.EditTextNumberFragment;
import com.fentero.patient.ui.settings.communicationPreferences.HealthDataPrivacyFragment;
import com.fentero.patient.ui.settings.communicationPreferences.PreferredCommunicationMethodFragment;
import com.fentero.patient.ui.settings.communicationPreferences.PrescriptionPermissionsFragment;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.PushNotificationsInstructionsFragment;
import com.fentero.patient.ui.settings.coverages.ChooseAdditionalBenefitsFragment;
import com.fentero.patient.ui.settings.email.ChangeEmailAddressFragment;
import com.fentero.patient.ui.settings.mfa.FactorConfirmationSuccessDialogFragment;
import com.fentero.patient.ui.settings.mfa.FactorSetupFragment;
import com.fentero.patient.ui.settings.mfa.LearnMoreDialogFragment;
import com.fentero.patient.ui.settings.mfa.TwoStepVerificationSettingsFragment;
import com.fentero.patient.ui.settings.paymentMethods.ChoosePaymentMethodFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameFragment;
import com.fentero.patient.ui.vaccinations.VaccinationDetailsFragment;
import com.fentero.patient.ui.vaccinations.VaccinationListFragment;
import com.fentero.patient.ui.webview.WebViewDialogFragment;
import com.fentero.patient.ui.webview.WebViewFragment;

import app.bottomsheet.StopAutoRefillDialog;
import app.share.FlowFragment;

public interface ScreenComponent {

  /**
   * Parameter is HomeFragment; WelcomeOverlayFragment, from the home.welcome subpackage, is a
   * different type and goes through injectWelcomeOverlayFragment instead.
   */
  void injectHomeFragment(HomeFragment homeFragment);

  /**
   * Takes a BaseActivity, the same type that Builder.setScreenModule receives; handing the
   * activity to the builder and passing it here are two separate calls in this contract.
   */
  void injectBaseActivity(BaseActivity activity);

  /**
   * LauncherFragment is the only fragment imported straight from the ui package rather than from a
   * feature subpackage.
   */
  void injectLauncherFragment(LauncherFragment launcherFragment);

  /**
   * TrappedUserDialogFragment comes from ui.dialog.trapped, one level below the other ui.dialog
   * types, so moving it between packages means updating this import too.
   */
  void injectTrappedUserDialogFragment(TrappedUserDialogFragment trappedUserDialogFragment);

  /**
   * List and details are separate types with separate methods;
   * PrescriptionListFilterBottomSheetDialogFragment, from ui.dialog.prescriptions, has its own
   * method further down.
   */
  void injectPrescriptionListFragment(PrescriptionListFragment prescriptionListFragment);

  void injectPrescriptionDetailsFragment(PrescriptionDetailsFragment prescriptionDetailsFragment);

  /**
   * StopAutoRefillDialog comes from app.bottomsheet rather than ui.autorefill and has its own
   * method near the end.
   */
  void injectAutoRefillListFragment(AutoRefillListFragment autoRefillListFragment);

  /**
   * Registration types are spread through the interface rather than grouped; each of the 25
   * ui.registration types imported here has exactly one method, so search by class name before
   * adding another.
   */
  void injectRegistrationCheckInfoDialogFragment(
      RegistrationCheckInfoDialogFragment registrationCheckInfoDialogFragment);

  void injectRegistrationNameFragment(RegistrationNameFragment registrationNameFragment);

  /**
   * AccountLockedFragment shares ui.login with LoginFragment, MobileAccessDeniedFragment and
   * SsoLoginTermsOfUseFragment, and each of the four has its own method.
   */
  void injectAccountLockedFragment(AccountLockedFragment accountLockedFragment);

  /**
   * AccountDeletionFragment is the one type imported from ui.accountdeletion.main.
   */
  void injectAccountDeletionFragment(AccountDeletionFragment accountDeletionFragment);

  /**
   * RegistrationUserIsAlreadyRegisteredFragment and RegistrationAlreadyRegisteredFragment are two
   * different imported types, each with its own method; pick the call by exact class name.
   */
  void injectRegistrationUserIsAlreadyRegisteredFragment(
      RegistrationUserIsAlreadyRegisteredFragment registrationUserIsAlreadyRegisteredFragment);

  /**
   * RegistrationPrimeMemberIdFragment and RegistrationMemberIdFragment are distinct types; the
   * latter has its own method further down.
   */
  void injectRegistrationPrimeMemberIdFragment(
      RegistrationPrimeMemberIdFragment registrationPrimeMemberIdFragment);

  /**
   * First of four ui.covidtestkits types; the NotAvailable, Acknowledgement and NotCovered dialog
   * types each have their own method below.
   */
  void injectCovidTestKitsFragment(CovidTestKitsFragment covidTestKitsFragment);

  /**
   * Only the success screen is here; RegistrationResetPasswordFragment itself is handled by a
   * separate method much later.
   */
  void injectRegistrationResetPasswordSuccessFragment(
      RegistrationResetPasswordSuccessFragment registrationResetPasswordSuccessFragment);

  void injectRegistrationEmailFragment(RegistrationEmailFragment registrationEmailFragment);

  void injectRegistrationMoreAboutYouFragment(
      RegistrationMoreAboutYouFragment registrationMoreAboutYouFragment);

  void injectRegistrationDbnFragment(RegistrationDbnFragment registrationDbnFragment);

  /**
   * OnBoardingFragment comes from ui.launch, not from the ui package that holds LauncherFragment.
   */
  void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment);

  void injectLoginFragment(LoginFragment loginFragment);

  /**
   * OrderListFragment (ui.orders) and NewOrdersListFragment (ui.orders2) are two list types from
   * different packages; each needs the method for its own type.
   */
  void injectOrderListFragment(OrderListFragment orderListFragment);

  void injectNewOrdersListFragment(NewOrdersListFragment newOrdersListFragment);

  /**
   * Setup, success and failure are three fingerprint types with three consecutive methods.
   */
  void injectFingerprintSetupFragment(FingerprintSetupFragment fingerprintSetupFragment);

  void injectFingerprintSetupSuccessFragment(
      FingerprintSetupSuccessFragment fingerprintSetupSuccessFragment);

  void injectFingerprintSetupFailureFragment(
      FingerprintSetupFailureFragment fingerprintSetupFailureFragment);

  void injectRegistrationSsnFragment(RegistrationSsnFragment registrationSsnFragment);

  /**
   * DodFamilyId and DodSponsorId are separate registration types declared one after the other.
   */
  void injectRegistrationDodFamilyIdFragment(
      RegistrationDodFamilyIdFragment registrationDodFamilyIdFragment);

  void injectRegistrationDodSponsorIdFragment(
      RegistrationDodSponsorIdFragment registrationDodSponsorIdFragment);

  void injectRegistrationOhiFragment(RegistrationOhiFragment registrationOhiFragment);

  /**
   * The three prior-authorization types come from three subpackages, main, casedetails and about;
   * NewOrderSummaryFragment sits between them only by declaration order.
   */
  void injectPriorAuthorizationDetailsFragment(
      PriorAuthorizationDetailsFragment priorAuthorizationDetailsFragment);

  void injectNewOrderSummaryFragment(NewOrderSummaryFragment newOrderSummaryFragment);

  void injectPriorAuthorizationCaseDetailsFragment(
      PriorAuthorizationCaseDetailsFragment priorAuthorizationCaseDetailsFragment);

  void injectPriorAuthorizationAboutFragment(
      PriorAuthorizationAboutFragment priorAuthorizationAboutFragment);

  /**
   * The error dialog is declared before the set-password screen it is named after; order in the
   * interface has no effect on either call.
   */
  void injectRegistrationSetPasswordErrorDialogFragment(
      RegistrationSetPasswordErrorDialogFragment registrationSetPasswordErrorDialogFragment);

  void injectRegistrationSetPasswordFragment(
      RegistrationSetPasswordFragment registrationSetPasswordFragment);

  /**
   * This consent method and the ones for RefillEnrollmentConsentDialog,
   * RenewEnrollmentConsentDialog, RenewConsentDialogFragment and DodConsentBottomSheet name their
   * parameter dialog rather than after the type.
   */
  void injectDodConsentDialog(DodConsentDialog dialog);

  /**
   * RefillEnrollmentConsentDialog, RenewEnrollmentConsentDialog and RenewConsentDialogFragment are
   * three separate consent types with three methods.
   */
  void injectRefillEnrollmentConsentDialog(RefillEnrollmentConsentDialog dialog);

  /**
   * A third ui.dialog type with a Dod prefix, distinct from DodConsentDialog and
   * DodConsentBottomSheet.
   */
  void injectDodMultiFactorAuthenticationUserDialogFragment(
      DodMultiFactorAuthenticationUserDialogFragment dodMultiFactorAuthenticationUserDialogFragment);

  void injectRegistrationCallUsDialogFragment(
      RegistrationCallUsDialogFragment registrationCallUsDialogFragment);

  /**
   * The sybetro screens come from the main, details, dependents and contactus subpackages, one
   * method each.
   */
  void injectSybeTroFragment(SybeTroFragment sybeTroFragment);

  void injectSybeTroDetailsFragment(SybeTroDetailsFragment sybeTroDetailsFragment);

  void injectSybeTroDependentsFragment(
      SybeTroDependentsFragment sybeTroDependentsFragment);

  /**
   * DigitalIdContactUsFragment comes from sybetro.contactus, so it is not the ContactUsFragment of
   * ui.contactus declared next.
   */
  void injectDigitalIdContactUsFragment(DigitalIdContactUsFragment digitalIdContactUsFragment);

  /**
   * ui.contactus holds a second fragment type that has its own method further down.
   */
  void injectContactUsFragment(ContactUsFragment contactUsFragment);

  /**
   * Communication preference screens from settings.communicationPreferences: method, permissions,
   * phone and privacy here; paperless and languages, text number and the pushnotifications types
   * follow later.
   */
  void injectPreferredCommunicationMethodFragment(
      PreferredCommunicationMethodFragment preferredCommunicationMethodFragment);

  void injectPrescriptionPermissionsFragment(
      PrescriptionPermissionsFragment prescriptionPermissionsFragment);

  void injectEditPhoneNumberFragment(EditPhoneNumberFragment editPhoneNumberFragment);

  void injectHealthDataPrivacyFragment(HealthDataPrivacyFragment healthDataPrivacyFragment);

  /**
   * ui.payments supplies this screen, ReviewPaymentFragment and PaymentConfirmationDialogFragment;
   * ChoosePaymentMethodFragment comes from settings.paymentMethods instead.
   */
  void injectChoosePaymentAmountFragment(ChoosePaymentAmountFragment choosePaymentAmountFragment);

  /**
   * The credit card and checking account screens are imported from ui.refill, not ui.payments,
   * while UpdateDraveRioFragment comes from payments.draverio.
   */
  void injectUpdateCreditCardFragment(UpdateCreditCardFragment updateCreditCardFragment);

  void injectUpdateCheckingAccountFragment(UpdateCheckingAccountFragment updateCheckingAccountFragment);

  /**
   * Reminder home, edit, success dialog and times come first; frequency, display name, review,
   * setup flow, delete, usage terms and the others from ui.reminders come later.
   */
  void injectReminderHomeFragment(ReminderHomeFragment reminderHomeFragment);

  void injectEditReminderFragment(EditReminderFragment editReminderFragment);

  void injectAddReminderSuccessDialogFragment(
      AddReminderSuccessDialogFragment addReminderSuccessDialogFragment);

  void injectReminderTimesFragment(ReminderTimesFragment reminderTimesFragment);

  /**
   * NotificationPreferencesFragment is in communicationPreferences.pushnotifications;
   * NotificationWarningFragment from ui.reminders is a different type with its own method.
   */
  void injectNotificationPreferencesFragment(
      NotificationPreferencesFragment notificationPreferencesFragment);

  /**
   * OrderDetailsFragment and NewOrderDetailsFragment mirror the ui.orders versus ui.orders2 split
   * of the list screens.
   */
  void injectOrderDetailsFragment(OrderDetailsFragment orderDetailsFragment);

  void injectNewOrderDetailsFragment(NewOrderDetailsFragment newOrderDetailsFragment);

  /**
   * AccountSettingsFragment is the only type imported directly from ui.settings.
   */
  void injectAccountSettingsFragment(AccountSettingsFragment accountSettingsFragment);

  void injectCommunicationPreferencesFragment(
      CommunicationPreferencesFragment communicationPreferencesFragment);

  void injectCommunicationPreferencesPaperlessDocumentsFragment(
      CommunicationPreferencesPaperlessDocumentsFragment communicationPreferencesPaperlessDocumentsFragment);

  void injectCommunicationPreferencesPreferredLanguagesFragment(
      CommunicationPreferencesPreferredLanguagesFragment communicationPreferencesPreferredLanguagesFragment);

  /**
   * ui.address supplies five types: choose, update, standard, military and the verify dialog, each
   * with its own method.
   */
  void injectChooseAddressFragment(ChooseAddressFragment chooseAddressFragment);

  /**
   * Feedback dialog, feedback screen and feedback success dialog are three ui.feedback types with
   * three methods.
   */
  void injectFeedbackDialogFragment(FeedbackDialogFragment feedbackDialogFragment);

  void injectFeedbackFragment(FeedbackFragment feedbackFragment);

  void injectRegistrationMemberIdFragment(
      RegistrationMemberIdFragment registrationMemberIdFragment);

  /**
   * CartReviewFragment and ChooseShippingMethodFragment both come from ui.refill.
   */
  void injectCartReviewFragment(CartReviewFragment cartReviewFragment);

  void injectChooseShippingMethodFragment(
      ChooseShippingMethodFragment chooseShippingMethodFragment);

  /**
   * ChangeEmailAddressFragment, from settings.email, is unrelated by type to
   * RegistrationEmailFragment.
   */
  void injectChangeEmailAddressFragment(
      ChangeEmailAddressFragment changeEmailAddressFragment);

  void injectFeedbackSuccessDialogFragment(
      FeedbackSuccessDialogFragment feedbackSuccessDialogFragment);

  /**
   * ApprovePaymentSuccessDialogFragment comes from ui.orders, not from ui.payments.
   */
  void injectApprovePaymentSuccessDialogFragment(
      ApprovePaymentSuccessDialogFragment approvePaymentSuccessDialogFragment);

  /**
   * A third address type besides UpdateAddressFragment and UpdateStandardAddressFragment; it needs
   * this call of its own.
   */
  void injectUpdateMilitaryAddressFragment(UpdateMilitaryAddressFragment updateMilitaryAddressFragment);

  /**
   * UpdateStandardAddressFragment is a separate type from UpdateAddressFragment, whose method comes
   * later. Each needs its own call.
   */
  void injectUpdateStandardAddressFragment(UpdateStandardAddressFragment updateStandardAddressFragment);

  /**
   * OrderConfirmationFragment and OrderFailureFragment both come from ui.refill.
   */
  void injectOrderConfirmationFragment(
      OrderConfirmationFragment orderConfirmationFragment);

  /**
   * FlowFragment and StopAutoRefillDialog are the only screen types imported from outside the
   * app's ui packages; this one comes from app.share.
   */
  void injectFlowFragment(FlowFragment flowFragment);

  void injectPaymentConfirmationDialogFragment(
      PaymentConfirmationDialogFragment paymentConfirmationDialogFragment);

  /**
   * ui.retailtomail supplies ComparePricesFragment, OpportunitiesListFragment and two educate
   * types, screen and dialog.
   */
  void injectComparePricesFragment(ComparePricesFragment comparePricesFragment);

  /**
   * Optional and mandatory overdue balance dialogs are distinct ui.dialog types, each with its own
   * method.
   */
  void injectOptionalOverdueBalanceDialogFragment(
      OptionalOverdueBalanceDialogFragment optionalOverdueBalanceDialogFragment);

  void injectPaymentMethodTermsFragment(
      PaymentMethodTermsFragment paymentMethodTermsFragment);

  void injectCovidTestKitsNotAvailableFragment(
      CovidTestKitsNotAvailableFragment covidTestKitsNotAvailableFragment);

  void injectCovidTestKitsAcknowledgementFragment(
      CovidTestKitsAcknowledgementFragment covidTestKitsAcknowledgementFragment);

  /**
   * Distinct from the covid test kit and melderel not-covered types, which have their own methods.
   */
  void injectMedicationNotCoveredInfoDialogFragment(
      MedicationNotCoveredInfoDialogFragment medicationNotCoveredInfoDialogFragment);

  void injectRetailToMailEducateFragment(
      RetailToMailEducateFragment retailToMailEducateFragment);

  /**
   * LegalNoticesDialogFragment is the one type imported from ui.legal.
   */
  void injectLegalNoticesDialogFragment(
      LegalNoticesDialogFragment legalNoticesDialogFragment);

  void injectMandatoryOverdueBalanceDialogFragment(
      MandatoryOverdueBalanceDialogFragment mandatoryOverdueBalanceDialogFragment);

  void injectRetailToMailEducateDialogFragment(
      RetailToMailEducateDialogFragment retailToMailEducateDialogFragment);

  /**
   * Two-step verification types are split: ui.mfa holds intro, verification and code options,
   * settings.mfa holds setup, settings, confirmation success and learn-more.
   */
  void injectFactorIntroFragment(FactorIntroFragment factorIntroFragment);

  void injectFactorSetupFragment(
      FactorSetupFragment factorSetupFragment);

  void injectFactorVerificationFragment(FactorVerificationFragment factorVerificationFragment);

  void injectReviewPaymentFragment(ReviewPaymentFragment reviewPaymentFragment);

  /**
   * CouponBottomSheetDialogFragment lives in ui.dialog despite being a bottom sheet.
   */
  void injectCouponBottomSheetDialogFragment(CouponBottomSheetDialogFragment couponBottomSheetDialogFragment);

  /**
   * Cancel order and its success dialog both come from ui.orders.
   */
  void injectCancelOrderFragment(CancelOrderFragment cancelOrderFragment);

  void injectCancelOrderSuccessDialogFragment(CancelOrderSuccessDialogFragment cancelOrderSuccessDialogFragment);

  /**
   * The scheduling screen, scheduled dialog and scheduling error dialog all come from ui.refill;
   * the error dialog's method comes later.
   */
  void injectDeliverySchedulingFragment(DeliverySchedulingFragment deliverySchedulingFragment);

  void injectDeliveryDateScheduledDialogFragment(DeliveryDateScheduledDialogFragment deliveryDateScheduledDialogFragment);

  /**
   * The method name does not say which component it builds; the return type
   * ZalnoTroComponent.Builder does, and as an instance method it needs a built ScreenComponent
   * first.
   */
  ZalnoTroComponent.Builder getChildComponentBuilder();

  void injectWelcomeOverlayFragment(WelcomeOverlayFragment welcomeOverlayFragment);

  void injectUpdateAddressFragment(UpdateAddressFragment updateAddressFragment);

  void injectTwoStepVerificationSettingsFragment(TwoStepVerificationSettingsFragment twoStepVerificationSettingsFragment);

  void injectTwoStepVerificationCodeOptionsFragment(TwoStepVerificationCodeOptionsFragment twoStepVerificationCodeOptionsFragment);

  /**
   * The address verification dialog comes from ui.address, not ui.dialog.
   */
  void injectVerifyAddressDialogFragment(VerifyAddressDialogFragment verifyAddressDialogFragment);

  /**
   * EditTextNumberFragment and EditPhoneNumberFragment are two different settings types with two
   * methods.
   */
  void injectEditTextNumberFragment(EditTextNumberFragment editTextNumberFragment);

  /**
   * Screen and dialog for the payment plan both come from ui.ira.
   */
  void injectMedicarePrescriptionPaymentPlanFragment(MedicarePrescriptionPaymentPlanFragment medicarePrescriptionPaymentPlanFragment);

  void injectMedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment(MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment medicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment);

  void injectMobileAccessDeniedFragment(MobileAccessDeniedFragment mobileAccessDeniedFragment);

  void injectRegistrationOhiHelpDialogFragment(RegistrationOhiHelpDialogFragment registrationOhiHelpDialogFragment);

  void injectVaccinationListFragment(VaccinationListFragment vaccinationListFragment);

  void injectVaccinationDetailsFragment(VaccinationDetailsFragment vaccinationDetailsFragment);

  /**
   * The usage terms dialog belongs to ui.reminders, not ui.dialog.
   */
  void injectRemindersUsageTermsDialogFragment(RemindersUsageTermsDialogFragment remindersUsageTermsDialogFragment);

  void injectReminderFrequencyFragment(ReminderFrequencyFragment reminderFrequencyFragment);

  /**
   * ManageGarraRoFragment is one of the ui.reminders types.
   */
  void injectManageGarraRoFragment(ManageGarraRoFragment manageGarraRoFragment);

  void injectDeleteReminderFragment(DeleteReminderFragment deleteReminderFragment);

  void injectReminderDisplayNameFragment(
      ReminderDisplayNameFragment reminderDisplayNameFragment);

  void injectReminderReviewFragment(ReminderReviewFragment reminderReviewFragment);

  /**
   * ReminderSetupFlowFragment has its own method here, separate from injectFlowFragment.
   */
  void injectReminderSetupFlowFragment(ReminderSetupFlowFragment reminderSetupFlowFragment);

  void injectRenewEnrollmentConsentDialog(RenewEnrollmentConsentDialog dialog);

  void injectRenewConsentDialogFragment(RenewConsentDialogFragment dialog);

  void injectDodConsentBottomSheet(DodConsentBottomSheet dialog);

  void injectPreferredNameFragment(PreferredNameFragment preferredNameFragment);

  void injectPreferredNameEditFragment(PreferredNameEditFragment preferredNameEditFragment);

  void injectNotificationWarningFragment(NotificationWarningFragment notificationWarningFragment);

  /**
   * ui.melderel supplies 16 types and each has its own method, declared here and in a run further
   * down.
   */
  void injectMeldeRelFragment(MeldeRelFragment meldeRelFragment);

  void injectCovidTestKitsNotCoveredDialogFragment(
      CovidTestKitsNotCoveredDialogFragment covidTestKitsNotCoveredDialogFragment);

  /**
   * Generic failure and network unavailable are separate ui.dialog types.
   */
  void injectGenericFailureDialogFragment(
      GenericFailureDialogFragment genericFailureDialogFragment);

  void injectNetworkUnavailableDialogFragment(
      NetworkUnavailableDialogFragment networkUnavailableDialogFragment);

  void injectContactUsCenteneFragment(
      ContactUsCenteneFragment contactUsCenteneFragment);

  /**
   * WebViewFragment and WebViewDialogFragment are two ui.webview types, one method each.
   */
  void injectWebViewFragment(WebViewFragment webViewFragment);

  void injectWebViewDialogFragment(WebViewDialogFragment webViewDialogFragment);

  void injectMeldeRelSearchBarFragment(
      MeldeRelSearchBarFragment meldeRelSearchBarFragment);

  void injectMeldeRelConfirmDoctorSearchFragment(
      MeldeRelConfirmDoctorSearchFragment meldeRelConfirmDoctorSearchFragment);

  void injectMeldeRelDoctorSearchFragment(
      MeldeRelDoctorSearchFragment meldeRelDoctorSearchFragment);

  /**
   * A fragment, not to be confused with MeldeRelCoverageDetailsNotCoveredDialogFragment, which has
   * its own method.
   */
  void injectMeldeRelNotCoveredFragment(
      MeldeRelNotCoveredFragment meldeRelNotCoveredFragment);

  void injectMeldeRelMdLiveInstructionsFragment(
      MeldeRelMdLiveInstructionsFragment meldeRelMdLiveInstructionsFragment);

  void injectMeldeRelCoverageDetailsStepTherapyRequiredDialogFragment(
      MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment meldeRelCoverageDetailsStepTherapyRequiredDialogFragment);

  void injectMeldeRelNotTalkedToDoctorFragment(
      MeldeRelNotTalkedToDoctorFragment meldeRelNotTalkedToDoctorFragment);

  /**
   * Likewise separate from MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment.
   */
  void injectMeldeRelNotAvailableForDeliveryFragment(
      MeldeRelNotAvailableForDeliveryFragment meldeRelNotAvailableForDeliveryFragment);

  void injectMeldeRelHaveYouTalkedToYourDoctorFragment(
      MeldeRelHaveYouTalkedToYourDoctorFragment meldeRelHaveYouTalkedToYourDoctorFragment);

  void injectMeldeRelReviewYourRequestFragment(
      MeldeRelReviewYourRequestFragment meldeRelReviewYourRequestFragment);

  void injectMeldeRelRecentPrescribersFragment(
      MeldeRelRecentPrescribersFragment meldeRelRecentPrescribersFragment);

  void injectMeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment(
      MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment meldeRelCoverageDetailsCoverageReviewRequiredDialogFragment);

  void injectMeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment(
      MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment meldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment);

  void injectMeldeRelCoverageDetailsNotCoveredDialogFragment(
      MeldeRelCoverageDetailsNotCoveredDialogFragment meldeRelCoverageDetailsNotCoveredDialogFragment);

  void injectMeldeRelCoverageDetailsCoveredDialogFragment(
      MeldeRelCoverageDetailsCoveredDialogFragment meldeRelCoverageDetailsCoveredDialogFragment);

  /**
   * The second type imported from outside the app's ui packages, from app.bottomsheet.
   */
  void injectStopAutoRefillDialog(StopAutoRefillDialog stopAutoRefillDialog);

  void injectSsoLoginTermsOfUseFragment(SsoLoginTermsOfUseFragment ssoLoginTermsOfUseFragment);
  void injectMultipleCoverageDialogFragment( MultipleCoverageDialogFragment multipleCoverageDialogFragment);
  /**
   * ChooseAdditionalBenefitsFragment is the one type imported from settings.coverages.
   */
  void injectChooseAdditionalBenefitsFragment(
      ChooseAdditionalBenefitsFragment chooseAdditionalBenefitsFragment);

  void injectPrescriptionListFilterBottomSheetDialogFragment(PrescriptionListFilterBottomSheetDialogFragment prescriptionListFilterBottomSheetDialogFragment);

  void injectOpportunitiesListFragment(OpportunitiesListFragment opportunitiesListFragment);
  /**
   * ForceUpgradeFragment is imported from ui.dialog even though it is named as a fragment.
   */
  void injectForceUpgradeFragment(ForceUpgradeFragment forceUpgradeFragment);

  void injectMixedCartErrorDialogFragment(
      MixedCartErrorDialogFragment mixedCartErrorDialogFragment);

  /**
   * The only inject method that returns a value, an ActionDialogFragment, so a caller can use the
   * call as an expression.
   */
  ActionDialogFragment injectActionDialogFragment(ActionDialogFragment actionDialogFragment);

  void injectUpdateDraveRioFragment(UpdateDraveRioFragment updateDraveRioFragment);

  /**
   * RegistrationYoureRegisteredFragment and RegistrationWhatsNextDialogFragment are separate
   * registration types with separate methods.
   */
  void injectRegistrationYoureRegisteredFragment(
      RegistrationYoureRegisteredFragment registrationYoureRegisteredFragment);

  void injectFactorConfirmationSuccessDialogFragment(
      FactorConfirmationSuccessDialogFragment factorConfirmationSuccessDialogFragment);

  void injectPushNotificationsInstructionsFragment(
      PushNotificationsInstructionsFragment pushNotificationsInstructionsFragment);

  void injectRegistrationWhatsNextDialogFragment(
      RegistrationWhatsNextDialogFragment registrationWhatsNextDialogFragment);

  void injectRegistrationRxNumberFragment(RegistrationRxNumberFragment registrationRxNumberFragment);

  void injectLearnMoreDialogFragment(LearnMoreDialogFragment learnMoreDialogFragment);

  void injectRegistrationConfirmIdFragment(RegistrationConfirmIdFragment registrationConfirmIdFragment);

  void injectRegistrationAnyChangesFragment(RegistrationAnyChangesFragment registrationAnyChangesFragment);

  void injectRegistrationAlreadyRegisteredFragment(
      RegistrationAlreadyRegisteredFragment registrationAlreadyRegisteredFragment);

  void injectOrderFailureFragment(OrderFailureFragment orderFailureFragment);

  void injectDeliverySchedulingErrorDialogFragment(
      DeliverySchedulingErrorDialogFragment deliverySchedulingErrorDialogFragment);

  /**
   * Payment method choice comes from settings.paymentMethods, while payment amount comes from
   * ui.payments.
   */
  void injectChoosePaymentMethodFragment(ChoosePaymentMethodFragment choosePaymentMethodFragment);

  void injectRegistrationResetPasswordFragment(
      RegistrationResetPasswordFragment registrationResetPasswordFragment);

  void injectRegistrationAdditionalInformationFragment(
      RegistrationAdditionalInformationFragment registrationAdditionalInformationFragment);

  /**
   * MemberIdCardFragment, from ui.idcard, is unrelated by type to RegistrationMemberIdFragment.
   */
  void injectMemberIdCardFragment(MemberIdCardFragment memberIdCardFragment);

  /**
   * The returned SelbeToComponent.Builder has only build(), so nothing more has to be set on it.
   */
  SelbeToComponent.Builder getSelbeToComponentBuilder();

  /**
   * Both setters return Builder, so calls chain before build(); setScreenModule takes a
   * BaseActivity even though its parameter is named module.
   */
  interface Builder {

    Builder setScreenModule(BaseActivity module);

    Builder setBundle(Bundle bundle);

    /**
     * Returns the ScreenComponent whose inject and builder methods are declared above.
     */
    ScreenComponent build();
  }

}
