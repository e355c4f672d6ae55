/*
 * Builds a PharmacyPresenter from three values resolved through stored providers: a
 * PrescriptionRepository, a ResourceProvider and a third value of unspecified type. All three go
 * to ProvidersModule.providePharmacyPresenter in that order, and a null result is rejected.
 */
package modules;

import app.di.ProvidersModule;
import app.prescriptions.PrescriptionRepository;
import data.ResourceProvider;
import pharmacy.PharmacyPresenter;

/**
 * Supplies PharmacyPresenter through ProvidersModule.providePharmacyPresenter, as the component calls it.
 */
public final class PharmacyPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield a PrescriptionRepository, since get() casts its value to that type.
     */
    public final dagger.internal.Provider arg0Provider;
    /**
     * Must yield a ResourceProvider; the cast in get() fails with ClassCastException otherwise.
     */
    public final dagger.internal.Provider resourceProviderProvider;
    /**
     * Its value is passed on as a plain Object with no cast, so any type check falls to the module
     * method.
     */
    public final dagger.internal.Provider arg2Provider;

    public PharmacyPresenterFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider arg2Provider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.resourceProviderProvider = resourceProviderProvider;
        this.arg2Provider = arg2Provider;
    }

    public static PharmacyPresenterFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider resourceProviderProvider, dagger.internal.Provider arg2Provider) {
        return new PharmacyPresenterFactory(module, arg0Provider, resourceProviderProvider, arg2Provider);
    }

    public static PharmacyPresenter provide(ProvidersModule module, PrescriptionRepository arg0, ResourceProvider resourceProvider, Object arg2) {
        // A null presenter from the module throws NullPointerException here instead of being
        // returned.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePharmacyPresenter(arg0, resourceProvider, arg2));
    }

    @Override
    public PharmacyPresenter get() {
        // The providers are queried left to right (repository, resources, third value) on every
        // call, with nothing cached.
        return provide(this.module, (PrescriptionRepository) this.arg0Provider.get(), (ResourceProvider) this.resourceProviderProvider.get(), this.arg2Provider.get());
    }
}
