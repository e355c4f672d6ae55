/*
 * Supplies a LaunchDarklyFeatureFlagProvider that RepositoryModule builds from the Application and
 * a PreferenceStore. The factory holds the module and two providers; get() resolves both, the
 * application first, and hands them to the static provide, which also serves callers that already
 * hold the values. Both paths end in the same null check on the module's result.
 */
package app.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.common.PreferenceStore;
import app.featureflags.LaunchDarklyFeatureFlagProvider;

public final class ConfigStoreFactory 
    implements Factory<LaunchDarklyFeatureFlagProvider> {
  public final RepositoryModule module;

  public final Provider<Application> applicationProvider;

  /**
   * Yields the PreferenceStore passed as the module's second argument; it is resolved again on
   * each get().
   */
  public final Provider<PreferenceStore> clientProvider;

  public ConfigStoreFactory(
      RepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceStore> clientProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public LaunchDarklyFeatureFlagProvider get() {
    return provide(module, applicationProvider.get(), clientProvider.get());
  }

  public static ConfigStoreFactory create(
      RepositoryModule module,
      Provider<Application> applicationProvider,
      Provider<PreferenceStore> clientProvider) {
    return new ConfigStoreFactory(module, applicationProvider, clientProvider);
  }

  public static LaunchDarklyFeatureFlagProvider provide(
      RepositoryModule module, Application application, PreferenceStore preferenceStore) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        module.provideLaunchDarklyFeatureFlagProvider(
        application, preferenceStore));
  }
}
