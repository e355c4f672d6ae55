/*
 * Produces AppSettings by taking a PersistenceManager from the stored provider and passing it to
 * ApplicationModule.provideAppSettings. get is the lazy path and the static provideAppSettings is
 * the direct one; both end in the same null check.
 */
package modules;

import app.di.ApplicationModule;
import app.prefs.PersistenceManager;
import settings.AppSettings;

/**
 * Supplies AppSettings through ApplicationModule.provideAppSettings, as the component calls it.
 */
public final class AppSettingsFactory implements dagger.internal.Factory {
    public final ApplicationModule module;
    public final dagger.internal.Provider sharedPreferencesProviderProvider;

    public AppSettingsFactory(ApplicationModule module, dagger.internal.Provider sharedPreferencesProviderProvider) {
        this.module = module;
        this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
    }

    public static AppSettingsFactory create(ApplicationModule module, dagger.internal.Provider sharedPreferencesProviderProvider) {
        return new AppSettingsFactory(module, sharedPreferencesProviderProvider);
    }

    /**
     * checkNotNullFromProvides rejects a null module result with NullPointerException, so
     * consumers of AppSettings always get a value.
     */
    public static AppSettings provideAppSettings(ApplicationModule module, PersistenceManager sharedPreferencesProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppSettings(sharedPreferencesProvider));
    }

    /**
     * The provider's binding, not this class, decides whether the PersistenceManager read on each
     * call is shared.
     */
    @Override
    public AppSettings get() {
        return provideAppSettings(this.module, (PersistenceManager) this.sharedPreferencesProviderProvider.get());
    }
}
