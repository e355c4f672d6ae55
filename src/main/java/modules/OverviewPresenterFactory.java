/*
 * Builds an OverviewPresenter on demand. It pulls a ResourceProvider from its stored provider,
 * passes it to the module's factory method and rejects a null result. The static provide serves
 * callers that already hold a ResourceProvider, while get() resolves the dependency itself.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import screens.OverviewPresenter;

/**
 * Supplies OverviewPresenter through ProvidersModule.provideOverviewPresenter, as the component calls it.
 */
public final class OverviewPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * get() casts this raw provider's value to ResourceProvider, so it must supply one or the
     * lookup throws ClassCastException.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public OverviewPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static OverviewPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new OverviewPresenterFactory(module, resourceProviderProvider);
    }

    public static OverviewPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null, so a
        // caller never receives a null presenter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOverviewPresenter(resourceProvider));
    }

    @Override
    public OverviewPresenter get() {
        // Nothing is cached here: each call asks the provider again and builds a new presenter
        // through the module.
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
