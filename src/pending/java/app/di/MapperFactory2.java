package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.analytics.EsiPatientTracker;
import app.featureflags.FeatureFlagProvider;

/**
 * sourceProvider yields the FeatureFlagProvider the tracker is built from; it is resolved again on
 * every get().
 */
public final class MapperFactory2 implements d_2<EsiPatientTracker> {
  public final RepositoryModule module;

  public final h_2<FeatureFlagProvider> sourceProvider;

  public MapperFactory2(
      RepositoryModule module, h_2<FeatureFlagProvider> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public EsiPatientTracker get() {
    return provide(module, sourceProvider.get());
  }

  public static MapperFactory2 create(
      RepositoryModule module, h_2<FeatureFlagProvider> sourceProvider) {
    return new MapperFactory2(module, sourceProvider);
  }

  /**
   * Static form for callers already holding the flag provider; get() uses it too.
   */
  public static EsiPatientTracker provide(
      RepositoryModule module, FeatureFlagProvider featureFlagProvider) {
    return g_2.d(module.provideEsiPatientTracker(featureFlagProvider));
  }
}
