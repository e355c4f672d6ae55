/*
 * Builds the screen presenters, view models and analytics helpers that the Dagger graph hands out.
 * Each @Provides method takes its dependencies as parameters, matched by type, and calls one
 * constructor. Most take the CheckoutActions tracker, some take ZalnoTroTracking or
 * SessionAnalytics, and some also take FeatureFlags, an interactor, a RefillDispatcher or a
 * DeepLinkHandler. The binding is keyed on the declared return type, which is often an interface
 * or base class rather than the class built. No method carries a scope, so every injection
 * constructs a new object and nothing is shared through this module. The methods after the
 * @Provides block have no annotation, so Dagger does not register them; they run only when called
 * directly, and several just forward to another method here. Same-named classes from different
 * packages are kept apart by fully qualified names or an import alias.
 */
package app.di

import app.valvarex.refill.RefillDispatcher
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.analytics.ZalnoTroTracking
import app.analytics.SessionAnalytics
import app.bottomsheet.AutoRefillHost
import app.bottomsheet.AutoRefillViewModel
import app.bottomsheet.StopAutoRefillPresenter
import app.cart.review.BaseRefillOrderPresenter
import app.cart.review.CartReviewPresenter
import app.cart.review.DeliveryDatePresenter
import app.cart.review.OrderFailurePresenter
import app.cart.review.PaymentMethodPresenter
import app.cart.review.RefillAnalyticsPresenter
import app.cart.review.RefillPaymentPresenter
import app.cart.review.ShippingMethodPresenter
import app.cart.review.BaseShippingMethodPresenter
import app.cart.review.ShippingSelectionPresenter
import app.communication.preferences.CommunicationOptionsPresenter
import app.communication.preferences.EditPhoneNumberPresenter
import app.communication.preferences.HealthDataPrivacyPresenter
import app.communication.preferences.LanguagePreferencesPresenter
import app.communication.preferences.PreferencesOverviewPresenter
import app.communication.preferences.PreferredChannelPresenter
import app.communication.preferences.PrescriptionPermissionPresenter
import app.communication.preferences.TextNumberEditPresenter
import app.covidtest.AvailabilityPresenter
import app.covidtest.CovidTestKitPresenter
import app.covidtest.CovidTestKitsScreenPresenter
import app.covidtest.KitSelectionPresenter
import app.email.EmailChangePresenter
import app.esi.login.EsiLoginPresenter
import app.esi.login.SsoEventPresenter
import app.esi.login.SsoEventPresenterImpl
import app.esi.login.SsoLoginPresenter
import app.esi.login.SsoLoginPresenterImpl
import termsofuse.SsoLoginTermsOfUsePresenter
import app.feedback.FeedbackPresenterImpl
import app.feedback.FeedbackSubmitter
import app.feedback.RatingPresenter
import app.feedback.RatingPromptInteractor
import app.feedback.SurveyTrackingPresenter
import app.fingerprint.FingerprintSetupFailurePresenter
import app.fingerprint.FingerprintSetupInteractorImpl
import app.fingerprint.FingerprintSetupPresenter
import app.fingerprint.FingerprintSetupSuccessPresenter
import app.idcard2.ContactNumbersPresenter
import app.idcard2.IdCardProvider
import app.mfa.BiometricSetupPresenter
import app.mfa.FactorInteractor
import app.mfa.FactorSetupPresenter
import app.mfa.CovidTestKitInteractor
import app.mfa.MfaPresenter
import app.navigation4.DeepLinkHandler
import onboarding.OnboardingRepository
import onboarding.OnboardingPresenter
import orders.ui.CancelOrderPresenter
import orders.ui.CancelOrderSuccessPresenter
import orders.ui.OrderDetailsPresenter
import orders.ui.OrderSearchPresenter
import orders.ui.OrderTrackingViewModel
import orders.ui.VerifyOrderView
import payment.PaymentConfirmationPresenter
import payment.PaymentInteractor
import payment.PaymentPresenter
import payment.ReviewPaymentPresenterImpl
import app.payment.PaymentMethodsPresenter
import app.prescription.PrescriptionListPresenter
import app.prescription.PrescriptionListViewModel
import prescription.filter.PrescriptionFilterInteractor
import prescription.filter.PrescriptionFilterPresenter
import prescription.refill.ComparePricesPresenter
import prescription.refill.EsiPresenter
import prescription.refill.PrescriptionsContract
import app.presentation.PrescriptionConsentDialogPresenter
import prescription.refill.RefillPresenter
import app.presentation.ConsentConfirmationPresenter
import app.presentation.ConsentFlowPresenterBase
import app.presentation.CoverageSummaryState
import app.presentation.CoverageUpdateState
import app.presentation.EvoucherPresenterBase
import app.presentation.DialogPresenterImpl
import app.presentation.CoverageDetailsState
import app.presentation.DrugConsentPresenter
import app.presentation.RefillEnrollmentConsentPresenter
import app.presentation.ForceUpgradePresenterImpl
import app.presentation.MandatoryOverdueBalancePresenter
import app.presentation.OptionalOverdueBalancePresenter
import app.presentation.ZalnoTroPresenter
import app.presentation.RenewalConsentPresenter
import app.presentation.TrackedScreenPresenter
import app.presentation.TrackedScreenPresenterImpl
import app.presentation.UrlProvider
import app.zalnotro.ZalnoTroAlertDialogBase
import app.zalnotro.ZalnoTroAlternativesPresenter
import app.zalnotro.ZalnoTroAnalyticsPresenter
import app.zalnotro.ZalnoTroDetailsPresenter
import app.zalnotro.ZalnoTroInteractorPresenter
import app.zalnotro.ZalnoTroNoticesPresenter
import app.zalnotro.ZalnoTroDialogPresenter
import app.zalnotro.AlternativeMedsPresenter
import app.zalnotro.ZalnoTroEligibilityPresenter
import app.zalnotro.ZalnoTroHomePresenter
import app.zalnotro.ZalnoTroAlternativeMedicationDetailsPresenter
import app.zalnotro.ZalnoTroAlternativeMedicationsPresenter
import app.zalnotro.ZalnoTroSearchScreenPresenterImpl
import app.zalnotro.ZalnoTroSearchPresenter
import app.zalnotro.ZalnoTroSummaryPresenter
import app.zalnotro.ZalnoTroTrackingPresenter
import app.registration.ConfirmPresenter
import app.registration.ConsentPresenter
import app.registration.CreateAccountPresenter
import app.registration.DbnPresenter
import app.registration.EmailAddressPresenter
import app.registration.EmailVerificationPresenter
import app.registration.MemberIdPresenter
import app.registration.PersonalInfoPresenterImpl
import app.registration.UserIsAlreadyRegisteredPresenter
import app.registration.PrimeMemberPresenter
import app.registration.ProfileConfirmPresenter
import app.registration.ProfileConfirmationPresenter
import app.registration.RegistrationAddressPresenter
import app.registration.RegistrationCompletePresenter
import app.registration.RegistrationBaseDialog
import app.registration.DateOfBirthPresenter
import app.registration.InteractorPresenterBase
import app.registration.PhonePresenter
import app.registration.ResetPasswordPresenter
import app.registration.RxNumberPresenter
import app.registration.SponsorPresenter
import app.registration.SsnEntryPresenter
import app.registration.SsnPresenter
import app.registration.DodSponsorIdPresenter
import app.registration.ValidationOptionPresenter
import app.registration.ValidationPresenter
import app.reminder.ui.ReminderActionsPresenter
import app.reminder.ui.ReminderDaysPresenter
import app.reminder.ui.ReminderDeletePresenter
import app.reminder.ui.ReminderDetailsPresenter
import app.reminder.ui.ReminderDisplayNamePresenter
import app.reminder.ui.ReminderEditPresenter
import app.reminder.ui.ReminderScheduleListener
import app.reminder.ui.ReminderSetupFlowPresenter
import app.reminder.ui.ReminderSuggestionsPresenter
import app.reminder.ui.ReminderSummaryPresenter
import app.reminder.ui.ReminderReviewPresenter
import app.reminder.ui.ReminderTimeEditor
import app.reminder.ui.TimeSlotsPresenter
import app.melderel.DrugPricePresenter
import app.zalnotro.EsiAnalyticsDialogPresenter
import app.zalnotro.EsiAnalyticsPresenter
import app.zalnotro.MeldeRelCoverageDetailsNotCoveredPresenter
import app.zalnotro.EsiAnalyticsTrackingScreen
import app.melderel.PrescriberSearchPresenter
import app.melderel.MeldeRelAnalyticsPresenter
import app.melderel.MeldeRelCheckPresenter
import app.melderel.MeldeRelDeliveryPresenter as MeldeRelDeliveryAnalyticsPresenter
import app.melderel.MeldeRelDeliveryAnalyticsPresenterImpl
import app.melderel.MeldeRelDrugPresenter
import app.melderel.MeldeRelMainPresenter
import app.melderel.MeldeRelRecentPrescriberPresenter
import app.melderel.MeldeRelSearchPrescriberPresenter
import app.melderel.MeldeRelSearchPresenter
import app.melderel.MeldeRelSummaryPresenter
import app.melderel.SuccessPresenter
import app.melderel.TalkedToDoctorPresenter
import app.settings.SettingsInteractor
import app.settings.SettingsPresenter
import app.presentation.AnalyticsPresenter
import app.presentation.PrescriptionAnalyticsPresenter
import ui.address.MilitaryAddressPresenter
import ui.dialogs.GenericWarningPresenter
import app.vaccinations.details.VaccinationDetailsPresenter
import app.vaccinations.details.VaccinationListInteractor
import app.vaccinations.details.VaccinationListPresenter
import app.vaccinations.details.VaccinationListPresenterImpl
import com.fentero.patient.ui.address.AddressPresenter
import com.fentero.patient.ui.address.AbstractAddressPresenter
import com.fentero.patient.ui.address.VerifyAddressPresenter
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.mfa.CodeOptionsPresenter
import com.fentero.patient.ui.mfa.BaseMfaPresenter
import com.fentero.patient.ui.mfa.FactorVerificationPresenter
import com.fentero.patient.ui.prescriptions.PrescriptionPresenter
import com.fentero.patient.ui.registration.RegistrationPresenter
import com.fentero.patient.ui.registration.RegistrationPresenterImpl
import com.fentero.patient.ui.reminders.DefaultReminderPresenter
import app.zalnotro.ZalnoTroBasePresenter
import app.zalnotro.ZalnoTroBasePresenter2
import app.zalnotro.ZalnoTroSummaryBase
import app.zalnotro.ZalnoTroQuoteDialogBase
import app.zalnotro.PharmacySearchPresenter
import app.zalnotro.ScreenPresenter
import app.presentation.ConsentDetailPresenter
import app.registration.NamePresenterBase
import app.communication.preferences.BasePreferencesPresenter
import app.cart.review.BaseInteractorPresenter
import adobe.analytics.AnalyticsTracker
import tracking.ClickTracker
import tracking.PageViewTracker
import tracking.ErrorTracker
import refill.RefillAnalytics
import refill.ShippingAnalytics
import registration.RegistrationClickTracker
import registration.RegistrationErrorTracker
import registration.RegistrationPageTracker
import registration.RegistrationStepTracker
import registration.RegistrationSuccessTracker
import com.fentero.patient.ui.registration.RegistrationFlowTracker
import com.fentero.patient.ui.reminders.ReminderAnalytics
import app.registration.AbstractOptionPresenter
import app.fingerprint.BaseSetupFailurePresenter
import app.covidtest.CovidTestKitBasePresenter
import app.communication.preferences.EditPhoneNumberBasePresenter
import app.melderel.MdLiveInstructionsPresenter
import app.melderel.MeldeRelDoctorSearchPresenter
import app.melderel.MeldeRelTalkedToDoctorPresenter
import app.melderel.NotCoveredPresenterBase
import app.registration.PersonalInfoPresenter
import app.communication.preferences.PhiAuthorizationPresenter
import app.communication.preferences.PreferencesBasePresenter
import app.presentation.PrescriptionPresenterBase
import app.registration.RegistrationBaseFragment
import app.esi.login.SsoBasePresenter
import app.cart.review.PaymentInteractorPresenter
import app.bottomsheet.BasePrescriptionPresenter
import ui.dialogs.NetworkUnavailablePresenter
import app.presentation.OverdueBalancePresenter
import app.presentation.PrescriptionConsentPresenter
import app.registration.MoreAboutYouPresenterBase
import dagger.Module
import dagger.Provides

/** Supplies the screen presenters, each wired to the analytics tracker it reports to. */
@Module
class ProvidersModule {
    /**
     * The key is the star-projected BaseRefillOrderPresenter<*>. Dagger treats different type
     * arguments as different keys, so an injection site must ask for exactly this projection to
     * receive the DeliveryDatePresenter.
     */
    @Provides
    fun provideDeliveryDatePresenter(esiAnalyticsTracker: CheckoutActions): BaseRefillOrderPresenter<*> =
        DeliveryDatePresenter(esiAnalyticsTracker)

    /**
     * Price-a-med presenters receive ZalnoTroTracking rather than CheckoutActions. Every provider
     * taking ZalnoTroTracking shares that one binding.
     */
    @Provides
    fun provideZalnoTroAnalyticsPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroAnalyticsPresenter =
        ZalnoTroAnalyticsPresenter(zalnoTroTracking)

    /**
     * This DrugPricePresenter is the app.melderel class from the imports, bound as
     * MeldeRelMainPresenter. The same-named app.zalnotro class is provided separately.
     */
    @Provides
    fun provideMeldeRelDrugPricePresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelMainPresenter =
        DrugPricePresenter(esiAnalyticsTracker)

    /**
     * Requests for ConsentFlowPresenterBase receive a DrugConsentPresenter. Changing the class
     * built here changes what every injection of that base gets from this binding.
     */
    @Provides
    fun provideDrugConsentPresenter(esiAnalyticsTracker: CheckoutActions): ConsentFlowPresenterBase =
        DrugConsentPresenter(esiAnalyticsTracker)

    /**
     * ZalnoTroDialogPresenter is bound under ZalnoTroAlertDialogBase. Code that asks for
     * ZalnoTroDialogPresenter itself is not served by this method.
     */
    @Provides
    fun provideZalnoTroDialogPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroAlertDialogBase =
        ZalnoTroDialogPresenter(zalnoTroTracking)

    /**
     * MeldeRelRecentPrescriberPresenter is bound as its own class. It needs only the
     * CheckoutActions tracker, so a new constructor parameter would have to be added here as well.
     */
    @Provides
    fun provideMeldeRelRecentPrescriberPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelRecentPrescriberPresenter =
        MeldeRelRecentPrescriberPresenter(esiAnalyticsTracker)

    /**
     * The tracker is the only dependency, so Dagger can build this presenter wherever a
     * CheckoutActions binding is visible.
     */
    @Provides
    fun provideConsentConfirmationPresenter(esiAnalyticsTracker: CheckoutActions): ConsentConfirmationPresenter =
        ConsentConfirmationPresenter(esiAnalyticsTracker)

    /**
     * The ZalnoTro screen presenters report through ZalnoTroTracking, not CheckoutActions.
     * Changing the parameter type here would move this screen onto a different tracker binding.
     */
    @Provides
    fun provideZalnoTroHomePresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroHomePresenter =
        ZalnoTroHomePresenter(zalnoTroTracking)

    /**
     * The constructor call passes the tracker first and the FeatureFlags second, the same order as
     * the parameter list.
     */
    @Provides
    fun provideMeldeRelDrugPresenter(esiAnalyticsTracker: CheckoutActions, appFeatureFlags: FeatureFlags): MeldeRelDrugPresenter =
        MeldeRelDrugPresenter(esiAnalyticsTracker,appFeatureFlags)

    /**
     * Requests for CoverageDetailsState receive a ForceUpgradePresenterImpl. The UrlProvider
     * goes in as its first constructor argument and the tracker as its second.
     */
    @Provides
    fun provideDodMfaUserDialog(dodMultiFactorAuthenticationUserDialogInteractor: UrlProvider, esiAnalyticsTracker: CheckoutActions): CoverageDetailsState =
        ForceUpgradePresenterImpl(dodMultiFactorAuthenticationUserDialogInteractor,
            esiAnalyticsTracker)

    /**
     * ZalnoTroEligibilityPresenter is built from the shared ZalnoTroTracking binding alone and is
     * keyed on its own class.
     */
    @Provides
    fun provideZalnoTroEligibilityPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroEligibilityPresenter =
        ZalnoTroEligibilityPresenter(zalnoTroTracking)

    /**
     * MeldeRelSearchPresenter and the MeldeRelSearchPrescriberPresenter provided further down are
     * separate keys, so their bindings never collide.
     */
    @Provides
    fun provideMeldeRelSearchPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelSearchPresenter =
        MeldeRelSearchPresenter(esiAnalyticsTracker)

    /**
     * This binds EditPhoneNumberPresenter under its own type. The unannotated
     * provideEditPhoneNumber builds a TextNumberEditPresenter, not this class, as
     * EditPhoneNumberBasePresenter.
     */
    @Provides
    fun provideEditPhoneNumberPresenter(esiAnalyticsTracker: CheckoutActions): EditPhoneNumberPresenter =
        EditPhoneNumberPresenter(esiAnalyticsTracker)

    /**
     * The name is fully qualified because the bare DrugPricePresenter is imported from
     * app.melderel. This zalnotro class takes the flags second and is served only under the
     * AlternativeMedsPresenter key.
     */
    @Provides
    fun provideZalnoTroDrugPricePresenter(zalnoTroTracking: ZalnoTroTracking, appFeatureFlags: FeatureFlags): AlternativeMedsPresenter =
        app.zalnotro.DrugPricePresenter(zalnoTroTracking,appFeatureFlags)

    /**
     * The key is the concrete ReviewPaymentPresenterImpl. An injection site that asks for an
     * interface the class implements is not served by this method.
     */
    @Provides
    fun provideReviewPaymentPresenterImpl(esiAnalyticsTracker: CheckoutActions): ReviewPaymentPresenterImpl =
        ReviewPaymentPresenterImpl(esiAnalyticsTracker)

    /**
     * ReminderDetailsPresenter takes only the tracker. Other reminder presenters here also need an
     * interactor, such as ReminderScheduleListener or ReminderTimeEditor.
     */
    @Provides
    fun provideReminderDetailsPresenter(esiAnalyticsTracker: CheckoutActions): ReminderDetailsPresenter =
        ReminderDetailsPresenter(esiAnalyticsTracker)

    /**
     * ZalnoTroAlternativesPresenter is separate from the ZalnoTroAlternativeMedications presenters
     * below, and each is keyed on its own class.
     */
    @Provides
    fun provideZalnoTroAlternativesPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroAlternativesPresenter =
        ZalnoTroAlternativesPresenter(zalnoTroTracking)

    /**
     * EsiPresenter comes from prescription.refill but reports through CheckoutActions like most
     * presenters here.
     */
    @Provides
    fun provideEsiPresenter(esiAnalyticsTracker: CheckoutActions): EsiPresenter =
        EsiPresenter(esiAnalyticsTracker)

    /**
     * TextNumberEditPresenter is also built, by its own constructor call, in
     * provideEditPhoneNumber, where it is typed as EditPhoneNumberBasePresenter.
     */
    @Provides
    fun provideTextNumberEditPresenter(esiAnalyticsTracker: CheckoutActions): TextNumberEditPresenter =
        TextNumberEditPresenter(esiAnalyticsTracker)

    /**
     * ZalnoTroSearchPresenter and ZalnoTroSearchScreenPresenterImpl below are different keys built
     * from the same ZalnoTroTracking binding.
     */
    @Provides
    fun provideZalnoTroSearchPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroSearchPresenter =
        ZalnoTroSearchPresenter(zalnoTroTracking)

    /**
     * providePrescriptionConsentPresenter near the end calls this method directly to get a
     * PrescriptionConsentPresenter, so the dialog presenter must stay a subtype of that type.
     */
    @Provides
    fun providePrescriptionConsentDialogPresenter(esiAnalyticsTracker: CheckoutActions): PrescriptionConsentDialogPresenter =
        PrescriptionConsentDialogPresenter(esiAnalyticsTracker)

    /**
     * The TrackedScreenPresenter interface is the key and TrackedScreenPresenterImpl is the class
     * built. Members found only on the Impl cannot be reached through this binding.
     */
    @Provides
    fun provideTrackedScreenPresenter(esiAnalyticsTracker: CheckoutActions): TrackedScreenPresenter =
        TrackedScreenPresenterImpl(esiAnalyticsTracker)

    /**
     * Unlike the TrackedScreenPresenter pairing above, this binds the Impl class as its own key,
     * so sites must request ZalnoTroSearchScreenPresenterImpl itself.
     */
    @Provides
    fun provideZalnoTroSearchScreenPresenterImpl(zalnoTroTracking: ZalnoTroTracking): ZalnoTroSearchScreenPresenterImpl =
        ZalnoTroSearchScreenPresenterImpl(zalnoTroTracking)

    /**
     * provideBasePrescriptionPresenter calls this method directly, which also makes
     * StopAutoRefillPresenter the BasePrescriptionPresenter that method returns.
     */
    @Provides
    fun provideStopAutoRefillPresenter(esiAnalyticsTracker: CheckoutActions): StopAutoRefillPresenter =
        StopAutoRefillPresenter(esiAnalyticsTracker)

    /**
     * RenewalConsentPresenter needs only the tracker and is keyed on its own class.
     */
    @Provides
    fun provideRenewalConsentPresenter(esiAnalyticsTracker: CheckoutActions): RenewalConsentPresenter =
        RenewalConsentPresenter(esiAnalyticsTracker)

    /**
     * ZalnoTroTrackingPresenter still receives the injected ZalnoTroTracking; it does not create a
     * tracker of its own here.
     */
    @Provides
    fun provideZalnoTroTrackingPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroTrackingPresenter =
        ZalnoTroTrackingPresenter(zalnoTroTracking)

    /**
     * AvailabilityPresenter from the covidtest package is built with the tracker alone.
     */
    @Provides
    fun provideAvailabilityPresenter(esiAnalyticsTracker: CheckoutActions): AvailabilityPresenter =
        AvailabilityPresenter(esiAnalyticsTracker)

    /**
     * RefillEnrollmentConsentPresenter is also built, by a separate constructor call, in
     * providePrescriptionPresenter near the end, where it is typed as PrescriptionPresenterBase.
     */
    @Provides
    fun provideRefillEnrollmentConsentPresenter(esiAnalyticsTracker: CheckoutActions): RefillEnrollmentConsentPresenter =
        RefillEnrollmentConsentPresenter(esiAnalyticsTracker)

    /**
     * SponsorPresenter and the DodSponsorIdPresenter provided later are distinct keys, and each
     * takes only the tracker.
     */
    @Provides
    fun provideSponsorPresenter(esiAnalyticsTracker: CheckoutActions): SponsorPresenter =
        SponsorPresenter(esiAnalyticsTracker)

    /**
     * The method name says MFA screen, but the key is CodeOptionsPresenter. Dagger matches
     * bindings by return type and never by method name.
     */
    @Provides
    fun provideMfaScreen(esiAnalyticsTracker: CheckoutActions): CodeOptionsPresenter =
        CodeOptionsPresenter(esiAnalyticsTracker)

    /**
     * BiometricSetupPresenter comes from app.mfa and is separate from the fingerprint setup
     * presenters below, which come from app.fingerprint.
     */
    @Provides
    fun provideBiometricSetupPresenter(esiAnalyticsTracker: CheckoutActions): BiometricSetupPresenter =
        BiometricSetupPresenter(esiAnalyticsTracker)

    /**
     * InteractorPresenterBase requests receive a PhonePresenter. The binding is decided only by
     * the return type, whatever the method name says.
     */
    @Provides
    fun provideRegistrationStepPresenter(esiAnalyticsTracker: CheckoutActions): InteractorPresenterBase =
        PhonePresenter(esiAnalyticsTracker)

    /**
     * The FactorInteractor is passed ahead of the tracker, matching FactorSetupPresenter's
     * constructor.
     */
    @Provides
    fun provideFactorSetupPresenter(interactor: FactorInteractor, esiAnalyticsTracker: CheckoutActions): FactorSetupPresenter =
        FactorSetupPresenter(interactor, esiAnalyticsTracker)

    /**
     * The name is fully qualified because the bare MfaPresenter is imported from app.mfa and bound
     * separately. This com.fentero class is served under BaseMfaPresenter and needs only the
     * tracker.
     */
    @Provides
    fun provideMfaDialog(esiAnalyticsTracker: CheckoutActions): BaseMfaPresenter =
        com.fentero.patient.ui.mfa.MfaPresenter(esiAnalyticsTracker)

    /**
     * ValidationPresenter and ValidationOptionPresenter are separate keys with separate providers,
     * and each takes only the tracker.
     */
    @Provides
    fun provideValidationPresenter(esiAnalyticsTracker: CheckoutActions): ValidationPresenter =
        ValidationPresenter(esiAnalyticsTracker)

    /**
     * MilitaryAddressPresenter comes from ui.address, apart from the com.fentero address
     * presenters bound under AbstractAddressPresenter and AddressPresenter.
     */
    @Provides
    fun provideMilitaryAddressPresenter(esiAnalyticsTracker: CheckoutActions): MilitaryAddressPresenter =
        MilitaryAddressPresenter(esiAnalyticsTracker)

    /**
     * The CovidTestKitInteractor (the MFA screen's interactor) goes first and the tracker second. MfaPresenter here is app.mfa's type,
     * separate from the FactorVerificationPresenter key.
     */
    @Provides
    fun provideMfaPresenter(interactor: CovidTestKitInteractor, esiAnalyticsTracker: CheckoutActions): MfaPresenter =
        MfaPresenter(interactor, esiAnalyticsTracker)

    /**
     * RegistrationBaseDialog requests are served by DateOfBirthPresenter, so every injection of
     * that base type receives a date-of-birth presenter.
     */
    @Provides
    fun provideRegistrationFormPresenter(esiAnalyticsTracker: CheckoutActions): RegistrationBaseDialog =
        DateOfBirthPresenter(esiAnalyticsTracker)

    /**
     * VaccinationDetailsPresenter needs only the tracker, while the vaccination list provider
     * below also needs a VaccinationListInteractor.
     */
    @Provides
    fun provideVaccinationDetailsPresenter(esiAnalyticsTracker: CheckoutActions): VaccinationDetailsPresenter =
        VaccinationDetailsPresenter(esiAnalyticsTracker)

    /**
     * The tracker goes first and the DeepLinkHandler second, both in the signature and in the
     * FactorVerificationPresenter constructor call.
     */
    @Provides
    fun provideMfaWithDeepLinkRouter(esiAnalyticsTracker: CheckoutActions, deepLinkRouter: DeepLinkHandler):
            FactorVerificationPresenter = FactorVerificationPresenter(esiAnalyticsTracker, deepLinkRouter)

    /**
     * The RegistrationPresenter interface is the key and RegistrationPresenterImpl is the class
     * constructed.
     */
    @Provides
    fun provideRegistrationPresenter(esiAnalyticsTracker: CheckoutActions): RegistrationPresenter =
        RegistrationPresenterImpl(esiAnalyticsTracker)

    /**
     * The interactor comes before the tracker. VaccinationListPresenter is the key and
     * VaccinationListPresenterImpl is the class built.
     */
    @Provides
    fun provideVaccinationList(vaccinationListInteractor: VaccinationListInteractor, esiAnalyticsTracker: CheckoutActions): VaccinationListPresenter =
        VaccinationListPresenterImpl(vaccinationListInteractor, esiAnalyticsTracker)

    /**
     * RatingPresenter receives its RatingPromptInteractor first and the tracker second, the same
     * order as the signature.
     */
    @Provides
    fun provideRatingPresenter(interactor: RatingPromptInteractor, esiAnalyticsTracker: CheckoutActions): RatingPresenter =
        RatingPresenter(interactor, esiAnalyticsTracker)

    /**
     * ValidationOptionPresenter is built with the tracker alone.
     */
    @Provides
    fun provideValidationOptionPresenter(esiAnalyticsTracker: CheckoutActions): ValidationOptionPresenter =
        ValidationOptionPresenter(esiAnalyticsTracker)

    /**
     * VerifyAddressPresenter is served under the AbstractAddressPresenter key. It is independent of
     * the AddressPresenter binding, which also needs feature flags.
     */
    @Provides
    fun provideAddressScreen(esiAnalyticsTracker: CheckoutActions): AbstractAddressPresenter =
        VerifyAddressPresenter(esiAnalyticsTracker)

    /**
     * FeedbackSubmitter is passed as the interactor ahead of the tracker. FeedbackPresenterImpl is
     * bound as itself, not through an interface.
     */
    @Provides
    fun provideFeedbackPresenterImpl(interactor: FeedbackSubmitter, esiAnalyticsTracker: CheckoutActions): FeedbackPresenterImpl =
        FeedbackPresenterImpl(interactor, esiAnalyticsTracker)

    /**
     * DbnPresenter takes only the tracker and is keyed on its own class.
     */
    @Provides
    fun provideDbnPresenter(esiAnalyticsTracker: CheckoutActions): DbnPresenter =
        DbnPresenter(esiAnalyticsTracker)

    /**
     * The bare ZalnoTroPresenter here is the imported app.presentation class. It still reports
     * through ZalnoTroTracking rather than CheckoutActions.
     */
    @Provides
    fun provideZalnoTroPresenter(zalnoTroTracking:ZalnoTroTracking): ZalnoTroPresenter =
        ZalnoTroPresenter(zalnoTroTracking)

    /**
     * SurveyTrackingPresenter comes from app.feedback and takes the tracker alone, unlike
     * FeedbackPresenterImpl, which also takes a FeedbackSubmitter.
     */
    @Provides
    fun provideSurveyTrackingPresenter(esiAnalyticsTracker: CheckoutActions): SurveyTrackingPresenter =
        SurveyTrackingPresenter(esiAnalyticsTracker)

    /**
     * SsnEntryPresenter and the SsnPresenter bound later are different classes with their own
     * keys.
     */
    @Provides
    fun provideSsnEntryPresenter(esiAnalyticsTracker: CheckoutActions): SsnEntryPresenter =
        SsnEntryPresenter(esiAnalyticsTracker)

    /**
     * The success and failure fingerprint presenters take only the tracker, while the setup
     * presenter also needs FingerprintSetupInteractorImpl.
     */
    @Provides
    fun provideFingerprintSetupSuccessPresenter(esiAnalyticsTracker: CheckoutActions): FingerprintSetupSuccessPresenter =
        FingerprintSetupSuccessPresenter(esiAnalyticsTracker)

    /**
     * DodSponsorIdPresenter is built with the tracker alone.
     */
    @Provides
    fun provideDodSponsorIdPresenter(esiAnalyticsTracker: CheckoutActions): DodSponsorIdPresenter =
        DodSponsorIdPresenter(esiAnalyticsTracker)

    /**
     * The interactor parameter is the concrete FingerprintSetupInteractorImpl, so the graph must
     * supply that class itself. A binding for an interface it implements would not satisfy this
     * parameter.
     */
    @Provides
    fun provideFingerprintSetupPresenter(interactor: FingerprintSetupInteractorImpl, esiAnalyticsTracker: CheckoutActions): FingerprintSetupPresenter =
        FingerprintSetupPresenter(interactor, esiAnalyticsTracker)

    /**
     * EmailAddressPresenter is one of three separate email keys here, alongside
     * EmailVerificationPresenter and EmailChangePresenter.
     */
    @Provides
    fun provideEmailAddressPresenter(esiAnalyticsTracker:CheckoutActions): EmailAddressPresenter =
        EmailAddressPresenter(esiAnalyticsTracker)

    /**
     * provideBaseSetupFailurePresenter builds its own FingerprintSetupFailurePresenter and types
     * it as BaseSetupFailurePresenter.
     */
    @Provides
    fun provideFingerprintSetupFailurePresenter(esiAnalyticsTracker: CheckoutActions): FingerprintSetupFailurePresenter =
        FingerprintSetupFailurePresenter(esiAnalyticsTracker)

    /**
     * MemberIdPresenter is also built by the unannotated provideAbstractOptionPresenter, where it
     * is typed as AbstractOptionPresenter.
     */
    @Provides
    fun provideMemberIdPresenter(esiAnalyticsTracker: CheckoutActions): MemberIdPresenter =
        MemberIdPresenter(esiAnalyticsTracker)

    /**
     * AnalyticsPresenter from app.presentation is distinct from the PrescriptionAnalyticsPresenter
     * bound later.
     */
    @Provides
    fun provideAnalyticsPresenter(esiAnalyticsTracker: CheckoutActions): AnalyticsPresenter =
        AnalyticsPresenter(esiAnalyticsTracker)

    /**
     * provideNamePresenter also returns RegistrationAddressPresenter, through its own constructor
     * call, as NamePresenterBase.
     */
    @Provides
    fun provideRegistrationAddressPresenter(esiAnalyticsTracker: CheckoutActions): RegistrationAddressPresenter =
        RegistrationAddressPresenter(esiAnalyticsTracker)

    /**
     * HealthDataPrivacyPresenter is also built by providePhiAuthorizationPresenter, typed there as
     * PhiAuthorizationPresenter<*>.
     */
    @Provides
    fun provideHealthDataPrivacyPresenter(esiAnalyticsTracker:CheckoutActions): HealthDataPrivacyPresenter =
        HealthDataPrivacyPresenter(esiAnalyticsTracker)

    /**
     * PersonalInfoPresenterImpl is bound here as its concrete class. providePersonalInfoPresenter
     * builds the same class under the PersonalInfoPresenter interface.
     */
    @Provides
    fun providePersonalInfoPresenterImpl(esiAnalyticsTracker:CheckoutActions): PersonalInfoPresenterImpl =
        PersonalInfoPresenterImpl(esiAnalyticsTracker)

    /**
     * The DeepLinkHandler is shared with the FactorVerificationPresenter binding. Both presenters receive
     * whichever handler the graph supplies.
     */
    @Provides
    fun provideEsiLoginPresenter(esiAnalyticsTracker:CheckoutActions, deepLinkRouter: DeepLinkHandler): EsiLoginPresenter =
        EsiLoginPresenter(esiAnalyticsTracker, deepLinkRouter)

    /**
     * ProfileConfirmPresenter and ProfileConfirmationPresenter are different classes with their
     * own keys. provideRegistrationBaseFragment also returns ProfileConfirmPresenter as
     * RegistrationBaseFragment.
     */
    @Provides
    fun provideProfileConfirmPresenter(esiAnalyticsTracker:CheckoutActions): ProfileConfirmPresenter =
        ProfileConfirmPresenter(esiAnalyticsTracker)

    /**
     * The key is SsoLoginTermsOfUsePresenter from the termsofuse package; the method name does not
     * affect the binding.
     */
    @Provides
    fun provideSsoTermsOfUseTrackingPresenter(esiAnalyticsTracker: CheckoutActions): SsoLoginTermsOfUsePresenter =
        SsoLoginTermsOfUsePresenter(esiAnalyticsTracker)

    /**
     * provideMoreAboutYouPresenter calls this method directly and returns its ConsentPresenter as
     * MoreAboutYouPresenterBase.
     */
    @Provides
    fun provideConsentPresenter(esiAnalyticsTracker: CheckoutActions): ConsentPresenter =
        ConsentPresenter(esiAnalyticsTracker)

    /**
     * ReminderScheduleListener is passed first as the interactor, followed by the tracker.
     */
    @Provides
    fun provideReminderSuggestionsPresenter(interactor: ReminderScheduleListener, esiAnalyticsTracker: CheckoutActions): ReminderSuggestionsPresenter =
        ReminderSuggestionsPresenter(interactor, esiAnalyticsTracker)

    /**
     * PrimeMemberPresenter is built with the tracker alone.
     */
    @Provides
    fun providePrimeMemberPresenter(esiAnalyticsTracker: CheckoutActions): PrimeMemberPresenter =
        PrimeMemberPresenter(esiAnalyticsTracker)

    /**
     * OptionalOverdueBalancePresenter and MandatoryOverdueBalancePresenter are separate keys. Only
     * the mandatory one is reused for OverdueBalancePresenter near the end.
     */
    @Provides
    fun provideOptionalOverdueBalancePresenter(esiAnalyticsTracker:CheckoutActions): OptionalOverdueBalancePresenter =
        OptionalOverdueBalancePresenter(esiAnalyticsTracker)

    /**
     * ResetPasswordPresenter is built with the tracker alone.
     */
    @Provides
    fun provideResetPasswordPresenter(esiAnalyticsTracker:CheckoutActions): ResetPasswordPresenter =
        ResetPasswordPresenter(esiAnalyticsTracker)

    /**
     * The SsoEventPresenter interface is the key and SsoEventPresenterImpl is the class built, the
     * same shape as the SsoLoginPresenter provider below.
     */
    @Provides
    fun provideSsoEventPresenter(esiAnalyticsTracker: CheckoutActions): SsoEventPresenter =
        SsoEventPresenterImpl(esiAnalyticsTracker)

    /**
     * There is no scope annotation, so each injection of CoverageSummaryState builds a fresh
     * CoverageSummaryState. Two holders of it get no shared instance from this binding.
     */
    @Provides
    fun provideCoverageSummaryState(): CoverageSummaryState =
        CoverageSummaryState()

    /**
     * ConfirmPresenter is distinct from ProfileConfirmPresenter and ProfileConfirmationPresenter,
     * and each has its own provider.
     */
    @Provides
    fun provideConfirmPresenter(esiAnalyticsTracker:CheckoutActions): ConfirmPresenter =
        ConfirmPresenter(esiAnalyticsTracker)

    /**
     * SettingsPresenter takes the interactor, tracker and feature flags in that order. All
     * three resolve from other bindings in the graph.
     */
    @Provides
    fun provideAccountSettings(accountSettingsInteractor: SettingsInteractor, esiAnalyticsTracker:CheckoutActions, appFeatureFlags: FeatureFlags): SettingsPresenter =
        SettingsPresenter(
            accountSettingsInteractor,
            esiAnalyticsTracker,
            appFeatureFlags
        )

    /**
     * Dagger matches this method's parameters by type, so their order here does not matter. The
     * constructor call does not follow it: ContactNumbersPresenter takes the tracker first and
     * the IdCardProvider second. Any edit must keep to the constructor's order.
     */
    @Provides
    fun provideMemberIdCard(memberIdCardInteractor: IdCardProvider, esiAnalyticsTracker: CheckoutActions): ContactNumbersPresenter =
        ContactNumbersPresenter(esiAnalyticsTracker, memberIdCardInteractor)

    @Provides
    fun adminRxNumberPresenter(esiAnalyticsTracker:CheckoutActions): RxNumberPresenter =
        RxNumberPresenter(esiAnalyticsTracker)

    /**
     * This is fully qualified so the cart-review PaymentPresenter stays apart from the imported
     * payment.PaymentPresenter bound further down. They are distinct types, so Dagger treats
     * them as two keys rather than a duplicate binding.
     */
    @Provides
    fun providePaymentPresenterCart(esiAnalyticsTracker: CheckoutActions): app.cart.review.PaymentPresenter =
        app.cart.review.PaymentPresenter(esiAnalyticsTracker)

    /**
     * This is unscoped like CoverageSummaryState. Every request creates a new
     * CoverageUpdateState, and it takes no dependencies at all.
     */
    @Provides
    fun provideCoverageUpdateState(): CoverageUpdateState =
        CoverageUpdateState()

    /**
     * RegistrationCompletePresenter is built with the tracker alone.
     */
    @Provides
    fun provideRegistrationCompletePresenter(esiAnalyticsTracker: CheckoutActions): RegistrationCompletePresenter =
        RegistrationCompletePresenter(esiAnalyticsTracker)

    /**
     * provideUpdateCreditCardPresenter calls this method directly to produce its
     * RefillPaymentPresenter.
     */
    @Provides
    fun provideRefillPaymentPresenter(esiAnalyticsTracker: CheckoutActions): RefillPaymentPresenter =
        RefillPaymentPresenter(esiAnalyticsTracker)

    /**
     * The SsoLoginPresenter interface is the key, served by SsoLoginPresenterImpl.
     */
    @Provides
    fun provideSsoLoginPresenter(esiAnalyticsTracker: CheckoutActions): SsoLoginPresenter =
        SsoLoginPresenterImpl(esiAnalyticsTracker)

    /**
     * CreateAccountPresenter takes the tracker first and the flags second, the reverse of
     * providers such as AddressPresenter and ShippingMethodPresenter, which take the flags first.
     */
    @Provides
    fun provideCreateAccountPresenter(esiAnalyticsTracker:CheckoutActions, appFeatureFlags: FeatureFlags): CreateAccountPresenter =
        CreateAccountPresenter(esiAnalyticsTracker,appFeatureFlags)

    /**
     * ReminderSummaryPresenter takes only the tracker.
     */
    @Provides
    fun provideReminderSummaryPresenter(esiAnalyticsTracker: CheckoutActions): ReminderSummaryPresenter =
        ReminderSummaryPresenter(esiAnalyticsTracker)

    /**
     * PrescriptionAnalyticsPresenter is separate from AnalyticsPresenter and
     * RefillAnalyticsPresenter, and each is keyed on its own class.
     */
    @Provides
    fun providePrescriptionAnalyticsPresenter(esiAnalyticsTracker: CheckoutActions): PrescriptionAnalyticsPresenter =
        PrescriptionAnalyticsPresenter(esiAnalyticsTracker)

    /**
     * SsnPresenter is built with the tracker alone.
     */
    @Provides
    fun provideSsnPresenter(esiAnalyticsTracker: CheckoutActions): SsnPresenter =
        SsnPresenter(esiAnalyticsTracker)

    /**
     * The five orders presenters here get SessionAnalytics instead of CheckoutActions:
     * OrderTrackingViewModel, CancelOrderPresenter, CancelOrderSuccessPresenter,
     * OrderDetailsPresenter and OrderSearchPresenter.
     */
    @Provides
    fun provideOrderTrackingViewModel(ordersTracking: SessionAnalytics): OrderTrackingViewModel =
        OrderTrackingViewModel(ordersTracking)

    /**
     * ReminderDeletePresenter needs only the tracker.
     */
    @Provides
    fun provideReminderDeletePresenter(esiAnalyticsTracker: CheckoutActions): ReminderDeletePresenter =
        ReminderDeletePresenter(esiAnalyticsTracker)

    /**
     * UserIsAlreadyRegisteredPresenter is distinct from the AlreadyRegisteredPresenterBase built
     * near the end of the class.
     */
    @Provides
    fun provideUserIsAlreadyRegisteredPresenter(esiAnalyticsTracker: CheckoutActions): UserIsAlreadyRegisteredPresenter =
        UserIsAlreadyRegisteredPresenter(esiAnalyticsTracker)

    /**
     * The bare PrescriptionPresenter is imported from com.fentero and bound by
     * providePrescriptions, so this bottomsheet class is fully qualified. It is served as
     * AutoRefillViewModel and takes the host, the dispatcher and the tracker, in that order.
     */
    @Provides
    fun provideAutoRefillViewModel(interactor: AutoRefillHost, refillHandler: RefillDispatcher,esiAnalyticsTracker: CheckoutActions): AutoRefillViewModel =
        app.bottomsheet.PrescriptionPresenter(interactor, refillHandler, esiAnalyticsTracker)

    /**
     * The bare VerifyAddressPresenter is the com.fentero class bound as AbstractAddressPresenter,
     * so this onboarding class is fully qualified. It is served as OnboardingPresenter and takes
     * the repository, the tracker and the flags, in that order.
     */
    @Provides
    fun provideOnboardingPresenter(interactor: OnboardingRepository, esiAnalyticsTracker: CheckoutActions,appFeatureFlags: FeatureFlags): OnboardingPresenter =
        onboarding.VerifyAddressPresenter(interactor, esiAnalyticsTracker, appFeatureFlags)

    /**
     * ProfileConfirmationPresenter takes the tracker alone.
     */
    @Provides
    fun provideProfileConfirmationPresenter(esiAnalyticsTracker:CheckoutActions): ProfileConfirmationPresenter =
        ProfileConfirmationPresenter(esiAnalyticsTracker)

    /**
     * CancelOrderPresenter reports through SessionAnalytics.
     */
    @Provides
    fun provideCancelOrderPresenter(ordersTracking: SessionAnalytics): CancelOrderPresenter =
        CancelOrderPresenter(ordersTracking)

    /**
     * The PrescriptionsContract (the opportunities list interactor), RefillDispatcher and tracker are passed in that order. This
     * provides the RefillPresenter key despite the method's name.
     */
    @Provides
    fun provideOpportunitiesList(opportunitiesListInteractor: PrescriptionsContract, refillHandler: RefillDispatcher, esiAnalyticsTracker: CheckoutActions): RefillPresenter =
        RefillPresenter(opportunitiesListInteractor,refillHandler,esiAnalyticsTracker)

    /**
     * EmailVerificationPresenter is built with the tracker alone.
     */
    @Provides
    fun provideEmailVerificationPresenter(esiAnalyticsTracker:CheckoutActions): EmailVerificationPresenter =
        EmailVerificationPresenter(esiAnalyticsTracker)

    /**
     * CancelOrderSuccessPresenter also reports through SessionAnalytics.
     */
    @Provides
    fun provideCancelOrderSuccessPresenter(ordersTracking: SessionAnalytics): CancelOrderSuccessPresenter =
        CancelOrderSuccessPresenter(ordersTracking)

    /**
     * provideOverdueBalancePresenter calls this method directly and returns the result as
     * OverdueBalancePresenter.
     */
    @Provides
    fun provideMandatoryOverdueBalancePresenter(esiAnalyticsTracker:CheckoutActions): MandatoryOverdueBalancePresenter =
        MandatoryOverdueBalancePresenter(esiAnalyticsTracker)

    /**
     * ReminderDisplayNamePresenter requests receive a ReminderEditPresenter, so the key and the
     * class built differ.
     */
    @Provides
    fun provideReminderDisplayNamePresenter(esiAnalyticsTracker: CheckoutActions): ReminderDisplayNamePresenter =
        ReminderEditPresenter(esiAnalyticsTracker)

    @Provides
    fun provideCartReviewPresenter(esiAnalyticsTracker:CheckoutActions, dialogManager: DialogManager): CartReviewPresenter =
        CartReviewPresenter(esiAnalyticsTracker,dialogManager)

    /**
     * This is app.cart.review.OrderConfirmationPresenter, not the imported payment.ReviewPaymentPresenterImpl
     * provided earlier. Its constructor takes the feature flags before the tracker, the reverse of
     * most providers in this module.
     */
    @Provides
    fun provideCheckoutPaymentPresenter(appFeatureFlags: FeatureFlags,esiAnalyticsTracker: CheckoutActions): app.cart.review.OrderConfirmationPresenter =
        app.cart.review.OrderConfirmationPresenter(appFeatureFlags,esiAnalyticsTracker)

    /**
     * The method name mentions reminder times, but the key is ReminderSetupFlowPresenter.
     * TimeSlotsPresenter is a separate key below.
     */
    @Provides
    fun provideReminderTimesPresenter(esiAnalyticsTracker: CheckoutActions): ReminderSetupFlowPresenter =
        ReminderSetupFlowPresenter(esiAnalyticsTracker)

    /**
     * The single-line form binds the same way as the two-line providers around it.
     */
    @Provides
    fun provideEmailChangePresenter(esiAnalyticsTracker: CheckoutActions): EmailChangePresenter = EmailChangePresenter(esiAnalyticsTracker)

    /**
     * The key is OrderDetailsPresenter, built from SessionAnalytics alone.
     */
    @Provides
    fun provideOrderPresenter(ordersTracking: SessionAnalytics): OrderDetailsPresenter =
        OrderDetailsPresenter(ordersTracking)

    /**
     * The tracker comes first in this signature but second in the constructor call, after the
     * ReminderTimeEditor. When editing the call, follow ReminderActionsPresenter's parameter
     * order, not the order declared here.
     */
    @Provides
    fun provideReminderActionsPresenter(esiAnalyticsTracker: CheckoutActions, reminderHomeInteractor: ReminderTimeEditor): ReminderActionsPresenter =
        ReminderActionsPresenter(reminderHomeInteractor, esiAnalyticsTracker)

    /**
     * Feature flags come before the tracker in this constructor call. AddressPresenter is a
     * separate key from AbstractAddressPresenter, so each screen type gets its own implementation.
     */
    @Provides
    fun provideAddressScreenWithFlags(appFeatureFlags: FeatureFlags, esiAnalyticsTracker: CheckoutActions): AddressPresenter = AddressPresenter(appFeatureFlags, esiAnalyticsTracker)

    /**
     * The method name mentions a credit card, but the key and the class built are
     * ShippingSelectionPresenter.
     */
    @Provides
    fun provideCreditCardPresenter(esiAnalyticsTracker: CheckoutActions): ShippingSelectionPresenter =
        ShippingSelectionPresenter(esiAnalyticsTracker)

    /**
     * ReminderReviewPresenter is built with the tracker alone.
     */
    @Provides
    fun provideReminderReviewPresenter(esiAnalyticsTracker: CheckoutActions): ReminderReviewPresenter =
        ReminderReviewPresenter(esiAnalyticsTracker)

    /**
     * This is the payment PaymentPresenter. Its constructor takes the interactor, tracker and
     * feature flags, with the flags last, unlike the cart-review OrderConfirmationPresenter.
     */
    @Provides
    fun providePaymentPresenter (interactor: PaymentInteractor,esiAnalyticsTracker: CheckoutActions,appFeatureFlags: FeatureFlags): PaymentPresenter =
        PaymentPresenter(interactor,esiAnalyticsTracker, appFeatureFlags)

    /**
     * VerifyOrderView is passed as the interactor ahead of SessionAnalytics. The key is
     * OrderSearchPresenter, whatever the method name says.
     */
    @Provides
    fun provideOrderActionViewModel(interactor: VerifyOrderView, ordersTracking: SessionAnalytics): OrderSearchPresenter =
        OrderSearchPresenter(interactor, ordersTracking)

    /**
     * TimeSlotsPresenter is built with the tracker alone.
     */
    @Provides
    fun provideTimeSlotsPresenter(esiAnalyticsTracker: CheckoutActions): TimeSlotsPresenter =
        TimeSlotsPresenter(esiAnalyticsTracker)

    /**
     * The key is PaymentMethodsPresenter from app.payment, a different class from the
     * app.cart.review PaymentMethodPresenter bound below. It takes the tracker first and the flags
     * second.
     */
    @Provides
    fun providePaymentMethodViewModel(esiAnalyticsTracker: CheckoutActions,appFeatureFlags: FeatureFlags): PaymentMethodsPresenter =
        PaymentMethodsPresenter(esiAnalyticsTracker,appFeatureFlags)

    /**
     * PaymentConfirmationPresenter comes from the payment package and needs only the tracker.
     */
    @Provides
    fun providePaymentConfirmationPresenter(esiAnalyticsTracker: CheckoutActions): PaymentConfirmationPresenter =
        PaymentConfirmationPresenter(esiAnalyticsTracker)

    /**
     * ReminderDaysPresenter is built with the tracker alone.
     */
    @Provides
    fun provideReminderDaysPresenter(esiAnalyticsTracker: CheckoutActions): ReminderDaysPresenter =
        ReminderDaysPresenter(esiAnalyticsTracker)

    /**
     * The class named ShippingMethodPresenter is supplied for the BaseShippingMethodPresenter key.
     * Injection sites ask for BaseShippingMethodPresenter.
     */
    @Provides
    fun provideBaseShippingMethodPresenter(appFeatureFlags: FeatureFlags, esiAnalyticsTracker: CheckoutActions): BaseShippingMethodPresenter<*> =
        ShippingMethodPresenter(appFeatureFlags, esiAnalyticsTracker)

    /**
     * PaymentMethodPresenter comes from app.cart.review and, unlike PaymentMethodsPresenter, takes
     * no feature flags.
     */
    @Provides
    fun providePaymentMethodPresenter(esiAnalyticsTracker: CheckoutActions): PaymentMethodPresenter =
        PaymentMethodPresenter(esiAnalyticsTracker)

    /**
     * MeldeRelSearchPrescriberPresenter takes the tracker alone.
     */
    @Provides
    fun provideMeldeRelSearchPrescriberPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelSearchPrescriberPresenter =
        MeldeRelSearchPrescriberPresenter(esiAnalyticsTracker)

    /**
     * providePreferencesPresenter also builds a CommunicationOptionsPresenter and returns it as
     * BasePreferencesPresenter.
     */
    @Provides
    fun provideCommunicationOptionsPresenter(esiAnalyticsTracker: CheckoutActions): CommunicationOptionsPresenter =
        CommunicationOptionsPresenter(esiAnalyticsTracker)

    /**
     * PreferredChannelPresenter is built with the tracker alone.
     */
    @Provides
    fun providePreferredChannelPresenter(esiAnalyticsTracker: CheckoutActions): PreferredChannelPresenter =
        PreferredChannelPresenter(esiAnalyticsTracker)

    /**
     * EsiAnalyticsPresenter is imported from app.zalnotro but takes CheckoutActions. The tracker a
     * presenter gets does not follow its package.
     */
    @Provides
    fun provideEsiAnalyticsPresenter(esiAnalyticsTracker: CheckoutActions): EsiAnalyticsPresenter =
        EsiAnalyticsPresenter(esiAnalyticsTracker)

    /**
     * This is one of the few providers given no tracker. Adding one means changing
     * LanguagePreferencesPresenter's constructor and this call together.
     */
    @Provides
    fun provideLanguagePreferencesPresenter(): LanguagePreferencesPresenter =
        LanguagePreferencesPresenter()

    /**
     * This PrescriptionPresenter is the imported com.fentero class. The RefillDispatcher is passed
     * before the tracker.
     */
    @Provides
    fun providePrescriptions(refillHandler: RefillDispatcher, esiAnalyticsTracker: CheckoutActions): PrescriptionPresenter =
        PrescriptionPresenter(refillHandler,esiAnalyticsTracker)

    /**
     * EsiAnalyticsTrackingScreen, imported from app.zalnotro, is also built with CheckoutActions.
     */
    @Provides
    fun provideEsiAnalyticsTrackingScreen(esiAnalyticsTracker: CheckoutActions): EsiAnalyticsTrackingScreen =
        EsiAnalyticsTrackingScreen(esiAnalyticsTracker)

    /**
     * PreferencesOverviewPresenter takes the tracker alone.
     */
    @Provides
    fun providePreferencesOverviewPresenter(esiAnalyticsTracker: CheckoutActions): PreferencesOverviewPresenter =
        PreferencesOverviewPresenter(esiAnalyticsTracker)

    /**
     * The tracker comes before the PrescriptionFilterInteractor here. That is the reverse of the
     * interactor-first order RatingPresenter and FeedbackPresenterImpl use.
     */
    @Provides
    fun providePrescriptionFilterPresenter(esiAnalyticsTracker: CheckoutActions, interactor: PrescriptionFilterInteractor): PrescriptionFilterPresenter =
        PrescriptionFilterPresenter(esiAnalyticsTracker,interactor)

    /**
     * MeldeRelCheckPresenter is built with the tracker alone.
     */
    @Provides
    fun provideMeldeRelCheckPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelCheckPresenter =
        MeldeRelCheckPresenter(esiAnalyticsTracker)

    /**
     * ComparePricesPresenter takes the RefillDispatcher before the tracker, like
     * PrescriptionPresenter above.
     */
    @Provides
    fun provideComparePricesPresenter(refillHandler: RefillDispatcher, esiAnalyticsTracker: CheckoutActions): ComparePricesPresenter =
        ComparePricesPresenter(refillHandler,esiAnalyticsTracker)

    /**
     * The arguments go dispatcher, tracker, then the PrescriptionListViewModel as the interactor.
     * Unlike most presenters here, this one takes its interactor last.
     */
    @Provides
    fun providePrescriptionListPresenter(refillHandler: RefillDispatcher, esiAnalyticsTracker: CheckoutActions, interactor: PrescriptionListViewModel): PrescriptionListPresenter =
        PrescriptionListPresenter(refillHandler, esiAnalyticsTracker,interactor)

    /**
     * provideNotCoveredPresenterBase also builds this class and returns it as
     * NotCoveredPresenterBase.
     */
    @Provides
    fun provideMeldeRelCoverageDetailsNotCoveredPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelCoverageDetailsNotCoveredPresenter =
        MeldeRelCoverageDetailsNotCoveredPresenter(esiAnalyticsTracker)

    /**
     * DialogPresenterImpl needs nothing from the graph and is served under EvoucherPresenterBase.
     * It is unrelated to the presentation.DialogPresenter built near the end.
     */
    @Provides
    fun provideDialogPresenterImpl(): EvoucherPresenterBase =
        DialogPresenterImpl()

    /**
     * providePreferencesBasePresenter also builds a PrescriptionPermissionPresenter and returns it
     * as PreferencesBasePresenter.
     */
    @Provides
    fun providePrescriptionPermissionPresenter(esiAnalyticsTracker: CheckoutActions): PrescriptionPermissionPresenter =
        PrescriptionPermissionPresenter(esiAnalyticsTracker)

    /**
     * EsiAnalyticsDialogPresenter is built with CheckoutActions even though it is imported from
     * app.zalnotro.
     */
    @Provides
    fun provideEsiAnalyticsDialogPresenter(esiAnalyticsTracker: CheckoutActions): EsiAnalyticsDialogPresenter =
        EsiAnalyticsDialogPresenter(esiAnalyticsTracker)

    /**
     * provideCovidTestKitBasePresenter also builds a CovidTestKitPresenter and returns it as
     * CovidTestKitBasePresenter.
     */
    @Provides
    fun provideCovidTestKitPresenter(esiAnalyticsTracker: CheckoutActions): CovidTestKitPresenter =
        CovidTestKitPresenter(esiAnalyticsTracker)

    /**
     * The unannotated provideAlternativeMedicationDetailsPresenter builds the same class and types
     * it as ZalnoTroBasePresenter.
     */
    @Provides
    fun provideZalnoTroAlternativeMedicationDetailsPresenter(zalnoTroTracking:ZalnoTroTracking): ZalnoTroAlternativeMedicationDetailsPresenter =
        ZalnoTroAlternativeMedicationDetailsPresenter(zalnoTroTracking)

    /**
     * This app.melderel class also serves as MeldeRelDoctorSearchPresenter in
     * provideMeldeRelDoctorSearchPresenter.
     */
    @Provides
    fun providePrescriberSearchPresenter(esiAnalyticsTracker: CheckoutActions): PrescriberSearchPresenter =
        PrescriberSearchPresenter(esiAnalyticsTracker)

    /**
     * provideScreenPresenter builds the same class as app.covidtest.ScreenPresenter.
     */
    @Provides
    fun provideCovidTestKitsScreenPresenter(esiAnalyticsTracker: CheckoutActions): CovidTestKitsScreenPresenter =
        CovidTestKitsScreenPresenter(esiAnalyticsTracker)

    /**
     * providePharmacySearchPresenter types the same class as PharmacySearchPresenter.
     */
    @Provides
    fun provideZalnoTroAlternativeMedicationsPresenter(zalnoTroTracking:ZalnoTroTracking): ZalnoTroAlternativeMedicationsPresenter =
        ZalnoTroAlternativeMedicationsPresenter(zalnoTroTracking)

    /**
     * provideMeldeRelTalkedToDoctorPresenter returns a TalkedToDoctorPresenter as
     * MeldeRelTalkedToDoctorPresenter.
     */
    @Provides
    fun provideTalkedToDoctorPresenter(esiAnalyticsTracker: CheckoutActions): TalkedToDoctorPresenter =
        TalkedToDoctorPresenter(esiAnalyticsTracker)

    /**
     * KitSelectionPresenter is built with the tracker alone.
     */
    @Provides
    fun provideKitSelectionPresenter(esiAnalyticsTracker: CheckoutActions): KitSelectionPresenter =
        KitSelectionPresenter(esiAnalyticsTracker)

    /**
     * provideConsultHealthPlanPresenter builds ZalnoTroSummaryPresenter again and types it as
     * ZalnoTroSummaryBase.
     */
    @Provides
    fun provideZalnoTroSummaryPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroSummaryPresenter =
        ZalnoTroSummaryPresenter(zalnoTroTracking)

    /**
     * provideMdLiveInstructionsPresenter returns a MeldeRelAnalyticsPresenter as
     * MdLiveInstructionsPresenter.
     */
    @Provides
    fun provideMeldeRelAnalyticsPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelAnalyticsPresenter =
        MeldeRelAnalyticsPresenter(esiAnalyticsTracker)

    /**
     * DefaultReminderPresenter comes from the com.fentero reminders package. The method name does
     * not affect the key.
     */
    @Provides
    fun provideReminders(esiAnalyticsTracker:CheckoutActions): DefaultReminderPresenter =
        DefaultReminderPresenter(esiAnalyticsTracker)

    /**
     * provideCoveredPresenter builds a ZalnoTroDetailsPresenter too, typed as the zalnotro
     * ScreenPresenter.
     */
    @Provides
    fun provideZalnoTroDetailsPresenter(zalnoTroTracking:ZalnoTroTracking): ZalnoTroDetailsPresenter =
        ZalnoTroDetailsPresenter(zalnoTroTracking)

    /**
     * MeldeRelSummaryPresenter is built with the tracker alone.
     */
    @Provides
    fun provideMeldeRelSummaryPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelSummaryPresenter =
        MeldeRelSummaryPresenter(esiAnalyticsTracker)

    /**
     * RefillAnalyticsPresenter from app.cart.review is distinct from refill.RefillAnalytics, which
     * is built from AnalyticsTracker further down.
     */
    @Provides
    fun provideRefillAnalyticsPresenter(esiAnalyticsTracker: CheckoutActions): RefillAnalyticsPresenter =
        RefillAnalyticsPresenter(esiAnalyticsTracker)

    @Provides
    fun provideGenericWarningPresenter(esiAnalyticsTracker: CheckoutActions): GenericWarningPresenter =
        GenericWarningPresenter()

    @Provides
    fun provideZalnoTroInteractorPresenter(zalnoTroTracking:ZalnoTroTracking): ZalnoTroInteractorPresenter =
        ZalnoTroNoticesPresenter(zalnoTroTracking)

    /**
     * The return type is the import alias, so the key is app.melderel.MeldeRelDeliveryPresenter,
     * served by MeldeRelDeliveryAnalyticsPresenterImpl.
     */
    @Provides
    fun provideMeldeRelDeliveryAnalyticsPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelDeliveryAnalyticsPresenter =
        MeldeRelDeliveryAnalyticsPresenterImpl(esiAnalyticsTracker)

    /**
     * OrderFailurePresenter from app.cart.review takes the tracker alone.
     */
    @Provides
    fun provideOrderFailurePresenter(esiAnalyticsTracker: CheckoutActions): OrderFailurePresenter =
        OrderFailurePresenter(esiAnalyticsTracker)

    /**
     * This is app.zalnotro.ZalnoTroPresenter, a separate key from the imported
     * app.presentation.ZalnoTroPresenter provided earlier. Both are built from the same
     * ZalnoTroTracking binding. Dropping the qualifier would make this a second provider of the
     * imported type, and Dagger rejects that as a duplicate binding.
     */
    @Provides
    fun provideZalnoTroPresenterOne(zalnoTroTracking:ZalnoTroTracking): app.zalnotro.ZalnoTroPresenter =
        app.zalnotro.ZalnoTroPresenter(zalnoTroTracking)

    /**
     * SuccessPresenter is the app.melderel class. The method name adds a MeldeRel prefix that the
     * class name lacks.
     */
    @Provides
    fun provideMeldeRelSuccessPresenter(esiAnalyticsTracker: CheckoutActions): SuccessPresenter =
        SuccessPresenter(esiAnalyticsTracker)

    /*
     * The names AppComponent2's presenter factories call (app.di/modules *PresenterFactory), each
     * typed as the field of the screen it fills. They are left without @Provides: the same types are
     * bound above under this module's own names, and a second binding would be a duplicate.
     */
    fun provideAlternativeMedicationDetailsPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroBasePresenter =
        ZalnoTroAlternativeMedicationDetailsPresenter(zalnoTroTracking)

    /**
     * This builds the same ZalnoTroSummaryPresenter as the annotated provider, typed as
     * ZalnoTroSummaryBase. provideZalnoTroSummaryBase below forwards here.
     */
    fun provideConsultHealthPlanPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroSummaryBase =
        ZalnoTroSummaryPresenter(zalnoTroTracking)

    /**
     * ScreenPresenter here is the imported app.zalnotro type. The covidtest type of the same name
     * is written fully qualified in provideScreenPresenter.
     */
    fun provideCoveredPresenter(zalnoTroTracking: ZalnoTroTracking): ScreenPresenter =
        ZalnoTroDetailsPresenter(zalnoTroTracking)

    fun provideCoveredWithLimitationsPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroInteractorPresenter =
        ZalnoTroNoticesPresenter(zalnoTroTracking)

    /**
     * This is the app.zalnotro class, qualified as in provideZalnoTroPresenterOne, and typed here
     * as ZalnoTroBasePresenter2.
     */
    fun provideEditPrescriptionPresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroBasePresenter2 =
        app.zalnotro.ZalnoTroPresenter(zalnoTroTracking)

    /**
     * ZalnoTroAnalyticsPresenter is typed here as ZalnoTroQuoteDialogBase. The annotated provider
     * binds it only under its own class.
     */
    fun provideNotAbleToQuotePresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroQuoteDialogBase =
        ZalnoTroAnalyticsPresenter(zalnoTroTracking)

    /**
     * This has the same return type and construction as the annotated
     * provideZalnoTroDialogPresenter, but only that one is registered with Dagger.
     */
    fun provideNotAvailablePresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroAlertDialogBase =
        ZalnoTroDialogPresenter(zalnoTroTracking)

    /**
     * ZalnoTroAlternativeMedicationsPresenter is typed here as PharmacySearchPresenter.
     */
    fun providePharmacySearchPresenter(zalnoTroTracking: ZalnoTroTracking): PharmacySearchPresenter =
        ZalnoTroAlternativeMedicationsPresenter(zalnoTroTracking)

    /**
     * The unqualified ZalnoTroPresenter resolves to the app.presentation import and is typed as
     * ConsentDetailPresenter. provideEditPrescriptionPresenter builds the app.zalnotro class
     * instead.
     */
    fun provideUnavailablePresenter(zalnoTroTracking: ZalnoTroTracking): ConsentDetailPresenter =
        ZalnoTroPresenter(zalnoTroTracking)

    /**
     * RegistrationAddressPresenter is typed as NamePresenterBase. provideNamePresenterBase
     * forwards to this method.
     */
    fun provideNamePresenter(esiAnalyticsTracker: CheckoutActions): NamePresenterBase =
        RegistrationAddressPresenter(esiAnalyticsTracker)

    /**
     * CommunicationOptionsPresenter is typed here as BasePreferencesPresenter.
     */
    fun providePreferencesPresenter(esiAnalyticsTracker: CheckoutActions): BasePreferencesPresenter =
        CommunicationOptionsPresenter(esiAnalyticsTracker)

    /**
     * The flags come before the tracker, matching the annotated provideCheckoutPaymentPresenter.
     * The result is typed as the star-projected BaseInteractorPresenter<*>.
     */
    fun provideInteractorPresenter(appFeatureFlags: FeatureFlags, esiAnalyticsTracker: CheckoutActions): BaseInteractorPresenter<*> =
        app.cart.review.OrderConfirmationPresenter(appFeatureFlags, esiAnalyticsTracker)

    /**
     * This group wraps adobe.analytics.AnalyticsTracker rather than CheckoutActions. Each helper
     * takes that one argument, and the helpers share nothing except the tracker the caller passes
     * in.
     */
    fun provideClickTracker(analyticsTracker: AnalyticsTracker): ClickTracker = ClickTracker(analyticsTracker)

    /**
     * PageViewTracker follows the same single-argument pattern.
     */
    fun providePageViewTracker(analyticsTracker: AnalyticsTracker): PageViewTracker = PageViewTracker(analyticsTracker)

    /**
     * ErrorTracker is built the same way from the given AnalyticsTracker.
     */
    fun provideErrorTracker(analyticsTracker: AnalyticsTracker): ErrorTracker = ErrorTracker(analyticsTracker)

    /**
     * This is refill.RefillAnalytics, not the RefillAnalyticsPresenter bound by
     * provideRefillAnalyticsPresenter.
     */
    fun provideRefillAnalytics(analyticsTracker: AnalyticsTracker): RefillAnalytics = RefillAnalytics(analyticsTracker)

    /**
     * ShippingAnalytics comes from the same refill package as RefillAnalytics.
     */
    fun provideShippingAnalytics(analyticsTracker: AnalyticsTracker): ShippingAnalytics = ShippingAnalytics(analyticsTracker)

    /**
     * Five registration trackers come from the top-level registration package.
     * RegistrationFlowTracker below comes from the com.fentero registration package.
     */
    fun provideRegistrationClickTracker(analyticsTracker: AnalyticsTracker): RegistrationClickTracker =
        RegistrationClickTracker(analyticsTracker)

    /**
     * RegistrationErrorTracker takes only the AnalyticsTracker.
     */
    fun provideRegistrationErrorTracker(analyticsTracker: AnalyticsTracker): RegistrationErrorTracker =
        RegistrationErrorTracker(analyticsTracker)

    /**
     * RegistrationPageTracker takes only the AnalyticsTracker.
     */
    fun provideRegistrationPageTracker(analyticsTracker: AnalyticsTracker): RegistrationPageTracker =
        RegistrationPageTracker(analyticsTracker)

    /**
     * RegistrationStepTracker takes only the AnalyticsTracker.
     */
    fun provideRegistrationStepTracker(analyticsTracker: AnalyticsTracker): RegistrationStepTracker =
        RegistrationStepTracker(analyticsTracker)

    /**
     * RegistrationSuccessTracker takes only the AnalyticsTracker.
     */
    fun provideRegistrationSuccessTracker(analyticsTracker: AnalyticsTracker): RegistrationSuccessTracker =
        RegistrationSuccessTracker(analyticsTracker)

    /**
     * RegistrationFlowTracker is the com.fentero class, built the same way.
     */
    fun provideRegistrationFlowTracker(analyticsTracker: AnalyticsTracker): RegistrationFlowTracker =
        RegistrationFlowTracker(analyticsTracker)

    /**
     * ReminderAnalytics comes from the com.fentero reminders package and takes the
     * AnalyticsTracker alone.
     */
    fun provideReminderAnalytics(analyticsTracker: AnalyticsTracker): ReminderAnalytics = ReminderAnalytics(analyticsTracker)

    /*
     * The names the first commit's provider classes in app.di call (AbstractOptionPresenterProviders,
     * ZalnoTroBasePresenterProviders, ...), each typed as the base presenter the provider returns and
     * built as the one presenter of that base that takes these arguments.
     */
    fun provideAbstractOptionPresenter(esiAnalyticsTracker: CheckoutActions): AbstractOptionPresenter =
        MemberIdPresenter(esiAnalyticsTracker)

    /**
     * This forwards to provideInteractorPresenter with the flags first, so both methods build an
     * OrderConfirmationPresenter. Each call constructs a new one.
     */
    fun provideBaseInteractorPresenter(appFeatureFlags: FeatureFlags, esiAnalyticsTracker: CheckoutActions): BaseInteractorPresenter<*> =
        provideInteractorPresenter(appFeatureFlags, esiAnalyticsTracker)

    /**
     * FingerprintSetupFailurePresenter is typed as BaseSetupFailurePresenter.
     */
    fun provideBaseSetupFailurePresenter(esiAnalyticsTracker: CheckoutActions): BaseSetupFailurePresenter =
        FingerprintSetupFailurePresenter(esiAnalyticsTracker)

    /**
     * CovidTestKitPresenter is typed as CovidTestKitBasePresenter.
     */
    fun provideCovidTestKitBasePresenter(esiAnalyticsTracker: CheckoutActions): CovidTestKitBasePresenter =
        CovidTestKitPresenter(esiAnalyticsTracker)

    /**
     * EditPhoneNumberBasePresenter is built from TextNumberEditPresenter, not from
     * EditPhoneNumberPresenter.
     */
    fun provideEditPhoneNumber(esiAnalyticsTracker: CheckoutActions): EditPhoneNumberBasePresenter =
        TextNumberEditPresenter(esiAnalyticsTracker)

    /**
     * MdLiveInstructionsPresenter is served by a MeldeRelAnalyticsPresenter.
     */
    fun provideMdLiveInstructionsPresenter(esiAnalyticsTracker: CheckoutActions): MdLiveInstructionsPresenter =
        MeldeRelAnalyticsPresenter(esiAnalyticsTracker)

    /**
     * PrescriberSearchPresenter is typed as MeldeRelDoctorSearchPresenter.
     */
    fun provideMeldeRelDoctorSearchPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelDoctorSearchPresenter =
        PrescriberSearchPresenter(esiAnalyticsTracker)

    /**
     * TalkedToDoctorPresenter is typed as MeldeRelTalkedToDoctorPresenter.
     */
    fun provideMeldeRelTalkedToDoctorPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelTalkedToDoctorPresenter =
        TalkedToDoctorPresenter(esiAnalyticsTracker)

    /**
     * This is two plain calls deep: it forwards to provideNamePresenter, which constructs a
     * RegistrationAddressPresenter. Dagger is not involved, so each call yields a new instance.
     */
    fun provideNamePresenterBase(esiAnalyticsTracker: CheckoutActions): NamePresenterBase =
        provideNamePresenter(esiAnalyticsTracker)

    /**
     * MeldeRelCoverageDetailsNotCoveredPresenter is typed as NotCoveredPresenterBase.
     */
    fun provideNotCoveredPresenterBase(esiAnalyticsTracker: CheckoutActions): NotCoveredPresenterBase =
        MeldeRelCoverageDetailsNotCoveredPresenter(esiAnalyticsTracker)

    /**
     * PersonalInfoPresenterImpl is typed as the PersonalInfoPresenter interface.
     */
    fun providePersonalInfoPresenter(esiAnalyticsTracker: CheckoutActions): PersonalInfoPresenter =
        PersonalInfoPresenterImpl(esiAnalyticsTracker)

    /**
     * The return type is star-projected, so HealthDataPrivacyPresenter fits it whatever type
     * argument it fixes.
     */
    fun providePhiAuthorizationPresenter(esiAnalyticsTracker: CheckoutActions): PhiAuthorizationPresenter<*> =
        HealthDataPrivacyPresenter(esiAnalyticsTracker)

    /**
     * PrescriptionPermissionPresenter is typed as PreferencesBasePresenter.
     */
    fun providePreferencesBasePresenter(esiAnalyticsTracker: CheckoutActions): PreferencesBasePresenter =
        PrescriptionPermissionPresenter(esiAnalyticsTracker)

    /**
     * PrescriptionPresenterBase comes from app.presentation. This method builds it as a
     * RefillEnrollmentConsentPresenter.
     */
    fun providePrescriptionPresenter(esiAnalyticsTracker: CheckoutActions): PrescriptionPresenterBase =
        RefillEnrollmentConsentPresenter(esiAnalyticsTracker)

    /**
     * ProfileConfirmPresenter is typed as RegistrationBaseFragment.
     */
    fun provideRegistrationBaseFragment(esiAnalyticsTracker: CheckoutActions): RegistrationBaseFragment =
        ProfileConfirmPresenter(esiAnalyticsTracker)

    /**
     * The name is fully qualified because the bare ScreenPresenter is imported from app.zalnotro
     * and used by provideCoveredPresenter.
     */
    fun provideScreenPresenter(esiAnalyticsTracker: CheckoutActions): app.covidtest.ScreenPresenter =
        CovidTestKitsScreenPresenter(esiAnalyticsTracker)

    /**
     * The tracker comes before the DeepLinkHandler, the same order as the annotated
     * EsiLoginPresenter provider.
     */
    fun provideSsoBasePresenter(esiAnalyticsTracker: CheckoutActions, deepLinkRouter: DeepLinkHandler): SsoBasePresenter =
        EsiLoginPresenter(esiAnalyticsTracker, deepLinkRouter)

    /**
     * This forwards to provideAlternativeMedicationDetailsPresenter, so it returns a
     * ZalnoTroAlternativeMedicationDetailsPresenter.
     */
    fun provideZalnoTroBasePresenter(zalnoTroTracking: ZalnoTroTracking): ZalnoTroBasePresenter =
        provideAlternativeMedicationDetailsPresenter(zalnoTroTracking)

    /**
     * This forwards to provideConsultHealthPlanPresenter, giving a ZalnoTroSummaryPresenter.
     */
    fun provideZalnoTroSummaryBase(zalnoTroTracking: ZalnoTroTracking): ZalnoTroSummaryBase =
        provideConsultHealthPlanPresenter(zalnoTroTracking)

    /**
     * Calling the annotated method directly in Kotlin bypasses Dagger, so this returns a
     * RefillPaymentPresenter that no injected copy shares.
     */
    fun provideUpdateCreditCardPresenter(esiAnalyticsTracker: CheckoutActions): RefillPaymentPresenter =
        provideRefillPaymentPresenter(esiAnalyticsTracker)

    /**
     * This returns the cart-review PaymentPresenter from providePaymentPresenterCart, typed as
     * PaymentInteractorPresenter. The return type requires that class to be a
     * PaymentInteractorPresenter.
     */
    fun provideUpdateCheckingAccountPresenter(esiAnalyticsTracker: CheckoutActions): PaymentInteractorPresenter =
        providePaymentPresenterCart(esiAnalyticsTracker)

    /**
     * StopAutoRefillPresenter comes back from the annotated method and is typed as
     * BasePrescriptionPresenter.
     */
    fun provideBasePrescriptionPresenter(esiAnalyticsTracker: CheckoutActions): BasePrescriptionPresenter =
        provideStopAutoRefillPresenter(esiAnalyticsTracker)

    fun provideNetworkUnavailablePresenter(esiAnalyticsTracker: CheckoutActions): NetworkUnavailablePresenter =
        NetworkUnavailablePresenter()

    /**
     * This forwards to provideMandatoryOverdueBalancePresenter, never to the optional variant.
     */
    fun provideOverdueBalancePresenter(esiAnalyticsTracker: CheckoutActions): OverdueBalancePresenter =
        provideMandatoryOverdueBalancePresenter(esiAnalyticsTracker)

    /**
     * The PrescriptionConsentDialogPresenter from the annotated provider is returned as
     * PrescriptionConsentPresenter.
     */
    fun providePrescriptionConsentPresenter(esiAnalyticsTracker: CheckoutActions): PrescriptionConsentPresenter =
        providePrescriptionConsentDialogPresenter(esiAnalyticsTracker)

    /**
     * This forwards to provideConsentPresenter, so a ConsentPresenter serves
     * MoreAboutYouPresenterBase.
     */
    fun provideMoreAboutYouPresenter(esiAnalyticsTracker: CheckoutActions): MoreAboutYouPresenterBase =
        provideConsentPresenter(esiAnalyticsTracker)

    /*
     * Presenters AppComponent2's provision methods name that stood nowhere (bare classes over the
     * values the component hands their factories).
     */
    fun providePlanPresenter(resourceProvider: data.ResourceProvider): plans.PlanPresenter =
        plans.PlanPresenter(resourceProvider)

    /**
     * This and the three prescriptions presenters after it have one shape: a single
     * data.ResourceProvider passed straight to the constructor.
     */
    fun providePrescriptionHistoryPresenter(resourceProvider: data.ResourceProvider): prescriptions.PrescriptionHistoryPresenter =
        prescriptions.PrescriptionHistoryPresenter(resourceProvider)

    /**
     * PrescriptionRenewalPresenter takes only the ResourceProvider.
     */
    fun providePrescriptionRenewalPresenter(resourceProvider: data.ResourceProvider): prescriptions.PrescriptionRenewalPresenter =
        prescriptions.PrescriptionRenewalPresenter(resourceProvider)

    /**
     * PrescriptionSearchPresenter comes from the top-level prescriptions package, not from
     * com.fentero.
     */
    fun providePrescriptionSearchPresenter(resourceProvider: data.ResourceProvider): prescriptions.PrescriptionSearchPresenter =
        prescriptions.PrescriptionSearchPresenter(resourceProvider)

    /**
     * PrescriptionTransferPresenter takes only the ResourceProvider.
     */
    fun providePrescriptionTransferPresenter(resourceProvider: data.ResourceProvider): prescriptions.PrescriptionTransferPresenter =
        prescriptions.PrescriptionTransferPresenter(resourceProvider)

    /**
     * AccountSecurityPresenter takes only the ResourceProvider.
     */
    fun provideAccountSecurityPresenter(resourceProvider: data.ResourceProvider): account.AccountSecurityPresenter =
        account.AccountSecurityPresenter(resourceProvider)

    /**
     * BenefitsSummaryPresenter takes only the ResourceProvider.
     */
    fun provideBenefitsSummaryPresenter(resourceProvider: data.ResourceProvider): benefits.BenefitsSummaryPresenter =
        benefits.BenefitsSummaryPresenter(resourceProvider)

    /**
     * app.navigation4.DeepLinkHandler is the same type as the imported DeepLinkHandler. The
     * AppSchedulers argument comes first.
     */
    fun provideDeepLinkPresenter(dispatcherProvider: app.config2.AppSchedulers, deepLinkHandler: app.navigation4.DeepLinkHandler): deeplink.DeepLinkPresenter =
        deeplink.DeepLinkPresenter(dispatcherProvider, deepLinkHandler)

    /**
     * presentation.DialogPresenter is a different class from the app.presentation
     * DialogPresenterImpl bound as EvoucherPresenterBase.
     */
    fun provideDialogPresenter(dispatcherProvider: app.config2.AppSchedulers): presentation.DialogPresenter =
        presentation.DialogPresenter(dispatcherProvider)

    /**
     * RefillConfirmationPresenter takes only the AppSchedulers.
     */
    fun provideRefillConfirmationPresenter(dispatcherProvider: app.config2.AppSchedulers): refill.RefillConfirmationPresenter =
        refill.RefillConfirmationPresenter(dispatcherProvider)

    /**
     * refill.RefillPresenter is a different class from the imported
     * prescription.refill.RefillPresenter that provideOpportunitiesList binds. The qualified
     * DialogManager is the imported type.
     */
    fun provideRefillPresenter(resourceProvider: data.ResourceProvider, dialogManager: com.fentero.patient.ui.dialog.DialogManager): refill.RefillPresenter =
        refill.RefillPresenter(resourceProvider, dialogManager)

    /**
     * RefillSummaryPresenter takes only the AppSchedulers.
     */
    fun provideRefillSummaryPresenter(dispatcherProvider: app.config2.AppSchedulers): refill.RefillSummaryPresenter =
        refill.RefillSummaryPresenter(dispatcherProvider)

    /**
     * ReminderSettingsPresenter from the reminder package takes only the AppSchedulers.
     */
    fun provideReminderSettingsPresenter(dispatcherProvider: app.config2.AppSchedulers): reminder.ReminderSettingsPresenter =
        reminder.ReminderSettingsPresenter(dispatcherProvider)

    /**
     * The screens presenters here each take a single ResourceProvider.
     */
    fun provideDetailsPresenter(resourceProvider: data.ResourceProvider): screens.DetailsPresenter =
        screens.DetailsPresenter(resourceProvider)

    /**
     * app.analytics.CheckoutActions is the imported CheckoutActions, written out in full.
     */
    fun provideDocumentPresenter(checkoutActions: app.analytics.CheckoutActions): documents.DocumentPresenter =
        documents.DocumentPresenter(checkoutActions)

    /**
     * ListPresenter takes only the ResourceProvider.
     */
    fun provideListPresenter(resourceProvider: data.ResourceProvider): screens.ListPresenter =
        screens.ListPresenter(resourceProvider)

    /**
     * OverviewPresenter takes only the ResourceProvider.
     */
    fun provideOverviewPresenter(resourceProvider: data.ResourceProvider): screens.OverviewPresenter =
        screens.OverviewPresenter(resourceProvider)

    /**
     * SummaryPresenter takes only the ResourceProvider.
     */
    fun provideSummaryPresenter(resourceProvider: data.ResourceProvider): screens.SummaryPresenter =
        screens.SummaryPresenter(resourceProvider)

    /**
     * AlreadyRegisteredPresenterBase is constructed directly, so the same type serves as both the
     * return type and the implementation.
     */
    fun provideAlreadyRegisteredPresenter(checkoutActions: app.analytics.CheckoutActions): app.registration.AlreadyRegisteredPresenterBase =
        app.registration.AlreadyRegisteredPresenterBase(checkoutActions)

    /**
     * CheckInfoPresenterBase is likewise constructed directly from the tracker.
     */
    fun provideCheckInfoPresenter(checkoutActions: app.analytics.CheckoutActions): app.registration.CheckInfoPresenterBase =
        app.registration.CheckInfoPresenterBase(checkoutActions)

    /**
     * LaunchPresenter takes the tracker alone.
     */
    fun provideLaunchPresenter(checkoutActions: app.analytics.CheckoutActions): app.launch.LaunchPresenter =
        app.launch.LaunchPresenter(checkoutActions)

    /**
     * ProductPresenter from app.presentation takes the tracker alone.
     */
    fun provideProductPresenter(checkoutActions: app.analytics.CheckoutActions): app.presentation.ProductPresenter =
        app.presentation.ProductPresenter(checkoutActions)

    /**
     * This uses the imported CheckoutActions, the same type as the qualified parameter in the
     * methods just above.
     */
    fun provideLoginPresenter(checkoutActions: CheckoutActions): app.login.LoginPresenter =
        app.login.LoginPresenter(checkoutActions)

    /**
     * MeldeRelPresenter comes from the top-level melderel package, not app.melderel.
     */
    fun provideMeldeRelPresenter(checkoutActions: CheckoutActions): melderel.MeldeRelPresenter =
        melderel.MeldeRelPresenter(checkoutActions)

    /**
     * This forwards to the annotated provider. The return type is the alias for
     * app.melderel.MeldeRelDeliveryPresenter.
     */
    fun provideMeldeRelDeliveryPresenter(esiAnalyticsTracker: CheckoutActions): MeldeRelDeliveryAnalyticsPresenter =
        provideMeldeRelDeliveryAnalyticsPresenter(esiAnalyticsTracker)

    /**
     * The return type comes from the melderel package and the class built from app.melderel. The
     * return type requires that Impl to implement the melderel type.
     */
    fun provideCoverageDetailsCoveredPresenter(esiAnalyticsTracker: CheckoutActions): melderel.MeldeRelCoverageCoveredPresenter =
        app.melderel.MeldeRelCoverageCoveredPresenterImpl(esiAnalyticsTracker)

    /**
     * This has the same split as above: a melderel return type and an app.melderel Impl.
     */
    fun provideCoverageReviewRequiredPresenter(esiAnalyticsTracker: CheckoutActions): melderel.MeldeRelCoverageReviewRequiredPresenter =
        app.melderel.MeldeRelCoverageReviewRequiredPresenterImpl(esiAnalyticsTracker)

    /**
     * This has the same split again for StepTherapyRequiredPresenter.
     */
    fun provideStepTherapyRequiredPresenter(esiAnalyticsTracker: CheckoutActions): melderel.StepTherapyRequiredPresenter =
        app.melderel.StepTherapyRequiredPresenterImpl(esiAnalyticsTracker)

    /**
     * The AccountInteractor comes first and the ResourceProvider second.
     */
    fun provideAccountPresenter(accountInteractor: app.account.AccountInteractor, resourceProvider: data.ResourceProvider): account.AccountPresenter =
        account.AccountPresenter(accountInteractor, resourceProvider)

    /**
     * homeFormatter is typed Any, so the compiler checks nothing about what is passed through to
     * HomePresenter.
     */
    fun provideHomePresenter(resourceProvider: data.ResourceProvider, homeFormatter: Any): home.HomePresenter =
        home.HomePresenter(resourceProvider, homeFormatter)

    /**
     * The order is repository, resource provider, then the Any-typed formatter.
     */
    fun providePharmacyPresenter(prescriptionRepository: app.prescriptions.PrescriptionRepository, resourceProvider: data.ResourceProvider, pharmacyFormatter: Any): pharmacy.PharmacyPresenter =
        pharmacy.PharmacyPresenter(prescriptionRepository, resourceProvider, pharmacyFormatter)

    /**
     * SearchPresenter takes the PrescriptionRepository before the ResourceProvider.
     */
    fun provideSearchPresenter(prescriptionRepository: app.prescriptions.PrescriptionRepository, resourceProvider: data.ResourceProvider): search.SearchPresenter =
        search.SearchPresenter(prescriptionRepository, resourceProvider)

    /**
     * claimsInteractor is typed Any, so any object compiles here.
     */
    fun provideClaimsPresenter(claimsInteractor: Any, resourceProvider: data.ResourceProvider): claims.ClaimsPresenter =
        claims.ClaimsPresenter(claimsInteractor, resourceProvider)

    /**
     * benefitsInteractor is also typed Any, and it comes before the ResourceProvider.
     */
    fun provideBenefitsPresenter(benefitsInteractor: Any, resourceProvider: data.ResourceProvider): benefits.BenefitsPresenter =
        benefits.BenefitsPresenter(benefitsInteractor, resourceProvider)

    /**
     * The order matches the other benefits presenter: an Any-typed interactor, then the
     * ResourceProvider.
     */
    fun provideCoveragePresenter(coverageInteractor: Any, resourceProvider: data.ResourceProvider): benefits.CoveragePresenter =
        benefits.CoveragePresenter(coverageInteractor, resourceProvider)

    /**
     * SessionPresenter takes only the common.UserSession.
     */
    fun provideSessionPresenter(userSession: common.UserSession): session.SessionPresenter =
        session.SessionPresenter(userSession)
}
