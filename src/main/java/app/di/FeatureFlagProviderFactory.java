/*
 * Supplies a FeatureFlagProvider by letting RepositoryModule combine a
 * SwitchingFeatureFlagProvider and a LaunchDarklyFeatureFlagProvider. get() resolves both
 * providers, the switching one first, and passes them to the static provide. Which of the two
 * backs the result, or how they are combined, is decided by the module alone and not by this
 * factory.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.featureflags.FeatureFlagProvider;
import app.featureflags.LaunchDarklyFeatureFlagProvider;
import app.featureflags.SwitchingFeatureFlagProvider;

public final class FeatureFlagProviderFactory 
    implements Factory<FeatureFlagProvider> {
  public final RepositoryModule module;

  /**
   * Resolved before ldpProvider in get(); each call asks both providers again.
   */
  public final Provider<SwitchingFeatureFlagProvider> swpProvider;

  public final Provider<LaunchDarklyFeatureFlagProvider> ldpProvider;

  public FeatureFlagProviderFactory(
      RepositoryModule module,
      Provider<SwitchingFeatureFlagProvider> swpProvider,
      Provider<LaunchDarklyFeatureFlagProvider> ldpProvider) {
    this.module = module;
    this.swpProvider = swpProvider;
    this.ldpProvider = ldpProvider;
  }

  @Override
  public FeatureFlagProvider get() {
    return provide(module, swpProvider.get(), ldpProvider.get());
  }

  public static FeatureFlagProviderFactory create(
      RepositoryModule module,
      Provider<SwitchingFeatureFlagProvider> swpProvider,
      Provider<LaunchDarklyFeatureFlagProvider> ldpProvider) {
    return new FeatureFlagProviderFactory(module, swpProvider, ldpProvider);
  }

  public static FeatureFlagProvider provide(
      RepositoryModule module,
      SwitchingFeatureFlagProvider switchingProvider,
      LaunchDarklyFeatureFlagProvider launchDarklyProvider) {
    // Argument order matches the module method, and the two types differ, so a swap would not
    // compile; a null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFeatureFlagProvider(switchingProvider, launchDarklyProvider));
  }
}
