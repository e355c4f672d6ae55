/*
 * Supplies a CarouselController built by ServiceModule.provideCarouselController from the
 * PreferenceStore held by its one provider. get() fetches the store again on each call and goes
 * through the static provideCarouselController, where a null result from the module raises
 * NullPointerException.
 */
package app.di;

import app.carousel2.CarouselController;
import app.common.PreferenceStore;

public final class CarouselControllerFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider preferenceStoreProvider;

    public CarouselControllerFactory(ServiceModule module, dagger.internal.Provider preferenceStoreProvider) {
        this.module = module;
        this.preferenceStoreProvider = preferenceStoreProvider;
    }

    public static CarouselControllerFactory create(ServiceModule module, dagger.internal.Provider preferenceStoreProvider) {
        return new CarouselControllerFactory(module, preferenceStoreProvider);
    }

    public static CarouselController provideCarouselController(ServiceModule module, PreferenceStore preferenceStoreManager) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCarouselController(preferenceStoreManager));
    }

    @Override
    public CarouselController get() {
        // The provider is raw, so this cast is the only type check on the store.
        return provideCarouselController(this.module, (PreferenceStore) this.preferenceStoreProvider.get());
    }
}
