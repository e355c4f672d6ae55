package modules;

import app.common.PreferenceStore;
import app.di.ServiceModule;

/**
 * Supplies Object through ServiceModule.provideAppPreferences, as the component calls it.
 */
public final class AppPreferencesFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider preferenceStoreProviderProvider;

    public AppPreferencesFactory(ServiceModule module, dagger.internal.Provider preferenceStoreProviderProvider) {
        this.module = module;
        this.preferenceStoreProviderProvider = preferenceStoreProviderProvider;
    }

    public static AppPreferencesFactory create(ServiceModule module, dagger.internal.Provider preferenceStoreProviderProvider) {
        return new AppPreferencesFactory(module, preferenceStoreProviderProvider);
    }

    public static Object provideAppPreferences(ServiceModule module, PreferenceStore preferenceStoreProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppPreferences(preferenceStoreProvider));
    }

    @Override
    public Object get() {
        return provideAppPreferences(this.module, (PreferenceStore) this.preferenceStoreProviderProvider.get());
    }
}
