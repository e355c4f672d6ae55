/*
 * Creates a PharmacySearchRepository from a PharmacyService and a LocationProvider: get() resolves
 * both from the stored providers and passes them, with the DomainModule, to the static
 * providePharmacySearchRepository, which calls the module and null-checks the result.
 */
package modules;

import app.di.DomainModule;
import app.remote.api.PharmacyService;
import location.LocationProvider;
import pharmacy.PharmacySearchRepository;

/**
 * Supplies PharmacySearchRepository through DomainModule.providePharmacySearchRepository, as the component calls it.
 */
public final class RepositoryModule_ProvidePharmacySearchRepositoryFactory implements dagger.internal.Factory {
    public final DomainModule module;
    /**
     * arg0Provider must yield a PharmacyService and arg1Provider a LocationProvider; get() casts
     * each and throws ClassCastException on a mismatch.
     */
    public final dagger.internal.Provider arg0Provider;
    public final dagger.internal.Provider arg1Provider;

    public RepositoryModule_ProvidePharmacySearchRepositoryFactory(DomainModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider arg1Provider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.arg1Provider = arg1Provider;
    }

    public static RepositoryModule_ProvidePharmacySearchRepositoryFactory create(DomainModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider arg1Provider) {
        return new RepositoryModule_ProvidePharmacySearchRepositoryFactory(module, arg0Provider, arg1Provider);
    }

    public static PharmacySearchRepository providePharmacySearchRepository(DomainModule module, PharmacyService arg0, LocationProvider arg1) {
        // A null from the module raises NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePharmacySearchRepository(arg0, arg1));
    }

    @Override
    public PharmacySearchRepository get() {
        // The service is resolved before the location provider; each call repeats both lookups and
        // the module call.
        return providePharmacySearchRepository(this.module, (PharmacyService) this.arg0Provider.get(), (LocationProvider) this.arg1Provider.get());
    }
}
