/*
 * Creates the PharmacyService from a Retrofit instance by calling
 * ServiceModule.provideProfileService, and rejects a null result.
 */
package modules;

import app.di.ServiceModule;
import app.remote.api.PharmacyService;

/**
 * Supplies the PharmacyService over the Retrofit through ServiceModule.provideProfileService, as the component calls it.
 */
public final class ProfileServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    /**
     * Must yield a retrofit2.Retrofit, since get() casts its value to that type.
     */
    public final dagger.internal.Provider retrofitProviderProvider;

    public ProfileServiceFactory(ServiceModule module, dagger.internal.Provider retrofitProviderProvider) {
        this.module = module;
        this.retrofitProviderProvider = retrofitProviderProvider;
    }

    public static ProfileServiceFactory create(ServiceModule module, dagger.internal.Provider retrofitProviderProvider) {
        return new ProfileServiceFactory(module, retrofitProviderProvider);
    }

    public static PharmacyService provideProfileService(ServiceModule module, retrofit2.Retrofit retrofitProvider) {
        // A null service from the module throws NullPointerException here.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileService(retrofitProvider));
    }

    @Override
    public PharmacyService get() {
        // Each call resolves the Retrofit instance again and requests a new service from the
        // module.
        return provideProfileService(this.module, (retrofit2.Retrofit) this.retrofitProviderProvider.get());
    }
}
