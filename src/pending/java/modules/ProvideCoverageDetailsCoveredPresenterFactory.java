package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import melderel.MeldeRelCoverageCoveredPresenter;

/**
 * Supplies MeldeRelCoverageCoveredPresenter through ProvidersModule.provideCoverageDetailsCoveredPresenter, as the component calls it.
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

    public static MeldeRelCoverageCoveredPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return (MeldeRelCoverageCoveredPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoverageDetailsCoveredPresenter(resourceProvider));
    }

    @Override
    public MeldeRelCoverageCoveredPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
