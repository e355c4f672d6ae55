/*
 * Produces a CarouselController by fetching a PreferenceStore from the held provider and handing
 * it to ServiceModule.provideCarouselController. get wraps the static provideAppPreferences, which
 * the component may also call directly with a store it already has.
 */
package modules;

import app.carousel2.CarouselController;
import app.common.PreferenceStore;
import app.di.ServiceModule;

/**
 * Supplies the CarouselController the home view model takes, through ServiceModule.provideCarouselController.
 */
public final class AppPreferencesFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    /**
     * get casts this provider's value to PreferenceStore, so any other type fails there with
     * ClassCastException.
     */
    public final dagger.internal.Provider preferenceStoreProviderProvider;

    public AppPreferencesFactory(ServiceModule module, dagger.internal.Provider preferenceStoreProviderProvider) {
        this.module = module;
        this.preferenceStoreProviderProvider = preferenceStoreProviderProvider;
    }

    public static AppPreferencesFactory create(ServiceModule module, dagger.internal.Provider preferenceStoreProviderProvider) {
        return new AppPreferencesFactory(module, preferenceStoreProviderProvider);
    }

    /**
     * A null from the module becomes a NullPointerException here instead of a null result.
     */
    public static CarouselController provideAppPreferences(ServiceModule module, PreferenceStore preferenceStoreProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCarouselController(preferenceStoreProvider));
    }

    @Override
    public CarouselController get() {
        return provideAppPreferences(this.module, (PreferenceStore) this.preferenceStoreProviderProvider.get());
    }
}
