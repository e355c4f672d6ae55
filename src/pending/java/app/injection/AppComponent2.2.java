package app.injection;

import android.os.Bundle;

import accountsettings.AccountSettingsFragmentInjector;

import app.address.data.AddressStore;
import app.address.data.RegionListProvider;
import app.address.data.TerritoryListSource;

import addressform.AddressFieldsInjector;

import app.analytics.ActivityLifecycleTrackerCallbacks;
import app.analytics.BranchIoInitializer;
import analytics.BranchIoInitializerFactory;
import app.analytics.CheckoutActions;
import app.analytics.FeatureFlags;
import app.analytics.SessionAnalytics;

import application.ApplicationInjector;

import boot.BootReceiverInjector;

import cart2.CartRepository;

import orders.ui.CancelOrderBaseViewModel;

import casedetails.CaseDetailsViewModelFactory;

import com.fentero.core.data.local.cache.FragmentScopedCacheManager;
import com.fentero.patient.BaseApplication;
import com.fentero.patient.notification.ReminderNotificationActionReceiver;
import com.fentero.patient.notification.ReminderNotificationReceiver;
import com.fentero.patient.notification.push.EsiFirebaseMessagingService;
import com.fentero.patient.notification.push.PushNotificationManager;
import com.fentero.patient.system.ExpressScriptsBootReceiver;
import com.fentero.patient.ui.BaseActivity;
import com.fentero.patient.ui.LauncherFragment;
import com.fentero.patient.ui.address.AbstractAddressPresenter;
import com.fentero.patient.ui.address.AddressFieldsFragment;
import com.fentero.patient.ui.dialog.DialogManager;
import com.fentero.patient.ui.dialog.MedicationNotCoveredInfoDialogFragment;
import com.fentero.patient.ui.home.HomeFragment;
import com.fentero.patient.ui.launch.SplashActivity;
import com.fentero.patient.ui.login.AccountLockedFragment;
import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment;
import com.fentero.patient.ui.mfa.FactorIntroFragment;
import com.fentero.patient.ui.mfa.FactorVerificationFragment;
import com.fentero.patient.ui.payments.PaymentConfirmationDialogFragment;
import com.fentero.patient.ui.payments.draverio.UpdateDraveRioFragment;
import com.fentero.patient.ui.refill.DeliveryDateScheduledDialogFragment;
import com.fentero.patient.ui.registration.RegistrationMemberIdFragment;
import com.fentero.patient.ui.registration.RegistrationMoreAboutYouFragment;
import com.fentero.patient.ui.registration.RegistrationNameFragment;
import com.fentero.patient.ui.registration.RegistrationNavigator;
import com.fentero.patient.ui.registration.RegistrationYoureRegisteredFragment;
import com.fentero.patient.ui.reminders.AddReminderSuccessDialogFragment;
import com.fentero.patient.ui.settings.AccountSettingsFragment;
import com.fentero.patient.ui.settings.communicationPreferences.HealthDataPrivacyFragment;
import com.fentero.patient.ui.settings.mfa.FactorConfirmationSuccessDialogFragment;
import com.fentero.patient.ui.webview.WebViewFragment;
import com.squareup.moshi.Moshi;

import app.common.PreferenceStore;
import common.ViewModelStoreFactory;

import app.communication.preferences.HealthDataPrivacyFragmentInjector;
import app.communication.preferences.PreferredChannelBasePresenter;

import app.coroutine.ScopedProvider;

import data.DataSource;

import home.HomeFragmentInjector;

import login.AccountLockedInjector;

import modules.ActivityLifecycleTrackerCallbacksFactory;
import modules.ActivityNavigationModule;
import modules.AddressPresenterFactory;
import modules.AddressStoreFactory;
import app.di.AppServicesModule;
import modules.AppSettingsFactory;
import app.di.ApplicationModule;
import app.di.ApprovalFactory;
import modules.AssetLoaderFactory;
import app.di.AuthModule;
import modules.BiometricAuthenticatorFactory;
import modules.BiometricManagerFactory;
import app.di.BiometricModule;
import app.di.CacheManagerFactory;
import app.di.CacheModule;
import modules.CancelOrderViewModelFactory;
import app.di.CartUseCaseModule;
import modules.ContextModule;
import modules.ContextStorageFactory;
import app.di.ContextStorageModule;
import app.di.CoroutineModule;
import app.di.CoroutineScopeModule;
import modules.DeviceServiceFactory;
import app.di.DomainModule;
import modules.DoseRemindersFactory;
import app.di.EligibilityFactory;
import modules.FingerprintFactory;
import app.di.FragmentScopedCacheManagerFactory;
import modules.IdCardStateFactory;
import app.di.IdCardStateModule;
import app.di.ImageLoaderModule;
import app.di.KeyStoreModule;
import modules.LocationServiceFactory;
import app.di.MainActivityModule;
import modules.MessagingServiceFactory;
import app.di.NavigationModule;
import app.di.NetworkModule;
import app.di.OrderSearchCacheFactory;
import modules.OrderServiceFactory;
import app.di.SelbeToCacheFactory;
import modules.OverTheCounterDaoFactory;
import modules.OverTheCounterServiceFactory;
import modules.PaymentApiFactory;
import modules.PaymentMethodRepositoryFactory;
import modules.PaymentRetrofitFactory;
import app.di.PersistenceModule;
import modules.PreferredChannelPresenterFactory;
import app.di.PrescriptionFilterCacheFactory;
import app.di.PrescriptionSearchCacheFactory;
import modules.PriorAuthServiceFactory;
import modules.ProfileServiceFactory;
import app.di.ProvidersModule;
import modules.RefillCacheFactory;
import app.di.RefillModule;
import modules.RegionListProviderFactory;
import modules.ReminderDaoFactory;
import app.di.ReminderModule;
import modules.RepositoryModule;
import modules.ResourcesFactory;
import modules.ResourcesModule;
import app.di.ServiceModule;
import modules.SessionAnalyticsFactory;
import modules.TerritoryListSourceFactory;
import modules.UserSettingsFactory;
import modules.VaccinationDetailsFactory;

import navigation.LauncherInjector;
import navigation.Navigator;

import notification.ReminderActionInjector;
import notification.ReminderReceiverInjector;

import onboarding.SplashInjector;

import orders.OrderViewModelFactory;

import selbeto.SelbeToViewModelFactory;

import app.payment.savingscards.PaymentMethodRepository;

import preferredname.PreferredNameViewModelFactory;

import app.prescription2.PrescriptionManager;

import pridevan.PrideVanDetailsViewModelFactory;

import app.profile2.ProfileRepository;

import push.PushServiceInjector;

import app.registration.MemberIdInjector;
import app.registration.RegistrationMoreAboutYouInjector;
import app.registration.RegistrationNameInjector;
import app.registration.RegistrationScreenInjector;

import garraRo.GarraRo;

import app.reminder.ui.AddReminderSuccessDialogFragmentInjector;

import app.repository.RegistrationService;

import draverio.UpdateDraveRioInjector;

import app.navigation3.Tracker;

import vaccinations.VaccinationDetailsProvider;

import welcome.WelcomeViewModelFactory;

// Dependency-injection component: app-wide bindings and screen-scoped member injection.
public abstract class AppComponent2 {

    /**
     * Holds one provider field per app-wide binding and fills them in initializeBindings and
     * initializeMoreBindings. A factory receives each provider field as it stands when create is
     * called. A field read before it is assigned reaches that factory as null, and a later
     * assignment does not reach it. Several fields read here are assigned in neither method and
     * must be set before they run, such as databaseProvider, retrofitProvider and
     * checkoutActionsProvider.
     */
    public static final class AppComponentImpl implements AppComponent {
        public aq.h_2 retrofitProvider;
        public aq.h_2 featureFlagsProvider;
        public aq.h_2 sessionAnalyticsProvider;
        public aq.h_2 environmentConfigProvider;
        public aq.h_2 contextStorageProvider;
        public aq.h_2 sessionManagerProvider;
        public aq.h_2 orderViewModelProvider;
        public aq.h_2 keyStoreProvider;
        public aq.h_2 selbeToCacheProvider;
        public aq.h_2 biometricPreferencesProvider;
        public aq.h_2 selbeToServiceProvider;
        public aq.h_2 selbeToDaoProvider;
        public aq.h_2 selbeToViewModelProvider;
        public aq.h_2 preferredNameViewModelProvider;
        public aq.h_2 profileRepositoryProvider;
        public aq.h_2 prideVanServiceProvider;
        public aq.h_2 prideVanDetailsViewModelProvider;
        public aq.h_2 caseDetailsViewModelProvider;
        public aq.h_2 accountBalanceCacheProvider;
        public aq.h_2 welcomeViewModelProvider;
        public aq.h_2 dataSourceProvider;
        public aq.h_2 viewModelFactoryProvider;
        public aq.h_2 trackerProvider;
        public aq.h_2 viewModelStoreProvider;
        public aq.h_2 tokenManagerProvider;
        public aq.h_2 activityLifecycleTrackerCallbacksProvider;
        public aq.h_2 idCardRepositoryProvider;
        public aq.h_2 garraRoProvider;
        public aq.h_2 branchIoInitializerProvider;
        public aq.h_2 orderSearchCacheProvider;
        public aq.h_2 prescriptionSearchCacheProvider;
        public aq.h_2 prescriptionFilterCacheProvider;
        public aq.h_2 cacheManagerProvider;
        public aq.h_2 claimsCacheProvider;
        public aq.h_2 idCardStateProvider;
        public aq.h_2 pharmacyCacheProvider;
        public aq.h_2 userSettingsProvider;
        public aq.h_2 idCardCacheProvider;
        public aq.h_2 appSettingsProvider;
        public aq.h_2 fragmentScopedCacheManagerProvider;
        public aq.h_2 coveragesCacheProvider;
        public aq.h_2 addressStoreProvider;
        public aq.h_2 paymentRetrofitProvider;
        public aq.h_2 settingsCacheProvider;
        public aq.h_2 paymentApiProvider;
        public aq.h_2 orderCacheProvider;
        public aq.h_2 eligibilityProvider;
        public aq.h_2 paymentMethodRepositoryProvider;
        public aq.h_2 applicationProvider;
        public aq.h_2 biometricManagerProvider;
        public aq.h_2 applicationContextProvider;
        public aq.h_2 orderRepositoryProvider;
        public aq.h_2 approvalServiceProvider;
        public aq.h_2 fingerprintProvider;
        public aq.h_2 biometricAuthenticatorProvider;
        public aq.h_2 preferenceStoreProvider;
        public aq.h_2 profileServiceProvider;
        public aq.h_2 resourcesProvider;
        public aq.h_2 territoryListSourceProvider;
        public aq.h_2 refillCacheProvider;
        public aq.h_2 deviceIdProvider;
        public aq.h_2 orderServiceProvider;
        public aq.h_2 databaseProvider;
        public aq.h_2 pushNotificationManagerProvider;
        public aq.h_2 regionListProviderProvider;
        public aq.h_2 checkoutActionsProvider;
        public aq.h_2 assetLoaderProvider;
        public aq.h_2 clockProvider;
        public aq.h_2 messagingServiceProvider;
        public aq.h_2 localeProvider;
        public aq.h_2 reminderDaoProvider;
        public aq.h_2 sharedPreferencesProvider;
        public aq.h_2 deviceServiceProvider;
        public aq.h_2 uuidProvider;
        public aq.h_2 locationServiceProvider;
        public aq.h_2 moshiProvider;
        public aq.h_2 prescriptionListCacheProvider;
        public aq.h_2 analyticsClientProvider;
        public aq.h_2 okHttpClientProvider;
        public aq.h_2 interceptorProvider;
        public final ServiceModule serviceModule;
        public final AuthModule authModule;
        public final CartUseCaseModule cartUseCaseModule;

        /**
         * The statement order below is a dependency order: each binding is assigned before the
         * first factory that reads it. For example, sessionAnalyticsProvider and contextStorage
         * are set before OrderViewModelFactory.create, and prideVanService is set before both
         * prior-auth view models. Moving a line above the assignment of a field it reads hands
         * that factory the field's earlier value, which is null if it was never set.
         */
        public final void initializeBindings(ApplicationModule applicationModule, PersistenceModule persistenceModule,
                AppServicesModule appServicesModule, RepositoryModule repositoryModule, NetworkModule networkModule,
                ServiceModule serviceModule, CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
                BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
                ImageLoaderModule imageLoaderModule, ContextModule contextModule, ResourcesModule resourcesModule,
                IdCardStateModule idCardStateModule, AuthModule authModule, CoroutineModule coroutineModule,
                ContextStorageModule contextStorageModule, CartUseCaseModule cartUseCaseModule) {
            // databaseProvider is read here and again for the over-the-counter DAO and the
            // reminder DAO, and neither init method assigns it.
            sessionAnalyticsProvider = aq.c_2.c(SessionAnalyticsFactory.create(appServicesModule, databaseProvider));
            aq.h_2 contextStorage = contextStorageProvider = aq.c_2.c(
                    ContextStorageFactory.create(contextStorageModule, applicationContextProvider));
            // The view model bindings in this method (order, over-the-counter, preferred name,
            // prior auth, case details, welcome) are stored exactly as their factory returns them,
            // without aq.c_2.c. The services and caches around them are wrapped.
            orderViewModelProvider = OrderViewModelFactory.create(sessionAnalyticsProvider, profileRepositoryProvider,
                    featureFlagsProvider, orderRepositoryProvider, contextStorage);
            aq.h_2 selbeToCache = selbeToCacheProvider = aq.c_2.c(
                    SelbeToCacheFactory.create(cacheModule));
            // Takes the local selbeToCache, which is the same reference just stored in
            // selbeToCacheProvider, so this line must stay below that assignment.
            selbeToServiceProvider = aq.c_2.c(
                    OverTheCounterServiceFactory.create(serviceModule, retrofitProvider, selbeToCache));
            aq.h_2 selbeToDao = selbeToDaoProvider = aq.c_2.c(
                    OverTheCounterDaoFactory.create(appServicesModule, databaseProvider));
            // Reads selbeToServiceProvider from the line above and the local
            // selbeToDao, so both assignments must come first.
            selbeToViewModelProvider = SelbeToViewModelFactory.create(selbeToServiceProvider,
                    profileRepositoryProvider, selbeToDao);
            preferredNameViewModelProvider = PreferredNameViewModelFactory.create(checkoutActionsProvider,
                    applicationProvider, featureFlagsProvider);
            aq.h_2 prideVanService = prideVanServiceProvider = aq.c_2.c(
                    PriorAuthServiceFactory.create(serviceModule, retrofitProvider, tokenManagerProvider));
            prideVanDetailsViewModelProvider = PrideVanDetailsViewModelFactory.create(checkoutActionsProvider,
                    profileRepositoryProvider, prideVanService);
            // Reads the field rather than the local prideVanService. Both hold the same reference
            // once the assignment above has run.
            caseDetailsViewModelProvider = CaseDetailsViewModelFactory.create(checkoutActionsProvider,
                    prideVanServiceProvider);
            welcomeViewModelProvider = WelcomeViewModelFactory.create(checkoutActionsProvider, preferenceStoreProvider);
            // viewModelFactoryProvider is assigned inside the argument list, so it is set before
            // ViewModelStoreFactory.create receives it. createViewModelFactory gets the same full
            // module set this method was called with.
            viewModelStoreProvider = aq.c_2.c(ViewModelStoreFactory.create(viewModelFactoryProvider = createViewModelFactory(
                    applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule,
                    serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule,
                    imageLoaderModule, contextModule, resourcesModule, idCardStateModule, authModule, coroutineModule,
                    contextStorageModule, cartUseCaseModule)));
            activityLifecycleTrackerCallbacksProvider = aq.c_2.c(
                    ActivityLifecycleTrackerCallbacksFactory.create(applicationModule, checkoutActionsProvider));
            garraRoProvider = aq.c_2.c(DoseRemindersFactory.create(reminderModule, applicationContextProvider));
            // ScopedProvider.getInstance() is passed as a value, not through a provider field. The
            // payment method repository in initializeMoreBindings takes it the same way.
            branchIoInitializerProvider = aq.c_2.c(
                    BranchIoInitializerFactory.create(applicationProvider, ScopedProvider.getInstance()));
            orderSearchCacheProvider = aq.c_2.c(OrderSearchCacheFactory.create(cacheModule));
            prescriptionSearchCacheProvider = aq.c_2.c(PrescriptionSearchCacheFactory.create(cacheModule));
            aq.h_2 prescriptionFilterCache = prescriptionFilterCacheProvider = aq.c_2.c(
                    PrescriptionFilterCacheFactory.create(cacheModule));
            // Twelve cache bindings feed the cache manager. The order search, prescription search,
            // prescription filter and over-the-counter caches are set earlier in this method. The
            // other eight are read as they stand when this line runs, so they must already be
            // assigned.
            cacheManagerProvider = aq.c_2.c(CacheManagerFactory.create(cacheModule, coveragesCacheProvider,
                    accountBalanceCacheProvider, orderCacheProvider, claimsCacheProvider, pharmacyCacheProvider,
                    settingsCacheProvider, prescriptionListCacheProvider, orderSearchCacheProvider,
                    selbeToCacheProvider, prescriptionSearchCacheProvider, prescriptionFilterCache,
                    idCardCacheProvider));
            idCardStateProvider = aq.c_2.c(IdCardStateFactory.create(idCardStateModule, idCardRepositoryProvider));
            // User settings and app settings are both built from sharedPreferencesProvider as it
            // stands at this point.
            userSettingsProvider = aq.c_2.c(UserSettingsFactory.create(applicationModule, sharedPreferencesProvider));
            appSettingsProvider = aq.c_2.c(AppSettingsFactory.create(applicationModule, sharedPreferencesProvider));
            // This binding lives on the app component, and every fragment injection that sets a
            // cache manager reads it through appComponent.
            fragmentScopedCacheManagerProvider = aq.c_2.c(FragmentScopedCacheManagerFactory.create(cacheModule));
        }

        /**
         * Second half of the bindings. None of its factories reads a field assigned in
         * initializeBindings, and initializeBindings reads none assigned here, so the two methods
         * do not depend on each other's order. Both still rely on the fields that neither method
         * assigns.
         */
        public final void initializeMoreBindings(ApplicationModule applicationModule, PersistenceModule persistenceModule,
                AppServicesModule appServicesModule, RepositoryModule repositoryModule, NetworkModule networkModule,
                ServiceModule serviceModule, CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
                BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
                ImageLoaderModule imageLoaderModule, ContextModule contextModule, ResourcesModule resourcesModule,
                IdCardStateModule idCardStateModule, AuthModule authModule, CoroutineModule coroutineModule,
                ContextStorageModule contextStorageModule, CartUseCaseModule cartUseCaseModule) {
            addressStoreProvider = aq.c_2.c(AddressStoreFactory.create(serviceModule, retrofitProvider));
            // paymentRetrofitProvider is assigned inline and stored without aq.c_2.c; only the
            // payment API built from it is wrapped. This line must stay above the payment method
            // repository, which reads paymentApiProvider.
            paymentApiProvider = aq.c_2.c(PaymentApiFactory.create(networkModule,
                    paymentRetrofitProvider = PaymentRetrofitFactory.create(networkModule, moshiProvider,
                            okHttpClientProvider)));
            aq.h_2 eligibility = eligibilityProvider = aq.c_2.c(EligibilityFactory.create(serviceModule));
            // Reads paymentApiProvider and the local eligibility, both assigned just above.
            paymentMethodRepositoryProvider = aq.c_2.c(PaymentMethodRepositoryFactory.create(serviceModule,
                    retrofitProvider, paymentApiProvider, eligibility, featureFlagsProvider, sessionManagerProvider,
                    profileRepositoryProvider, ScopedProvider.getInstance()));
            biometricManagerProvider = aq.c_2.c(
                    BiometricManagerFactory.create(biometricModule, applicationContextProvider));
            // approvalServiceProvider and fingerprintProvider are stored without aq.c_2.c. Both
            // must be assigned before the biometric authenticator below reads them.
            approvalServiceProvider = ApprovalFactory.create(serviceModule, preferenceStoreProvider, deviceIdProvider,
                    retrofitProvider);
            // The value stored in fingerprintProvider is cast back to FingerprintFactory, so the
            // field must hold exactly what FingerprintFactory.create returned. Storing any other
            // object here makes the cast throw ClassCastException.
            FingerprintFactory fingerprintFactory = (FingerprintFactory) (fingerprintProvider = FingerprintFactory
                    .create(biometricModule, applicationContextProvider));
            // Reads biometricManagerProvider and approvalServiceProvider from the lines above.
            // biometricPreferencesProvider and keyStoreProvider are not assigned in this method.
            biometricAuthenticatorProvider = aq.c_2.c(BiometricAuthenticatorFactory.create(biometricModule,
                    biometricManagerProvider, approvalServiceProvider, biometricPreferencesProvider, keyStoreProvider,
                    fingerprintFactory));
            profileServiceProvider = aq.c_2.c(ProfileServiceFactory.create(serviceModule, retrofitProvider));
            resourcesProvider = aq.c_2.c(ResourcesFactory.create(resourcesModule, applicationContextProvider));
            territoryListSourceProvider = aq.c_2.c(TerritoryListSourceFactory.create(serviceModule));
            refillCacheProvider = aq.c_2.c(RefillCacheFactory.create(cacheModule));
            orderServiceProvider = aq.c_2.c(OrderServiceFactory.create(serviceModule, retrofitProvider));
            regionListProviderProvider = aq.c_2.c(
                    RegionListProviderFactory.create(serviceModule, applicationContextProvider));
            assetLoaderProvider = aq.c_2.c(AssetLoaderFactory.create(serviceModule, applicationContextProvider));
            messagingServiceProvider = aq.c_2.c(MessagingServiceFactory.create(serviceModule, retrofitProvider,
                    profileRepositoryProvider, trackerProvider, tokenManagerProvider, checkoutActionsProvider));
            reminderDaoProvider = aq.c_2.c(ReminderDaoFactory.create(appServicesModule, databaseProvider));
            deviceServiceProvider = aq.c_2.c(DeviceServiceFactory.create(serviceModule, retrofitProvider));
            locationServiceProvider = aq.c_2.c(
                    LocationServiceFactory.create(serviceModule, applicationContextProvider));
        }

        /**
         * Member injection for the application object: each provider is read once with get(), and
         * the result is passed to a static setter. Each cast throws ClassCastException if the
         * binding holds another type. Returns the same instance it was given.
         */
        public final BaseApplication injectApplication(BaseApplication application) {
            ApplicationInjector.setLifecycleTracker(application,
                    (ActivityLifecycleTrackerCallbacks) activityLifecycleTrackerCallbacksProvider.get());
            ApplicationInjector.setProfileRepository(application, (ProfileRepository) profileRepositoryProvider.get());
            ApplicationInjector.setDataSource(application, (DataSource) dataSourceProvider.get());
            return application;
        }

        public final EsiFirebaseMessagingService injectMessagingService(EsiFirebaseMessagingService service) {
            PushServiceInjector.setPushNotificationManager(service,
                    (PushNotificationManager) pushNotificationManagerProvider.get());
            return service;
        }

        /**
         * The boot, action and reminder receivers each call getReminderRepository() on every
         * injection instead of reading a provider field.
         */
        public final ExpressScriptsBootReceiver injectBootReceiver(ExpressScriptsBootReceiver receiver) {
            BootReceiverInjector.setReminderRepository(receiver, getReminderRepository());
            return receiver;
        }

        public final ReminderNotificationActionReceiver injectActionReceiver(
                ReminderNotificationActionReceiver receiver) {
            ReminderActionInjector.setReminderRepository(receiver, getReminderRepository());
            return receiver;
        }

        public final ReminderNotificationReceiver injectReminderReceiver(ReminderNotificationReceiver receiver) {
            ReminderReceiverInjector.setGarraRo(receiver, (GarraRo) garraRoProvider.get());
            ReminderReceiverInjector.setReminderRepository(receiver, getReminderRepository());
            return receiver;
        }

        /**
         * All three splash dependencies come from app-wide bindings. branchIoInitializerProvider
         * is the one assigned in initializeBindings, so that method must have run before a splash
         * activity is injected.
         */
        public final SplashActivity injectSplashActivity(SplashActivity activity) {
            SplashInjector.setCheckoutActions(activity, (CheckoutActions) checkoutActionsProvider.get());
            SplashInjector.setFeatureFlags(activity, (FeatureFlags) featureFlagsProvider.get());
            SplashInjector.setBranchInitializer(activity, (BranchIoInitializer) branchIoInitializerProvider.get());
            return activity;
        }
    }

    /**
     * Per-activity component built from a BaseActivity and its Bundle. Helpers bound to the
     * activity live in this component's own provider fields. App-wide bindings are read directly
     * from appComponent's public fields.
     */
    public static final class FragmentComponentImpl implements ScreenComponent {
        public aq.h_2 activityProvider;
        public aq.h_2 dialogManagerProvider;
        public aq.h_2 bundleProvider;
        public aq.h_2 navigatorProvider;
        public aq.h_2 lifecycleOwnerProvider;
        public aq.h_2 fragmentManagerProvider;
        public aq.h_2 appBarHelperProvider;
        public aq.h_2 cartHelperProvider;
        public aq.h_2 permissionHelperProvider;
        public aq.h_2 registrationNavigatorProvider;
        public aq.h_2 snackbarHelperProvider;
        public aq.h_2 toolbarHelperProvider;
        public final FragmentComponentImpl self = this;
        public final AppComponentImpl appComponent;
        public final NavigationModule navigationModule;
        public final ProvidersModule providersModule;
        public final DomainModule domainModule;
        public final RefillModule refillModule;
        public final BaseActivity activity;

        /**
         * mainActivityModule, activityNavigationModule and bundle are not kept as fields; they
         * reach only initializeFragmentScope.
         */
        public FragmentComponentImpl(AppComponentImpl appComponent, NavigationModule navigationModule,
                DomainModule domainModule, MainActivityModule mainActivityModule,
                ActivityNavigationModule activityNavigationModule, ProvidersModule providersModule,
                RefillModule refillModule, BaseActivity activity, Bundle bundle) {
            this.appComponent = appComponent;
            this.navigationModule = navigationModule;
            this.providersModule = providersModule;
            this.domainModule = domainModule;
            this.refillModule = refillModule;
            this.activity = activity;
            // Runs after every final field except self has been assigned in the lines above, so
            // initializeFragmentScope can read them through this.
            initializeFragmentScope(navigationModule, domainModule, mainActivityModule, activityNavigationModule,
                    providersModule, refillModule, activity, bundle);
        }

        public static ProvidersModule getProvidersModule(FragmentComponentImpl component) {
            return component.providersModule;
        }

        /**
         * The overridden ScreenComponent methods only forward to the matching inject method and
         * drop the fragment it returns.
         */
        @Override
        public void injectWebViewFragment(WebViewFragment fragment) {
            injectWebView(fragment);
        }

        @Override
        public void injectFactorIntroFragment(FactorIntroFragment fragment) {
            injectFactorIntro(fragment);
        }

        @Override
        public void injectPaymentConfirmationDialogFragment(PaymentConfirmationDialogFragment fragment) {
            injectPaymentConfirmationDialog(fragment);
        }

        /**
         * Only the app bar helper and the cart helper are passed through aq.c_2.b. Every other
         * dependency is read with get() once, at injection time, and each cast throws
         * ClassCastException on a binding of another type.
         */
        public final AccountLockedFragment injectAccountLocked(AccountLockedFragment fragment) {
            AccountLockedInjector.setPresenter(fragment, getAccountLockedPresenter());
            AccountLockedInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            AccountLockedInjector.setLazyAppBarHelper(fragment, aq.c_2.b(appBarHelperProvider));
            return fragment;
        }

        /**
         * Mixes activity-bound helpers from this component with app-wide profile and cache
         * bindings from appComponent.
         */
        public final HealthDataPrivacyFragment injectHealthDataPrivacy(HealthDataPrivacyFragment fragment) {
            HealthDataPrivacyFragmentInjector.setPresenter(fragment, getHealthDataPrivacyPresenter());
            HealthDataPrivacyFragmentInjector.setLazyAppBarHelper(fragment, aq.c_2.b(appBarHelperProvider));
            HealthDataPrivacyFragmentInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            HealthDataPrivacyFragmentInjector.setNavigator(fragment, (Navigator) navigatorProvider.get());
            HealthDataPrivacyFragmentInjector.setProfileRepository(fragment,
                    (ProfileRepository) appComponent.profileRepositoryProvider.get());
            HealthDataPrivacyFragmentInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Registration screens first set the shared RegistrationScreenInjector fields, then the
         * screen-specific ones. RegistrationMoreAboutYouFragment and RegistrationNameFragment
         * follow the same pattern.
         */
        public final RegistrationMemberIdFragment injectRegistrationMemberId(RegistrationMemberIdFragment fragment) {
            RegistrationScreenInjector.setRegistrationNavigator(fragment,
                    (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationScreenInjector.setLazyAppBarHelper(fragment, aq.c_2.b(appBarHelperProvider));
            RegistrationScreenInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            MemberIdInjector.setPresenter(fragment, getRegistrationMemberIdPresenter());
            MemberIdInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            MemberIdInjector.setRegistrationService(fragment,
                    (RegistrationService) appComponent.registrationServiceProvider.get());
            return fragment;
        }

        /**
         * Every non-helper dependency here is app-wide and read through appComponent; only the app
         * bar helper and the navigator come from this component.
         */
        public final UpdateDraveRioFragment injectUpdateDraveRio(UpdateDraveRioFragment fragment) {
            UpdateDraveRioInjector.setLazyAppBarHelper(fragment, aq.c_2.b(appBarHelperProvider));
            UpdateDraveRioInjector.setNavigator(fragment, (Navigator) navigatorProvider.get());
            UpdateDraveRioInjector.setProfileRepository(fragment,
                    (ProfileRepository) appComponent.profileRepositoryProvider.get());
            UpdateDraveRioInjector.setPrescriptionManager(fragment,
                    (PrescriptionManager) appComponent.prescriptionManagerProvider.get());
            UpdateDraveRioInjector.setPaymentMethodRepository(fragment,
                    (PaymentMethodRepository) appComponent.paymentMethodRepositoryProvider.get());
            UpdateDraveRioInjector.setMoshi(fragment, (Moshi) appComponent.moshiProvider.get());
            UpdateDraveRioInjector.setCheckoutActions(fragment,
                    (CheckoutActions) appComponent.checkoutActionsProvider.get());
            return fragment;
        }

        /**
         * Builds a new result from providersModule on each call, and nothing here keeps it. The
         * other get methods that call a factory's create follow the same rule.
         */
        public VaccinationDetailsProvider getVaccinationDetailsProvider() {
            return VaccinationDetailsFactory.create(providersModule, getIdCardProvider(),
                    (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        public PreferredChannelBasePresenter getPreferredChannelPresenter() {
            return PreferredChannelPresenterFactory.create(providersModule,
                    (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        @Override
        public void injectRegistrationYoureRegisteredFragment(RegistrationYoureRegisteredFragment fragment) {
            injectRegistrationYoureRegistered(fragment);
        }

        @Override
        public void injectMedicationNotCoveredInfoDialogFragment(MedicationNotCoveredInfoDialogFragment fragment) {
            injectMedicationNotCoveredInfoDialog(fragment);
        }

        @Override
        public void injectFactorConfirmationSuccessDialogFragment(FactorConfirmationSuccessDialogFragment fragment) {
            injectFactorConfirmationSuccessDialog(fragment);
        }

        /**
         * The cache manager handed over here is the app-wide binding, not one held by this
         * component.
         */
        public final AccountSettingsFragment injectAccountSettings(AccountSettingsFragment fragment) {
            AccountSettingsFragmentInjector.setPresenter(fragment, getAccountSettingsPresenter());
            AccountSettingsFragmentInjector.setLazyAppBarHelper(fragment, aq.c_2.b(appBarHelperProvider));
            AccountSettingsFragmentInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            AccountSettingsFragmentInjector.setNavigator(fragment, (Navigator) navigatorProvider.get());
            AccountSettingsFragmentInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        /**
         * Home is one of two screens that also get the cart helper through aq.c_2.b; the other is
         * the app bar helper.
         */
        public final HomeFragment injectHome(HomeFragment fragment) {
            HomeFragmentInjector.setLazyAppBarHelper(fragment, aq.c_2.b(appBarHelperProvider));
            HomeFragmentInjector.setNavigator(fragment, (Navigator) navigatorProvider.get());
            HomeFragmentInjector.setTracker(fragment, (Tracker) appComponent.trackerProvider.get());
            HomeFragmentInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            HomeFragmentInjector.setCheckoutActions(fragment,
                    (CheckoutActions) appComponent.checkoutActionsProvider.get());
            HomeFragmentInjector.setLazyCartHelper(fragment, aq.c_2.b(cartHelperProvider));
            HomeFragmentInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }

        public final RegistrationMoreAboutYouFragment injectRegistrationMoreAboutYou(
                RegistrationMoreAboutYouFragment fragment) {
            RegistrationScreenInjector.setRegistrationNavigator(fragment,
                    (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationScreenInjector.setLazyAppBarHelper(fragment, aq.c_2.b(appBarHelperProvider));
            RegistrationScreenInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationMoreAboutYouInjector.setPresenter(fragment, getRegistrationMoreAboutYouPresenter());
            RegistrationMoreAboutYouInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            RegistrationMoreAboutYouInjector.setRegistrationService(fragment,
                    (RegistrationService) appComponent.registrationServiceProvider.get());
            RegistrationMoreAboutYouInjector.setTerritoryListSource(fragment,
                    (TerritoryListSource) appComponent.territoryListSourceProvider.get());
            return fragment;
        }

        /**
         * Address fields draw on app-wide bindings and on two values fetched per injection,
         * getAddressValidator() and getAddressFormatter().
         */
        public final AddressFieldsFragment injectAddressFields(AddressFieldsFragment fragment) {
            AddressFieldsInjector.setPrescriptionManager(fragment,
                    (PrescriptionManager) appComponent.prescriptionManagerProvider.get());
            AddressFieldsInjector.setLazyAppBarHelper(fragment, aq.c_2.b(appBarHelperProvider));
            AddressFieldsInjector.setNavigator(fragment, (Navigator) navigatorProvider.get());
            AddressFieldsInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            AddressFieldsInjector.setTerritoryListSource(fragment,
                    (TerritoryListSource) appComponent.territoryListSourceProvider.get());
            AddressFieldsInjector.setRegionListProvider(fragment,
                    (RegionListProvider) appComponent.regionListProviderProvider.get());
            AddressFieldsInjector.setAddressStore(fragment, (AddressStore) appComponent.addressStoreProvider.get());
            AddressFieldsInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            AddressFieldsInjector.setAddressValidator(fragment, getAddressValidator());
            AddressFieldsInjector.setAddressFormatter(fragment, getAddressFormatter());
            AddressFieldsInjector.setCartRepository(fragment, (CartRepository) appComponent.cartRepositoryProvider.get());
            AddressFieldsInjector.setPreferenceStore(fragment,
                    (PreferenceStore) appComponent.preferenceStoreProvider.get());
            AddressFieldsInjector.setProfileRepository(fragment,
                    (ProfileRepository) appComponent.profileRepositoryProvider.get());
            return fragment;
        }

        public AbstractAddressPresenter getPatientAddressProvider() {
            return AddressPresenterFactory.create(providersModule,
                    (CheckoutActions) appComponent.checkoutActionsProvider.get());
        }

        /**
         * Unlike the other provider-module factories here, the cancel-order view model gets
         * session analytics rather than checkout actions.
         */
        public CancelOrderBaseViewModel getStateProvider() {
            return CancelOrderViewModelFactory.create(providersModule,
                    (SessionAnalytics) appComponent.sessionAnalyticsProvider.get());
        }

        @Override
        public void injectMedicarePrescriptionPaymentPlan(
                MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment fragment) {
            injectMedicarePrescriptionPaymentPlanDialog(fragment);
        }

        @Override
        public void injectDeliveryDateScheduledDialogFragment(DeliveryDateScheduledDialogFragment fragment) {
            injectDeliveryDateScheduledDialog(fragment);
        }

        @Override
        public void injectFactorVerificationFragment(FactorVerificationFragment fragment) {
            injectFactorVerification(fragment);
        }

        /**
         * Only a presenter and the navigator are set; no cache manager or app bar helper is
         * injected into this dialog.
         */
        public final AddReminderSuccessDialogFragment injectAddReminderSuccess(
                AddReminderSuccessDialogFragment fragment) {
            AddReminderSuccessDialogFragmentInjector.setPresenter(fragment, getAddReminderSuccessPresenter());
            AddReminderSuccessDialogFragmentInjector.setNavigator(fragment, (Navigator) navigatorProvider.get());
            return fragment;
        }

        /**
         * Injects only the navigator and the app-wide preference store.
         */
        public final LauncherFragment injectLauncher(LauncherFragment fragment) {
            LauncherInjector.setNavigator(fragment, (Navigator) navigatorProvider.get());
            LauncherInjector.setPreferenceStore(fragment, (PreferenceStore) appComponent.preferenceStoreProvider.get());
            return fragment;
        }

        public final RegistrationNameFragment injectRegistrationName(RegistrationNameFragment fragment) {
            RegistrationScreenInjector.setRegistrationNavigator(fragment,
                    (RegistrationNavigator) registrationNavigatorProvider.get());
            RegistrationScreenInjector.setLazyAppBarHelper(fragment, aq.c_2.b(appBarHelperProvider));
            RegistrationScreenInjector.setDialogManager(fragment, (DialogManager) dialogManagerProvider.get());
            RegistrationNameInjector.setPresenter(fragment, getRegistrationNamePresenter());
            RegistrationNameInjector.setCacheManager(fragment,
                    (FragmentScopedCacheManager) appComponent.fragmentScopedCacheManagerProvider.get());
            return fragment;
        }
    }
}
