package app.injection;

import account.AccountPresenter;
import address.VerifyAddressDialogFragmentInjector;
import addresses.AddressService;
import analytics.AnalyticsContext;
import adobe.analytics.AnalyticsTracker;
import auth.AuthManager;
import autorefill.AutoRefillListFragmentInjector;
import base.BaseActivityInjector;
import base.Navigator;
import app.analytics.CheckoutActions;
import com.fentero.core.data.local.cache.CacheManager;
import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.core.data.local.cache.OrderListCache;
import com.fentero.patient.notification.push.PushNotificationManager;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.address.UpdateMilitaryAddressFragment;
import com.fentero.patient.ui.address.VerifyAddressDialogFragment;
import com.fentero.patient.ui.autorefill.AutoRefillListFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.MandatoryOverdueBalanceDialogFragment;
import com.fentero.patient.ui.dialog.RefillEnrollmentConsentDialog;
import com.fentero.patient.ui.home.welcome.WelcomeOverlayFragment;
import com.fentero.patient.ui.legal.LegalNoticesDialogFragment;
import com.fentero.patient.ui.login.LoginFragment;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanFragment;
import com.fentero.patient.ui.orders.ApprovePaymentSuccessDialogFragment;
import com.fentero.patient.ui.orders.CancelOrderFragment;
import com.fentero.patient.ui.orders.CancelOrderSuccessDialogFragment;
import com.fentero.patient.ui.prescriptions.PrescriptionDetailsPresenter;
import com.fentero.patient.ui.refill.CartReviewFragment;
import com.fentero.patient.ui.refill.DeliverySchedulingFragment;
import com.fentero.patient.ui.refill.UpdateCheckingAccountFragment;
import com.fentero.patient.ui.registration.RegistrationNavigator;
import com.fentero.patient.ui.registration.RegistrationOhiFragment;
import com.fentero.patient.ui.registration.RegistrationOhiHelpDialogFragment;
import com.fentero.patient.ui.registration.RegistrationPrimeMemberIdFragment;
import com.fentero.patient.ui.registration.RegistrationResetPasswordFragment;
import com.fentero.patient.ui.registration.RegistrationResetPasswordSuccessFragment;
import com.fentero.patient.ui.registration.RegistrationRxNumberFragment;
import com.fentero.patient.ui.registration.RegistrationSetPasswordFragment;
import com.fentero.patient.ui.registration.RegistrationUserIsAlreadyRegisteredFragment;
import com.fentero.patient.ui.registration.RegistrationWhatsNextDialogFragment;
import com.fentero.patient.ui.reminders.ManageGarraRoFragment;
import com.fentero.patient.ui.reminders.ReminderHomeFragment;
import com.fentero.patient.ui.melderel.MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment;
import com.fentero.patient.ui.melderel.MeldeRelFragment;
import com.fentero.patient.ui.melderel.MeldeRelNotCoveredFragment;
import com.fentero.patient.ui.retailtomail.RetailToMailEducateDialogFragment;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesFragment;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.PushNotificationsInstructionsFragment;
import com.fentero.patient.ui.settings.email.ChangeEmailAddressFragment;
import com.fentero.patient.ui.settings.mfa.LearnMoreDialogFragment;
import com.fentero.patient.ui.vaccinations.VaccinationDetailsFragment;
import com.fentero.patient.ui.vaccinations.VaccinationListFragment;
import com.fentero.patient.ui.webview.WebViewDialogFragment;
import com.fentero.patient.ui.webview.WebViewFragment;
import config.ConfigurationStore;
import cart2.CartRepository;
import data.CoveragesCache;
import data.ResourceProvider;
import deeplinks.DeepLinkInitializer;
import dialog.DialogPresenter;
import dialog.MandatoryOverdueBalanceDialogFragmentInjector;
import documents.DocumentHandler;
import garraRo.GarraRo;
import email.ChangeEmailAddressFragmentInjector;
import emergency.EmergencyMessageRepository;
import app.analytics.FeatureFlags;
import helpers.ActivityDelegate;
import home.HomePresenter;
import legal.LegalNoticesDialogFragmentInjector;
import login.LoginFragmentInjector;
import m3p.MedicarePrescriptionPaymentPlanFragmentInjector;
import modules.AccountPresenterFactory;
import modules.ActivityModule;
import modules.DetailsPresenterFactory;
import modules.DialogModule;
import modules.DialogPresenterFactory;
import modules.HomePresenterFactory;
import modules.ListPresenterFactory;
import modules.OverviewPresenterFactory;
import modules.PharmacyPresenterFactory;
import modules.PrescriptionDetailsPresenterFactory;
import modules.PresenterModule;
import modules.RefillPresenterFactory;
import modules.RegistrationPresenterFactory;
import modules.SearchPresenterFactory;
import modules.ServiceModule;
import modules.SummaryPresenterFactory;
import okhttp3.OkHttpClient;
import orders.ApprovePaymentSuccessDialogFragmentInjector;
import orders.CancelOrderFragmentInjector;
import orders.CancelOrderSuccessDialogFragmentInjector;
import pharmacy.PharmacyPresenter;
import app.common.PreferenceStore;
import app.profile2.ProfileRepository;
import refill.CartReviewFragmentInjector;
import refill.CartReviewStateHolder;
import refill.RefillPresenter;
import registration.RegistrationFragmentInjector;
import registration.RegistrationOhiFragmentInjector;
import registration.RegistrationOhiHelpDialogFragmentInjector;
import registration.RegistrationPresenter;
import registration.RegistrationPrimeMemberIdFragmentInjector;
import registration.RegistrationResetPasswordFragmentInjector;
import registration.RegistrationResetPasswordSuccessFragmentInjector;
import app.reminder.ui.ManageGarraRoFragmentInjector;
import screens.DetailsPresenter;
import screens.ListPresenter;
import screens.OverviewPresenter;
import screens.SummaryPresenter;
import search.SearchPresenter;
import app.common.FingerprintAuth;
import app.common.SessionTimeoutCallbacks;
import app.common.SessionTimeoutTracker;
import app.common.StateHolderList;
import app.navigation3.TempFileStore;
import vaccinations.VaccinationDetailsFragmentInjector;
import vaccinations.VaccinationListFragmentInjector;
import validation.RegistrationValidator;
import webview.WebViewDialogFragmentInjector;
import webview.WebViewFragmentInjector;
import welcome.WelcomeOverlayFragmentInjector;

/**
 * Outer holder for the per-screen component type; the only member shown at this level is the
 * nested implementation below.
 */
public abstract class AppComponent2 {

    /**
     * Supplies dependencies to one activity and the screens it hosts. Values come from two places:
     * the provider fields declared here, which belong to this component instance, and the
     * providers and helper methods of appComponent, which every component built on it shares.
     * Every inject method writes into the instance it receives and returns that same instance, so
     * a caller may chain on the result or ignore it.
     */
    public static final class FragmentComponentImpl implements ScreenComponent {
        /**
         * These provider fields are not final and are read only when an inject method runs, not
         * when the component is built. Each must therefore be assigned before the first injection.
         * A field that is still null at that point throws a NullPointerException at the first
         * inject method that reads it.
         */
        public aq.h_2 dialogManagerProvider;
        public aq.h_2 navigatorProvider;
        public aq.h_2 loggerProvider;
        public aq.h_2 sessionProvider;
        /**
         * The cart review state holder is read from this component's own field, not from
         * appComponent. It is tied to this component instance rather than to the app-wide graph.
         */
        public aq.h_2 cartReviewStateHolderProvider;
        /**
         * All registration screens injected through this component read their navigator from this
         * one field.
         */
        public aq.h_2 registrationNavigatorProvider;
        /**
         * Shared graph. Anything read through it is the app-wide binding, not one owned by this
         * screen.
         */
        public final AppComponent2.AppComponentImpl appComponent;
        public final ActivityModule activityModule;
        public final PresenterModule presenterModule;
        public final ServiceModule serviceModule;
        public final DialogModule dialogModule;
        public final BaseActivity activity;

        /**
         * Provider results are cast to the declared type at the moment of injection. A provider
         * bound to a different type throws ClassCastException here, during injection, rather than
         * later when the fragment first uses the field.
         */
        public final VaccinationDetailsFragment injectVaccinationDetailsFragment(VaccinationDetailsFragment fragment) {
            VaccinationDetailsFragmentInjector.injectPresenter(fragment, vaccinationDetailsPresenter());
            VaccinationDetailsFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            VaccinationDetailsFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            VaccinationDetailsFragmentInjector.injectDocumentHandler(fragment, (DocumentHandler) appComponent.documentHandlerProvider.get());
            return fragment;
        }

        /**
         * Each call goes through the factory again, and this component stores nothing from the
         * call. Callers that need one presenter shared across screens cannot rely on this method
         * to keep it.
         */
        public RefillPresenter refillPresenter() {
            return RefillPresenterFactory.provide(presenterModule, (CartRepository) appComponent.cartRepositoryProvider.get(), (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        /**
         * Built the same way as the other presenter methods: a fresh factory call per request,
         * with prescriptionRepository() evaluated on every call.
         */
        public PrescriptionDetailsPresenter prescriptionDetailsPresenter() {
            return PrescriptionDetailsPresenterFactory.provide(presenterModule, prescriptionRepository(), (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        /**
         * ScreenComponent entry point; the field writes happen in injectBaseActivity.
         */
        @Override
        public void inject(BaseActivity activity) {
            injectBaseActivity(activity);
        }

        @Override
        public void inject(RefillEnrollmentConsentDialog dialog) {
            injectRefillEnrollmentConsentDialog(dialog);
        }

        @Override
        public void inject(UpdateCheckingAccountFragment fragment) {
            injectUpdateCheckingAccountFragment(fragment);
        }

        /**
         * Only the presenter and navigator are set here; any other field on this dialog is left as
         * it was.
         */
        public final ApprovePaymentSuccessDialogFragment injectApprovePaymentSuccessDialogFragment(ApprovePaymentSuccessDialogFragment fragment) {
            ApprovePaymentSuccessDialogFragmentInjector.injectPresenter(fragment, approvePaymentSuccessPresenter());
            ApprovePaymentSuccessDialogFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            return fragment;
        }

        public final LegalNoticesDialogFragment injectLegalNoticesDialogFragment(LegalNoticesDialogFragment fragment) {
            LegalNoticesDialogFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * The first three calls set the members shared by registration screens through
         * RegistrationFragmentInjector; only the calls after them differ per screen. Keep these
         * three identical across every registration screen so each step of the flow sees the same
         * navigator, logger and dialog manager.
         */
        public final RegistrationOhiFragment injectRegistrationOhiFragment(RegistrationOhiFragment fragment) {
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            RegistrationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationOhiFragmentInjector.injectPresenter(fragment, registrationOhiPresenter());
            RegistrationOhiFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        public final VaccinationListFragment injectVaccinationListFragment(VaccinationListFragment fragment) {
            VaccinationListFragmentInjector.injectPresenter(fragment, vaccinationListPresenter());
            VaccinationListFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            VaccinationListFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            VaccinationListFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * Like the other presenter methods, this only passes presenterModule and resources to the
         * factory; nothing here depends on the activity or fragment being injected.
         */
        public DetailsPresenter detailsPresenter() {
            return DetailsPresenterFactory.provide(presenterModule, (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        public HomePresenter homePresenter() {
            return HomePresenterFactory.provide(presenterModule, (ResourceProvider) appComponent.resourceProviderProvider.get(), homeFormatter());
        }

        @Override
        public void inject(MeldeRelFragment fragment) {
            injectMeldeRelFragment(fragment);
        }

        @Override
        public void inject(DeliverySchedulingFragment fragment) {
            injectDeliverySchedulingFragment(fragment);
        }

        @Override
        public void inject(PushNotificationsInstructionsFragment fragment) {
            injectPushNotificationsInstructionsFragment(fragment);
        }

        /**
         * Analytics tracker comes from appComponent, so events from this screen go through the
         * same provider as those from the activity that hosts it.
         */
        public final AutoRefillListFragment injectAutoRefillListFragment(AutoRefillListFragment fragment) {
            AutoRefillListFragmentInjector.injectPresenter(fragment, autoRefillListPresenter());
            AutoRefillListFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            AutoRefillListFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            AutoRefillListFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            AutoRefillListFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            return fragment;
        }

        /**
         * The login screen receives the widest set of app-wide helpers in this component.
         * authenticationHelper(), loginOptions(), biometricHelper() and loginPreferences() are
         * method calls on appComponent, not provider reads, so the fragment gets whatever each
         * call returns at injection time.
         */
        public final LoginFragment injectLoginFragment(LoginFragment fragment) {
            LoginFragmentInjector.injectPresenter(fragment, loginPresenter());
            LoginFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            LoginFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            LoginFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            LoginFragmentInjector.injectAuthenticationHelper(fragment, appComponent.authenticationHelper());
            LoginFragmentInjector.injectLoginOptions(fragment, appComponent.loginOptions());
            LoginFragmentInjector.injectFingerprintAuth(fragment, (FingerprintAuth) appComponent.fingerprintAuthProvider.get());
            LoginFragmentInjector.injectBiometricHelper(fragment, appComponent.biometricHelper());
            LoginFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            LoginFragmentInjector.injectLoginPreferences(fragment, appComponent.loginPreferences());
            LoginFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            LoginFragmentInjector.injectAuthManager(fragment, (AuthManager) appComponent.authManagerProvider.get());
            // The session timeout tracker and callbacks come from the same appComponent providers
            // that injectBaseActivity uses. Login and its hosting activity therefore read timeout
            // state through one binding.
            LoginFragmentInjector.injectSessionTimeoutTracker(fragment, (SessionTimeoutTracker) appComponent.sessionTimeoutTrackerProvider.get());
            LoginFragmentInjector.injectSessionTimeoutCallbacks(fragment, (SessionTimeoutCallbacks) appComponent.sessionTimeoutCallbacksProvider.get());
            return fragment;
        }

        public final RegistrationOhiHelpDialogFragment injectRegistrationOhiHelpDialogFragment(RegistrationOhiHelpDialogFragment fragment) {
            RegistrationOhiHelpDialogFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            RegistrationOhiHelpDialogFragmentInjector.injectPresenter(fragment, registrationOhiHelpPresenter());
            return fragment;
        }

        /**
         * Address service and analytics are set before the presenter. All three are set before the
         * method returns, so the fragment sees the full set once injection is done.
         */
        public final VerifyAddressDialogFragment injectVerifyAddressDialogFragment(VerifyAddressDialogFragment fragment) {
            VerifyAddressDialogFragmentInjector.injectAddressService(fragment, (AddressService) appComponent.addressServiceProvider.get());
            VerifyAddressDialogFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            VerifyAddressDialogFragmentInjector.injectPresenter(fragment, verifyAddressPresenter());
            return fragment;
        }

        public SummaryPresenter summaryPresenter() {
            return SummaryPresenterFactory.provide(presenterModule, (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        /**
         * Uses both prescriptionRepository() and pharmacyFormatter(), each evaluated anew on every
         * call.
         */
        public PharmacyPresenter pharmacyPresenter() {
            return PharmacyPresenterFactory.provide(presenterModule, prescriptionRepository(), (ResourceProvider) appComponent.resourceProviderProvider.get(), pharmacyFormatter());
        }

        @Override
        public void inject(MeldeRelNotCoveredFragment fragment) {
            injectMeldeRelNotCoveredFragment(fragment);
        }

        @Override
        public void inject(RetailToMailEducateDialogFragment fragment) {
            injectRetailToMailEducateDialogFragment(fragment);
        }

        @Override
        public void inject(UpdateMilitaryAddressFragment fragment) {
            injectUpdateMilitaryAddressFragment(fragment);
        }

        /**
         * orderRepository() is a method call on appComponent rather than a provider read; the same
         * call supplies the cart review screen.
         */
        public final CancelOrderFragment injectCancelOrderFragment(CancelOrderFragment fragment) {
            CancelOrderFragmentInjector.injectPresenter(fragment, cancelOrderPresenter());
            CancelOrderFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            CancelOrderFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            CancelOrderFragmentInjector.injectOrderRepository(fragment, appComponent.orderRepository());
            CancelOrderFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            CancelOrderFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            return fragment;
        }

        /**
         * A new ActivityDelegate is created on every call, so no two activities injected here
         * share one, and injecting the same activity twice replaces its delegate. Every other
         * field comes from a provider. The session is passed through the same wrapper call as the
         * logger rather than read with get().
         */
        public final BaseActivity injectBaseActivity(BaseActivity activity) {
            BaseActivityInjector.injectActivityDelegate(activity, new ActivityDelegate());
            BaseActivityInjector.injectAnalyticsContext(activity, (AnalyticsContext) appComponent.analyticsContextProvider.get());
            BaseActivityInjector.injectDialogManager(activity, (DialogManager) dialogManagerProvider.get());
            BaseActivityInjector.injectLogger(activity, aq.c_2.b(loggerProvider));
            BaseActivityInjector.injectSession(activity, aq.c_2.b(sessionProvider));
            BaseActivityInjector.injectNavigator(activity, (Navigator) navigatorProvider.get());
            BaseActivityInjector.injectAuthenticationHelper(activity, appComponent.authenticationHelper());
            // The activity presenter is built here by a method on this component, after the
            // navigator and authentication helper are set.
            BaseActivityInjector.injectPresenter(activity, baseActivityPresenter());
            BaseActivityInjector.injectStateHolderList(activity, (StateHolderList) appComponent.stateHolderListProvider.get());
            BaseActivityInjector.injectSessionTimeoutCallbacks(activity, (SessionTimeoutCallbacks) appComponent.sessionTimeoutCallbacksProvider.get());
            BaseActivityInjector.injectResourceProvider(activity, (ResourceProvider) appComponent.resourceProviderProvider.get());
            BaseActivityInjector.injectEmergencyMessageRepository(activity, (EmergencyMessageRepository) appComponent.emergencyMessageRepositoryProvider.get());
            // Cart, profile, order list, coverage and general caches all come from appComponent.
            // The activity holds references to the app-wide bindings, not to per-activity copies.
            BaseActivityInjector.injectCartRepository(activity, (CartRepository) appComponent.cartRepositoryProvider.get());
            BaseActivityInjector.injectProfileRepository(activity, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            BaseActivityInjector.injectOrderListCache(activity, (OrderListCache) appComponent.orderListCacheProvider.get());
            BaseActivityInjector.injectSessionTimeoutTracker(activity, (SessionTimeoutTracker) appComponent.sessionTimeoutTrackerProvider.get());
            BaseActivityInjector.injectFragmentScopedCacheManager(activity, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            BaseActivityInjector.injectCoveragesCache(activity, (CoveragesCache) appComponent.coveragesCacheProvider.get());
            BaseActivityInjector.injectCacheManager(activity, (CacheManager) appComponent.cacheManagerProvider.get());
            BaseActivityInjector.injectTempFileStore(activity, (TempFileStore) appComponent.tempFileStoreProvider.get());
            BaseActivityInjector.injectGarraRo(activity, (GarraRo) appComponent.garraRoProvider.get());
            BaseActivityInjector.injectPreferenceStore(activity, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            BaseActivityInjector.injectAnalyticsTracker(activity, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            BaseActivityInjector.injectFeatureFlags(activity, (FeatureFlags) appComponent.featureFlagsProvider.get());
            BaseActivityInjector.injectBiometricHelper(activity, appComponent.biometricHelper());
            BaseActivityInjector.injectPushNotificationManager(activity, (PushNotificationManager) appComponent.pushNotificationManagerProvider.get());
            BaseActivityInjector.injectDeepLinkInitializer(activity, (DeepLinkInitializer) appComponent.deepLinkInitializerProvider.get());
            return activity;
        }

        /**
         * Same three shared registration calls first, then the screen-specific ones. This screen
         * and the reset-password screen also receive the registration validator from appComponent.
         */
        public final RegistrationPrimeMemberIdFragment injectRegistrationPrimeMemberIdFragment(RegistrationPrimeMemberIdFragment fragment) {
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            RegistrationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationPrimeMemberIdFragmentInjector.injectPresenter(fragment, registrationPrimeMemberIdPresenter());
            RegistrationPrimeMemberIdFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationPrimeMemberIdFragmentInjector.injectRegistrationValidator(fragment, (RegistrationValidator) appComponent.registrationValidatorProvider.get());
            return fragment;
        }

        /**
         * The dialog and full-screen web views both take their HTTP client from the same
         * appComponent provider. Only the dialog variant also receives the profile repository and
         * resource provider.
         */
        public final WebViewDialogFragment injectWebViewDialogFragment(WebViewDialogFragment fragment) {
            WebViewDialogFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            WebViewDialogFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            WebViewDialogFragmentInjector.injectResourceProvider(fragment, (ResourceProvider) appComponent.resourceProviderProvider.get());
            WebViewDialogFragmentInjector.injectOkHttpClient(fragment, (OkHttpClient) appComponent.okHttpClientProvider.get());
            return fragment;
        }

        public ListPresenter listPresenter() {
            return ListPresenterFactory.provide(presenterModule, (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        public OverviewPresenter overviewPresenter() {
            return OverviewPresenterFactory.provide(presenterModule, (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        @Override
        public void inject(RegistrationWhatsNextDialogFragment fragment) {
            injectRegistrationWhatsNextDialogFragment(fragment);
        }

        @Override
        public void inject(RegistrationRxNumberFragment fragment) {
            injectRegistrationRxNumberFragment(fragment);
        }

        @Override
        public void inject(RegistrationSetPasswordFragment fragment) {
            injectRegistrationSetPasswordFragment(fragment);
        }

        public final CancelOrderSuccessDialogFragment injectCancelOrderSuccessDialogFragment(CancelOrderSuccessDialogFragment fragment) {
            CancelOrderSuccessDialogFragmentInjector.injectPresenter(fragment, cancelOrderSuccessPresenter());
            CancelOrderSuccessDialogFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            return fragment;
        }

        /**
         * Presenter, logger, navigator and dialog manager are the whole set written for this
         * screen.
         */
        public final ManageGarraRoFragment injectManageGarraRoFragment(ManageGarraRoFragment fragment) {
            ManageGarraRoFragmentInjector.injectPresenter(fragment, manageGarraRoPresenter());
            ManageGarraRoFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            ManageGarraRoFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            ManageGarraRoFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            return fragment;
        }

        /**
         * After the shared registration calls, this screen receives the most registration
         * dependencies in this component, including the validator, analytics, feature flags and
         * the authentication helper.
         */
        public final RegistrationResetPasswordFragment injectRegistrationResetPasswordFragment(RegistrationResetPasswordFragment fragment) {
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            RegistrationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationResetPasswordFragmentInjector.injectPresenter(fragment, registrationResetPasswordPresenter());
            RegistrationResetPasswordFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationResetPasswordFragmentInjector.injectRegistrationValidator(fragment, (RegistrationValidator) appComponent.registrationValidatorProvider.get());
            RegistrationResetPasswordFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            RegistrationResetPasswordFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            RegistrationResetPasswordFragmentInjector.injectAuthenticationHelper(fragment, appComponent.authenticationHelper());
            return fragment;
        }

        /**
         * Only the dialog manager and HTTP client are written; this screen receives no presenter
         * from here.
         */
        public final WebViewFragment injectWebViewFragment(WebViewFragment fragment) {
            WebViewFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            WebViewFragmentInjector.injectOkHttpClient(fragment, (OkHttpClient) appComponent.okHttpClientProvider.get());
            return fragment;
        }

        public SearchPresenter searchPresenter() {
            return SearchPresenterFactory.provide(presenterModule, prescriptionRepository(), (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        public DialogPresenter dialogPresenter() {
            return DialogPresenterFactory.provide(presenterModule, (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        /**
         * Writes nothing into the fragment. A LearnMoreDialogFragment passed here keeps whatever
         * field values it already had.
         */
        @Override
        public void inject(LearnMoreDialogFragment fragment) {}

        @Override
        public void inject(RegistrationUserIsAlreadyRegisteredFragment fragment) {
            injectRegistrationUserIsAlreadyRegisteredFragment(fragment);
        }

        @Override
        public void inject(ReminderHomeFragment fragment) {
            injectReminderHomeFragment(fragment);
        }

        /**
         * Every field is written before the method returns, including the seven use cases. Each
         * use case is built by a call on this component at injection time, in the order listed.
         * The cart repository is set before the presenter is built.
         */
        public final CartReviewFragment injectCartReviewFragment(CartReviewFragment fragment) {
            CartReviewFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.cartRepositoryProvider.get());
            CartReviewFragmentInjector.injectPresenter(fragment, cartReviewPresenter());
            CartReviewFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            CartReviewFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            CartReviewFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            CartReviewFragmentInjector.injectProfileRepository(fragment, (ProfileRepository) appComponent.profileRepositoryProvider.get());
            CartReviewFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            CartReviewFragmentInjector.injectAddressService(fragment, (AddressService) appComponent.addressServiceProvider.get());
            CartReviewFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            CartReviewFragmentInjector.injectOrderRepository(fragment, appComponent.orderRepository());
            CartReviewFragmentInjector.injectCheckoutActions(fragment, (CheckoutActions) appComponent.checkoutActionsProvider.get());
            CartReviewFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            CartReviewFragmentInjector.injectCartMedicationUseCase(fragment, cartMedicationUseCase());
            CartReviewFragmentInjector.injectCartAddressUseCase(fragment, cartAddressUseCase());
            CartReviewFragmentInjector.injectCartOrderUseCase(fragment, cartOrderUseCase());
            CartReviewFragmentInjector.injectCartUpdateUseCase(fragment, cartUpdateUseCase());
            CartReviewFragmentInjector.injectCartLoadUseCase(fragment, cartLoadUseCase());
            CartReviewFragmentInjector.injectCartPrescriptionUseCase(fragment, cartPrescriptionUseCase());
            CartReviewFragmentInjector.injectCartPaymentUseCase(fragment, cartPaymentUseCase());
            CartReviewFragmentInjector.injectSessionTimeoutTracker(fragment, (SessionTimeoutTracker) appComponent.sessionTimeoutTrackerProvider.get());
            // This is the only cart dependency read from this component's own provider. Everything
            // else in the cart graph comes from appComponent.
            CartReviewFragmentInjector.injectCartReviewStateHolder(fragment, (CartReviewStateHolder) cartReviewStateHolderProvider.get());
            CartReviewFragmentInjector.injectResourceProvider(fragment, (ResourceProvider) appComponent.resourceProviderProvider.get());
            return fragment;
        }

        /**
         * Navigator is set before the presenter here, the reverse of most screens. Both are in
         * place before the method returns.
         */
        public final MandatoryOverdueBalanceDialogFragment injectMandatoryOverdueBalanceDialogFragment(MandatoryOverdueBalanceDialogFragment fragment) {
            MandatoryOverdueBalanceDialogFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            MandatoryOverdueBalanceDialogFragmentInjector.injectPresenter(fragment, mandatoryOverdueBalancePresenter());
            return fragment;
        }

        /**
         * This is the only registration screen here that receives the fragment-scoped cache
         * manager last rather than right after its presenter. Every field is still set before
         * return.
         */
        public final RegistrationResetPasswordSuccessFragment injectRegistrationResetPasswordSuccessFragment(RegistrationResetPasswordSuccessFragment fragment) {
            RegistrationFragmentInjector.injectRegistrationNavigator(fragment, (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            RegistrationFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationResetPasswordSuccessFragmentInjector.injectPresenter(fragment, registrationResetPasswordSuccessPresenter());
            RegistrationResetPasswordSuccessFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            RegistrationResetPasswordSuccessFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            RegistrationResetPasswordSuccessFragmentInjector.injectAuthenticationHelper(fragment, appComponent.authenticationHelper());
            RegistrationResetPasswordSuccessFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Only the navigator is written. The inject(WelcomeOverlayFragment) override below routes
         * here.
         */
        public final WelcomeOverlayFragment injectWelcomeOverlayFragment(WelcomeOverlayFragment fragment) {
            WelcomeOverlayFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            return fragment;
        }

        public AccountPresenter accountPresenter() {
            return AccountPresenterFactory.provide(presenterModule, (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        public RegistrationPresenter registrationPresenter() {
            return RegistrationPresenterFactory.provide(presenterModule, (ResourceProvider) appComponent.resourceProviderProvider.get());
        }

        @Override
        public void inject(MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment fragment) {
            injectMeldeRelCoverageDetailsStepTherapyRequiredDialogFragment(fragment);
        }

        @Override
        public void inject(NotificationPreferencesFragment fragment) {
            injectNotificationPreferencesFragment(fragment);
        }

        @Override
        public void inject(WelcomeOverlayFragment fragment) {
            injectWelcomeOverlayFragment(fragment);
        }

        /**
         * The fragment-scoped cache manager is the same appComponent binding that the registration
         * and cart screens use.
         */
        public final ChangeEmailAddressFragment injectChangeEmailAddressFragment(ChangeEmailAddressFragment fragment) {
            ChangeEmailAddressFragmentInjector.injectPresenter(fragment, changeEmailAddressPresenter());
            ChangeEmailAddressFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            ChangeEmailAddressFragmentInjector.injectDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            ChangeEmailAddressFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            ChangeEmailAddressFragmentInjector.injectFragmentScopedCacheManager(fragment, (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            ChangeEmailAddressFragmentInjector.injectAnalyticsTracker(fragment, (AnalyticsTracker) appComponent.analyticsTrackerProvider.get());
            return fragment;
        }

        /**
         * No presenter is set for this screen. It receives feature flags, the configuration store
         * and the cart repository straight from appComponent.
         */
        public final MedicarePrescriptionPaymentPlanFragment injectMedicarePrescriptionPaymentPlanFragment(MedicarePrescriptionPaymentPlanFragment fragment) {
            MedicarePrescriptionPaymentPlanFragmentInjector.injectLogger(fragment, aq.c_2.b(loggerProvider));
            MedicarePrescriptionPaymentPlanFragmentInjector.injectNavigator(fragment, (Navigator) navigatorProvider.get());
            MedicarePrescriptionPaymentPlanFragmentInjector.injectFeatureFlags(fragment, (FeatureFlags) appComponent.featureFlagsProvider.get());
            MedicarePrescriptionPaymentPlanFragmentInjector.injectConfigurationStore(fragment, (ConfigurationStore) appComponent.configurationStoreProvider.get());
            MedicarePrescriptionPaymentPlanFragmentInjector.injectCartRepository(fragment, (CartRepository) appComponent.cartRepositoryProvider.get());
            return fragment;
        }
    }
}
