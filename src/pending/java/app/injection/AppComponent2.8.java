package app.injection;
import android.os.Bundle;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.address.UpdateAddressFragment;
import com.fentero.patient.ui.contactus.ContactUsCenteneFragment;
import com.fentero.patient.ui.covidtestkits.CovidTestKitsNotAvailableFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.ForceUpgradeFragment;
import com.fentero.patient.ui.dialog.OptionalOverdueBalanceDialogFragment;
import com.fentero.patient.ui.dialog.trapped.TrappedUserDialogFragment;
import com.fentero.patient.ui.feedback.FeedbackSuccessDialogFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFailureFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupFragment;
import com.fentero.patient.ui.fingerprint.FingerprintSetupSuccessFragment;
import com.fentero.patient.ui.home.HomeFragment;
import com.fentero.patient.ui.legal.LegalNoticesDialogFragment;
import com.fentero.patient.ui.mfa.FactorSetupPresenterBase;
import com.fentero.patient.ui.mfa.TwoStepVerificationCodeOptionsFragment;
import com.fentero.patient.ui.orders.ApprovePaymentSuccessDialogFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionListFragment;
import com.fentero.patient.ui.refill.UpdateCheckingAccountFragment;
import com.fentero.patient.ui.refill.UpdateCreditCardFragment;
import com.fentero.patient.ui.registration.RegistrationAnyChangesFragment;
import com.fentero.patient.ui.registration.RegistrationCallUsDialogFragment;
import com.fentero.patient.ui.registration.RegistrationCheckInfoDialogFragment;
import com.fentero.patient.ui.registration.RegistrationConfirmIdFragment;
import com.fentero.patient.ui.registration.RegistrationDbnFragment;
import com.fentero.patient.ui.registration.RegistrationDodFamilyIdFragment;
import com.fentero.patient.ui.registration.RegistrationDodSponsorIdFragment;
import com.fentero.patient.ui.registration.RegistrationNavigator;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsCoveredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotAvailableForDeliveryFragment;
import com.fentero.patient.ui.retailtomail.RetailToMailEducateFragment;
import com.fentero.patient.ui.settings.communicationPreferences.CommunicationPreferencesPreferredLanguagesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.EditPhoneNumberFragment;
import com.fentero.patient.ui.settings.communicationPreferences.HealthDataPrivacyFragment;
import com.fentero.patient.ui.settings.communicationPreferences.PrescriptionPermissionsFragment;
import com.fentero.patient.ui.settings.mfa.TwoStepVerificationSettingsFragment;
import com.fentero.patient.ui.settings.preferredName.PreferredNameFragment;
import com.fentero.patient.ui.webview.WebViewDialogFragment;

import app.valvarex.refill.RefillDispatcher;
import ui.address.AddressPresenterBase;
import ui.address.UpdateAddressMembersInjector;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.analytics.SessionAnalytics;
import account.balance.AccountBalanceViewModel;
import app.payment.PaymentMethodViewModel;
import app.bottomsheet.AutoRefillRouterInjector;
import app.bottomsheet.BasePrescriptionPresenter;
import app.bottomsheet.StopAutoRefillDialog;
import cart2.CartRepository;
import app.common.BiometricCipherManager;
import app.common.FingerprintAuth;
import app.common.StateHolderList;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
import documents.DocumentPresenter;
import feedback.FeedbackSuccessInjector;
import fingerprint.FingerprintSetupFailureInjector;
import fingerprint.FingerprintSetupInjector;
import app.fingerprint.FingerprintSetupInteractorImpl;
import fingerprint.FingerprintSetupSuccessInjector;
import app.share.FlowFragment;
import flow.FlowFragmentInjector;
import app.mfa.BaseFactorPresenter;
import mfa.TwoStepVerificationSettingsInjector;
import modules.AddressPresenterFactory;
import modules.ApplicationContextFactory;
import modules.CacheProviderFactory;
import modules.CartLoadUseCaseFactory;
import modules.CartMedicationUseCaseFactory;
import modules.CartOrderUseCaseFactory;
import modules.CartReviewPresenterFactory;
import modules.CartUpdateUseCaseFactory;
import modules.ContextFactory;
import modules.CreditCardPresenterFactory;
import app.di.DialogPresenterFactory;
import modules.DocumentPresenterFactory;
import app.di.DomainModule;
import modules.FingerprintSetupInteractorFactory;
import modules.InteractorPresenterFactory;
import app.di.KeyGeneratorFactory;
import app.di.KeyStoreFactory;
import modules.LoggerFactory;
import app.di.MainActivityModule;
import app.di.MainManagerFactory;
import app.di.NavigationModule;
import modules.OrderActionViewModelFactory;
import modules.OrderPresenterFactory;
import modules.OverdueBalancePresenterFactory;
import app.di.PatientUiFactory;
import modules.PaymentCacheFactory;
import modules.PaymentMethodViewModelFactory;
import app.di.PharmacyFactory;
import modules.PreferencesPresenterFactory;
import modules.PrescriptionCartRepositoryFactory;
import app.di.PrescriptionFactory;
import app.di.ProvidersModule;
import modules.RefillDispatcherFactory;
import app.di.RefillModule;
import modules.RegistrationNavigatorFactory;
import modules.RequestAnRxPresenterFactory;
import modules.ScreenModule;
import modules.StopAutoRefillPresenterFactory;
import modules.TwoStepVerificationCodeOptionsPresenterFactory;
import modules.TwoStepVerificationSettingsPresenterFactory;
import modules.UpdateCheckingAccountPresenterFactory;
import modules.UpdateCreditCardPresenterFactory;
import modules.UserSessionFactory;
import navigation.AppNavigator;
import orders.ui.OrderActionViewModel;
import orders.ui.OrderPresenter;
import payment.PaymentMethodRepository;
import app.communication.preferences.BasePreferencesPresenter;
import app.presentation.ForceUpgradeDialogInjector;
import app.presentation.OverdueBalancePresenter;
import app.profile2.ProfileRepository;
import app.cart.review.BaseInteractorPresenter;
import app.cart.review.CreditCardPresenter;
import app.cart.review.UpdateCheckingAccountInjector;
import refill.UpdateCheckingAccountPresenter;
import refill.UpdateCreditCardInjector;
import refill.UpdateCreditCardPresenter;
import app.registration.CallUsDialogInjector;
import app.registration.CheckInfoDialogInjector;
import app.registration.DodFamilyIdInjector;
import app.registration.DodSponsorIdInjector;
import registration.RegistrationAnyChangesInjector;
import app.registration.RegistrationConfirmIdInjector;
import app.registration.RegistrationDbnInjector;
import app.registration.RegistrationScreenInjector;
import app.repository.RegistrationService;
import melderel.MeldeRelPresenter;
import app.state.CartStateStore;
import tracking.Tracker;
import trapped.TrappedUserDialogInjector;
import twostep.TwoStepVerificationCodeOptionsInjector;
import app.cart.usecase.CartLoadUseCase;
import app.cart.usecase.CartMedicationUseCase;
import app.cart.usecase.CartOrderUseCase;
import app.cart.usecase.CartReviewPresenter;
import app.cart.usecase.CartUpdateUseCase;
import app.cart.usecase.PrescriptionCartRepository;

public abstract class AppComponent2 {

    public static final class FragmentComponentImpl implements ScreenComponent {
        /**
         * The providers declared from here down stay null until initializeFragmentScope runs. Any
         * inject method that calls get() on one of them before that throws NullPointerException.
         */
        public Provider activityProvider;

        public Provider dialogManagerProvider;

        public Provider analyticsProvider;

        public Provider navigatorProvider;

        public Provider applicationContextProvider;

        public Provider cacheProvider;

        public Provider contextProvider;

        public Provider loggerProvider;

        public Provider paymentCacheProvider;

        public Provider registrationStateProvider;

        public Provider pharmacyProvider;

        public Provider prescriptionProvider;

        public final FragmentComponentImpl self = this;

        /**
         * This is the parent component. Dependencies taken from its providers are resolved there.
         * The providers declared in this class are created per component and are memoized only
         * within it.
         */
        public final AppComponentImpl appComponent;

        public final ScreenModule screenModule;

        public final ProvidersModule fragmentModule;

        public final DomainModule activityModule;

        public final RefillModule serviceModule;

        public final BaseActivity activity;

        /**
         * The shared registration-screen members (navigator, context, dialog manager) are set
         * first, followed by the members specific to this screen. The presenter is created anew
         * for each injection. The navigator and dialog manager are the memoized instances of this
         * component.
         */
        public final RegistrationAnyChangesFragment injectRegistrationAnyChanges(
                RegistrationAnyChangesFragment instance) {
            RegistrationScreenInjector.injectRegistrationNavigator(instance, (RegistrationNavigator) registrationStateProvider.get());
            // DoubleCheck.lazy defers the first get() on contextProvider until the fragment reads
            // the Lazy. Repeated reads return the same instance.
            RegistrationScreenInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            RegistrationAnyChangesInjector.injectPresenter(instance, createRegistrationAnyChangesPresenter());
            // The fragment-scoped cache manager comes from the parent component, not from this
            // class's cacheProvider. The two are separate sources.
            RegistrationAnyChangesInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationAnyChangesInjector.injectRegistrationService(instance, (RegistrationService) appComponent.registrationServiceProvider.get());
            return instance;
        }

        public final StopAutoRefillDialog injectStopAutoRefillDialog(StopAutoRefillDialog instance) {
            AutoRefillRouterInjector.injectPresenter(instance, createStopAutoRefillPresenter());
            return instance;
        }

        /**
         * This method calls the factory again on every use, and nothing here caches the result. Of
         * its inputs, only checkoutActions comes through a provider. The other presenter and
         * view-model create methods below follow the same pattern.
         */
        public BasePrescriptionPresenter createStopAutoRefillPresenter() {
            return StopAutoRefillPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public OverdueBalancePresenter createOverdueBalancePresenter() {
            return OverdueBalancePresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public MeldeRelPresenter createMeldeRelPresenter() {
            return RequestAnRxPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * This is the ScreenComponent entry point. It delegates to the named inject routine and
         * discards the returned instance, because the interface method is void.
         */
        @Override
        public void injectWebViewDialogFragment(WebViewDialogFragment arg0) {
            injectWebViewDialog(arg0);
        }

        @Override
        public void injectMeldeRelNotAvailableForDeliveryFragment(
                MeldeRelNotAvailableForDeliveryFragment arg0) {
            injectNotAvailableForDelivery(arg0);
        }

        @Override
        public void injectCovidTestKitsNotAvailableFragment(CovidTestKitsNotAvailableFragment arg0) {
            injectCovidTestKitsNotAvailableFragment2(arg0);
        }

        /**
         * Passes the BaseActivity this component was built with directly, not through
         * activityProvider. The API client and sync service are obtained from the parent's create
         * methods on each call.
         */
        public FingerprintSetupInteractorImpl createFingerprintSetupInteractor() {
            return FingerprintSetupInteractorFactory.provide(activityModule, appComponent.createApiClient(), (FingerprintAuth) appComponent.fingerprintAuthProvider.get(), appComponent.createSyncService(), activity);
        }

        public final FeedbackSuccessDialogFragment injectFeedbackSuccessDialog(
                FeedbackSuccessDialogFragment instance) {
            FeedbackSuccessInjector.injectPresenter(instance, createFeedbackSuccessPresenter());
            return instance;
        }

        public final RegistrationCallUsDialogFragment injectRegistrationCallUsDialog(
                RegistrationCallUsDialogFragment instance) {
            CallUsDialogInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            CallUsDialogInjector.injectPresenter(instance, createRegistrationCallUsPresenter());
            return instance;
        }

        /**
         * Apart from the dialog manager, every dependency of this dialog is resolved through the
         * parent component's providers rather than this component's.
         */
        public final TrappedUserDialogFragment injectTrappedUserDialog2(
                TrappedUserDialogFragment instance) {
            TrappedUserDialogInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            TrappedUserDialogInjector.injectAccountBalanceViewModel(instance, (AccountBalanceViewModel) appComponent.accountBalanceViewModelProvider.get());
            TrappedUserDialogInjector.injectProfileRepository(instance, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            TrappedUserDialogInjector.injectCacheManager(instance, (CacheManager) appComponent.cacheManagerProvider.get());
            TrappedUserDialogInjector.injectStateHolderList(instance, (StateHolderList) appComponent.stateHolderListProvider.get());
            TrappedUserDialogInjector.injectCheckoutActions(instance, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            return instance;
        }

        /**
         * Used by the code-options injection. A separate presenter comes from each injection.
         */
        public FactorSetupPresenterBase createTwoStepVerificationPresenter() {
            return TwoStepVerificationCodeOptionsPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BaseInteractorPresenter createInteractorPresenter() {
            // Reads feature flags at creation time, so the presenter sees whatever the flags
            // provider returns when this is called.
            return InteractorPresenterFactory.provide(fragmentModule, (FeatureFlags) appComponent.featureFlagsProvider.get(), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public RefillDispatcher createRefillDispatcher() {
            // createSessionValidator() is called anew for every dispatcher built here.
            return RefillDispatcherFactory.provide(serviceModule, (AppNavigator) navigatorProvider.get(), createSessionValidator());
        }

        @Override
        public void injectPreferredNameFragment(PreferredNameFragment arg0) {
            injectPreferredNameFragment2(arg0);
        }

        @Override
        public void injectEditPhoneNumberFragment(EditPhoneNumberFragment arg0) {
            injectEditPhoneNumberFragment2(arg0);
        }

        @Override
        public void injectLegalNoticesDialogFragment(LegalNoticesDialogFragment arg0) {
            injectLegalNoticesDialog(arg0);
        }

        public BiometricCipherManager createBiometricCipherManager() {
            // Builds a new manager on each call. The key store and key generator are requested
            // from the parent's UI module each time and are not held in this component.
            return new BiometricCipherManager(
                    (t.e_2) appComponent.biometricProvider.get(), appComponent.createSyncService(), KeyStoreFactory.provideKeyStore(AppComponentImpl.getUiModule(appComponent)), KeyGeneratorFactory.provideKeyGenerator(AppComponentImpl.getUiModule(appComponent)), appComponent.getKeyguardManager());
        }

        /**
         * The success fragment takes the same steps (context, navigator, presenter,
         * authenticator). Each injection calls createAuthenticator() separately.
         */
        public final FingerprintSetupFailureFragment injectFingerprintSetupFailure(
                FingerprintSetupFailureFragment instance) {
            FingerprintSetupFailureInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            FingerprintSetupFailureInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            FingerprintSetupFailureInjector.injectPresenter(instance, createFingerprintSetupFailurePresenter());
            FingerprintSetupFailureInjector.injectAuthenticator(instance, createAuthenticator());
            return instance;
        }

        public final RegistrationCheckInfoDialogFragment injectRegistrationCheckInfoDialog(
                RegistrationCheckInfoDialogFragment instance) {
            CheckInfoDialogInjector.injectRegistrationNavigator(instance, (RegistrationNavigator) registrationStateProvider.get());
            CheckInfoDialogInjector.injectPresenter(instance, createRegistrationCheckInfoPresenter());
            return instance;
        }

        public final TwoStepVerificationCodeOptionsFragment injectTwoStepVerificationCodeOptions2(
                TwoStepVerificationCodeOptionsFragment instance) {
            // The presenter is injected first, from a fresh createTwoStepVerificationPresenter()
            // call.
            TwoStepVerificationCodeOptionsInjector.injectPresenter(instance, createTwoStepVerificationPresenter());
            TwoStepVerificationCodeOptionsInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            TwoStepVerificationCodeOptionsInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            TwoStepVerificationCodeOptionsInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            // The API client and cache provider come from the parent's create methods on each
            // injection. They do not come from this component's cacheProvider field, so changing
            // that field does not affect them.
            TwoStepVerificationCodeOptionsInjector.injectApiClient(instance, appComponent.createApiClient());
            TwoStepVerificationCodeOptionsInjector.injectCacheProvider(instance, appComponent.createCacheProvider());
            // The cart state store is resolved through the parent's provider, so it is not tied to
            // this component.
            TwoStepVerificationCodeOptionsInjector.injectCartStateStore(instance, (CartStateStore) appComponent.cartStateStoreProvider.get());
            return instance;
        }

        public PaymentMethodViewModel createPaymentMethodViewModel() {
            return PaymentMethodViewModelFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get(), (FeatureFlags) appComponent.featureFlagsProvider.get());
        }

        public OrderPresenter createOrderPresenter() {
            return OrderPresenterFactory.provide(fragmentModule, (SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
        }

        public CartMedicationUseCase createCartMedicationUseCase() {
            // All four cart use cases take the parent's mapping module and cart repository
            // provider. Only the use-case object itself is requested anew per call.
            return CartMedicationUseCaseFactory.provide(AppComponentImpl.getMappingModule(appComponent), (CartRepository) appComponent.cartRepositoryProvider.get());
        }

        @Override
        public void injectPrescriptionListFragment(PrescriptionListFragment arg0) {
            injectPrescriptionListFragment2(arg0);
        }

        @Override
        public void injectCommunicationPreferencesPreferredLanguagesFragment(
                CommunicationPreferencesPreferredLanguagesFragment arg0) {
            injectCommunicationLanguages(arg0);
        }

        @Override
        public void injectPrescriptionDetailsFragment(PrescriptionDetailsFragment arg0) {
            injectPrescriptionDetailsFragment2(arg0);
        }

        public CartReviewPresenter createCartReviewPresenter() {
            // Each call asks for a new prescription cart repository and token storage before
            // building the presenter. Nothing in this class reuses them between presenters.
            return CartReviewPresenterFactory.provide(AppComponentImpl.getMappingModule(appComponent), createPrescriptionCartRepository(), createTokenStorage());
        }

        public final FingerprintSetupFragment injectFingerprintSetup(FingerprintSetupFragment instance) {
            // The presenter is created per injection. The dialog manager and navigator are the
            // memoized instances of this component.
            FingerprintSetupInjector.injectPresenter(instance, createFingerprintSetupPresenter());
            FingerprintSetupInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            FingerprintSetupInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            FingerprintSetupInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            return instance;
        }

        public final RegistrationConfirmIdFragment injectRegistrationConfirmId(
                RegistrationConfirmIdFragment instance) {
            RegistrationScreenInjector.injectRegistrationNavigator(instance, (RegistrationNavigator) registrationStateProvider.get());
            RegistrationScreenInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            RegistrationConfirmIdInjector.injectPresenter(instance, createRegistrationConfirmIdPresenter());
            RegistrationConfirmIdInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public final TwoStepVerificationSettingsFragment injectTwoStepVerificationSettings2(
                TwoStepVerificationSettingsFragment instance) {
            TwoStepVerificationSettingsInjector.injectPresenter(instance, createSettingsPresenter());
            TwoStepVerificationSettingsInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            TwoStepVerificationSettingsInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            TwoStepVerificationSettingsInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            return instance;
        }

        public BaseFactorPresenter createSettingsPresenter() {
            // The factor interactor is requested anew for every settings presenter.
            return TwoStepVerificationSettingsPresenterFactory.provide(fragmentModule, createFactorInteractor(), (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public CreditCardPresenter createCreditCardPresenter() {
            return CreditCardPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public CartOrderUseCase createCartOrderUseCase() {
            return CartOrderUseCaseFactory.provide(AppComponentImpl.getMappingModule(appComponent), (CartRepository) appComponent.cartRepositoryProvider.get());
        }

        @Override
        public void injectRetailToMailEducateFragment(RetailToMailEducateFragment arg0) {
            injectRetailToMailEducate(arg0);
        }

        @Override
        public void injectHealthDataPrivacyFragment(HealthDataPrivacyFragment arg0) {
            injectHealthDataPrivacy(arg0);
        }

        @Override
        public void injectApprovePaymentSuccessDialogFragment(
                ApprovePaymentSuccessDialogFragment arg0) {
            injectApprovePaymentSuccessDialog(arg0);
        }

        public CartLoadUseCase createCartLoadUseCase() {
            return CartLoadUseCaseFactory.provide(AppComponentImpl.getMappingModule(appComponent), (CartRepository) appComponent.cartRepositoryProvider.get());
        }

        public final FingerprintSetupSuccessFragment injectFingerprintSetupSuccess(
                FingerprintSetupSuccessFragment instance) {
            FingerprintSetupSuccessInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            FingerprintSetupSuccessInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            FingerprintSetupSuccessInjector.injectPresenter(instance, createFingerprintSetupSuccessPresenter());
            FingerprintSetupSuccessInjector.injectAuthenticator(instance, createAuthenticator());
            return instance;
        }

        public final RegistrationDbnFragment injectRegistrationDbn(RegistrationDbnFragment instance) {
            // Same shared registration-screen steps as the other registration screens. Both this
            // routine and the interface entry point below produce identical wiring.
            RegistrationScreenInjector.injectRegistrationNavigator(instance, (RegistrationNavigator) registrationStateProvider.get());
            RegistrationScreenInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            RegistrationDbnInjector.injectPresenter(instance, createRegistrationDbnPresenter());
            RegistrationDbnInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationDbnInjector.injectRegistrationService(instance, (RegistrationService) appComponent.registrationServiceProvider.get());
            return instance;
        }

        public final UpdateAddressFragment injectUpdateAddress(UpdateAddressFragment instance) {
            // The address presenter is created per injection. Its cache manager comes from the
            // parent's fragment-scoped cache manager.
            UpdateAddressMembersInjector.injectPresenter(instance, createAddressPresenter());
            UpdateAddressMembersInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            UpdateAddressMembersInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            UpdateAddressMembersInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public AddressPresenterBase createAddressPresenter() {
            return AddressPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public OrderActionViewModel createOrderActionViewModel() {
            // The order-action interactor is requested anew for each view model. Session analytics
            // comes through the parent's provider.
            return OrderActionViewModelFactory.provide(fragmentModule, createOrderActionInteractor(), (SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
        }

        public CartUpdateUseCase createCartUpdateUseCase() {
            return CartUpdateUseCaseFactory.provide(AppComponentImpl.getMappingModule(appComponent), (CartRepository) appComponent.cartRepositoryProvider.get());
        }

        @Override
        public void injectMeldeRelCoverageDetailsCoveredDialogFragment(
                MeldeRelCoverageDetailsCoveredDialogFragment arg0) {
            injectCoverageCoveredDialog(arg0);
        }

        @Override
        public void injectContactUsCenteneFragment(ContactUsCenteneFragment arg0) {
            injectContactUsCentene(arg0);
        }

        @Override
        public void injectHomeFragment(HomeFragment arg0) {
            injectHome(arg0);
        }

        public PrescriptionCartRepository createPrescriptionCartRepository() {
            // Combines the parent's profile repository, tracker and cart repository. Each call
            // passes whatever those providers return at that moment.
            return PrescriptionCartRepositoryFactory.provide(AppComponentImpl.getMappingModule(appComponent), (ProfileRepository) appComponent.profileRepositoryProvider.get(), (Tracker) appComponent.trackerProvider.get(), (CartRepository) appComponent.cartRepositoryProvider.get());
        }

        public final FlowFragment injectFlowFragment(FlowFragment instance) {
            // Only the dialog manager, context and navigator are set here. No presenter is
            // injected into this fragment.
            FlowFragmentInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            FlowFragmentInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            FlowFragmentInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            return instance;
        }

        public final RegistrationDodFamilyIdFragment injectRegistrationDodFamilyId2(
                RegistrationDodFamilyIdFragment instance) {
            // Unlike the Dbn screen, this routine sets the registration service before the cache
            // manager. No value set here depends on another, so the order carries no dependency.
            RegistrationScreenInjector.injectRegistrationNavigator(instance, (RegistrationNavigator) registrationStateProvider.get());
            RegistrationScreenInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            DodFamilyIdInjector.injectPresenter(instance, createRegistrationDodFamilyIdPresenter());
            DodFamilyIdInjector.injectRegistrationService(instance, (RegistrationService) appComponent.registrationServiceProvider.get());
            DodFamilyIdInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public final UpdateCheckingAccountFragment injectUpdateCheckingAccount2(
                UpdateCheckingAccountFragment instance) {
            // Like the credit-card routine below, this sets the presenter, context, navigator and
            // dialog manager from this component. The payment repository, user session and cache
            // manager come from the parent.
            UpdateCheckingAccountInjector.injectPresenter(instance, createUpdateCheckingAccountPresenter());
            UpdateCheckingAccountInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            UpdateCheckingAccountInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            UpdateCheckingAccountInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            UpdateCheckingAccountInjector.injectPaymentMethodRepository(instance, (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
            // UserSessionFactory.provide runs on every injection with the parent's session module.
            // The session is therefore not memoized in this component.
            UpdateCheckingAccountInjector.injectUserSession(instance, UserSessionFactory.provide(AppComponentImpl.getSessionModule(appComponent)));
            UpdateCheckingAccountInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public UpdateCheckingAccountPresenter createUpdateCheckingAccountPresenter() {
            return UpdateCheckingAccountPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public BasePreferencesPresenter createPreferencesPresenter() {
            return PreferencesPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectRegistrationDbnFragment(RegistrationDbnFragment arg0) {
            injectRegistrationDbn(arg0);
        }

        @Override
        public void injectOptionalOverdueBalanceDialogFragment(
                OptionalOverdueBalanceDialogFragment arg0) {
            injectOptionalOverdueBalanceDialog(arg0);
        }

        @Override
        public void injectFingerprintSetupSuccessFragment(FingerprintSetupSuccessFragment arg0) {
            injectFingerprintSetupSuccess(arg0);
        }

        // Creates the scoped providers that the fragment injections above draw from.
        public final void initializeFragmentScope(ScreenModule screenModule,
                DomainModule domainModule,
                MainActivityModule mainActivityModule,
                NavigationModule navigationModule,
                ProvidersModule providersModule,
                RefillModule refillModule,
                BaseActivity baseActivity,
                Bundle arguments) {
            // This assignment must stay first. It also sets activityProvider while building its
            // own argument, and every provider created below reads activityProvider. Moving it
            // later would pass them a null provider. InstanceFactory.create rejects null, so
            // baseActivity must be non-null.
            this.dialogManagerProvider =
                    DoubleCheck.provider(
                            DialogPresenterFactory.create(mainActivityModule, activityProvider = InstanceFactory.create(baseActivity)));
            // Must be assigned before navigatorProvider, registrationStateProvider,
            // pharmacyProvider and prescriptionProvider, because all four take it as a dependency.
            this.analyticsProvider =
                    DoubleCheck.provider(PatientUiFactory.create(navigationModule, activityProvider));
            // DoubleCheck.provider memoizes the result. Every get() on this component returns the
            // same navigator, so all fragments injected here share one instance.
            this.navigatorProvider =
                    DoubleCheck.provider(
                            MainManagerFactory.create(
                                    navigationModule,
                                    activityProvider,
                                    appComponent.consentStore,
                                    appComponent.profileRepositoryProvider,
                                    appComponent.accountBalanceViewModelProvider,
                                    appComponent.trackerProvider,
                                    appComponent.gsonStore,
                                    appComponent.cartRepositoryProvider,
                                    appComponent.interceptorStore,
                                    appComponent.cacheManagerProvider,
                                    appComponent.stateHolderListProvider,
                                    appComponent.featureFlagsProvider,
                                    analyticsProvider,
                                    appComponent.digitalCardProvider));
            // Takes navigatorProvider and dialogManagerProvider, so both must already be assigned
            // at this point.
            this.applicationContextProvider =
                    DoubleCheck.provider(ApplicationContextFactory.create(mainActivityModule, activityProvider, navigatorProvider, appComponent.checkoutActionsProvider, appComponent.featureFlagsProvider, dialogManagerProvider, appComponent.okHttpProvider));
            // This forms a chain: applicationContextProvider feeds cacheProvider, and
            // cacheProvider feeds contextProvider. Each step takes the previous provider, so the
            // three assignments cannot be reordered.
            this.cacheProvider = DoubleCheck.provider(CacheProviderFactory.create(mainActivityModule, applicationContextProvider, navigatorProvider, activityProvider));
            // Most injections wrap this in DoubleCheck.lazy. Building the context chain is then
            // deferred until a fragment first asks for it, and the memoized instance is still the
            // one returned.
            this.contextProvider =
                    DoubleCheck.provider(ContextFactory.create(mainActivityModule, cacheProvider));
            this.loggerProvider =
                    DoubleCheck.provider(
                            LoggerFactory.create(
                                    mainActivityModule, activityProvider, navigatorProvider, appComponent.cartRepositoryProvider, appComponent.checkoutActionsProvider, appComponent.profileRepositoryProvider, appComponent.featureFlagsProvider));
            this.paymentCacheProvider =
                    DoubleCheck.provider(PaymentCacheFactory.create(mainActivityModule, activityProvider, appComponent.paymentMethodRepositoryProvider));
            // Supplies the object that the registration injections cast to RegistrationNavigator.
            // Because it is memoized, all registration screens in this scope share one navigator.
            this.registrationStateProvider =
                    DoubleCheck.provider(
                            RegistrationNavigatorFactory.create(navigationModule, activityProvider, analyticsProvider));
            this.pharmacyProvider =
                    DoubleCheck.provider(PharmacyFactory.create(navigationModule, activityProvider, analyticsProvider));
            this.prescriptionProvider =
                    DoubleCheck.provider(PrescriptionFactory.create(navigationModule, activityProvider, analyticsProvider));
        }

        public final ForceUpgradeFragment injectForceUpgrade(ForceUpgradeFragment instance) {
            // Checkout actions are resolved immediately, but the context is wrapped lazily.
            // Constructing this dialog therefore does not yet build the context chain.
            ForceUpgradeDialogInjector.injectCheckoutActions(instance, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            ForceUpgradeDialogInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            return instance;
        }

        public final RegistrationDodSponsorIdFragment injectRegistrationDodSponsorId2(
                RegistrationDodSponsorIdFragment instance) {
            RegistrationScreenInjector.injectRegistrationNavigator(instance, (RegistrationNavigator) registrationStateProvider.get());
            RegistrationScreenInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            RegistrationScreenInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            DodSponsorIdInjector.injectPresenter(instance, createRegistrationDodSponsorIdPresenter());
            DodSponsorIdInjector.injectRegistrationService(instance, (RegistrationService) appComponent.registrationServiceProvider.get());
            DodSponsorIdInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public final UpdateCreditCardFragment injectUpdateCreditCard2(UpdateCreditCardFragment instance) {
            // Each injection gets a fresh presenter from createUpdateCreditCardPresenter().
            UpdateCreditCardInjector.injectPresenter(instance, createUpdateCreditCardPresenter());
            UpdateCreditCardInjector.injectContext(instance, DoubleCheck.lazy(contextProvider));
            UpdateCreditCardInjector.injectNavigator(instance, (AppNavigator) navigatorProvider.get());
            UpdateCreditCardInjector.injectDialogManager(instance, (DialogManager) dialogManagerProvider.get());
            UpdateCreditCardInjector.injectPaymentMethodRepository(instance, (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
            UpdateCreditCardInjector.injectUserSession(instance, UserSessionFactory.provide(AppComponentImpl.getSessionModule(appComponent)));
            UpdateCreditCardInjector.injectCacheManager(instance, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return instance;
        }

        public UpdateCreditCardPresenter createUpdateCreditCardPresenter() {
            return UpdateCreditCardPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public DocumentPresenter createDocumentPresenter() {
            return DocumentPresenterFactory.provide(fragmentModule, (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectPrescriptionPermissionsFragment(PrescriptionPermissionsFragment arg0) {
            injectPrescriptionPermissionsFragment2(arg0);
        }
    }
}
