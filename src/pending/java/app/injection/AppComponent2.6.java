package app.injection;

import account.AccountInteractor;
import account.AccountPresenter;
import account.AccountSecurityPresenter;
import account.AccountSettingsPresenter;

import analytics.AnalyticsTracker;

import benefits.BenefitsInteractor;
import benefits.BenefitsPresenter;
import benefits.BenefitsSummaryPresenter;
import benefits.CoverageInteractor;
import benefits.CoveragePresenter;

import carddetails.DigitalIdCardDetailsFragmentInjector;

import cart2.CartRepository;

import claims.ClaimsInteractor;
import claims.ClaimsPresenter;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.LauncherFragment;
import app.di.NavigationModule;
import com.fentero.patient.ui.address.AddressPresenter;
import com.fentero.patient.ui.address.UpdateAddressFragment;
import com.fentero.patient.ui.autorefill.AutoRefillListFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsNotAvailableFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsNotCoveredDialogFragment;
import com.fentero.patient.ui.dialog.ActionDialogFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.MessageDialogFragment;
import com.fentero.patient.ui.dialog.MixedCartErrorDialogFragment;
import com.fentero.patient.ui.dialog.OptionalOverdueBalanceDialogFragment;
import com.fentero.patient.ui.dialog.SimpleDialogFragment;
import com.fentero.patient.ui.sybetro.contactus.DigitalIdContactUsFragment;
import com.fentero.patient.ui.sybetro.dependents.SybeTroDependentsFragment;
import com.fentero.patient.ui.sybetro.details.SybeTroDetailsFragment;
import com.fentero.patient.ui.feedback.FeedbackDialogFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFragment;
import com.fentero.patient.ui.login.LoginFragment;
import com.fentero.patient.ui.mfa.MfaPresenter;
import com.fentero.patient.ui.orders.OrderDetailsFragment;
import com.fentero.patient.ui.orders.OrderListFragment;
import com.fentero.patient.ui.payments.ChoosePaymentAmountFragment;
import com.fentero.patient.ui.payments.PaymentConfirmationDialogFragment;
import com.fentero.patient.ui.payments.ReviewPaymentFragment;
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioFragment;
import com.fentero.patient.ui.priorauthorization.about.PriorAuthorizationAboutFragment;
import com.fentero.patient.ui.refill.DeliveryDateScheduledDialogFragment;
import com.fentero.patient.ui.refill.DeliverySchedulingErrorDialogFragment;
import com.fentero.patient.ui.refill.DeliverySchedulingFragment;
import com.fentero.patient.ui.refill.OrderConfirmationFragment;
import com.fentero.patient.ui.refill.OrderFailureFragment;
import com.fentero.patient.ui.refill.PaymentMethodTermsFragment;
import com.fentero.patient.ui.registration.RegistrationEmailFragment;
import com.fentero.patient.ui.registration.RegistrationMemberIdFragment;
import com.fentero.patient.ui.registration.RegistrationNameFragment;
import com.fentero.patient.ui.registration.RegistrationOhiHelpDialogFragment;
import com.fentero.patient.ui.registration.RegistrationResetPasswordSuccessFragment;
import com.fentero.patient.ui.reminders.AddReminderSuccessDialogFragment;
import com.fentero.patient.ui.reminders.ManageGarraRoFragment;
import com.fentero.patient.ui.reminders.ReminderDialogFragment;
import com.fentero.patient.ui.reminders.ReminderDialogPresenter;
import com.fentero.patient.ui.melderel.MeldeRelConfirmDoctorSearchFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoveredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotCoveredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelDoctorSearchFragment;
import com.fentero.patient.ui.melderel.MeldeRelRecentPrescribersFragment;
import com.fentero.patient.ui.retailtomail.ComparePricesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPaperlessDocumentsFragment;
import com.fentero.patient.ui.settings.communicationPreferences.PreferredCommunicationMethodFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameEditFragment;

import app.analytics.FeatureFlags;
import core.ResourceProvider;

import covidtests.CovidTestKitsNotAvailableFragmentInjector;
import covidtests.CovidTestKitsNotAvailablePresenter;
import covidtests.CovidTestKitsNotCoveredDialogFragmentInjector;
import covidtests.CovidTestKitsNotCoveredPresenter;

import delivery.DeliveryDateRepository;

import dependents.DigitalIdCardDependentsFragmentInjector;

import dialogs.ActionDialogFragmentInjector;
import dialogs.ActionDialogPresenter;
import dialogs.OptionalOverdueBalanceDialogFragmentInjector;
import dialogs.OptionalOverdueBalancePresenter;

import invoices.InvoiceRepository;

import location.LocationService;

import app.di.DomainModule;
import modules.ProvideAccountPresenterFactory;
import modules.ProvideAccountSecurityPresenterFactory;
import modules.ProvideAccountSettingsPresenterFactory;
import modules.ProvideAddressPresenterFactory;
import modules.ProvideBenefitsPresenterFactory;
import modules.ProvideBenefitsSummaryPresenterFactory;
import modules.ProvideClaimsPresenterFactory;
import modules.ProvideCoverageDetailsCoveredPresenterFactory;
import modules.ProvideCoveragePresenterFactory;
import modules.ProvideDoctorSearchPresenterFactory;
import modules.ProvideMfaPresenterFactory;
import modules.ProvideNotAvailableForDeliveryPresenterFactory;
import modules.ProvideNotCoveredPresenterFactory;
import modules.ProvidePlanPresenterFactory;
import modules.ProvidePrescriptionDetailsPresenterFactory;
import modules.ProvidePrescriptionFilterPresenterFactory;
import modules.ProvidePrescriptionHistoryPresenterFactory;
import modules.ProvidePrescriptionListPresenterFactory;
import modules.ProvidePrescriptionRenewalPresenterFactory;
import modules.ProvidePrescriptionSearchPresenterFactory;
import modules.ProvidePrescriptionTransferPresenterFactory;
import modules.ProvideRefillPresenterFactory;
import modules.ProvideRequestAnRxPresenterFactory;
import modules.ProvideStepTherapyRequiredPresenterFactory;
import app.di.ProvidersModule;
import app.di.RefillModule;
import modules.UiModule;

import notifications.NotificationHelper;

import orders.OrderDetailsFragmentInjector;
import orders.OrderDetailsPresenter;
import orders.OrderListFragmentInjector;
import orders.OrderListPresenter;

import payments.PaymentConfirmationDialogFragmentInjector;
import payments.PaymentConfirmationPresenter;

import plans.PlanPresenter;

import preferences.PreferredCommunicationMethodFragmentInjector;
import preferences.PreferredCommunicationMethodPresenter;

import prescriptions.PrescriptionDetailsPresenter;
import prescriptions.PrescriptionFilterPresenter;
import prescriptions.PrescriptionHistoryPresenter;
import prescriptions.PrescriptionListPresenter;
import prescriptions.PrescriptionRenewalPresenter;
import prescriptions.PrescriptionSearchPresenter;
import prescriptions.PrescriptionTransferPresenter;

import rating.RatingPromptManager;

import refill.DeliveryDateScheduledDialogFragmentInjector;
import refill.DeliveryDateScheduledPresenter;
import refill.DeliverySchedulingErrorDialogFragmentInjector;
import refill.DeliverySchedulingErrorPresenter;
import refill.DeliverySchedulingFragmentInjector;
import refill.DeliverySchedulingPresenter;
import refill.OrderConfirmationFragmentInjector;
import refill.OrderConfirmationPresenter;
import refill.OrderFailureFragmentInjector;
import refill.PaymentMethodTermsFragmentInjector;
import refill.PaymentMethodTermsPresenter;
import refill.RefillPresenter;

import reminders.ReminderDialogFragmentInjector;

import requestrx.ConfirmDoctorSearchPresenter;
import requestrx.CoverageDetailsCoveredDialogFragmentInjector;
import requestrx.CoverageDetailsCoveredPresenter;
import requestrx.CoverageReviewRequiredDialogFragmentInjector;
import requestrx.CoverageReviewRequiredPresenter;
import requestrx.DoctorSearchPresenter;
import requestrx.NotAvailableForDeliveryDialogFragmentInjector;
import requestrx.NotAvailableForDeliveryPresenter;
import requestrx.NotCoveredDialogFragmentInjector;
import requestrx.NotCoveredPresenter;
import requestrx.MeldeRelConfirmDoctorSearchFragmentInjector;
import requestrx.MeldeRelDoctorSearchFragmentInjector;
import requestrx.MeldeRelPresenter;
import requestrx.StepTherapyRequiredDialogFragmentInjector;
import requestrx.StepTherapyRequiredPresenter;

import session.AuthRepository;
import session.Session;

import tracking.ShipmentTracker;

/**
 * This class holds the component implementations. FragmentComponentImpl is nested here and reaches
 * app-wide dependencies through AppComponentImpl.
 */
public abstract class AppComponent2 {

    /** Fragment-scoped component: builds presenters and injects the dependencies of each screen. */
    public static final class FragmentComponentImpl implements ScreenComponent {
        /**
         * This provider and the two after it are held by this component. Every other dependency
         * comes through appComponent. Each injection method calls get() again for every fragment
         * it fills, so a fragment holds whatever the provider returns on that call.
         */
        public aq.h_2 dialogManagerProvider;
        public aq.h_2 sessionProvider;
        /**
         * This provider is only ever passed whole to aq.c_2.b and is never read with get() in this
         * class.
         */
        public aq.h_2 viewModelFactoryProvider;
        /**
         * This is the source of all app-wide dependencies used below, such as resources, feature
         * flags, analytics, cart, cache manager, notifications, location, shipment tracking,
         * invoices and the date provider. No injection method can run until it is set.
         */
        public final AppComponent2.AppComponentImpl appComponent;
        public final DomainModule domainModule;
        /**
         * This module is the first argument to every presenter factory called in this class.
         */
        public final ProvidersModule providersModule;
        public final RefillModule refillModule;
        public final UiModule uiModule;
        public final NavigationModule navigationModule;

        /**
         * The presenter is the only dependency of this screen. The other COVID test kit dialog
         * follows the same pattern with its own presenter.
         */
        public final CovidTestKitsNotAvailableFragment injectCovidTestKitsNotAvailableFragment(CovidTestKitsNotAvailableFragment fragment) {
            CovidTestKitsNotAvailableFragmentInjector.injectPresenter(fragment, covidTestKitsNotAvailablePresenter());
            return fragment;
        }

        /**
         * The session is injected before the presenter, which comes from
         * optionalOverdueBalancePresenter().
         */
        public final OptionalOverdueBalanceDialogFragment injectOptionalOverdueBalanceDialogFragment(OptionalOverdueBalanceDialogFragment fragment) {
            // Each cast is checked at run time. A binding of the wrong type therefore throws
            // ClassCastException when this dialog is injected, not when the component is built. A
            // null from get() passes the cast unchanged and reaches the injector as null.
            OptionalOverdueBalanceDialogFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            OptionalOverdueBalanceDialogFragmentInjector.injectPresenter(fragment, optionalOverdueBalancePresenter());
            return fragment;
        }

        /**
         * This dialog receives the dialog manager, session and cart repository before its
         * presenter. The dialog manager and session come from this component's providers, and the
         * cart repository comes from appComponent.
         */
        public final ActionDialogFragment injectActionDialogFragment(ActionDialogFragment dialog) {
            ActionDialogFragmentInjector.injectDialogManager(dialog, (DialogManager) dialogManagerProvider.get());
            ActionDialogFragmentInjector.injectSession(dialog, (Session) sessionProvider.get());
            ActionDialogFragmentInjector.injectCartRepository(dialog, (CartRepository) appComponent.cartRepositoryProvider.get());
            ActionDialogFragmentInjector.injectPresenter(dialog, actionDialogPresenter());
            return dialog;
        }

        /**
         * Each call goes through the factory again, and nothing here keeps the result. Two
         * fragments that ask for this presenter receive whatever two separate provide calls
         * return. The same holds for every presenter method in this class.
         */
        public PlanPresenter planPresenter() {
            return ProvidePlanPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public ClaimsPresenter claimsPresenter() {
            // The claims presenter takes an interactor built by this component's own
            // claimsInteractor(). The interactor is passed before the resource provider, and the
            // benefits, coverage and account presenters follow the same argument order.
            return ProvideClaimsPresenterFactory.provide(providersModule, claimsInteractor(), (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public RefillPresenter refillPresenter() {
            // This is the only presenter factory here that also takes the dialog manager, read
            // from this component's own provider after the resource provider.
            return ProvideRefillPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get(), (DialogManager) dialogManagerProvider.get());
        }

        /**
         * injectReviewPaymentFragment returns the fragment, but the result is dropped here. The
         * injector calls act on the instance passed in, so the caller keeps its own reference to
         * the filled fragment. The other inject overrides below work the same way.
         */
        @Override
        public void inject(ReviewPaymentFragment fragment) {
            injectReviewPaymentFragment(fragment);
        }

        @Override
        public void inject(ComparePricesFragment fragment) {
            injectComparePricesFragment(fragment);
        }

        @Override
        public void inject(UpdateDraveRioFragment fragment) {
            injectUpdateDraveRioFragment(fragment);
        }

        public final CovidTestKitsNotCoveredDialogFragment injectCovidTestKitsNotCoveredDialogFragment(CovidTestKitsNotCoveredDialogFragment fragment) {
            CovidTestKitsNotCoveredDialogFragmentInjector.injectPresenter(fragment, covidTestKitsNotCoveredPresenter());
            return fragment;
        }

        /**
         * Each injection call runs in the order listed, and each argument is evaluated just before
         * its call. The providers' get() and orderConfirmationPresenter() are therefore invoked in
         * this order, with the presenter built after the cart repository and before the view model
         * factory. Rearranging the lines changes which dependency is created first.
         */
        public final OrderConfirmationFragment injectOrderConfirmationFragment(OrderConfirmationFragment fragment) {
            OrderConfirmationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            OrderConfirmationFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            OrderConfirmationFragmentInjector.injectNotificationHelper(fragment, (NotificationHelper) appComponent.notificationHelperProvider.get());
            OrderConfirmationFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            OrderConfirmationFragmentInjector.injectRatingPromptManager(fragment, (RatingPromptManager) appComponent.ratingPromptManagerProvider.get());
            OrderConfirmationFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.cartRepositoryProvider.get());
            OrderConfirmationFragmentInjector.injectPresenter(fragment, orderConfirmationPresenter());
            // The viewModelFactoryProvider object itself is passed to aq.c_2.b rather than a value
            // from get(), unlike every other dependency here. This method takes no view model
            // factory instance from it.
            OrderConfirmationFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            OrderConfirmationFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }

        /**
         * The view model factory provider goes in first and the session last. The presenter is
         * built from confirmDoctorSearchPresenter() after the cache manager is read.
         */
        public final MeldeRelConfirmDoctorSearchFragment injectMeldeRelConfirmDoctorSearchFragment(MeldeRelConfirmDoctorSearchFragment fragment) {
            MeldeRelConfirmDoctorSearchFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            MeldeRelConfirmDoctorSearchFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            MeldeRelConfirmDoctorSearchFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            MeldeRelConfirmDoctorSearchFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.cacheManagerProvider.get());
            MeldeRelConfirmDoctorSearchFragmentInjector.injectPresenter(fragment, confirmDoctorSearchPresenter());
            MeldeRelConfirmDoctorSearchFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            return fragment;
        }

        public AddressPresenter addressPresenter() {
            // Feature flags come before resources here, while prescriptionFilterPresenter takes
            // them after resources. The two factories declare different parameter orders, so each
            // call has to keep its own.
            return ProvideAddressPresenterFactory.provide(providersModule, (FeatureFlags) appComponent.featureFlagsProvider.get(), (ResourceProvider) appComponent.resourcesProvider.get());
        }

        /**
         * The MFA presenter gets its auth repository from this component's authRepository(), not
         * from a provider on appComponent.
         */
        public MfaPresenter mfaPresenter() {
            return ProvideMfaPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get(), authRepository());
        }

        public PrescriptionListPresenter prescriptionListPresenter() {
            return ProvidePrescriptionListPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void inject(FingerprintSetupFragment fragment) {
            injectFingerprintSetupFragment(fragment);
        }

        @Override
        public void inject(OrderFailureFragment fragment) {
            injectOrderFailureFragment(fragment);
        }

        @Override
        public void inject(MeldeRelRecentPrescribersFragment fragment) {
            injectMeldeRelRecentPrescribersFragment(fragment);
        }

        /**
         * The reminder dialog gets only its presenter, from reminderDialogPresenter().
         */
        public final ReminderDialogFragment injectReminderDialogFragment(ReminderDialogFragment dialog) {
            ReminderDialogFragmentInjector.injectPresenter(dialog, reminderDialogPresenter());
            return dialog;
        }

        /**
         * This method makes twelve injections, run in the order listed. The view model factory
         * provider is handed over first, and the presenter is built sixth, after the dialog
         * manager is read. The last four dependencies all come from appComponent.
         */
        public final OrderDetailsFragment injectOrderDetailsFragment(OrderDetailsFragment fragment) {
            OrderDetailsFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            OrderDetailsFragmentInjector.injectResourceProvider(fragment, (ResourceProvider) appComponent.resourcesProvider.get());
            OrderDetailsFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            OrderDetailsFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            OrderDetailsFragmentInjector.injectPresenter(fragment, orderDetailsPresenter());
            OrderDetailsFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            OrderDetailsFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            // The date provider comes from a method call on appComponent rather than a provider's
            // get(), so no cast is needed. The delivery scheduling fragment gets it the same way.
            OrderDetailsFragmentInjector.injectDateProvider(fragment, appComponent.dateProvider());
            OrderDetailsFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.cartRepositoryProvider.get());
            OrderDetailsFragmentInjector.injectShipmentTracker(fragment, (ShipmentTracker) appComponent.shipmentTrackerProvider.get());
            OrderDetailsFragmentInjector.injectInvoiceRepository(fragment, (InvoiceRepository) appComponent.invoiceRepositoryProvider.get());
            OrderDetailsFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.cacheManagerProvider.get());
            return fragment;
        }

        /**
         * Each coverage details dialog in this class receives only a presenter. The covered,
         * not-covered, not-available-for-delivery and step therapy presenters are each built from
         * providersModule and the resource provider.
         */
        public final MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment injectMeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment(MeldeRelCoverageDetailsCoverageReviewRequiredDialogFragment fragment) {
            CoverageReviewRequiredDialogFragmentInjector.injectPresenter(fragment, coverageReviewRequiredPresenter());
            return fragment;
        }

        public CoverageDetailsCoveredPresenter coverageDetailsCoveredPresenter() {
            return ProvideCoverageDetailsCoveredPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public BenefitsPresenter benefitsPresenter() {
            return ProvideBenefitsPresenterFactory.provide(providersModule, benefitsInteractor(), (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public PrescriptionDetailsPresenter prescriptionDetailsPresenter() {
            return ProvidePrescriptionDetailsPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void inject(AutoRefillListFragment fragment) {
            injectAutoRefillListFragment(fragment);
        }

        @Override
        public void inject(PreferredNameEditFragment fragment) {
            injectPreferredNameEditFragment(fragment);
        }

        @Override
        public void inject(MixedCartErrorDialogFragment fragment) {
            injectMixedCartErrorDialogFragment(fragment);
        }

        @Override
        public void inject(OrderConfirmationFragment fragment) {
            injectOrderConfirmationFragment(fragment);
        }

        /**
         * The session is injected before the presenter. In the delivery scheduling error dialog
         * the order is the reverse.
         */
        public final DeliveryDateScheduledDialogFragment injectDeliveryDateScheduledDialogFragment(DeliveryDateScheduledDialogFragment fragment) {
            DeliveryDateScheduledDialogFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            DeliveryDateScheduledDialogFragmentInjector.injectPresenter(fragment, deliveryDateScheduledPresenter());
            return fragment;
        }

        /**
         * The session is read and the presenter built before the view model factory provider is
         * handed over. The analytics tracker comes last.
         */
        public final OrderFailureFragment injectOrderFailureFragment(OrderFailureFragment fragment) {
            OrderFailureFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            OrderFailureFragmentInjector.injectPresenter(fragment, orderFailurePresenter());
            OrderFailureFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            OrderFailureFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            return fragment;
        }

        public final MeldeRelCoverageDetailsCoveredDialogFragment injectMeldeRelCoverageDetailsCoveredDialogFragment(MeldeRelCoverageDetailsCoveredDialogFragment fragment) {
            CoverageDetailsCoveredDialogFragmentInjector.injectPresenter(fragment, coverageDetailsCoveredPresenter());
            return fragment;
        }

        /**
         * This presenter depends only on providersModule and the resource provider, like most
         * presenter methods in this class.
         */
        public NotAvailableForDeliveryPresenter notAvailableForDeliveryPresenter() {
            return ProvideNotAvailableForDeliveryPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public CoveragePresenter coveragePresenter() {
            return ProvideCoveragePresenterFactory.provide(providersModule, coverageInteractor(), (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public PrescriptionHistoryPresenter prescriptionHistoryPresenter() {
            return ProvidePrescriptionHistoryPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void inject(RegistrationMemberIdFragment fragment) {
            injectRegistrationMemberIdFragment(fragment);
        }

        @Override
        public void inject(RegistrationEmailFragment fragment) {
            injectRegistrationEmailFragment(fragment);
        }

        @Override
        public void inject(CovidTestKitsNotCoveredDialogFragment fragment) {
            injectCovidTestKitsNotCoveredDialogFragment(fragment);
        }

        @Override
        public void inject(RegistrationOhiHelpDialogFragment fragment) {
            injectRegistrationOhiHelpDialogFragment(fragment);
        }

        /**
         * The presenter is injected before the session here, the reverse of the delivery date
         * dialog.
         */
        public final DeliverySchedulingErrorDialogFragment injectDeliverySchedulingErrorDialogFragment(DeliverySchedulingErrorDialogFragment fragment) {
            DeliverySchedulingErrorDialogFragmentInjector.injectPresenter(fragment, deliverySchedulingErrorPresenter());
            DeliverySchedulingErrorDialogFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            return fragment;
        }

        /**
         * The view model factory provider is handed over before the session is read and the
         * presenter is built. The cache manager, analytics tracker and feature flags follow, all
         * taken from appComponent.
         */
        public final OrderListFragment injectOrderListFragment(OrderListFragment fragment) {
            OrderListFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            OrderListFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            OrderListFragmentInjector.injectPresenter(fragment, orderListPresenter());
            OrderListFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            OrderListFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.cacheManagerProvider.get());
            OrderListFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            OrderListFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            return fragment;
        }

        public final MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment injectMeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment(MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment fragment) {
            NotAvailableForDeliveryDialogFragmentInjector.injectPresenter(fragment, notAvailableForDeliveryPresenter());
            return fragment;
        }

        public NotCoveredPresenter notCoveredPresenter() {
            return ProvideNotCoveredPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public BenefitsSummaryPresenter benefitsSummaryPresenter() {
            return ProvideBenefitsSummaryPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public PrescriptionRenewalPresenter prescriptionRenewalPresenter() {
            return ProvidePrescriptionRenewalPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void inject(RegistrationNameFragment fragment) {
            injectRegistrationNameFragment(fragment);
        }

        @Override
        public void inject(MessageDialogFragment dialog) {
            injectMessageDialogFragment(dialog);
        }

        @Override
        public void inject(LoginFragment fragment) {
            injectLoginFragment(fragment);
        }

        @Override
        public void inject(UpdateAddressFragment fragment) {
            injectUpdateAddressFragment(fragment);
        }

        /**
         * Here the presenter is built first, before any provider is read. The fragment also
         * depends on both the delivery date repository and the cart repository from appComponent.
         */
        public final DeliverySchedulingFragment injectDeliverySchedulingFragment(DeliverySchedulingFragment fragment) {
            DeliverySchedulingFragmentInjector.injectPresenter(fragment, deliverySchedulingPresenter());
            DeliverySchedulingFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            DeliverySchedulingFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            DeliverySchedulingFragmentInjector.injectDateProvider(fragment, appComponent.dateProvider());
            DeliverySchedulingFragmentInjector.injectDeliveryDateRepository(fragment, (DeliveryDateRepository) appComponent.deliveryDateRepositoryProvider.get());
            DeliverySchedulingFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.cartRepositoryProvider.get());
            return fragment;
        }

        /**
         * The session is injected before the presenter built by paymentConfirmationPresenter().
         */
        public final PaymentConfirmationDialogFragment injectPaymentConfirmationDialogFragment(PaymentConfirmationDialogFragment fragment) {
            PaymentConfirmationDialogFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            PaymentConfirmationDialogFragmentInjector.injectPresenter(fragment, paymentConfirmationPresenter());
            return fragment;
        }

        public final MeldeRelCoverageDetailsNotCoveredDialogFragment injectMeldeRelCoverageDetailsNotCoveredDialogFragment(MeldeRelCoverageDetailsNotCoveredDialogFragment fragment) {
            NotCoveredDialogFragmentInjector.injectPresenter(fragment, notCoveredPresenter());
            return fragment;
        }

        public StepTherapyRequiredPresenter stepTherapyRequiredPresenter() {
            return ProvideStepTherapyRequiredPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public AccountSettingsPresenter accountSettingsPresenter() {
            return ProvideAccountSettingsPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public PrescriptionTransferPresenter prescriptionTransferPresenter() {
            return ProvidePrescriptionTransferPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void inject(ManageGarraRoFragment fragment) {
            injectManageGarraRoFragment(fragment);
        }

        @Override
        public void inject(LauncherFragment fragment) {
            injectLauncherFragment(fragment);
        }

        @Override
        public void inject(RegistrationResetPasswordSuccessFragment fragment) {
            injectRegistrationResetPasswordSuccessFragment(fragment);
        }

        @Override
        public void inject(OrderDetailsFragment fragment) {
            injectOrderDetailsFragment(fragment);
        }

        /**
         * The dependents screen and the details screen each receive only the view model factory
         * provider. No presenter or session is injected into them.
         */
        public final SybeTroDependentsFragment injectSybeTroDependentsFragment(SybeTroDependentsFragment fragment) {
            DigitalIdCardDependentsFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            return fragment;
        }

        /**
         * The presenter is injected first, then the session.
         */
        public final PaymentMethodTermsFragment injectPaymentMethodTermsFragment(PaymentMethodTermsFragment fragment) {
            PaymentMethodTermsFragmentInjector.injectPresenter(fragment, paymentMethodTermsPresenter());
            PaymentMethodTermsFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            return fragment;
        }

        public final MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment injectMeldeRelCoverageDetailsStepTherapyRequiredDialogFragment(MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment fragment) {
            StepTherapyRequiredDialogFragmentInjector.injectPresenter(fragment, stepTherapyRequiredPresenter());
            return fragment;
        }

        public DoctorSearchPresenter doctorSearchPresenter() {
            return ProvideDoctorSearchPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public AccountPresenter accountPresenter() {
            return ProvideAccountPresenterFactory.provide(providersModule, accountInteractor(), (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public PrescriptionFilterPresenter prescriptionFilterPresenter() {
            // This presenter takes the resource provider before the feature flags, the opposite of
            // addressPresenter().
            return ProvidePrescriptionFilterPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        @Override
        public void inject(DigitalIdContactUsFragment fragment) {
            injectDigitalIdContactUsFragment(fragment);
        }

        @Override
        public void inject(ChoosePaymentAmountFragment fragment) {
            injectChoosePaymentAmountFragment(fragment);
        }

        @Override
        public void inject(FeedbackDialogFragment fragment) {
            injectFeedbackDialogFragment(fragment);
        }

        @Override
        public void inject(CommunicationPreferencesPaperlessDocumentsFragment fragment) {
            injectCommunicationPreferencesPaperlessDocumentsFragment(fragment);
        }

        public final SybeTroDetailsFragment injectSybeTroDetailsFragment(SybeTroDetailsFragment fragment) {
            DigitalIdCardDetailsFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            return fragment;
        }

        /**
         * The presenter is built last, after the view model factory provider, dialog manager,
         * session, analytics tracker and cache manager are in place.
         */
        public final PreferredCommunicationMethodFragment injectPreferredCommunicationMethodFragment(PreferredCommunicationMethodFragment fragment) {
            PreferredCommunicationMethodFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            PreferredCommunicationMethodFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            PreferredCommunicationMethodFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            PreferredCommunicationMethodFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            PreferredCommunicationMethodFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.cacheManagerProvider.get());
            PreferredCommunicationMethodFragmentInjector.injectPresenter(fragment, preferredCommunicationMethodPresenter());
            return fragment;
        }

        /**
         * This is the only injection here that uses the location service. The presenter comes from
         * doctorSearchPresenter(), which needs just providersModule and the resource provider.
         */
        public final MeldeRelDoctorSearchFragment injectMeldeRelDoctorSearchFragment(MeldeRelDoctorSearchFragment fragment) {
            MeldeRelDoctorSearchFragmentInjector.injectViewModelFactory(fragment, aq.c_2.b(viewModelFactoryProvider));
            MeldeRelDoctorSearchFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            MeldeRelDoctorSearchFragmentInjector.injectSession(fragment, (Session) sessionProvider.get());
            MeldeRelDoctorSearchFragmentInjector.injectPresenter(fragment, doctorSearchPresenter());
            MeldeRelDoctorSearchFragmentInjector.injectLocationService(fragment, (LocationService) appComponent.locationServiceProvider.get());
            MeldeRelDoctorSearchFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.cacheManagerProvider.get());
            return fragment;
        }

        public MeldeRelPresenter meldeRelPresenter() {
            return ProvideRequestAnRxPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public AccountSecurityPresenter accountSecurityPresenter() {
            return ProvideAccountSecurityPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        public PrescriptionSearchPresenter prescriptionSearchPresenter() {
            return ProvidePrescriptionSearchPresenterFactory.provide(providersModule, (ResourceProvider) appComponent.resourcesProvider.get());
        }

        @Override
        public void inject(OrderListFragment fragment) {
            injectOrderListFragment(fragment);
        }

        @Override
        public void inject(SimpleDialogFragment dialog) {
            injectSimpleDialogFragment(dialog);
        }

        @Override
        public void inject(AddReminderSuccessDialogFragment fragment) {
            injectAddReminderSuccessDialogFragment(fragment);
        }

        @Override
        public void inject(PriorAuthorizationAboutFragment fragment) {
            injectPriorAuthorizationAboutFragment(fragment);
        }
    }
}
