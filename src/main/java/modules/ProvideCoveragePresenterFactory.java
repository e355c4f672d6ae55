/*
 * Builds a CoveragePresenter from an untyped first value and a ResourceProvider, both resolved
 * from stored providers and passed to ProvidersModule.provideCoveragePresenter. The result is
 * rejected if null.
 */
package modules;

import app.di.ProvidersModule;
import benefits.CoveragePresenter;
import data.ResourceProvider;

/**
 * Supplies CoveragePresenter through ProvidersModule.provideCoveragePresenter, as the component calls it.
 */
public final class ProvideCoveragePresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Its value is handed to the module as a plain Object with no cast, so type checking falls to
     * the module method.
     */
    public final dagger.internal.Provider arg0Provider;
    /**
     * Must yield a ResourceProvider, because get() casts its value to that type.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideCoveragePresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideCoveragePresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideCoveragePresenterFactory(module, arg0Provider, resourceProviderProvider);
    }

    public static CoveragePresenter provide(ProvidersModule module, Object arg0, ResourceProvider resourceProvider) {
        // A null presenter from the module throws NullPointerException here rather than being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoveragePresenter(arg0, resourceProvider));
    }

    @Override
    public CoveragePresenter get() {
        // Arguments are evaluated left to right, so the first provider is called before the
        // resource provider on every call.
        return provide(this.module, this.arg0Provider.get(), (ResourceProvider) this.resourceProviderProvider.get());
    }
}
