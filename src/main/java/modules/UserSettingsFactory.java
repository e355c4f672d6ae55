/*
 * Produces the PreferenceStore by passing ApplicationModule.provideUserSettings a
 * PersistenceManager read from sharedPreferencesProviderProvider. Its static method is named
 * provideUserSettings rather than provide. get() calls it on every request and stores nothing.
 */
package modules;

import app.common.PreferenceStore;
import app.di.ApplicationModule;
import app.prefs.PersistenceManager;

/**
 * Supplies the user settings (a PreferenceStore) through ApplicationModule.provideUserSettings, as the component calls it.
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

    public static PreferenceStore provideUserSettings(ApplicationModule module, PersistenceManager sharedPreferencesProvider) {
        // A null PreferenceStore from the module throws NullPointerException here instead of being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUserSettings(sharedPreferencesProvider));
    }

    @Override
    public PreferenceStore get() {
        return provideUserSettings(this.module, (PersistenceManager) this.sharedPreferencesProviderProvider.get());
    }
}
