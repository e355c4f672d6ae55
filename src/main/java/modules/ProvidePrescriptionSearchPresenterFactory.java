/*
 * Produces a PrescriptionSearchPresenter: get() reads a ResourceProvider from its provider and
 * calls the module's providePrescriptionSearchPresenter with it. It returns the result only if it
 * is non-null. Each invocation repeats the lookup and the module call.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import prescriptions.PrescriptionSearchPresenter;

/**
 * Supplies PrescriptionSearchPresenter through ProvidersModule.providePrescriptionSearchPresenter, as the component calls it.
 */
public final class ProvidePrescriptionSearchPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider; get() casts its value to ResourceProvider.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvidePrescriptionSearchPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvidePrescriptionSearchPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvidePrescriptionSearchPresenterFactory(module, resourceProviderProvider);
    }

    /**
     * Static, so the same construction path works without a factory instance; a null module result
     * throws NullPointerException.
     */
    public static PrescriptionSearchPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionSearchPresenter(resourceProvider));
    }

    @Override
    public PrescriptionSearchPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
