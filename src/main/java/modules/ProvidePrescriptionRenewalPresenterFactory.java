/*
 * Returns a PrescriptionRenewalPresenter on each get() by obtaining a ResourceProvider from the
 * stored provider and passing it to providePrescriptionRenewalPresenter. The module's result is
 * checked for null first, and no result is cached in this class.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import prescriptions.PrescriptionRenewalPresenter;

/**
 * Supplies PrescriptionRenewalPresenter through ProvidersModule.providePrescriptionRenewalPresenter, as the component calls it.
 */
public final class ProvidePrescriptionRenewalPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * get() casts this raw provider's value to ResourceProvider.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvidePrescriptionRenewalPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvidePrescriptionRenewalPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvidePrescriptionRenewalPresenterFactory(module, resourceProviderProvider);
    }

    public static PrescriptionRenewalPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // Throws NullPointerException rather than returning a null presenter.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionRenewalPresenter(resourceProvider));
    }

    @Override
    public PrescriptionRenewalPresenter get() {
        // Fetches a value from the provider on every call; whether that is a new ResourceProvider
        // depends on how the provider is bound.
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
