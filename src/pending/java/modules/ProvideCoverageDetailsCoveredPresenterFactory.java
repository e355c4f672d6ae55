package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import requestrx.CoverageDetailsCoveredPresenter;

/**
 * Supplies CoverageDetailsCoveredPresenter through ProvidersModule.provideCoverageDetailsCoveredPresenter, as the component calls it.
 */
public final class ProvideCoverageDetailsCoveredPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideCoverageDetailsCoveredPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideCoverageDetailsCoveredPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideCoverageDetailsCoveredPresenterFactory(module, resourceProviderProvider);
    }

    public static CoverageDetailsCoveredPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return (CoverageDetailsCoveredPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoverageDetailsCoveredPresenter(resourceProvider));
    }

    @Override
    public CoverageDetailsCoveredPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
