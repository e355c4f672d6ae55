package app.injection;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.address.ChooseAddressFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsAcknowledgementFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsFragment;
import com.fentero.patient.ui.dialog.ForceUpgradeFragment;
import com.fentero.patient.ui.dialog.GenericFailureDialogFragment;
import com.fentero.patient.ui.dialog.MandatoryOverdueBalanceDialogFragment;
import com.fentero.patient.ui.dialog.MedicationNotCoveredInfoDialogFragment;
import com.fentero.patient.ui.dialog.MixedCartErrorDialogFragment;
import com.fentero.patient.ui.dialog.MultipleCoverageDialogFragment;
import com.fentero.patient.ui.dialog.NetworkUnavailableDialogFragment;
import com.fentero.patient.ui.sybetro.details.SybeTroDetailsFragment;
import com.fentero.patient.ui.feedback.FeedbackFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFailureFragment;
import com.fentero.patient.ui.idcard.MemberIdCardFragment;
import com.fentero.patient.ui.launch.OnBoardingFragment;
import com.fentero.patient.ui.login.MobileAccessDeniedFragment;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment;
import com.fentero.patient.ui.orders.CancelOrderFragment;
import com.fentero.patient.ui.orders2.NewOrderDetailsFragment;
import com.fentero.patient.ui.orders2.NewOrdersListFragment;
import com.fentero.patient.ui.payments.ChoosePaymentAmountFragment;
import com.fentero.patient.ui.refill.ChooseShippingMethodFragment;
import com.fentero.patient.ui.registration.RegistrationAnyChangesFragment;
import com.fentero.patient.ui.registration.RegistrationConfirmIdFragment;
import com.fentero.patient.ui.registration.RegistrationPrimeMemberIdFragment;
import com.fentero.patient.ui.registration.RegistrationRxNumberFragment;
import com.fentero.patient.ui.registration.RegistrationSetPasswordErrorDialogFragment;
import com.fentero.patient.ui.registration.RegistrationSetPasswordFragment;
import com.fentero.patient.ui.registration.RegistrationSsnFragment;
import com.fentero.patient.ui.registration.RegistrationUserIsAlreadyRegisteredFragment;
import com.fentero.patient.ui.registration.RegistrationWhatsNextDialogFragment;
import com.fentero.patient.ui.registration.RegistrationYoureRegisteredFragment;
import com.fentero.patient.ui.reminders.ReminderDisplayNameFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotCoveredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelDoctorSearchFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPaperlessDocumentsFragment;
import com.fentero.patient.ui.settings.coverages.ChooseAdditionalBenefitsFragment;
import com.fentero.patient.ui.settings.paymentMethods.ChoosePaymentMethodFragment;
import com.fentero.patient.ui.vaccinations.VaccinationDetailsFragment;

import analytics.AppStartTracker;

import app.di.NavigationModule;
import app.di.ProvidersModule;
import modules.ProvidersModule_ProvideBenefitsViewModelFactory;
import modules.ProvidersModule_ProvideClickTrackerFactory;
import modules.ProvidersModule_ProvideLaunchAnalyticsFactory;
import modules.ProvidersModule_ProvideMedicationNotCoveredInfoFactory;
import modules.ProvidersModule_ProvidePageViewTrackerFactory;
import modules.ProvidersModule_ProvideRefillAnalyticsFactory;
import modules.ProvidersModule_ProvideRegistrationClickTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationErrorTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationFlowTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationPageTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationStepTrackerFactory;
import modules.ProvidersModule_ProvideRegistrationSuccessTrackerFactory;
import modules.ProvidersModule_ProvideReminderAnalyticsFactory;
import modules.ProvidersModule_ProvideShippingAnalyticsFactory;
import app.di.RefillModule;
import modules.RepositoryModule;
import modules.RepositoryModule_ProvideBenefitsRepositoryFactory;
import modules.RepositoryModule_ProvideMemberRepositoryFactory;
import modules.RepositoryModule_ProvideOrderRepositoryFactory;
import modules.RepositoryModule_ProvidePaymentsRepositoryFactory;
import modules.RepositoryModule_ProvidePharmacySearchRepositoryFactory;
import modules.RepositoryModule_ProvideProfileRepositoryFactory;
import app.address.data.AddressStore;
import registration.RegistrationBaseFragment_MembersInjector;
import registration.RegistrationRxNumberFragment_MembersInjector;
import registration.RegistrationSetPasswordErrorDialogFragment_MembersInjector;
import registration.RegistrationSetPasswordFragment_MembersInjector;
import registration.RegistrationSsnFragment_MembersInjector;
import registration.RegistrationUserIsAlreadyRegisteredFragment_MembersInjector;
import registration.RegistrationWhatsNextDialogFragment_MembersInjector;
import registration.RegistrationYoureRegisteredFragment_MembersInjector;
import orders.OrderRepository;
import dialogs.MedicationNotCoveredInfoDialogFragment_MembersInjector;
import dialogs.MixedCartErrorDialogFragment_MembersInjector;

/**
 * Outer holder only; all of the wiring lives in the nested FragmentComponentImpl.
 */
public abstract class AppComponent2 {

    /**
     * Fills fragments and dialogs through ScreenComponent. Values come from two places: the
     * provider fields on this object, which belong to this one component instance, and
     * appComponent, whose providers are shared by every component built on it. Each inject* method
     * writes into the fragment it is given and returns that same object.
     */
    public static final class FragmentComponentImpl implements ScreenComponent {
        /**
         * Per-component providers. Their values are cast at each use site, so a provider holding
         * the wrong type fails with ClassCastException when a fragment is injected, not when the
         * component is created.
         */
        public aq.h_2 activityProvider;
        public aq.h_2 dialogManagerProvider;
        /**
         * Every use in this class casts this provider's value to navigation.Navigator. It is the
         * only source of Navigator here, whatever the field name says.
         */
        public aq.h_2 sessionProvider;
        public aq.h_2 contextProvider;
        /**
         * Every use casts this provider's value to RegistrationNavHandler, and all registration
         * screens get their nav handler from it.
         */
        public aq.h_2 registrationStateProvider;
        public final FragmentComponentImpl self = this;
        public final AppComponent2.AppComponentImpl appComponent;
        public final NavigationModule navigationModule;
        /**
         * Receiver for every ProvidersModule factory call below: the trackers, the analytics
         * objects and the dialog info objects.
         */
        public final ProvidersModule fragmentModule;
        /**
         * Receiver for every RepositoryModule factory call below.
         */
        public final RepositoryModule activityModule;
        public final RefillModule serviceModule;
        public final com.fentero.patient.ui.BaseActivity activity;

        /**
         * Registration screens follow one order. First come the three RegistrationBaseFragment
         * members (nav handler, context, dialog manager), then the screen's own members. The
         * screen's own injector does not set the base members, so a new registration screen that
         * skips the first block leaves them unset.
         */
        public final RegistrationRxNumberFragment injectRegistrationRxNumberFragment(RegistrationRxNumberFragment fragment) {
            RegistrationBaseFragment_MembersInjector.injectNavHandler(fragment, (com.fentero.patient.ui.registration.RegistrationNavHandler) registrationStateProvider.get());
            // Every fragment in this class gets its context through aq.c_2.b on contextProvider,
            // never through a direct get(). A new screen should use the same call.
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationRxNumberFragment_MembersInjector.injectPresenter(fragment, registrationRxNumberPresenter());
            // Registration form screens take the fragment-scoped cache manager. In this class only
            // ChooseAdditionalBenefitsFragment and MultipleCoverageDialogFragment take the
            // app-level CacheManager.
            RegistrationRxNumberFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationRxNumberFragment_MembersInjector.injectFormValidator(fragment, (validation.FormValidator) appComponent.formValidatorProvider.get());
            return fragment;
        }

        /**
         * Builds a new repository on every call, and nothing here keeps the result. Two callers
         * therefore get two separate repositories, even though both are fed from the same
         * app-level providers.
         */
        public benefits.BenefitsRepository benefitsRepository() {
            return RepositoryModule_ProvideBenefitsRepositoryFactory.provideBenefitsRepository(activityModule, (session.SessionManager) appComponent.sessionManagerProvider.get(), (network.ServiceClient) appComponent.serviceClientProvider.get(), (account.AccountRepository) appComponent.accountRepositoryProvider.get(), (config.FeatureToggles) appComponent.featureTogglesProvider.get(), appComponent.deviceInfo(),
                    (storage.ProfileStore) appComponent.profileStoreProvider.get());
        }

        /**
         * Every tracker method has the same shape: a ProvidersModule factory given fragmentModule
         * and the app-level analytics tracker. Each call produces a fresh tracker.
         */
        public tracking.PageViewTracker pageViewTracker() {
            return ProvidersModule_ProvidePageViewTrackerFactory.providePageViewTracker(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        public registration.RegistrationPageTracker registrationPageTracker() {
            return ProvidersModule_ProvideRegistrationPageTrackerFactory.provideRegistrationPageTracker(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        /**
         * Each inject override passes the fragment to the matching inject* method and ignores its
         * return value. The fragment is filled in place, so callers keep using their own
         * reference.
         */
        @Override
        public void inject(CovidTestKitsAcknowledgementFragment fragment) {
            injectCovidTestKitsAcknowledgementFragment(fragment);
        }

        @Override
        public void inject(MandatoryOverdueBalanceDialogFragment fragment) {
            injectMandatoryOverdueBalanceDialogFragment(fragment);
        }

        @Override
        public void inject(pharmacy.PharmacySearchFragment fragment) {
            injectPharmacySearchFragment(fragment);
        }

        /**
         * This screen and MultipleCoverageDialogFragment receive the same pair: the app-level
         * CacheManager and the CoverageStore. A change to either provider reaches both screens.
         */
        public final ChooseAdditionalBenefitsFragment injectChooseAdditionalBenefitsFragment(ChooseAdditionalBenefitsFragment fragment) {
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectAnalyticsTracker(fragment, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectSessionManager(fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectFeatureToggles(fragment, (config.FeatureToggles) appComponent.featureTogglesProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectCacheManager(fragment, (CacheManager) appComponent.cacheManagerProvider.get());
            coverages.ChooseAdditionalBenefitsFragment_MembersInjector.injectCoverageStore(fragment, (storage.CoverageStore) appComponent.coverageStoreProvider.get());
            return fragment;
        }

        /**
         * Unlike most screens here, this dialog gets no dialog manager. Besides the navigation
         * basics it takes AppSettings and the EventLogger.
         */
        public final MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment injectMedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment(MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment fragment) {
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectSessionManager(fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectAppSettings(fragment, (settings.AppSettings) appComponent.appSettingsProvider.get());
            medicare.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment_MembersInjector.injectEventLogger(fragment, (analytics.EventLogger) appComponent.eventLoggerProvider.get());
            return fragment;
        }

        /**
         * Only the presenter and the navigator are set. This dialog receives no context or dialog
         * manager from the component.
         */
        public final RegistrationSetPasswordErrorDialogFragment injectRegistrationSetPasswordErrorDialogFragment(RegistrationSetPasswordErrorDialogFragment fragment) {
            RegistrationSetPasswordErrorDialogFragment_MembersInjector.injectPresenter(fragment, registrationSetPasswordErrorPresenter());
            RegistrationSetPasswordErrorDialogFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            return fragment;
        }

        /**
         * Draws on appComponent.orderService() and the feature toggles. It is called afresh each
         * time, so every caller gets its own repository.
         */
        public OrderRepository orderRepository() {
            return RepositoryModule_ProvideOrderRepositoryFactory.provideOrderRepository(activityModule, appComponent.orderService(), (config.FeatureToggles) appComponent.featureTogglesProvider.get());
        }

        /**
         * Calls benefitsRepository() itself, so each view model gets a new repository and never
         * one that another caller already holds.
         */
        public benefits.BenefitsViewModel benefitsViewModel() {
            return ProvidersModule_ProvideBenefitsViewModelFactory.provideBenefitsViewModel(fragmentModule, benefitsRepository(), (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get(), (analytics.EventLogger) appComponent.eventLoggerProvider.get());
        }

        public registration.RegistrationClickTracker registrationClickTracker() {
            return ProvidersModule_ProvideRegistrationClickTrackerFactory.provideRegistrationClickTracker(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        @Override
        public void inject(VaccinationDetailsFragment fragment) {
            injectVaccinationDetailsFragment(fragment);
        }

        @Override
        public void inject(MeldeRelCoverageDetailsNotCoveredDialogFragment fragment) {
            injectMeldeRelCoverageDetailsNotCoveredDialogFragment(fragment);
        }

        @Override
        public void inject(RegistrationConfirmIdFragment fragment) {
            injectRegistrationConfirmIdFragment(fragment);
        }

        /**
         * The address formatter comes from a method call on appComponent, not from a provider
         * field. It is evaluated again on each injection.
         */
        public final ChooseAddressFragment injectChooseAddressFragment(ChooseAddressFragment fragment) {
            address.ChooseAddressFragment_MembersInjector.injectPresenter(fragment, chooseAddressPresenter());
            address.ChooseAddressFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            address.ChooseAddressFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            address.ChooseAddressFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            address.ChooseAddressFragment_MembersInjector.injectAddressFormatter(fragment, appComponent.addressFormatter());
            address.ChooseAddressFragment_MembersInjector.injectFeatureToggles(fragment, (config.FeatureToggles) appComponent.featureTogglesProvider.get());
            address.ChooseAddressFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            address.ChooseAddressFragment_MembersInjector.injectAddressStore(fragment, (AddressStore) appComponent.addressStoreProvider.get());
            return fragment;
        }

        /**
         * The info object comes from fragmentModule alone. The dialog has no other source for what
         * it displays.
         */
        public final MedicationNotCoveredInfoDialogFragment injectMedicationNotCoveredInfoDialogFragment(MedicationNotCoveredInfoDialogFragment fragment) {
            MedicationNotCoveredInfoDialogFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            MedicationNotCoveredInfoDialogFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            MedicationNotCoveredInfoDialogFragment_MembersInjector.injectInfo(fragment, ProvidersModule_ProvideMedicationNotCoveredInfoFactory.provideMedicationNotCoveredInfo(fragmentModule));
            return fragment;
        }

        /**
         * After the three base members, this screen takes the widest set of any registration
         * screen: presenter, cache manager, form validator, feature toggles, session manager, API
         * client and AppSettings.
         */
        public final RegistrationSetPasswordFragment injectRegistrationSetPasswordFragment(RegistrationSetPasswordFragment fragment) {
            RegistrationBaseFragment_MembersInjector.injectNavHandler(fragment, (com.fentero.patient.ui.registration.RegistrationNavHandler) registrationStateProvider.get());
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationSetPasswordFragment_MembersInjector.injectPresenter(fragment, registrationSetPasswordPresenter());
            RegistrationSetPasswordFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationSetPasswordFragment_MembersInjector.injectFormValidator(fragment, (validation.FormValidator) appComponent.formValidatorProvider.get());
            RegistrationSetPasswordFragment_MembersInjector.injectFeatureToggles(fragment, (config.FeatureToggles) appComponent.featureTogglesProvider.get());
            RegistrationSetPasswordFragment_MembersInjector.injectSessionManager(fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
            // apiClient() is a method on appComponent and is called again for every injection.
            RegistrationSetPasswordFragment_MembersInjector.injectApiClient(fragment, appComponent.apiClient());
            RegistrationSetPasswordFragment_MembersInjector.injectAppSettings(fragment, (settings.AppSettings) appComponent.appSettingsProvider.get());
            return fragment;
        }

        /**
         * Built only from the module and appComponent.apiClient(). memberRepository() below uses
         * exactly the same inputs.
         */
        public app.profile2.ProfileRepository profileRepository() {
            return RepositoryModule_ProvideProfileRepositoryFactory.provideProfileRepository(activityModule, appComponent.apiClient());
        }

        public tracking.ClickTracker clickTracker() {
            return ProvidersModule_ProvideClickTrackerFactory.provideClickTracker(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        public registration.RegistrationErrorTracker registrationErrorTracker() {
            return ProvidersModule_ProvideRegistrationErrorTrackerFactory.provideRegistrationErrorTracker(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        @Override
        public void inject(GenericFailureDialogFragment fragment) {
            injectGenericFailureDialogFragment(fragment);
        }

        @Override
        public void inject(MeldeRelDoctorSearchFragment fragment) {
            injectMeldeRelDoctorSearchFragment(fragment);
        }

        @Override
        public void inject(CancelOrderFragment fragment) {
            injectCancelOrderFragment(fragment);
        }

        /**
         * Only the presenter, context, dialog manager and navigator. This screen gets no cache
         * manager or feature toggles.
         */
        public final ChoosePaymentAmountFragment injectChoosePaymentAmountFragment(ChoosePaymentAmountFragment fragment) {
            payments.ChoosePaymentAmountFragment_MembersInjector.injectPresenter(fragment, choosePaymentAmountPresenter());
            payments.ChoosePaymentAmountFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            payments.ChoosePaymentAmountFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            payments.ChoosePaymentAmountFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            return fragment;
        }

        /**
         * Same four members as the payment amount screen, in a different order.
         */
        public final MemberIdCardFragment injectMemberIdCardFragment(MemberIdCardFragment fragment) {
            idcard.MemberIdCardFragment_MembersInjector.injectPresenter(fragment, memberIdCardPresenter());
            idcard.MemberIdCardFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            idcard.MemberIdCardFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            idcard.MemberIdCardFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * Base members first, then presenter, fragment-scoped cache manager and form validator,
         * matching the Rx number screen.
         */
        public final RegistrationSsnFragment injectRegistrationSsnFragment(RegistrationSsnFragment fragment) {
            RegistrationBaseFragment_MembersInjector.injectNavHandler(fragment, (com.fentero.patient.ui.registration.RegistrationNavHandler) registrationStateProvider.get());
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationSsnFragment_MembersInjector.injectPresenter(fragment, registrationSsnPresenter());
            RegistrationSsnFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationSsnFragment_MembersInjector.injectFormValidator(fragment, (validation.FormValidator) appComponent.formValidatorProvider.get());
            return fragment;
        }

        public notifications.NotificationRepository notificationRepository() {
            // The notification repository depends only on the app-level notification settings.
            return modules.RepositoryModule_ProvideNotificationRepositoryFactory.provideNotificationRepository(activityModule, (notifications.NotificationSettings) appComponent.notificationSettingsProvider.get());
        }

        /**
         * Generic error tracker. The registration screens have their own in
         * registrationErrorTracker().
         */
        public tracking.ErrorTracker errorTracker() {
            return modules.ProvidersModule_ProvideErrorTrackerFactory.provideErrorTracker(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        public com.fentero.patient.ui.registration.RegistrationFlowTracker registrationFlowTracker() {
            return ProvidersModule_ProvideRegistrationFlowTrackerFactory.provideRegistrationFlowTracker(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        @Override
        public void inject(ChooseAdditionalBenefitsFragment fragment) {
            injectChooseAdditionalBenefitsFragment(fragment);
        }

        @Override
        public void inject(NewOrderDetailsFragment fragment) {
            injectNewOrderDetailsFragment(fragment);
        }

        @Override
        public void inject(SybeTroDetailsFragment fragment) {
            injectSybeTroDetailsFragment(fragment);
        }

        /**
         * Besides the usual members, this screen takes the session manager and the account
         * repository, the same two that paymentsRepository() hands to its factory.
         */
        public final ChoosePaymentMethodFragment injectChoosePaymentMethodFragment(ChoosePaymentMethodFragment fragment) {
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectEventLogger(fragment, (analytics.EventLogger) appComponent.eventLoggerProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectPresenter(fragment, choosePaymentMethodPresenter());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectSessionManager(fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
            paymentmethods.ChoosePaymentMethodFragment_MembersInjector.injectAccountRepository(fragment, (account.AccountRepository) appComponent.accountRepositoryProvider.get());
            return fragment;
        }

        /**
         * Only the error info is set, and it comes from fragmentModule with no other inputs. This
         * dialog receives no navigator or dialog manager.
         */
        public final MixedCartErrorDialogFragment injectMixedCartErrorDialogFragment(MixedCartErrorDialogFragment fragment) {
            MixedCartErrorDialogFragment_MembersInjector.injectErrorInfo(fragment, modules.ProvidersModule_ProvideMixedCartErrorInfoFactory.provideMixedCartErrorInfo(fragmentModule));
            return fragment;
        }

        /**
         * Base members first; after them only a presenter and the fragment-scoped cache manager.
         */
        public final RegistrationUserIsAlreadyRegisteredFragment injectRegistrationUserIsAlreadyRegisteredFragment(RegistrationUserIsAlreadyRegisteredFragment fragment) {
            RegistrationBaseFragment_MembersInjector.injectNavHandler(fragment, (com.fentero.patient.ui.registration.RegistrationNavHandler) registrationStateProvider.get());
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationUserIsAlreadyRegisteredFragment_MembersInjector.injectPresenter(fragment, registrationUserIsAlreadyRegisteredPresenter());
            RegistrationUserIsAlreadyRegisteredFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * pharmacyService() and locationService() are methods on this component. They are called
         * on each build, so every repository gets the results of fresh calls.
         */
        public pharmacy.PharmacySearchRepository pharmacySearchRepository() {
            return RepositoryModule_ProvidePharmacySearchRepositoryFactory.providePharmacySearchRepository(activityModule, pharmacyService(), locationService());
        }

        public com.fentero.patient.ui.reminders.ReminderAnalytics reminderAnalytics() {
            return ProvidersModule_ProvideReminderAnalyticsFactory.provideReminderAnalytics(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        /**
         * The only factory here that takes the AppStartTracker instead of the analytics tracker.
         */
        public launch.LaunchAnalytics launchAnalytics() {
            return ProvidersModule_ProvideLaunchAnalyticsFactory.provideLaunchAnalytics(fragmentModule, (AppStartTracker) appComponent.appStartTrackerProvider.get());
        }

        @Override
        public void inject(ForceUpgradeFragment fragment) {
            injectForceUpgradeFragment(fragment);
        }

        @Override
        public void inject(RegistrationPrimeMemberIdFragment fragment) {
            injectRegistrationPrimeMemberIdFragment(fragment);
        }

        @Override
        public void inject(FingerprintSetupFailureFragment fragment) {
            injectFingerprintSetupFailureFragment(fragment);
        }

        /**
         * Presenter, dialog manager, navigator, context and the fragment-scoped cache manager.
         * This screen gets no feature toggles.
         */
        public final ChooseShippingMethodFragment injectChooseShippingMethodFragment(ChooseShippingMethodFragment fragment) {
            refill.ChooseShippingMethodFragment_MembersInjector.injectPresenter(fragment, chooseShippingMethodPresenter());
            refill.ChooseShippingMethodFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            refill.ChooseShippingMethodFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            refill.ChooseShippingMethodFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            refill.ChooseShippingMethodFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Only the presenter is set. The fragment gets no context, navigator or dialog manager
         * from this component.
         */
        public final MobileAccessDeniedFragment injectMobileAccessDeniedFragment(MobileAccessDeniedFragment fragment) {
            login.MobileAccessDeniedFragment_MembersInjector.injectPresenter(fragment, mobileAccessDeniedPresenter());
            return fragment;
        }

        /**
         * Does not extend the registration base wiring. It gets the navigator directly rather than
         * the nav handler.
         */
        public final RegistrationWhatsNextDialogFragment injectRegistrationWhatsNextDialogFragment(RegistrationWhatsNextDialogFragment fragment) {
            RegistrationWhatsNextDialogFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            RegistrationWhatsNextDialogFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationWhatsNextDialogFragment_MembersInjector.injectPresenter(fragment, registrationWhatsNextPresenter());
            return fragment;
        }

        /**
         * Uses the same session manager, account repository and feature toggles as
         * benefitsRepository(). It does not take the service client, device info or profile store.
         */
        public payments.PaymentsRepository paymentsRepository() {
            return RepositoryModule_ProvidePaymentsRepositoryFactory.providePaymentsRepository(activityModule, (session.SessionManager) appComponent.sessionManagerProvider.get(), (account.AccountRepository) appComponent.accountRepositoryProvider.get(), (config.FeatureToggles) appComponent.featureTogglesProvider.get());
        }

        public refill.RefillAnalytics refillAnalytics() {
            return ProvidersModule_ProvideRefillAnalyticsFactory.provideRefillAnalytics(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        public registration.RegistrationStepTracker registrationStepTracker() {
            return ProvidersModule_ProvideRegistrationStepTrackerFactory.provideRegistrationStepTracker(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        @Override
        public void inject(ReminderDisplayNameFragment fragment) {
            injectReminderDisplayNameFragment(fragment);
        }

        @Override
        public void inject(CovidTestKitsFragment fragment) {
            injectCovidTestKitsFragment(fragment);
        }

        @Override
        public void inject(OnBoardingFragment fragment) {
            injectOnBoardingFragment(fragment);
        }

        /**
         * Feature toggles and cache manager are set before the presenter here. Each setter writes
         * a separate member.
         */
        public final CommunicationPreferencesFragment injectCommunicationPreferencesFragment(CommunicationPreferencesFragment fragment) {
            preferences.CommunicationPreferencesFragment_MembersInjector.injectFeatureToggles(fragment, (config.FeatureToggles) appComponent.featureTogglesProvider.get());
            preferences.CommunicationPreferencesFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            preferences.CommunicationPreferencesFragment_MembersInjector.injectPresenter(fragment, communicationPreferencesPresenter());
            preferences.CommunicationPreferencesFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            preferences.CommunicationPreferencesFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            return fragment;
        }

        /**
         * Shares the app-level CacheManager and CoverageStore with
         * ChooseAdditionalBenefitsFragment. It also takes the analytics tracker, session manager
         * and feature toggles.
         */
        public final MultipleCoverageDialogFragment injectMultipleCoverageDialogFragment(MultipleCoverageDialogFragment fragment) {
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectAnalyticsTracker(fragment, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectSessionManager(fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectFeatureToggles(fragment, (config.FeatureToggles) appComponent.featureTogglesProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectCacheManager(fragment, (CacheManager) appComponent.cacheManagerProvider.get());
            dialogs.MultipleCoverageDialogFragment_MembersInjector.injectCoverageStore(fragment, (storage.CoverageStore) appComponent.coverageStoreProvider.get());
            return fragment;
        }

        /**
         * Base members first. This screen then also takes the API client, the session manager and
         * the fragment-scoped cache manager.
         */
        public final RegistrationYoureRegisteredFragment injectRegistrationYoureRegisteredFragment(RegistrationYoureRegisteredFragment fragment) {
            RegistrationBaseFragment_MembersInjector.injectNavHandler(fragment, (com.fentero.patient.ui.registration.RegistrationNavHandler) registrationStateProvider.get());
            RegistrationBaseFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RegistrationBaseFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            RegistrationYoureRegisteredFragment_MembersInjector.injectPresenter(fragment, registrationYoureRegisteredPresenter());
            RegistrationYoureRegisteredFragment_MembersInjector.injectFeatureToggles(fragment, (config.FeatureToggles) appComponent.featureTogglesProvider.get());
            RegistrationYoureRegisteredFragment_MembersInjector.injectSessionManager(fragment, (session.SessionManager) appComponent.sessionManagerProvider.get());
            RegistrationYoureRegisteredFragment_MembersInjector.injectApiClient(fragment, appComponent.apiClient());
            RegistrationYoureRegisteredFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Same inputs as profileRepository(): the module and appComponent.apiClient().
         */
        public profile.MemberRepository memberRepository() {
            return RepositoryModule_ProvideMemberRepositoryFactory.provideMemberRepository(activityModule, appComponent.apiClient());
        }

        public refill.ShippingAnalytics shippingAnalytics() {
            return ProvidersModule_ProvideShippingAnalyticsFactory.provideShippingAnalytics(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        public registration.RegistrationSuccessTracker registrationSuccessTracker() {
            return ProvidersModule_ProvideRegistrationSuccessTrackerFactory.provideRegistrationSuccessTracker(fragmentModule, (adobe.analytics.AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
        }

        @Override
        public void inject(RegistrationAnyChangesFragment fragment) {
            injectRegistrationAnyChangesFragment(fragment);
        }

        @Override
        public void inject(FeedbackFragment fragment) {
            injectFeedbackFragment(fragment);
        }

        @Override
        public void inject(NewOrdersListFragment fragment) {
            injectNewOrdersListFragment(fragment);
        }

        /**
         * Same members as the main communication preferences screen, plus the dialog manager. The
         * presenter comes from a separate presenter method.
         */
        public final CommunicationPreferencesPaperlessDocumentsFragment injectCommunicationPreferencesPaperlessDocumentsFragment(CommunicationPreferencesPaperlessDocumentsFragment fragment) {
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectDialogManager(fragment, (com.fentero.patient.ui.dialog.DialogManager) dialogManagerProvider.get());
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectPresenter(fragment, paperlessDocumentsPresenter());
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectNavigator(fragment, (navigation.Navigator) sessionProvider.get());
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectFeatureToggles(fragment, (config.FeatureToggles) appComponent.featureTogglesProvider.get());
            preferences.CommunicationPreferencesPaperlessDocumentsFragment_MembersInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Only the presenter is set. The dialog gets nothing else from the component.
         */
        public final NetworkUnavailableDialogFragment injectNetworkUnavailableDialogFragment(NetworkUnavailableDialogFragment fragment) {
            dialogs.NetworkUnavailableDialogFragment_MembersInjector.injectPresenter(fragment, networkUnavailablePresenter());
            return fragment;
        }
    }
}
