package modules;

import app.analytics.FeatureFlags;
import app.di.ProvidersModule;
import data.ResourceProvider;
import prescription.filter.PrescriptionFilterPresenter;

/**
 * Supplies PrescriptionFilterPresenter through ProvidersModule.providePrescriptionFilterPresenter, as the component calls it.
 */
public final class ProvidePrescriptionFilterPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;
    public final dagger.internal.Provider featureFlagsProvider;

    public ProvidePrescriptionFilterPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider featureFlagsProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
        this.featureFlagsProvider = featureFlagsProvider;
    }

    public static ProvidePrescriptionFilterPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider featureFlagsProvider) {
        return new ProvidePrescriptionFilterPresenterFactory(module, resourceProviderProvider, featureFlagsProvider);
    }

    public static PrescriptionFilterPresenter provide(ProvidersModule module, ResourceProvider resourceProvider, FeatureFlags featureFlags) {
        return (PrescriptionFilterPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionFilterPresenter(resourceProvider, featureFlags));
    }

    @Override
    public PrescriptionFilterPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get(), (FeatureFlags) this.featureFlagsProvider.get());
    }
}
