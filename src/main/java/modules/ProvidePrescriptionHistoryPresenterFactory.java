/*
 * Supplies a PrescriptionHistoryPresenter by taking a ResourceProvider from its single provider
 * and passing it to the module's providePrescriptionHistoryPresenter. The returned object is
 * checked to be non-null before it is handed back. Each get() performs the lookup and the module
 * call afresh.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import prescriptions.PrescriptionHistoryPresenter;

/**
 * Supplies PrescriptionHistoryPresenter through ProvidersModule.providePrescriptionHistoryPresenter, as the component calls it.
 */
public final class ProvidePrescriptionHistoryPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider; its value is cast to ResourceProvider, so a binding of another type fails when
     * get() runs.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvidePrescriptionHistoryPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvidePrescriptionHistoryPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvidePrescriptionHistoryPresenterFactory(module, resourceProviderProvider);
    }

    public static PrescriptionHistoryPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // A null from the module becomes a NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionHistoryPresenter(resourceProvider));
    }

    @Override
    public PrescriptionHistoryPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
