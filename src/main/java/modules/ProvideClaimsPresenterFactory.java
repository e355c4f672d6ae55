/*
 * Builds a ClaimsPresenter from an untyped first value and a ResourceProvider, both fetched from
 * stored providers and passed to ProvidersModule.provideClaimsPresenter. A null result is
 * rejected.
 */
package modules;

import app.di.ProvidersModule;
import claims.ClaimsPresenter;
import data.ResourceProvider;

/**
 * Supplies ClaimsPresenter through ProvidersModule.provideClaimsPresenter, as the component calls it.
 */
public final class ProvideClaimsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Its value is passed to the module as a plain Object with no cast here, so any type mismatch
     * surfaces in the module.
     */
    public final dagger.internal.Provider arg0Provider;
    /**
     * Must yield a ResourceProvider, because get() casts its value to that type.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideClaimsPresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideClaimsPresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideClaimsPresenterFactory(module, arg0Provider, resourceProviderProvider);
    }

    public static ClaimsPresenter provide(ProvidersModule module, Object arg0, ResourceProvider resourceProvider) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideClaimsPresenter(arg0, resourceProvider));
    }

    @Override
    public ClaimsPresenter get() {
        // The first provider is queried before the resource provider, and the module is called
        // again on each call.
        return provide(this.module, this.arg0Provider.get(), (ResourceProvider) this.resourceProviderProvider.get());
    }
}
