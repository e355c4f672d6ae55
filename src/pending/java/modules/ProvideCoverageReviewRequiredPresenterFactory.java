package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import melderel.MeldeRelCoverageReviewRequiredPresenter;

/**
 * Supplies MeldeRelCoverageReviewRequiredPresenter through ProvidersModule.provideCoverageReviewRequiredPresenter, as the component calls it.
 */
public final class ProvideCoverageReviewRequiredPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvideCoverageReviewRequiredPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvideCoverageReviewRequiredPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvideCoverageReviewRequiredPresenterFactory(module, resourceProviderProvider);
    }

    public static MeldeRelCoverageReviewRequiredPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return (MeldeRelCoverageReviewRequiredPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCoverageReviewRequiredPresenter(resourceProvider));
    }

    @Override
    public MeldeRelCoverageReviewRequiredPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
