package app.di;

import app.analytics.FeatureFlags;
import app.remote.api.PharmacyService;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.network2.SessionInterceptor;
import app.repository.RegistrationService;

/**
 * Builds RegistrationService from ServiceModule and three providers, each resolved again on every
 * get().
 */
public final class RegistrationServiceFactory implements d_2<RegistrationService> {
  public final ServiceModule module;

  public final h_2<PharmacyService> pharmacyServiceProvider;

  public final h_2<SessionInterceptor> sessionInterceptorProvider;

  public final h_2<FeatureFlags> featureFlagsProvider;

  public RegistrationServiceFactory(ServiceModule module, h_2<PharmacyService> pharmacyServiceProvider,
      h_2<SessionInterceptor> sessionInterceptorProvider,
      h_2<FeatureFlags> featureFlagsProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  /**
   * Java evaluates arguments left to right, so the service, interceptor and flags providers are
   * asked in that order on each call.
   */
  @Override
  public RegistrationService get() {
    return provideRegistrationService(module, pharmacyServiceProvider.get(), sessionInterceptorProvider.get(), featureFlagsProvider.get());
  }

  public static RegistrationServiceFactory create(ServiceModule module,
      h_2<PharmacyService> pharmacyServiceProvider,
      h_2<SessionInterceptor> sessionInterceptorProvider,
      h_2<FeatureFlags> featureFlagsProvider) {
    return new RegistrationServiceFactory(module, pharmacyServiceProvider, sessionInterceptorProvider, featureFlagsProvider);
  }

  /**
   * Static, so a caller that already holds the three dependencies can build the service without a
   * factory instance.
   */
  public static RegistrationService provideRegistrationService(ServiceModule instance,
      PharmacyService pharmacyService, SessionInterceptor sessionInterceptor, FeatureFlags featureFlags) {
    return g_2.d(instance.provideRegistrationService(pharmacyService, sessionInterceptor, featureFlags));
  }
}
