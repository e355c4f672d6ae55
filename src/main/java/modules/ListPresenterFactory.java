/*
 * Builds a ListPresenter from a ResourceProvider via ProvidersModule.provideListPresenter. get
 * pulls the ResourceProvider from the stored provider only when it runs. The static provide gives
 * the same result for a value the caller supplies.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import screens.ListPresenter;

/**
 * Supplies ListPresenter through ProvidersModule.provideListPresenter, as the component calls it.
 */
public final class ListPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;

    public ListPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ListPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ListPresenterFactory(module, resourceProviderProvider);
    }

    /**
     * A null from the module becomes a NullPointerException here.
     */
    public static ListPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideListPresenter(resourceProvider));
    }

    /**
     * Casts the provider value to ResourceProvider before delegating.
     */
    @Override
    public ListPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
