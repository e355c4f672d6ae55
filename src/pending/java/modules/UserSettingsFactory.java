package modules;

import app.di.ApplicationModule;

/**
 * Supplies Object through ApplicationModule.provideUserSettings, as the component calls it.
 */
public final class UserSettingsFactory implements dagger.internal.Factory {
    public final ApplicationModule module;
    public final dagger.internal.Provider sharedPreferencesProviderProvider;

    public UserSettingsFactory(ApplicationModule module, dagger.internal.Provider sharedPreferencesProviderProvider) {
        this.module = module;
        this.sharedPreferencesProviderProvider = sharedPreferencesProviderProvider;
    }

    public static UserSettingsFactory create(ApplicationModule module, dagger.internal.Provider sharedPreferencesProviderProvider) {
        return new UserSettingsFactory(module, sharedPreferencesProviderProvider);
    }

    public static Object provideUserSettings(ApplicationModule module, Object sharedPreferencesProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserSettings(sharedPreferencesProvider));
    }

    @Override
    public Object get() {
        return provideUserSettings(this.module, (Object) this.sharedPreferencesProviderProvider.get());
    }
}
