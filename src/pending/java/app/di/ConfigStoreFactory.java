package app.di;

import android.app.Application;
import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.common.PreferenceStore;
import app.featureflags.LaunchDarklyFeatureFlagProvider;

/**
 * Builds the flag provider from the Application and the PreferenceStore, which clientProvider
 * yields; both are resolved on each get().
 */
public final class ConfigStoreFactory 
    implements d_2<LaunchDarklyFeatureFlagProvider> {
  public final RepositoryModule module;

  public final h_2<Application> applicationProvider;

  public final h_2<PreferenceStore> clientProvider;

  public ConfigStoreFactory(
      RepositoryModule module,
      h_2<Application> applicationProvider,
      h_2<PreferenceStore> clientProvider) {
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
      h_2<Application> applicationProvider,
      h_2<PreferenceStore> clientProvider) {
    return new ConfigStoreFactory(module, applicationProvider, clientProvider);
  }

  /**
   * Static form for callers already holding both values; application comes first, preference store
   * second.
   */
  public static LaunchDarklyFeatureFlagProvider provide(
      RepositoryModule module, Application application, PreferenceStore preferenceStore) {
    return g_2.d(
        module.provideLaunchDarklyFeatureFlagProvider(
        application, preferenceStore));
  }
}
