package app.injection;

import android.content.Context;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.accountdeletion.AccountDeletionFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.DodMultiFactorAuthenticationUserDialogFragment;
import com.fentero.patient.ui.dialog.RefillEnrollmentConsentDialog;
import com.fentero.patient.ui.dialog.RenewConsentDialogFragment;
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment;
import com.fentero.patient.ui.sybetro.main.SybeTroFragment;
import com.fentero.patient.ui.feedback.FeedbackDialogFragment;
import com.fentero.patient.ui.feedback.FeedbackFragment;
import com.fentero.patient.ui.idcard.MemberIdCardFragment;
import com.fentero.patient.ui.login.SsoLoginTermsOfUseFragment;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanFragment;
import com.fentero.patient.ui.mfa.FactorIntroFragment;
import com.fentero.patient.ui.mfa.FactorVerificationFragment;
import com.fentero.patient.ui.payments.ReviewPaymentFragment;
import com.fentero.patient.ui.priorauthorization.casedetails.PriorAuthorizationCaseDetailsFragment;
import com.fentero.patient.ui.priorauthorization.main.PriorAuthorizationDetailsFragment;
import com.fentero.patient.ui.registration.RegistrationAdditionalInformationFragment;
import com.fentero.patient.ui.registration.RegistrationAlreadyRegisteredFragment;
import com.fentero.patient.ui.registration.RegistrationDodFamilyIdFragment;
import com.fentero.patient.ui.registration.RegistrationDodSponsorIdFragment;
import com.fentero.patient.ui.registration.RegistrationMoreAboutYouFragment;
import com.fentero.patient.ui.registration.RegistrationNavigator;
import com.fentero.patient.ui.registration.RegistrationOhiFragment;
import com.fentero.patient.ui.reminders.ReminderReviewFragment;
import com.fentero.patient.ui.reminders.RemindersUsageTermsDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelHaveYouTalkedToYourDoctorFragment;
import com.fentero.patient.ui.melderel.MeldeRelReviewYourRequestFragment;
import com.fentero.patient.ui.melderel.MeldeRelSearchBarFragment;
import com.fentero.patient.ui.retailtomail.RetailToMailEducateDialogFragment;
import com.fentero.patient.ui.retailtomail.RetailToMailEducateFragment;
import com.fentero.patient.ui.settings.communicationPreferences.EditTextNumberFragment;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.PushNotificationsInstructionsFragment;
import com.fentero.patient.ui.settings.mfa.FactorConfirmationSuccessDialogFragment;
import com.fentero.patient.ui.settings.mfa.FactorSetupFragment;
import com.fentero.patient.ui.settings.mfa.TwoStepVerificationSettingsFragment;

import account.balance.AccountBalanceViewModel;
import app.valvarex.refill.SsoTokenPresenter;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import auth.AuthStore;
import app.bottomsheet.AutoRefillViewModel;
import cart2.CartRepository;
import casedetails.PriorAuthorizationCaseDetailsFragmentInjector;
import app.common.ValvarexPackageChecker;
import app.common.PreferenceStore;
import common.WelcomeStore;
import app.communication.preferences.EditTextNumberFragmentInjector;
import app.presentation.BaseConsentPresenter;
import app.presentation.PrescriptionConsentPresenter;
import app.presentation.RefillDialogInjector;
import app.coroutine.ScopedCoroutineOwner;
import device.DeviceIdProvider;
import feedback.FeedbackDialogFragmentInjector;
import feedback.FeedbackFragmentInjector;
import app.feedback.FeedbackSubmitter;
import app.feedback.RatingPromptInteractor;
import flags.FeatureFlagCache;
import app.idcard2.BasePresenter;
import login.PharmacyLocatorService;
import login.SsoLoginTermsOfUseFragmentInjector;
import app.esi.login.SsoTermsOfUseBasePresenter;
import mfasettings.FactorConfirmationSuccessDialogFragmentInjector;
import mfasettings.FactorSetupFragmentInjector;
import app.di.AlertFactory;
import modules.AuthenticatorFactory;
import modules.BasePresenterFactory;
import app.di.ConfigFactory3;
import app.di.ContactFactory;
import app.di.DeliveryFactory2;
import app.di.DialogProvider;
import app.di.DocumentFactory;
import app.di.DomainModule;
import modules.FeedbackModule;
import app.di.InvoiceFactory;
import app.di.ManagerFactory;
import app.di.MemberFactory;
import app.di.NavigationModule;
import app.di.NoticeFactory;
import app.di.NotificationFactory2;
import app.di.OrderFactory3;
import app.di.ParserFactory;
import app.di.PaymentFactory2;
import app.di.PaymentFactory3;
import app.di.ProfileProvider;
import app.di.ProvidersModule;
import app.di.ReceiptFactory;
import app.di.ScheduleFactory;
import app.di.ScheduleSlotFactory;
import modules.SsoTermsPresenterFactory;
import modules.TokenProviderFactory;
import modules.TokenStorageFactory;
import app.di.VisitFactory;
import app.di.WalletFactory;
import app.navigation4.DeepLinkHandler;
import app.navigation4.Navigator2;
import orders.OrderReviewPresenter;
import payment.BasePresenter2;
import payment.ReviewPaymentFragmentInjector;
import app.prescriptions.PrescriptionRepository;
import app.prescription2.PrescriptionManager;
import priorauthdetails.PriorAuthorizationDetailsFragmentInjector;
import app.profile2.ProfileRepository;
import profile.ProfileStore;
import pushnotifications.PushNotificationsInstructionsFragmentInjector;
import app.registration.AlreadyRegisteredInjector;
import app.registration.RegistrationAdditionalInfoInjector;
import app.registration.RegistrationScreenInjector;
import app.reminder.ui.ReminderBasePresenter;
import reminders.ReminderListPresenter;
import app.reminder.ui.ReminderPresenterBase;
import reminders.ReminderSchedulePresenter;
import app.reminder.ui.ReminderTimePresenter;
import app.repository.RegistrationService;
import retailtomail.RetailToMailEducateDialogFragmentInjector;
import retailtomail.RetailToMailEducateDialogPresenter;
import retailtomail.RetailToMailEducateFragmentInjector;
import retailtomail.RetailToMailEducatePresenter;
import retailtomail.RetailToMailPresenter;
import app.cart.review.PickerCallbacks;
import app.melderel.BaseRequestRxPresenter;
import app.melderel.MeldeRelBasePresenter;
import app.melderel.MeldeRelDrugBasePresenter;
import rxrequest.RequestAnRxReviewYourRequestFragmentInjector;
import rxrequest.RequestAnRxSearchBarFragmentInjector;
import ui.dialogs.NetworkUnavailablePresenter;
import session.SessionClient;
import app.share.FlowFragment;
import tokens.TokenProvider;
import tokens.TokenStorage;
import ui.FactorIntroFragmentInjector;
import ui.FactorVerificationFragmentInjector;

/**
 * Abstract, so it cannot be instantiated itself; it only serves as the outer holder for the nested
 * component classes.
 */
public abstract class AppComponent2 {

    // Fragment-level component: members injection for each screen and the presenters those screens need.
    public static final class FragmentComponentImpl implements ScreenComponent {

        /**
         * These handles are non-final. Every one must be assigned before any inject or create
         * method below reads it, or the get() call throws NullPointerException.
         */
        public aq.h_2 accountProvider;

        public aq.h_2 dialogManagerProvider;

        public aq.h_2 orderProvider;

        public aq.h_2 navigatorProvider;

        public aq.h_2 cacheProvider;

        public aq.h_2 contextProvider;

        public aq.h_2 authenticatorProvider;

        public aq.h_2 pickerCallbacksProvider;

        public aq.h_2 registrationNavigatorProvider;

        public aq.h_2 sessionValidatorProvider;

        public aq.h_2 deepLinkProvider;

        /**
         * Same object as this. It is passed to child builders so that a child component keeps a
         * reference to this fragment component as its parent.
         */
        public final FragmentComponentImpl self = this;

        /**
         * All application-wide dependencies are reached through this reference. Each get() result
         * is cast at the point of use, so a binding of the wrong type fails with
         * ClassCastException when a screen is injected, not when this component is built.
         */
        public final AppComponentImpl appComponent;

        public final NavigationModule navigationModule;

        /**
         * Although it is named fragmentModule, it is a ProvidersModule. Most presenter factories
         * in this class take it as their first argument.
         */
        public final ProvidersModule fragmentModule;

        public final FeedbackModule feedbackModule;

        /**
         * In this class, only createSessionValidator passes this module on.
         */
        public final DomainModule activityModule;

        public final BaseActivity activity;

        /**
         * The refill dependency comes from createRefillRepository and is built again on every
         * call. No field here keeps either it or the resulting presenter.
         */
        public BasePresenter createPaymentPlanRepository() {
            return BasePresenterFactory
                    .provide(fragmentModule, createRefillRepository(),
                            (CheckoutActions) appComponent.timeProvider.get());
        }

        /**
         * The account dependency is read through getAccountProvider on each call rather than
         * stored.
         */
        public ReminderPresenterBase createPrescriptionSyncService() {
            return ParserFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get(),
                    getAccountProvider());
        }

        /**
         * The overridden inject methods below only delegate to a named helper. The helper returns
         * the same fragment it received, and that return value is dropped.
         */
        @Override
        public void injectMedicarePrescriptionPaymentPlanFragment(MedicarePrescriptionPaymentPlanFragment fragment) {
            injectMedicarePaymentPlan(fragment);
        }

        @Override
        public void injectSybeTroFragment(SybeTroFragment fragment) {
            injectSybeTroFragment2(fragment);
        }

        @Override
        public void injectRemindersUsageTermsDialogFragment(RemindersUsageTermsDialogFragment fragment) {
            injectRemindersUsageTerms(fragment);
        }

        /**
         * The presenter from provideMemberRepository is built per injection. The cache manager and
         * profile repository come from the application component, so they are shared with other
         * screens that read the same fields.
         */
        public final EditTextNumberFragment injectEditTextNumber2(EditTextNumberFragment fragment) {
            EditTextNumberFragmentInjector
                    .injectContext(fragment, aq.c_2.b(contextProvider));
            EditTextNumberFragmentInjector
                    .injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            EditTextNumberFragmentInjector
                    .injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            EditTextNumberFragmentInjector
                    .injectPresenter(fragment, provideMemberRepository());
            EditTextNumberFragmentInjector
                    .injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.refillStore.get());
            EditTextNumberFragmentInjector
                    .injectProfileRepository(fragment, (ProfileRepository) appComponent.homeProvider.get());
            return fragment;
        }

        /**
         * Receives only context, navigator and dialog manager. It gets no presenter from this
         * component.
         */
        public final PriorAuthorizationCaseDetailsFragment injectPriorAuthorizationCaseDetails(PriorAuthorizationCaseDetailsFragment fragment) {
            PriorAuthorizationCaseDetailsFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            PriorAuthorizationCaseDetailsFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            PriorAuthorizationCaseDetailsFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * The presenter is built last by createMeldeRelRepository. It takes the same
         * authInterceptorProvider value that injectFeatureFlags hands to the fragment, so the
         * screen and its presenter read one FeatureFlags source.
         */
        public final MeldeRelReviewYourRequestFragment injectMeldeRelReviewYourRequest(MeldeRelReviewYourRequestFragment fragment) {
            RequestAnRxReviewYourRequestFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RequestAnRxReviewYourRequestFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.homeProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.retrofitStore.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.refillStore.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.authInterceptorProvider.get());
            RequestAnRxReviewYourRequestFragmentInjector.injectPresenter(fragment, createMeldeRelRepository());
            return fragment;
        }

        /**
         * Called again for each injection of the review screen. The result is not cached here.
         */
        public MeldeRelBasePresenter createMeldeRelRepository() {
            return ScheduleFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get(),
                    (FeatureFlags) appComponent.authInterceptorProvider.get());
        }

        public PharmacyLocatorService createPharmacyLocatorService() {
            return ScheduleSlotFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        /**
         * Like the other single-argument factories, it needs only the module and CheckoutActions.
         * The CheckoutActions value comes from appComponent.timeProvider, cast on every call.
         */
        public ReminderBasePresenter createRetailSearchRepository() {
            return AlertFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        @Override
        public void injectMeldeRelHaveYouTalkedToYourDoctorFragment(MeldeRelHaveYouTalkedToYourDoctorFragment fragment) {
            injectHaveYouTalkedToYourDoctorFragment(fragment);
        }

        @Override
        public void injectRegistrationOhiFragment(RegistrationOhiFragment fragment) {
            injectRegistrationOhi(fragment);
        }

        @Override
        public void injectSsoLoginTermsOfUseFragment(SsoLoginTermsOfUseFragment fragment) {
            injectSsoLoginTermsOfUseScreen(fragment);
        }

        /**
         * Uses activityModule and the application-level context, not the fragment-level
         * contextProvider. The result therefore does not depend on which fragment asked for it.
         */
        public SsoTokenPresenter createSessionValidator() {
            return DialogProvider.provide(activityModule, (Context) appComponent.applicationContextProvider.get(),
                    (DialogManager) dialogManagerProvider.get(),
                    (PrescriptionRepository) appComponent.tokenCache.get(),
                    (ValvarexPackageChecker) appComponent.deviceCache.get());
        }

        /**
         * The presenter comes from createPaymentMethodRepository, not from
         * createPaymentMethodRepository2, which ReviewPaymentFragment uses. The two are separate
         * methods, so changing one does not affect the other screen.
         */
        public final FactorConfirmationSuccessDialogFragment injectFactorConfirmationSuccessDialog(FactorConfirmationSuccessDialogFragment fragment) {
            FactorConfirmationSuccessDialogFragmentInjector.injectPresenter(fragment,
                    createPaymentMethodRepository());
            FactorConfirmationSuccessDialogFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            FactorConfirmationSuccessDialogFragmentInjector.injectPreferenceStore(fragment, (PreferenceStore) appComponent.tokenProvider.get());
            return fragment;
        }

        /**
         * Receives the same three dependencies as the case-details screen, from the same handles.
         */
        public final PriorAuthorizationDetailsFragment injectPriorAuthorizationDetails(PriorAuthorizationDetailsFragment fragment) {
            PriorAuthorizationDetailsFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            PriorAuthorizationDetailsFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            PriorAuthorizationDetailsFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * The feature flags here come from appComponent.featureFlagCache as a FeatureFlagCache.
         * Some other screens in this class read FeatureFlags from authInterceptorProvider instead.
         */
        public final MeldeRelSearchBarFragment injectMeldeRelSearchBar(MeldeRelSearchBarFragment fragment) {
            RequestAnRxSearchBarFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RequestAnRxSearchBarFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RequestAnRxSearchBarFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            RequestAnRxSearchBarFragmentInjector.injectPresenter(fragment, createDrugSearchRepository());
            RequestAnRxSearchBarFragmentInjector.injectFeatureFlagCache(fragment, (FeatureFlagCache) appComponent.featureFlagCache.get());
            RequestAnRxSearchBarFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.refillStore.get());
            return fragment;
        }

        public MeldeRelDrugBasePresenter createDrugSearchRepository() {
            return ContactFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        public NetworkUnavailablePresenter createDeliveryOptionsRepository() {
            return NoticeFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        public ReminderTimePresenter createOrderHistoryRepository() {
            return InvoiceFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        @Override
        public void injectTwoStepVerificationSettingsFragment(TwoStepVerificationSettingsFragment fragment) {
            injectTwoStepVerificationSettings2(fragment);
        }

        @Override
        public void injectAccountDeletionFragment(AccountDeletionFragment fragment) {
            injectAccountDeletion2(fragment);
        }

        /**
         * Returns a new builder on every call. The builder is given the application component and
         * this component; the third argument is always null here.
         */
        @Override
        public SelbeToComponent.Builder getSelbeToBuilder() {
            return new SelbeToComponentBuilder(appComponent, self, null);
        }

        /**
         * Built from the same mapping module and CartRepository as createTokenStorage, but through
         * TokenProviderFactory. getMappingModule is a static accessor on AppComponentImpl taking
         * the instance explicitly.
         */
        public TokenProvider createTokenProvider() {
            return TokenProviderFactory
                    .provide(AppComponent2.AppComponentImpl.getMappingModule(appComponent),
                            (CartRepository) appComponent.retrofitStore.get());
        }

        /**
         * The API client and cache provider are created through appComponent.create* calls during
         * this injection rather than read from a field. The presenter comes from
         * createMfaComponent.
         */
        public final FactorIntroFragment injectFactorIntro2(FactorIntroFragment fragment) {
            FactorIntroFragmentInjector.injectApiClient(fragment, appComponent.createApiClient());
            FactorIntroFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.homeProvider.get());
            FactorIntroFragmentInjector
                    .injectAccountBalanceViewModel(fragment, (AccountBalanceViewModel) appComponent.refillProvider.get());
            FactorIntroFragmentInjector
                    .injectAuthStore(fragment, (AuthStore) appComponent.gsonStore.get());
            FactorIntroFragmentInjector
                    .injectCacheProvider(fragment, appComponent.createCacheProvider());
            FactorIntroFragmentInjector.injectPresenter(fragment, createMfaComponent());
            FactorIntroFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            FactorIntroFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            FactorIntroFragmentInjector.injectDeviceIdProvider(fragment, (DeviceIdProvider) appComponent.uuidProvider.get());
            FactorIntroFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            return fragment;
        }

        /**
         * Only the navigator is set. Nothing else on this fragment is filled in by this component.
         */
        public final PushNotificationsInstructionsFragment injectPushNotificationsInstructions2(PushNotificationsInstructionsFragment fragment) {
            PushNotificationsInstructionsFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        /**
         * Only the presenter is set, and it is built fresh by createRetailToMailRepository for
         * this injection.
         */
        public final RetailToMailEducateDialogFragment injectRetailToMailEducateDialog2(RetailToMailEducateDialogFragment fragment) {
            RetailToMailEducateDialogFragmentInjector.injectPresenter(fragment, createRetailToMailRepository());
            return fragment;
        }

        public RetailToMailEducateDialogPresenter createRetailToMailRepository() {
            return WalletFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        public ReminderListPresenter createPaymentRepository2() {
            return MemberFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        public ReminderSchedulePresenter createAddressRepository() {
            return DocumentFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        @Override
        public void injectTrappedUserDialogFragment(TrappedUserDialogFragment fragment) {
            injectTrappedUserDialog2(fragment);
        }

        @Override
        public void injectRegistrationDodFamilyIdFragment(RegistrationDodFamilyIdFragment fragment) {
            injectRegistrationDodFamilyId2(fragment);
        }

        @Override
        public void injectReminderReviewFragment(ReminderReviewFragment fragment) {
            injectReminderReview(fragment);
        }

        /**
         * Shares its inputs with createTokenProvider. Both read the CartRepository from
         * appComponent.retrofitStore on each call.
         */
        public TokenStorage createTokenStorage() {
            return TokenStorageFactory
                    .provide(AppComponent2.AppComponentImpl.getMappingModule(appComponent),
                            (CartRepository) appComponent.retrofitStore.get());
        }

        /**
         * The presenter from provideFactorSetupPresenter is obtained for each injection. Context,
         * dialog manager and navigator come from this component's handles.
         */
        public final FactorSetupFragment injectFactorSetup(FactorSetupFragment fragment) {
            FactorSetupFragmentInjector.injectPresenter(fragment, provideFactorSetupPresenter());
            FactorSetupFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            FactorSetupFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            FactorSetupFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            return fragment;
        }

        /**
         * The only dialog here that receives a PrescriptionManager. That value is read from
         * appComponent.trackingProvider.
         */
        public final RefillEnrollmentConsentDialog injectDialog2(RefillEnrollmentConsentDialog dialog) {
            RefillDialogInjector.injectNavigator(dialog, (Navigator2) navigatorProvider.get());
            RefillDialogInjector.injectDialogManager(dialog, (DialogManager) dialogManagerProvider.get());
            RefillDialogInjector.injectPresenter(dialog, provideCartRepository());
            RefillDialogInjector.injectPrescriptionManager(dialog, (PrescriptionManager) appComponent.trackingProvider.get());
            return dialog;
        }

        /**
         * CheckoutActions is injected into the fragment directly and also passed into its
         * presenter through createRetailToMailCartRepository. Both values come from
         * appComponent.timeProvider.
         */
        public final RetailToMailEducateFragment injectRetailToMailEducate(RetailToMailEducateFragment fragment) {
            RetailToMailEducateFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RetailToMailEducateFragmentInjector.injectCheckoutActions(fragment, (CheckoutActions) appComponent.timeProvider.get());
            RetailToMailEducateFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.authInterceptorProvider.get());
            RetailToMailEducateFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.homeProvider.get());
            RetailToMailEducateFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            RetailToMailEducateFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RetailToMailEducateFragmentInjector.injectPresenter(fragment, createRetailToMailCartRepository());
            return fragment;
        }

        public RetailToMailEducatePresenter createRetailToMailCartRepository() {
            return OrderFactory3.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        /**
         * createOrderService is called again each time, so every OrderReviewPresenter is built
         * with the service instance returned by that call.
         */
        public OrderReviewPresenter createReviewPaymentRepository() {
            return PaymentFactory3.provide(fragmentModule, createOrderService(),
                    (CheckoutActions) appComponent.timeProvider.get(),
                    (FeatureFlags) appComponent.authInterceptorProvider.get());
        }

        public PrescriptionConsentPresenter createPharmacyRepository() {
            return ConfigFactory3.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        @Override
        public void injectRegistrationAdditionalInformationFragment(RegistrationAdditionalInformationFragment fragment) {
            injectRegistrationAdditionalInformationFields(fragment);
        }

        @Override
        public void injectRenewConsentDialogFragment(RenewConsentDialogFragment dialog) {
            injectBaseDialog(dialog);
        }

        @Override
        public void injectRegistrationMoreAboutYouFragment(RegistrationMoreAboutYouFragment fragment) {
            injectRegistrationMoreAbout(fragment);
        }

        /**
         * A new ScopedCoroutineOwner is constructed on every call, so no two DeepLinkHandler
         * instances built here share a coroutine owner. The API client and home view model are
         * also created per call.
         */
        public DeepLinkHandler createAuthenticator() {
            return AuthenticatorFactory.provide(navigationModule,
                    appComponent.createApiClient(),
                    (ProfileRepository) appComponent.homeProvider.get(),
                    appComponent.createHomeViewModel(),
                    (DialogManager) dialogManagerProvider.get(),
                    (Navigator2) navigatorProvider.get(),
                    new ScopedCoroutineOwner());
        }

        /**
         * This injection builds several objects per call: the presenter, the sync service, the
         * fingerprint presenter, the cache provider and the order tracker. Adding a dependency
         * here adds it to every verification screen injection.
         */
        public final FactorVerificationFragment injectFactorVerification2(FactorVerificationFragment fragment) {
            FactorVerificationFragmentInjector.injectPresenter(fragment, provideMfaService());
            FactorVerificationFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            FactorVerificationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            FactorVerificationFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            FactorVerificationFragmentInjector.injectAccountBalanceViewModel(fragment, (AccountBalanceViewModel) appComponent.refillProvider.get());
            FactorVerificationFragmentInjector.injectApiClient(fragment, appComponent.createApiClient());
            FactorVerificationFragmentInjector.injectAuthStore(fragment, (AuthStore) appComponent.gsonStore.get());
            FactorVerificationFragmentInjector.injectSyncService(fragment, appComponent.createSyncService());
            FactorVerificationFragmentInjector.injectFingerprintPresenter(fragment, createFingerprintPresenter());
            FactorVerificationFragmentInjector.injectCacheProvider(fragment, appComponent.createCacheProvider());
            FactorVerificationFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.homeProvider.get());
            FactorVerificationFragmentInjector.injectPreferenceStore(fragment, (PreferenceStore) appComponent.tokenProvider.get());
            FactorVerificationFragmentInjector.injectOrderTracker(fragment, appComponent.createOrderTracker());
            FactorVerificationFragmentInjector.injectWelcomeStore(fragment, (WelcomeStore) appComponent.welcomeStore.get());
            FactorVerificationFragmentInjector.injectDeviceIdProvider(fragment, (DeviceIdProvider) appComponent.uuidProvider.get());
            return fragment;
        }

        /**
         * Registration screens first get the shared fields through RegistrationScreenInjector,
         * then their own through RegistrationAdditionalInfoInjector. Moving a setter to the other
         * injector changes which class owns the field.
         */
        public final RegistrationAdditionalInformationFragment injectRegistrationAdditionalInformationFields(RegistrationAdditionalInformationFragment fragment) {
            RegistrationScreenInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator)
                    registrationNavigatorProvider.get());
            RegistrationScreenInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RegistrationScreenInjector
                    .injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationAdditionalInfoInjector.injectPresenter(fragment, provideTherapyRepository());
            RegistrationAdditionalInfoInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.refillStore.get());
            RegistrationAdditionalInfoInjector.injectRegistrationService(fragment, (RegistrationService) appComponent.paymentProvider.get());
            return fragment;
        }

        /**
         * PickerCallbacks is read from this component's pickerCallbacksProvider, not from the
         * application component. It is therefore tied to this fragment component's handles.
         */
        public final ReviewPaymentFragment injectReviewPayment(ReviewPaymentFragment fragment) {
            ReviewPaymentFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            ReviewPaymentFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            ReviewPaymentFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            ReviewPaymentFragmentInjector.injectPresenter(fragment, createPaymentMethodRepository2());
            ReviewPaymentFragmentInjector.injectAccountBalanceViewModel(fragment, (AccountBalanceViewModel) appComponent.refillProvider.get());
            ReviewPaymentFragmentInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.refillStore.get());
            ReviewPaymentFragmentInjector.injectHomeViewModel(fragment, appComponent.createHomeViewModel());
            ReviewPaymentFragmentInjector.injectPickerCallbacks(fragment, (PickerCallbacks) pickerCallbacksProvider.get());
            return fragment;
        }

        public BasePresenter2 createPaymentMethodRepository2() {
            return PaymentFactory2.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        /**
         * Takes two built dependencies, from getSessionProvider and from
         * createPhoneNumberPresenter. The phone-number presenter is created again on each call,
         * just as createTransferRepository does for its own.
         */
        public AutoRefillViewModel createMfaRepository() {
            return DeliveryFactory2
                    .provide(fragmentModule, getSessionProvider(), createPhoneNumberPresenter(),
                            (CheckoutActions) appComponent.timeProvider.get());
        }

        public BaseConsentPresenter createAccountRepository() {
            return ManagerFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        @Override
        public void injectDodMultiFactorAuthenticationUserDialogFragment(DodMultiFactorAuthenticationUserDialogFragment fragment) {
            injectDodMultiFactorAuthenticationUserDialogFragment2(fragment);
        }

        @Override
        public void injectMeldeRelReviewYourRequestFragment(MeldeRelReviewYourRequestFragment fragment) {
            injectMeldeRelReviewYourRequest(fragment);
        }

        @Override
        public void injectMeldeRelCoverageDetailsDialog(MeldeRelCoverageDetailsNotAvailableForDeliveryDialogFragment fragment) {
            injectCoverageNotAvailableDialog(fragment);
        }

        /**
         * Uses feedbackModule instead of fragmentModule, and takes a PreferenceStore rather than
         * CheckoutActions.
         */
        public RatingPromptInteractor createDigitalIdRepository() {
            return ReceiptFactory
                    .provide(feedbackModule, (PreferenceStore) appComponent.tokenProvider.get());
        }

        /**
         * The presenter from provideFeedbackDialogPresenter is obtained per injection. No context
         * or dialog manager is set on this dialog.
         */
        public final FeedbackDialogFragment injectFeedbackDialog(FeedbackDialogFragment fragment) {
            FeedbackDialogFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            FeedbackDialogFragmentInjector.injectPresenter(fragment, provideFeedbackDialogPresenter());
            return fragment;
        }

        /**
         * Receives both a RegistrationNavigator, through the shared registration injector, and a
         * Navigator2, through AlreadyRegisteredInjector. The two come from different handles and
         * are not interchangeable.
         */
        public final RegistrationAlreadyRegisteredFragment injectRegistrationAlreadyRegistered(RegistrationAlreadyRegisteredFragment fragment) {
            RegistrationScreenInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator)
                    registrationNavigatorProvider.get());
            RegistrationScreenInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            RegistrationScreenInjector
                    .injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            AlreadyRegisteredInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            AlreadyRegisteredInjector.injectPresenter(fragment, getDeliveryProvider());
            AlreadyRegisteredInjector.injectCacheManager(fragment, (FragmentScopedCacheManager) appComponent.refillStore.get());
            return fragment;
        }

        /**
         * Each injection calls createAuthenticator, so every terms-of-use screen gets its own
         * DeepLinkHandler with its own coroutine owner.
         */
        public final SsoLoginTermsOfUseFragment injectSsoLoginTermsOfUseScreen(SsoLoginTermsOfUseFragment fragment) {
            SsoLoginTermsOfUseFragmentInjector.injectPresenter(fragment, createSsoTermsRepository());
            SsoLoginTermsOfUseFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            SsoLoginTermsOfUseFragmentInjector.injectAuthenticator(fragment, createAuthenticator());
            SsoLoginTermsOfUseFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        public SsoTermsOfUseBasePresenter createSsoTermsRepository() {
            return SsoTermsPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        /**
         * Builds an order search service and a phone-number presenter on every call before passing
         * them to the factory.
         */
        public RetailToMailPresenter createTransferRepository() {
            return NotificationFactory2
                    .provide(fragmentModule, createOrderSearchService(), createPhoneNumberPresenter(),
                            (CheckoutActions) appComponent.timeProvider.get());
        }

        public BaseRequestRxPresenter createCommunicationRepository() {
            return ProfileProvider.provide(fragmentModule, (CheckoutActions) appComponent.timeProvider.get());
        }

        /**
         * A FlowFragment is routed to injectDigitalIdDialog. The override's name does not match
         * the helper it calls.
         */
        @Override
        public void injectShareModule(FlowFragment fragment) {
            injectDigitalIdDialog(fragment);
        }

        @Override
        public void injectRegistrationDodSponsorIdFragment(RegistrationDodSponsorIdFragment fragment) {
            injectRegistrationDodSponsorId2(fragment);
        }

        @Override
        public void injectMemberIdCardFragment(MemberIdCardFragment fragment) {
            injectMemberIdCardFragment2(fragment);
        }

        /**
         * Built from feedbackModule with a ProfileStore from okHttpProvider and a SessionClient.
         * Neither input is cached in this component.
         */
        public FeedbackSubmitter createNotificationRepository() {
            return VisitFactory
                    .provide(feedbackModule, (ProfileStore) appComponent.okHttpProvider.get(),
                            (SessionClient) appComponent.sessionClientProvider.get());
        }

        /**
         * The presenter is obtained from provideFeedbackPresenter for each injection. The other
         * three fields come from this component's own handles.
         */
        public final FeedbackFragment injectFeedback(FeedbackFragment fragment) {
            FeedbackFragmentInjector.injectPresenter(fragment, provideFeedbackPresenter());
            FeedbackFragmentInjector.injectContext(fragment, aq.c_2.b(contextProvider));
            FeedbackFragmentInjector.injectNavigator(fragment, (Navigator2) navigatorProvider.get());
            FeedbackFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

    }
}
