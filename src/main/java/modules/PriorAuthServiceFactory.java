/*
 * Supplies the prior-authorization repository by handing a PharmacyService and a TempFileStore to
 * ServiceModule.provideStorageApi. The result is null-checked and then cast to
 * PriorAuthorizationRepository. get() resolves both inputs from stored providers on every call.
 */
package modules;

import app.di.ServiceModule;
import app.navigation3.TempFileStore;
import app.remote.api.PharmacyService;
import com.fentero.core.data.local.prior_authorization.PriorAuthorizationRepository;

/**
 * Supplies the PriorAuthorizationRepository the prior-authorization view models take, through
 * ServiceModule.provideStorageApi (which builds PriorAuthorizationRepositoryImpl).
 */
public final class PriorAuthServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    /**
     * get() casts this provider's value to PharmacyService, so it must supply that service.
     */
    public final dagger.internal.Provider retrofitProviderProvider;
    /**
     * get() casts this provider's value to TempFileStore; it becomes the module's second argument.
     */
    public final dagger.internal.Provider tokenManagerProviderProvider;

    public PriorAuthServiceFactory(ServiceModule module, dagger.internal.Provider retrofitProviderProvider, dagger.internal.Provider tokenManagerProviderProvider) {
        this.module = module;
        this.retrofitProviderProvider = retrofitProviderProvider;
        this.tokenManagerProviderProvider = tokenManagerProviderProvider;
    }

    public static PriorAuthServiceFactory create(ServiceModule module, dagger.internal.Provider retrofitProviderProvider, dagger.internal.Provider tokenManagerProviderProvider) {
        return new PriorAuthServiceFactory(module, retrofitProviderProvider, tokenManagerProviderProvider);
    }

    public static PriorAuthorizationRepository providePriorAuthService(ServiceModule module, PharmacyService retrofitProvider, TempFileStore tokenManagerProvider) {
        // The null check comes first, and then the cast narrows the result, which throws
        // ClassCastException if the module returns another type.
        return (PriorAuthorizationRepository) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStorageApi(retrofitProvider, tokenManagerProvider));
    }

    @Override
    public PriorAuthorizationRepository get() {
        // The PharmacyService provider is queried before the TempFileStore provider, and nothing
        // is cached between calls.
        return providePriorAuthService(this.module, (PharmacyService) this.retrofitProviderProvider.get(), (TempFileStore) this.tokenManagerProviderProvider.get());
    }
}
