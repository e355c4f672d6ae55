package modules;

import app.di.ProvidersModule;
import app.prescription.PrescriptionListPresenter;
import data.ResourceProvider;

/**
 * Supplies PrescriptionListPresenter through ProvidersModule.providePrescriptionListPresenter, as the component calls it.
 */
public final class ProvidePrescriptionListPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvidePrescriptionListPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvidePrescriptionListPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvidePrescriptionListPresenterFactory(module, resourceProviderProvider);
    }

    public static PrescriptionListPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return (PrescriptionListPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionListPresenter(resourceProvider));
    }

    @Override
    public PrescriptionListPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
