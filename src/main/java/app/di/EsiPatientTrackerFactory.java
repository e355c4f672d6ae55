/*
 * Supplies an EsiPatientTracker that RepositoryModule builds from a FeatureFlagProvider. The
 * factory keeps the module and a provider of that flag source; get() resolves the provider on each
 * call and passes the value to the static provide, which callers already holding a
 * FeatureFlagProvider can also use directly.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics.EsiPatientTracker;
import app.featureflags.FeatureFlagProvider;

public final class EsiPatientTrackerFactory implements Factory<EsiPatientTracker> {
  public final RepositoryModule module;

  public final Provider<FeatureFlagProvider> sourceProvider;

  public EsiPatientTrackerFactory(
      RepositoryModule module, Provider<FeatureFlagProvider> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public EsiPatientTracker get() {
    return provide(module, sourceProvider.get());
  }

  public static EsiPatientTrackerFactory create(
      RepositoryModule module, Provider<FeatureFlagProvider> sourceProvider) {
    return new EsiPatientTrackerFactory(module, sourceProvider);
  }

  public static EsiPatientTracker provide(
      RepositoryModule module, FeatureFlagProvider featureFlagProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(module.provideEsiPatientTracker(featureFlagProvider));
  }
}
