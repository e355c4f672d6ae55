/*
 * Supplies a PrescriptionTransferPresenter built by providePrescriptionTransferPresenter from a
 * ResourceProvider. get() takes that ResourceProvider from the stored provider on every call. The
 * module's return value passes through a non-null check before it is returned.
 */
package modules;

import app.di.ProvidersModule;
import data.ResourceProvider;
import prescriptions.PrescriptionTransferPresenter;

/**
 * Supplies PrescriptionTransferPresenter through ProvidersModule.providePrescriptionTransferPresenter, as the component calls it.
 */
public final class ProvidePrescriptionTransferPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Cast to ResourceProvider in get(); a binding of another type surfaces there as
     * ClassCastException.
     */
    public final dagger.internal.Provider resourceProviderProvider;

    public ProvidePrescriptionTransferPresenterFactory(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        this.module = module;
        this.resourceProviderProvider = resourceProviderProvider;
    }

    public static ProvidePrescriptionTransferPresenterFactory create(ProvidersModule module, dagger.internal.Provider resourceProviderProvider) {
        return new ProvidePrescriptionTransferPresenterFactory(module, resourceProviderProvider);
    }

    public static PrescriptionTransferPresenter provide(ProvidersModule module, ResourceProvider resourceProvider) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionTransferPresenter(resourceProvider));
    }

    @Override
    public PrescriptionTransferPresenter get() {
        return provide(this.module, (ResourceProvider) this.resourceProviderProvider.get());
    }
}
