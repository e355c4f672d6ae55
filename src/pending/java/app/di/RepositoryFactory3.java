package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.featureflags.FeatureFlagProvider;
import app.featureflags.LaunchDarklyFeatureFlagProvider;
import app.featureflags.SwitchingFeatureFlagProvider;

/**
 * Combines the switching provider and the second flag provider into the FeatureFlagProvider the
 * module returns; both are resolved on each get().
 */
public final class RepositoryFactory3 
    implements d_2<FeatureFlagProvider> {
  public final RepositoryModule module;

  public final h_2<SwitchingFeatureFlagProvider> swpProvider;

  public final h_2<LaunchDarklyFeatureFlagProvider> ldpProvider;

  public RepositoryFactory3(
      RepositoryModule module,
      h_2<SwitchingFeatureFlagProvider> swpProvider,
      h_2<LaunchDarklyFeatureFlagProvider> ldpProvider) {
    this.module = module;
    this.swpProvider = swpProvider;
    this.ldpProvider = ldpProvider;
  }

  @Override
  public FeatureFlagProvider get() {
    return provide(module, swpProvider.get(), ldpProvider.get());
  }

  public static RepositoryFactory3 create(
      RepositoryModule module,
      h_2<SwitchingFeatureFlagProvider> swpProvider,
      h_2<LaunchDarklyFeatureFlagProvider> ldpProvider) {
    return new RepositoryFactory3(module, swpProvider, ldpProvider);
  }

  /**
   * Argument order matches the module method: switching provider first, then the other one.
   */
  public static FeatureFlagProvider provide(
      RepositoryModule module,
      SwitchingFeatureFlagProvider switchingProvider,
      LaunchDarklyFeatureFlagProvider launchDarklyProvider) {
    return g_2.d(module.provideFeatureFlagProvider(switchingProvider, launchDarklyProvider));
  }
}
