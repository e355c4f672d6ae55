/*
 * Builds a BenefitsSummaryPresenter by passing a ResourceProvider, fetched from its stored
 * provider, to ProvidersModule.provideBenefitsSummaryPresenter, and rejects a null result.
 */
package modules;

import app.di.ProvidersModule;
import benefits.BenefitsSummaryPresenter;
import data.ResourceProvider;

/**
 * Supplies BenefitsSummaryPresenter through ProvidersModule.provideBenefitsSummaryPresenter, as the component calls it.
 */
public final class ProvideBenefitsSummaryPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * get() casts this provider's value to ResourceProvider, so a provider of any other type
     * throws ClassCastException.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideBenefitsSummaryPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideBenefitsSummaryPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideBenefitsSummaryPresenterFactory(module, resourceProviderProvider);
    }

    public static BenefitsSummaryPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // A null presenter from the module becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideBenefitsSummaryPresenter(resourceProvider));
    }

    @Override
    public BenefitsSummaryPresenter get() {
        // Each call resolves the ResourceProvider anew and asks the module for a new presenter;
        // nothing is cached.
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
