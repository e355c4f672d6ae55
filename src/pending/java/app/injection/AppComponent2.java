package app.injection;

import accountdeletion.AccountDeletionFactory;
import android.app.KeyguardManager;
import android.content.Context;
import api.PatientService;
import app.auth.LoginSessionManager;
import carddetails.DigitalIdCardDetailsFactory;
import ui.sybetro.details.SybeTroDetailsViewModel;
import pridevan.casedetails.PrideVanCaseDetailsViewModel;
import com.fentero.core.data.local.cache.AccountBalanceCache;
import com.fentero.core.data.local.cache.LoginCache;
import com.fentero.core.data.local.cache.OrderListCache;
import com.fentero.core.data.local.cache.PrescriptionListCache;
import com.fentero.patient.BaseApplication;
import com.fentero.patient.notification.ReminderNotificationActionReceiver;
import com.fentero.patient.notification.ReminderNotificationReceiver;
import com.fentero.patient.notification.push.EsiFirebaseMessagingService;
import com.fentero.patient.system.ExpressScriptsBootReceiver;
import com.fentero.patient.ui.accountdeletion.AccountDeletionViewModel;
import com.fentero.patient.ui.contactus.ContactUsInfoViewModel;
import com.fentero.patient.ui.contactus.ContactUsViewModel;
import com.fentero.patient.ui.sybetro.contactus.DigitalIdContactUsViewModel;
import com.fentero.patient.ui.sybetro.main.SybeTroViewModel;
import com.fentero.patient.ui.home.HomeViewModel;
import com.fentero.patient.ui.home.welcome.WelcomeOverlayViewModel;
import com.fentero.patient.ui.launch.SplashActivity;
import com.fentero.patient.ui.legal.LegalViewModel;
import com.fentero.patient.ui.ira.MedicarePrescriptionPlanViewModel;
import com.fentero.patient.ui.orders2.OrdersViewModel2;
import com.fentero.patient.ui.selbeto.SelbeToViewModel2;
import com.fentero.patient.ui.priorauthorization.main.PrideVanMainViewModel;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesViewModel;
import com.fentero.patient.ui.settings.preferredName.PreferredNameViewModel2;
import app.common.DeviceIdManager;
import common.DeviceIdManagerFactory;
import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;
import app.common.ViewModelFactoryImpl;
import config.ConfigSource;
import contactus.ContactUsHelperFactory;
import contactus.ContactUsPresenterFactory;
import coordinator.CoordinatorFactory;
import app.coroutine.ScopedCoroutineOwner;
import coroutine.ScopedCoroutineOwnerFactory;
import dashboard.DashboardFactory;
import datasource.OrderStatusRepository;
import datasource.PrescriptionSource;
import dependents.DependentsFactory;
import sybetro.dependents.DependentsViewModel;
import idcard.DigitalIdCardFactory;
import app.digitalid.contactus.DigitalIdContactUsPresenterFactory;
import legal.LegalFactory;
import m3p.M3pFactory;
import app.di.AccountBalanceCacheFactory;
import modules.AccountDeletionRepositoryFactory;
import app.di.AccountFactory;
import app.di.AnalyticsInterceptorFactory;
import modules.AppPreferencesFactory;
import app.di.AppServicesModule;
import app.di.ApplicationFactory;
import app.di.ApplicationModule;
import modules.ApplicationScopeFactory;
import modules.AuthConfigurationFactory;
import modules.AuthEnvironmentFactory;
import app.di.AuthModule;
import modules.AuthServiceFactory;
import modules.BenefitsFactory;
import app.di.BiometricModule;
import app.di.CacheModule;
import modules.CartFactory;
import app.di.CartItemsCacheFactory;
import app.di.CartUseCaseModule;
import app.di.ClaimFactory2;
import app.di.ClientFactory;
import app.di.ConfigSourceFactory;
import app.di.ConfigStoreFactory;
import app.di.ContextFactory;
import modules.ContextModule;
import app.di.ContextModule2;
import app.di.ContextStorageModule;
import app.di.ContextWrapperFactory;
import app.di.CoroutineModule;
import modules.CoroutineScopeFactory;
import app.di.CoroutineScopeModule;
import app.di.CoveragesCacheFactory;
import app.di.DataSourceFactory;
import modules.DispatcherFactory;
import app.di.EmergencyMessageCacheFactory;
import modules.EmergencyMessageFactory;
import app.di.ForceUpgradeInterceptorFactory;
import app.di.IdCardCacheFactory;
import app.di.IdCardFactory;
import modules.IdCardStateFactory;
import app.di.IdCardStateModule;
import modules.ImageCacheFactory;
import modules.ImageLoaderFactory;
import app.di.ImageLoaderModule;
import app.di.IraEnrollmentCacheFactory;
import app.di.KeyGeneratorFactory;
import app.di.KeyStoreCipherFactory;
import app.di.KeyStoreFactory;
import app.di.KeyStoreModule;
import modules.LocalStorageFactory;
import app.di.LoginCacheFactory;
import modules.LoginSessionManagerFactory;
import app.di.MapperFactory2;
import app.di.MoshiFactory;
import app.di.NetworkModule;
import app.di.OkHttpClientFactory;
import app.di.OrderListCacheFactory;
import app.di.OrderStatusFactory;
import app.di.OrdersSummaryFactory;
import app.di.PatientFactory;
import modules.PatientSessionStoreFactory;
import app.di.PersistenceModule;
import modules.PreferenceStoreFactory;
import app.di.PrescriptionListCacheFactory;
import app.di.PrescriptionListFactory;
import app.di.PrescriptionSourceFactory;
import app.di.ProfileLoaderFactory;
import modules.ProfileRepositoryFactory;
import app.di.ReminderModule;
import modules.ReminderRepositoryFactory;
import app.di.RepositoryFactory3;
import app.di.RepositoryModule;
import app.di.RestClientFactory;
import app.di.SearchFactory;
import app.di.SearchResultFactory2;
import app.di.ServiceClientFactory;
import app.di.ServiceFactory;
import app.di.ServiceModule;
import app.di.SettingsFactory;
import modules.SharedPreferencesFactory;
import app.di.SyncFactory;
import modules.SystemServiceFactory;
import app.di.ThemeFactory;
import okhttp3.OkHttpClient;
import orders.OrdersSummary;
import pushnotifications.NotificationPreferencesFactory;
import q4.l_2;
import reminderdata.ReminderStore;
import reminders.ReminderRepository;
import app.session.PatientSessionStore;
import app.storage2.LocalStorage;

/**
 * Holds the builder and the implementation that wires every provider of the application graph.
 */
public abstract class AppComponent2 {
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only applicationModule and networkModule have setters. The other module fields are public and,
   * if left null, get a no-argument default in build2.
   */
  public static final class Builder {
    public ApplicationModule applicationModule;

    public PersistenceModule persistenceModule;

    public AppServicesModule appServicesModule;

    public RepositoryModule repositoryModule;

    public NetworkModule networkModule;

    public ServiceModule serviceModule;

    public CacheModule cacheModule;

    public CoroutineScopeModule coroutineScopeModule;

    public BiometricModule biometricModule;

    public KeyStoreModule keyStoreModule;

    public ReminderModule reminderModule;

    public ImageLoaderModule imageLoaderModule;

    public ContextModule contextModule;

    public ContextModule2 contextModule2;

    public IdCardStateModule idCardStateModule;

    public AuthModule authModule;

    public CoroutineModule coroutineModule;

    public ContextStorageModule contextStorageModule;

    public CartUseCaseModule cartUseCaseModule;

    /**
     * Returns the same builder so that setter calls can be chained.
     */
    public Builder setAppModule(ApplicationModule module) {
      this.applicationModule = (ApplicationModule) aq.g_2.b(module);
      return this;
    }

    /**
     * applicationModule and networkModule are the only modules never given a default here, so they
     * must be set before building. Every other module falls back to a fresh no-argument instance
     * when its field is still null. The order of constructor arguments below must match the
     * AppComponentImpl constructor exactly.
     */
    public AppComponent build2() {
      aq.g_2.a(applicationModule, ApplicationModule.class);
      if (persistenceModule == null) this.persistenceModule = new PersistenceModule();
      if (appServicesModule == null) this.appServicesModule = new AppServicesModule();
      if (repositoryModule == null) this.repositoryModule = new RepositoryModule();
      aq.g_2.a(networkModule, NetworkModule.class);
      if (serviceModule == null) this.serviceModule = new ServiceModule();
      if (cacheModule == null) this.cacheModule = new CacheModule();
      if (coroutineScopeModule == null) this.coroutineScopeModule = new CoroutineScopeModule();
      if (biometricModule == null) this.biometricModule = new BiometricModule();
      if (keyStoreModule == null) this.keyStoreModule = new KeyStoreModule();
      if (reminderModule == null) this.reminderModule = new ReminderModule();
      if (imageLoaderModule == null) this.imageLoaderModule = new ImageLoaderModule();
      if (contextModule == null) this.contextModule = new ContextModule();
      if (contextModule2 == null) this.contextModule2 = new ContextModule2();
      if (idCardStateModule == null) this.idCardStateModule = new IdCardStateModule();
      if (authModule == null) this.authModule = new AuthModule();
      if (coroutineModule == null) this.coroutineModule = new CoroutineModule();
      if (contextStorageModule == null) this.contextStorageModule = new ContextStorageModule();
      if (cartUseCaseModule == null) this.cartUseCaseModule = new CartUseCaseModule();
      return new AppComponentImpl(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, contextModule2, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
    }

    /**
     * Returns the same builder so that setter calls can be chained.
     */
    public Builder setNetworkModule(NetworkModule module) {
      this.networkModule = (NetworkModule) aq.g_2.b(module);
      return this;
    }

    public Builder() {
    }
  }

  /**
   * Wires every provider field from the modules the builder supplies. The view-model providers are
   * stored as their factories and are not wrapped by aq.c_2.c. Most shared services, caches and
   * repositories are wrapped.
   */
  public static final class AppComponentImpl implements AppComponent {
    public aq.h_2 serviceClientProvider;

    public aq.h_2 profileLoaderProvider;

    public aq.h_2 patientServiceProvider;

    public aq.h_2 m3pViewModelProvider;

    public aq.h_2 claimProvider;

    public aq.h_2 pushNotificationsViewModelProvider;

    public aq.h_2 accountDeletionRepositoryProvider;

    public aq.h_2 orderHistoryProvider;

    public aq.h_2 accountDeletionViewModelProvider;

    public aq.h_2 orderTrackingProvider;

    public aq.h_2 restClientProvider;

    public aq.h_2 ordersViewModelProvider;

    public aq.h_2 keyGeneratorProvider;

    public aq.h_2 selbeToCacheProvider;

    public aq.h_2 keyStoreProvider;

    public aq.h_2 selbeToRepositoryProvider;

    public aq.h_2 encryptionManagerProvider;

    public aq.h_2 selbeToCatalogProvider;

    public aq.h_2 dispatcherProvider;

    public aq.h_2 selbeToViewModelProvider;

    public aq.h_2 coroutineScopeProvider;

    public aq.h_2 preferredNameViewModelProvider;

    public aq.h_2 orderStatusProvider;

    public aq.h_2 priorAuthorizationRepositoryProvider;

    public aq.h_2 contactUsViewModelProvider;

    public aq.h_2 priorAuthorizationViewModelProvider;

    public aq.h_2 contactUsInfoViewModelProvider;

    public aq.h_2 caseDetailsViewModelProvider;

    public aq.h_2 idCardCacheProvider;

    public aq.h_2 welcomeViewModelProvider;

    public aq.h_2 imageLoaderProvider;

    public aq.h_2 viewModelMapProvider;

    public aq.h_2 imageCacheProvider;

    public aq.h_2 viewModelFactoryProvider;

    public aq.h_2 contextWrapperProvider;

    public aq.h_2 reminderDatabaseProvider;

    public aq.h_2 idCardStateProvider;

    public aq.h_2 reminderStoreProvider;

    public aq.h_2 idCardProvider;

    public aq.h_2 reminderSchedulerProvider;

    public aq.h_2 dependentsViewModelProvider;

    public aq.h_2 reminderNotificationProvider;

    public aq.h_2 idCardDetailsViewModelProvider;

    public aq.h_2 notificationManagerProvider;

    public aq.h_2 idCardViewModelProvider;

    public aq.h_2 notificationChannelProvider;

    public aq.h_2 idCardContactUsViewModelProvider;

    public aq.h_2 pushTokenProvider;

    public aq.h_2 accountBalanceCacheProvider;

    public aq.h_2 pushMessageHandlerProvider;

    public aq.h_2 coveragesCacheProvider;

    public aq.h_2 firebaseMessagingProvider;

    public aq.h_2 iraEnrollmentCacheProvider;

    public aq.h_2 alarmManagerProvider;

    public aq.h_2 benefitsProvider;

    public aq.h_2 workManagerProvider;

    public aq.h_2 prescriptionListCacheProvider;

    public aq.h_2 doseReminderProvider;

    public aq.h_2 prescriptionListProvider;

    public aq.h_2 refillReminderProvider;

    public aq.h_2 cartItemsCacheProvider;

    public aq.h_2 deepLinkProvider;

    public aq.h_2 orderListCacheProvider;

    public aq.h_2 navigatorProvider;

    public aq.h_2 applicationProvider;

    public aq.h_2 cartProvider;

    public aq.h_2 featureFlagProvider;

    public aq.h_2 prescriptionSourceProvider;

    public aq.h_2 syncProvider;

    public aq.h_2 remoteConfigProvider;

    public aq.h_2 contextProvider;

    public aq.h_2 ordersSummaryProvider;

    public aq.h_2 crashReporterProvider;

    public aq.h_2 sharedPreferencesProvider;

    public aq.h_2 emergencyMessageCacheProvider;

    public aq.h_2 loggerProvider;

    public aq.h_2 dataSourceProvider;

    public aq.h_2 emergencyMessageProvider;

    public aq.h_2 biometricPromptProvider;

    public aq.h_2 preferenceStoreProvider;

    public aq.h_2 appPreferencesProvider;

    public aq.h_2 biometricManagerProvider;

    public aq.h_2 configStoreProvider;

    public aq.h_2 profileRepositoryProvider;

    public aq.h_2 sessionTimeoutProvider;

    public aq.h_2 searchProvider;

    public aq.h_2 systemServiceProvider;

    public aq.h_2 appLifecycleProvider;

    public aq.h_2 repositoryProvider;

    public aq.h_2 searchResultProvider;

    public aq.h_2 splashRouterProvider;

    public aq.h_2 mapperProvider;

    public aq.h_2 deviceIdManagerProvider;

    public aq.h_2 startupTaskProvider;

    public aq.h_2 clientProvider;

    public aq.h_2 coordinatorProvider;

    public aq.h_2 consentProvider;

    public aq.h_2 accountProvider;

    public aq.h_2 authEnvironmentProvider;

    public aq.h_2 localeProvider;

    public aq.h_2 configSourceProvider;

    public aq.h_2 settingsProvider;

    public aq.h_2 clockProvider;

    public aq.h_2 analyticsInterceptorProvider;

    public aq.h_2 authServiceProvider;

    public aq.h_2 dateFormatterProvider;

    public aq.h_2 applicationScopeProvider;

    public aq.h_2 authConfigurationProvider;

    public aq.h_2 networkMonitorProvider;

    public aq.h_2 serviceProvider;

    public aq.h_2 localStorageProvider;

    public aq.h_2 appUpdateProvider;

    public aq.h_2 moshiProvider;

    public aq.h_2 loginCacheProvider;

    public aq.h_2 forceUpgradeInterceptorProvider;

    public aq.h_2 loginSessionManagerProvider;

    public aq.h_2 themeProvider;

    public aq.h_2 homeViewModelProvider;

    public aq.h_2 okHttpClientProvider;

    public aq.h_2 legalViewModelProvider;

    /**
     * Kept so that subcomponent builders receive this exact component instance.
     */
    public final AppComponentImpl self = this;

    /**
     * Only these five modules are kept as fields, because they are the ones read by methods that
     * run after construction. The other modules are used only while the constructor runs.
     */
    public final ServiceModule serviceModule;

    public final AuthModule authModule;

    public final CartUseCaseModule cartUseCaseModule;

    public final BiometricModule biometricModule;

    public final ApplicationModule applicationModule;

    public AppComponentImpl(ApplicationModule applicationModule, PersistenceModule persistenceModule,
        AppServicesModule appServicesModule, RepositoryModule repositoryModule, NetworkModule networkModule,
        ServiceModule serviceModule, CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ContextModule2 contextModule2, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      // The module fields are assigned before the init calls, so instance methods that read them
      // see the final values.
      this.serviceModule = serviceModule;
      this.authModule = authModule;
      this.cartUseCaseModule = cartUseCaseModule;
      this.biometricModule = biometricModule;
      this.applicationModule = applicationModule;
      // The order of these calls matters. Each step passes provider fields assigned by an earlier
      // step into new factories. For example, initFeatureProviders reads okHttpClientProvider and
      // patientServiceProvider, which initNetworkProviders sets. Swapping two of these calls would
      // hand a still-null field to a factory.
      initNetworkProviders(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, contextModule2, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
      initFeatureProviders(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, contextModule2, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
      initServiceProviders(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, contextModule2, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
      initializeBindings(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, contextModule2, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
      initializeMoreBindings(applicationModule, persistenceModule, appServicesModule, repositoryModule, networkModule, serviceModule, cacheModule, coroutineScopeModule, biometricModule, keyStoreModule, reminderModule, imageLoaderModule, contextModule, contextModule2, idCardStateModule, authModule, coroutineModule, contextStorageModule, cartUseCaseModule);
    }

    // Static accessors for the module instances held by a component.
    public static BiometricModule biometricModuleOf(AppComponentImpl component) {
      return component.biometricModule;
    }

    public static ServiceModule serviceModuleOf(AppComponentImpl component) {
      return component.serviceModule;
    }

    public static CartUseCaseModule cartUseCaseModuleOf(AppComponentImpl component) {
      return component.cartUseCaseModule;
    }

    /**
     * Reads contextProvider, which is set during construction, so this is valid on any fully built
     * component. Each call asks biometricModule again and does not cache the result here.
     */
    public KeyguardManager getKeyguardManager() {
      return biometricModule.createKeyguardManager((Context) contextProvider.get());
    }

    /**
     * Builds the map from view-model class to provider that the view-model factory looks up. Only
     * the class keys and provider fields are used. The module parameters do not affect the result.
     */
    public aq.f_2 createViewModelFactory(ApplicationModule applicationModule,
        PersistenceModule persistenceModule, AppServicesModule appServicesModule,
        RepositoryModule repositoryModule, NetworkModule networkModule, ServiceModule serviceModule,
        CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ContextModule2 contextModule2, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      // The argument 17 equals the number of classes registered below. Keep the two in step when a
      // view model is added or removed.
      aq.f_2.b_2 builder = aq.f_2.b(17);
      // Each provider field read here must already be assigned when this runs, otherwise the map
      // entry holds null.
      builder.c(AccountDeletionViewModel.class, accountDeletionViewModelProvider);
      builder.c(ContactUsViewModel.class, contactUsViewModelProvider);
      builder.c(ContactUsInfoViewModel.class, contactUsInfoViewModelProvider);
      builder.c(DependentsViewModel.class, dependentsViewModelProvider);
      builder.c(SybeTroDetailsViewModel.class, idCardDetailsViewModelProvider);
      builder.c(SybeTroViewModel.class, idCardViewModelProvider);
      builder.c(DigitalIdContactUsViewModel.class, idCardContactUsViewModelProvider);
      builder.c(HomeViewModel.class, homeViewModelProvider);
      builder.c(LegalViewModel.class, legalViewModelProvider);
      builder.c(MedicarePrescriptionPlanViewModel.class, m3pViewModelProvider);
      builder.c(NotificationPreferencesViewModel.class, pushNotificationsViewModelProvider);
      builder.c(OrdersViewModel2.class, ordersViewModelProvider);
      builder.c(SelbeToViewModel2.class, selbeToViewModelProvider);
      builder.c(PreferredNameViewModel2.class, preferredNameViewModelProvider);
      builder.c(PrideVanMainViewModel.class, priorAuthorizationViewModelProvider);
      builder.c(PrideVanCaseDetailsViewModel.class, caseDetailsViewModelProvider);
      builder.c(WelcomeOverlayViewModel.class, welcomeViewModelProvider);
      return builder.b();
    }

    /**
     * Builds a new value on every call. This is separate from systemServiceProvider, which is set
     * in initServiceProviders.
     */
    public l_2 systemService() {
      return SystemServiceFactory.provide(applicationModule, (Context) contextProvider.get());
    }

    /**
     * Builds a new OrdersSummary on every call. The five collaborators come from the shared
     * provider fields, so only the summary object itself differs between calls.
     */
    public OrdersSummary ordersSummary() {
      return OrdersSummaryFactory.provide(serviceModule, (PatientService) patientServiceProvider.get(), (PrescriptionListCache) prescriptionListCacheProvider.get(), (OrderListCache) orderListCacheProvider.get(), (AccountBalanceCache) accountBalanceCacheProvider.get(), (OrderStatusRepository) orderStatusProvider.get());
    }

    /**
     * Each returned repository gets its own new ScopedCoroutineOwner. Instances from separate
     * calls never share one.
     */
    public ReminderRepository reminderRepository() {
      return ReminderRepositoryFactory.provide(serviceModule, (PatientService) patientServiceProvider.get(), (ReminderStore) reminderStoreProvider.get(), new ScopedCoroutineOwner(), (PrescriptionSource) prescriptionSourceProvider.get());
    }

    @Override
    public void injectReminderActionReceiver(ReminderNotificationActionReceiver receiver) {
      injectActionReceiver(receiver);
    }

    @Override
    public void injectBootReceiver(ExpressScriptsBootReceiver receiver) {
      injectBootReceiver2(receiver);
    }

    /**
     * A new builder is returned on each call, always bound to this same component through self.
     */
    @Override
    public ScreenComponent.Builder subcomponentBuilder() {
      return new MainComponentBuilder(self);
    }

    @Override
    public void injectMessagingService(EsiFirebaseMessagingService service) {
      injectMessagingService2(service);
    }

    @Override
    public void injectReminderReceiver(ReminderNotificationReceiver receiver) {
      injectReminderReceiver2(receiver);
    }

    @Override
    public void injectPatientApp(BaseApplication application) {
      injectApp(application);
    }

    @Override
    public void injectSplashActivity(SplashActivity activity) {
      injectSplashActivity2(activity);
    }

    /**
     * The cast assumes viewModelFactoryProvider yields a ViewModelFactoryImpl. Any other type
     * fails with ClassCastException at this point.
     */
    @Override
    public ViewModelFactoryImpl viewModelFactory() {
      return (ViewModelFactoryImpl) viewModelFactoryProvider.get();
    }

    /**
     * Every call creates a new ScopedCoroutineOwner and a new LocalStorage through localStorage().
     * The other seven arguments come from provider fields. The argument order must match the order
     * LoginSessionManagerFactory.provide declares.
     */
    public LoginSessionManager loginSessionManager() {
      return LoginSessionManagerFactory.provide(serviceModule, (PreferenceStore) preferenceStoreProvider.get(), (PatientService) patientServiceProvider.get(), (ConfigSource) configSourceProvider.get(), (OkHttpClient) okHttpClientProvider.get(), localStorage(), (LoginCache) loginCacheProvider.get(), new ScopedCoroutineOwner(), (KeyStoreEncryptionManager) encryptionManagerProvider.get());
    }

    /**
     * Builds a new LocalStorage on every call. The shared part is the auth configuration read from
     * authConfigurationProvider.
     */
    public LocalStorage localStorage() {
      return LocalStorageFactory.provide(authModule, (AuthModule.Configuration) authConfigurationProvider.get());
    }

    /**
     * A new DeviceIdManager is built on each call. The preference store and encryption manager it
     * receives come from the shared providers.
     */
    public DeviceIdManager deviceIdManager() {
      return new DeviceIdManager((PreferenceStore) preferenceStoreProvider.get(), (KeyStoreEncryptionManager) encryptionManagerProvider.get());
    }

    /**
     * The store receives a fresh DeviceIdManager from deviceIdManager() each time, not the one
     * behind deviceIdManagerProvider.
     */
    public PatientSessionStore patientSessionStore() {
      return PatientSessionStoreFactory.provide(serviceModule, (PreferenceStore) preferenceStoreProvider.get(), deviceIdManager(), (PatientService) patientServiceProvider.get());
    }

    /**
     * Creates the base providers: context, preferences, repository chain, account, and the HTTP
     * and patient service stack. The other init steps depend on these fields.
     */
    public final void initNetworkProviders(ApplicationModule applicationModule,
        PersistenceModule persistenceModule, AppServicesModule appServicesModule,
        RepositoryModule repositoryModule, NetworkModule networkModule, ServiceModule serviceModule,
        CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ContextModule2 contextModule2, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      this.applicationProvider = aq.c_2.c(ApplicationFactory.create(applicationModule));
      this.prescriptionSourceProvider = aq.c_2.c(PrescriptionSourceFactory.create(serviceModule));
      // The nested assignments run innermost first: contextProvider, then
      // sharedPreferencesProvider, then dataSourceProvider. The next line relies on
      // sharedPreferencesProvider already being set.
      this.dataSourceProvider = aq.c_2.c(DataSourceFactory.create(repositoryModule, this.sharedPreferencesProvider = aq.c_2.c(SharedPreferencesFactory.create(persistenceModule, this.contextProvider = aq.c_2.c(ContextFactory.create(applicationModule))))));
      this.preferenceStoreProvider = aq.c_2.c(PreferenceStoreFactory.create(persistenceModule, this.sharedPreferencesProvider));
      // configStoreProvider must come after applicationProvider and preferenceStoreProvider, which
      // it wraps.
      this.configStoreProvider = aq.c_2.c(ConfigStoreFactory.create(repositoryModule, this.applicationProvider, this.preferenceStoreProvider));
      // Assigned inside out: searchProvider, then repositoryProvider, then mapperProvider.
      // searchProvider needs dataSourceProvider and configStoreProvider from the lines above.
      this.mapperProvider = aq.c_2.c(MapperFactory2.create(repositoryModule, this.repositoryProvider = aq.c_2.c(RepositoryFactory3.create(repositoryModule, this.searchProvider = aq.c_2.c(SearchFactory.create(repositoryModule, this.dataSourceProvider, this.configStoreProvider, this.sharedPreferencesProvider)), this.configStoreProvider))));
      // clientProvider is assigned first and needs mapperProvider from the previous line.
      // accountProvider is then built on top of it.
      this.accountProvider = aq.c_2.c(AccountFactory.create(appServicesModule, this.clientProvider = aq.c_2.c(ClientFactory.create(appServicesModule, this.applicationProvider, this.prescriptionSourceProvider, this.mapperProvider))));
      this.configSourceProvider = aq.c_2.c(ConfigSourceFactory.create(networkModule));
      // Needs accountProvider, so it must stay after the account line.
      this.analyticsInterceptorProvider = aq.c_2.c(AnalyticsInterceptorFactory.create(networkModule, this.accountProvider));
      // Assigns applicationScopeProvider as a side effect. The force-upgrade interceptor two lines
      // below reads it.
      this.serviceProvider = aq.c_2.c(ServiceFactory.create(networkModule, this.applicationScopeProvider = aq.c_2.c(ApplicationScopeFactory.create(coroutineModule, ScopedCoroutineOwnerFactory.create()))));
      this.moshiProvider = aq.c_2.c(MoshiFactory.create(networkModule));
      this.forceUpgradeInterceptorProvider = aq.c_2.c(ForceUpgradeInterceptorFactory.create(networkModule, this.applicationScopeProvider, this.moshiProvider));
      this.themeProvider = aq.c_2.c(ThemeFactory.create(networkModule, this.contextProvider));
      // The OkHttp client takes the config source, both interceptors, the service and the theme,
      // so every line from configSourceProvider down to themeProvider must come first.
      // okHttpClientProvider is assigned first, then serviceClientProvider, then
      // patientServiceProvider. Later steps read all three.
      this.patientServiceProvider = aq.c_2.c(PatientFactory.create(networkModule, this.serviceClientProvider = aq.c_2.c(ServiceClientFactory.create(networkModule, this.okHttpClientProvider = aq.c_2.c(OkHttpClientFactory.create(networkModule, this.configSourceProvider, this.analyticsInterceptorProvider, this.serviceProvider, this.forceUpgradeInterceptorProvider, this.themeProvider)), this.moshiProvider))));
      this.claimProvider = aq.c_2.c(ClaimFactory2.create(repositoryModule, this.searchProvider, this.mapperProvider));
      // Needs patientServiceProvider and claimProvider, so it must follow both.
      this.accountDeletionRepositoryProvider = aq.c_2.c(AccountDeletionRepositoryFactory.create(serviceModule, this.patientServiceProvider, this.configSourceProvider, this.claimProvider));
      this.accountDeletionViewModelProvider = AccountDeletionFactory.create(this.accountProvider, this.accountDeletionRepositoryProvider);
    }

    /**
     * Creates the key-store, coroutine, order-status, ID-card, benefits and prescription
     * providers. This needs okHttpClientProvider, moshiProvider, patientServiceProvider,
     * accountProvider and preferenceStoreProvider from initNetworkProviders.
     */
    public final void initFeatureProviders(ApplicationModule applicationModule,
        PersistenceModule persistenceModule, AppServicesModule appServicesModule,
        RepositoryModule repositoryModule, NetworkModule networkModule, ServiceModule serviceModule,
        CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ContextModule2 contextModule2, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      this.restClientProvider = aq.c_2.c(RestClientFactory.create(networkModule, this.okHttpClientProvider, this.moshiProvider));
      this.keyGeneratorProvider = KeyGeneratorFactory.create(biometricModule);
      // The cast requires KeyStoreFactory.create to return a KeyStoreFactory. Anything else throws
      // ClassCastException while the component is being built. The local variable and
      // keyStoreProvider hold the same object.
      KeyStoreFactory keyStoreFactory = (KeyStoreFactory) (this.keyStoreProvider = KeyStoreFactory.create(biometricModule));
      // Needs keyGeneratorProvider and the key store from the two lines above, plus moshiProvider.
      this.encryptionManagerProvider = aq.c_2.c(KeyStoreCipherFactory.create(keyStoreModule, this.keyGeneratorProvider, keyStoreFactory, this.moshiProvider));
      // dispatcherProvider is assigned inside this call, before coroutineScopeProvider, which
      // depends on it.
      this.coroutineScopeProvider = aq.c_2.c(CoroutineScopeFactory.create(coroutineScopeModule, this.dispatcherProvider = aq.c_2.c(DispatcherFactory.create(coroutineScopeModule))));
      // Needs restClientProvider, encryptionManagerProvider and coroutineScopeProvider from this
      // method, so it must come after them. Several later providers, including contact us and
      // benefits, read it.
      this.orderStatusProvider = aq.c_2.c(OrderStatusFactory.create(serviceModule, this.patientServiceProvider, this.restClientProvider, this.prescriptionSourceProvider, this.preferenceStoreProvider, this.encryptionManagerProvider, this.coroutineScopeProvider));
      this.contactUsViewModelProvider = ContactUsHelperFactory.create(this.accountProvider, this.orderStatusProvider);
      this.contactUsInfoViewModelProvider = ContactUsPresenterFactory.create(this.orderStatusProvider);
      this.idCardCacheProvider = aq.c_2.c(IdCardCacheFactory.create(cacheModule));
      // imageLoaderProvider is assigned first and then passed into the image cache. Both use
      // contextProvider and configSourceProvider.
      this.imageCacheProvider = aq.c_2.c(ImageCacheFactory.create(imageLoaderModule, this.imageLoaderProvider = aq.c_2.c(ImageLoaderFactory.create(imageLoaderModule, this.contextProvider, this.configSourceProvider)), this.contextProvider));
      this.contextWrapperProvider = aq.c_2.c(ContextWrapperFactory.create(contextModule, this.contextProvider));
      this.idCardStateProvider = aq.c_2.c(IdCardStateFactory.create(idCardStateModule));
      // Needs the ID-card cache, the image cache, the context wrapper and the ID-card state, all
      // set on the lines just above.
      this.idCardProvider = aq.c_2.c(IdCardFactory.create(serviceModule, this.patientServiceProvider, this.idCardCacheProvider, this.imageCacheProvider, this.contextWrapperProvider, this.idCardStateProvider));
      this.dependentsViewModelProvider = DependentsFactory.create(this.accountProvider, this.idCardProvider);
      this.idCardDetailsViewModelProvider = DigitalIdCardDetailsFactory.create(this.accountProvider, this.idCardProvider);
      this.idCardViewModelProvider = DigitalIdCardFactory.create(this.accountProvider, this.idCardProvider);
      this.idCardContactUsViewModelProvider = DigitalIdContactUsPresenterFactory.create(this.accountProvider, this.idCardProvider);
      this.accountBalanceCacheProvider = aq.c_2.c(AccountBalanceCacheFactory.create(cacheModule));
      this.coveragesCacheProvider = aq.c_2.c(CoveragesCacheFactory.create(cacheModule));
      this.iraEnrollmentCacheProvider = aq.c_2.c(IraEnrollmentCacheFactory.create(cacheModule));
      // The three caches it needs are created on the lines just above. It also needs
      // orderStatusProvider and accountProvider from earlier.
      this.benefitsProvider = aq.c_2.c(BenefitsFactory.create(serviceModule, this.patientServiceProvider, this.accountBalanceCacheProvider, this.coveragesCacheProvider, this.iraEnrollmentCacheProvider, this.orderStatusProvider, this.accountProvider));
      this.prescriptionListCacheProvider = aq.c_2.c(PrescriptionListCacheFactory.create(cacheModule));
      // prescriptionListProvider is set here, and initServiceProviders reads it when building
      // syncProvider.
      this.prescriptionListProvider = aq.c_2.c(PrescriptionListFactory.create(serviceModule, this.patientServiceProvider, this.prescriptionListCacheProvider, this.preferenceStoreProvider, this.accountProvider));
    }

    /**
     * Creates the cart, sync, orders summary, messaging, search, coordinator, auth and login
     * providers, followed by the view-model providers that depend on them. This needs fields from
     * both earlier init steps.
     */
    public final void initServiceProviders(ApplicationModule applicationModule,
        PersistenceModule persistenceModule, AppServicesModule appServicesModule,
        RepositoryModule repositoryModule, NetworkModule networkModule, ServiceModule serviceModule,
        CacheModule cacheModule, CoroutineScopeModule coroutineScopeModule,
        BiometricModule biometricModule, KeyStoreModule keyStoreModule, ReminderModule reminderModule,
        ImageLoaderModule imageLoaderModule, ContextModule contextModule,
        ContextModule2 contextModule2, IdCardStateModule idCardStateModule, AuthModule authModule,
        CoroutineModule coroutineModule, ContextStorageModule contextStorageModule,
        CartUseCaseModule cartUseCaseModule) {
      this.cartItemsCacheProvider = aq.c_2.c(CartItemsCacheFactory.create(cacheModule));
      this.orderListCacheProvider = aq.c_2.c(OrderListCacheFactory.create(cacheModule));
      // Reuses the prescription list, order list and account balance caches, so those caches are
      // shared with benefits and orders summary.
      this.cartProvider = aq.c_2.c(CartFactory.create(serviceModule, this.patientServiceProvider, this.cartItemsCacheProvider, this.prescriptionListCacheProvider, this.orderListCacheProvider, this.accountBalanceCacheProvider, this.claimProvider));
      // Needs orderStatusProvider and prescriptionListProvider from initFeatureProviders and
      // cartProvider from the line above.
      this.syncProvider = SyncFactory.create(cartUseCaseModule, this.orderStatusProvider, this.prescriptionListProvider, this.cartProvider);
      this.ordersSummaryProvider = OrdersSummaryFactory.create(serviceModule, this.patientServiceProvider, this.prescriptionListCacheProvider, this.orderListCacheProvider, this.accountBalanceCacheProvider, this.orderStatusProvider);
      this.emergencyMessageCacheProvider = aq.c_2.c(EmergencyMessageCacheFactory.create(cacheModule));
      this.emergencyMessageProvider = aq.c_2.c(EmergencyMessageFactory.create(serviceModule, this.patientServiceProvider, this.emergencyMessageCacheProvider));
      this.appPreferencesProvider = aq.c_2.c(AppPreferencesFactory.create(serviceModule, this.preferenceStoreProvider));
      this.profileRepositoryProvider = aq.c_2.c(ProfileRepositoryFactory.create(serviceModule, this.patientServiceProvider));
      // systemServiceProvider is assigned as a side effect here, before searchResultProvider is
      // built.
      this.searchResultProvider = aq.c_2.c(SearchResultFactory2.create(serviceModule, this.systemServiceProvider = SystemServiceFactory.create(applicationModule, this.contextProvider), this.patientServiceProvider));
      // The cast requires DeviceIdManagerFactory.create to return a DeviceIdManagerFactory,
      // otherwise ClassCastException. The local variable and deviceIdManagerProvider hold the same
      // object.
      DeviceIdManagerFactory deviceIdManagerFactory = (DeviceIdManagerFactory) (this.deviceIdManagerProvider = DeviceIdManagerFactory.create(this.preferenceStoreProvider, this.encryptionManagerProvider));
      // Needs searchResultProvider and the device ID factory from the two lines above.
      this.coordinatorProvider = aq.c_2.c(CoordinatorFactory.create(this.contextProvider, this.searchResultProvider, this.preferenceStoreProvider, this.encryptionManagerProvider, deviceIdManagerFactory, this.accountProvider));
      this.authEnvironmentProvider = aq.c_2.c(AuthEnvironmentFactory.create(authModule));
      // settingsProvider is built from serviceClientProvider, which initNetworkProviders sets, and
      // is assigned before authServiceProvider.
      this.authServiceProvider = aq.c_2.c(AuthServiceFactory.create(authModule, this.settingsProvider = aq.c_2.c(SettingsFactory.create(networkModule, this.serviceClientProvider))));
      // authConfigurationProvider is assigned first and needs authEnvironmentProvider and
      // authServiceProvider from the two lines above. localStorageProvider is then built on top of
      // it.
      this.localStorageProvider = LocalStorageFactory.create(authModule, this.authConfigurationProvider = aq.c_2.c(AuthConfigurationFactory.create(authModule, this.authEnvironmentProvider, this.authServiceProvider)));
      this.loginCacheProvider = aq.c_2.c(LoginCacheFactory.create(cacheModule));
      // The cast requires LoginSessionManagerFactory.create to return a
      // LoginSessionManagerFactory. The local variable and loginSessionManagerProvider are the
      // same object. It needs localStorageProvider and loginCacheProvider from the lines just
      // above.
      LoginSessionManagerFactory loginSessionManagerFactory = (LoginSessionManagerFactory) (this.loginSessionManagerProvider = LoginSessionManagerFactory.create(serviceModule, this.preferenceStoreProvider, this.patientServiceProvider, this.configSourceProvider, this.okHttpClientProvider, this.localStorageProvider, this.loginCacheProvider, ScopedCoroutineOwnerFactory.create(), this.encryptionManagerProvider));
      // Reads fourteen providers from all three init steps, so it must stay after every one of
      // them.
      this.homeViewModelProvider = DashboardFactory.create(this.accountProvider, this.claimProvider, this.orderStatusProvider, this.benefitsProvider, this.syncProvider, this.prescriptionListProvider, this.ordersSummaryProvider, this.emergencyMessageProvider, this.preferenceStoreProvider, this.appPreferencesProvider, this.profileRepositoryProvider, this.coordinatorProvider, this.cartProvider, loginSessionManagerFactory);
      this.legalViewModelProvider = LegalFactory.create(this.accountProvider);
      this.profileLoaderProvider = aq.c_2.c(ProfileLoaderFactory.create(appServicesModule, this.clientProvider));
      // profileLoaderProvider is set on the line above, which is why this line follows it.
      this.m3pViewModelProvider = M3pFactory.create(this.benefitsProvider, this.profileLoaderProvider);
      // Needs searchResultProvider and coordinatorProvider, both set earlier in this method.
      this.pushNotificationsViewModelProvider = NotificationPreferencesFactory.create(this.accountProvider, this.searchResultProvider, this.coordinatorProvider);
    }
  }
}
