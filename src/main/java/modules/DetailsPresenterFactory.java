/*
 * Builds a DetailsPresenter from a ResourceProvider by calling
 * ProvidersModule.provideDetailsPresenter. get takes the ResourceProvider from the stored provider
 * each time it runs. The static provide serves callers that pass a ResourceProvider themselves.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import screens.DetailsPresenter;

/**
 * Supplies DetailsPresenter through ProvidersModule.provideDetailsPresenter, as the component calls it.
 */
public final class DetailsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;

    public DetailsPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static DetailsPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new DetailsPresenterFactory(module, resourceProviderProvider);
    }

    /**
     * checkNotNullFromProvides turns a null module result into NullPointerException.
     */
    public static DetailsPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDetailsPresenter(resourceProvider));
    }

    /**
     * The provider value is cast to ResourceProvider first, and a wrong type throws
     * ClassCastException.
     */
    @Override
    public DetailsPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
