/*
 * Supplies a RegistrationService built by ServiceModule from a PharmacyService, a
 * SessionInterceptor and FeatureFlags. get() resolves the three providers on each call and passes
 * their values to the static method. That method forwards them to the module and throws
 * NullPointerException on a null result, and this factory caches no instance.
 */
package app.di;

import app.analytics.FeatureFlags;
import app.remote.api.PharmacyService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.network2.SessionInterceptor;
import app.repository.RegistrationService;

public final class RegistrationServiceFactory implements Factory<RegistrationService> {
  public final ServiceModule module;

  public final Provider<PharmacyService> pharmacyServiceProvider;

  /**
   * Resolved second in get(), after PharmacyService and before FeatureFlags.
   */
  public final Provider<SessionInterceptor> sessionInterceptorProvider;

  public final Provider<FeatureFlags> featureFlagsProvider;

  public RegistrationServiceFactory(ServiceModule module, Provider<PharmacyService> pharmacyServiceProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    this.module = module;
    this.pharmacyServiceProvider = pharmacyServiceProvider;
    this.sessionInterceptorProvider = sessionInterceptorProvider;
    this.featureFlagsProvider = featureFlagsProvider;
  }

  @Override
  public RegistrationService get() {
    // Left-to-right evaluation fixes the order of resolution; if the SessionInterceptor provider
    // throws, FeatureFlags is never resolved and the module is never called.
    return provideRegistrationService(module, pharmacyServiceProvider.get(), sessionInterceptorProvider.get(), featureFlagsProvider.get());
  }

  public static RegistrationServiceFactory create(ServiceModule module,
      Provider<PharmacyService> pharmacyServiceProvider,
      Provider<SessionInterceptor> sessionInterceptorProvider,
      Provider<FeatureFlags> featureFlagsProvider) {
    return new RegistrationServiceFactory(module, pharmacyServiceProvider, sessionInterceptorProvider, featureFlagsProvider);
  }

  public static RegistrationService provideRegistrationService(ServiceModule instance,
      PharmacyService pharmacyService, SessionInterceptor sessionInterceptor, FeatureFlags featureFlags) {
    return Preconditions.checkNotNullFromProvides(instance.provideRegistrationService(pharmacyService, sessionInterceptor, featureFlags));
  }
}
