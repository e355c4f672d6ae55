/*
 * Builds a HomePresenter from a ResourceProvider and a second, untyped value through
 * ProvidersModule.provideHomePresenter. get reads both providers, the ResourceProvider first, and
 * passes the values on in that order.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import home.HomePresenter;

/**
 * Supplies HomePresenter through ProvidersModule.provideHomePresenter, as the component calls it.
 */
public final class HomePresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;
    /**
     * get forwards this provider's value as Object with no cast, so this class imposes no type on
     * it.
     */
    public final dagger.internal.Provider arg1Provider;

    public HomePresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider arg1Provider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
        this.arg1Provider = arg1Provider;
    }

    public static HomePresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider arg1Provider) {
        return new HomePresenterFactory(module, resourceProviderProvider, arg1Provider);
    }

    /**
     * A null module result throws NullPointerException rather than being handed to the caller.
     */
    public static HomePresenter provide(ProvidersModule module, ResourceProvider resourceProvider, Object arg1) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideHomePresenter(resourceProvider, arg1));
    }

    @Override
    public HomePresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get(), this.arg1Provider.get());
    }
}
