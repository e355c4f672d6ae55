/*
 * Wires an EmergencyMessageRepository from the PharmacyService and an EmergencyMessageCache, both
 * taken from providers saved at construction. get() resolves the service, then the cache, and
 * hands them to the static provideEmergencyMessageRepository. That method calls
 * ServiceModule.provideEmergencyMessageRepository and rejects a null result with
 * NullPointerException.
 */
package app.di;

import app.remote.api.PharmacyService;
import emergency.EmergencyMessageRepository;

import com.fentero.core.data.local.cache.EmergencyMessageCache;

public final class EmergencyMessageRepositoryFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider pharmacyServiceProvider;
    public final dagger.internal.Provider emergencyMessageCacheProvider;

    /**
     * Both providers have the same raw Provider type, so swapping them compiles and only fails
     * with ClassCastException once get() casts the values.
     */
    public EmergencyMessageRepositoryFactory(ServiceModule module, dagger.internal.Provider pharmacyServiceProvider, dagger.internal.Provider emergencyMessageCacheProvider) {
        this.module = module;
        this.pharmacyServiceProvider = pharmacyServiceProvider;
        this.emergencyMessageCacheProvider = emergencyMessageCacheProvider;
    }

    public static EmergencyMessageRepositoryFactory create(ServiceModule module, dagger.internal.Provider pharmacyServiceProvider, dagger.internal.Provider emergencyMessageCacheProvider) {
        return new EmergencyMessageRepositoryFactory(module, pharmacyServiceProvider, emergencyMessageCacheProvider);
    }

    public static EmergencyMessageRepository provideEmergencyMessageRepository(ServiceModule module, PharmacyService apiServiceProvider, EmergencyMessageCache messageCacheProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideEmergencyMessageRepository(apiServiceProvider, messageCacheProvider));
    }

    @Override
    public EmergencyMessageRepository get() {
        return provideEmergencyMessageRepository(this.module, (PharmacyService) this.pharmacyServiceProvider.get(), (EmergencyMessageCache) this.emergencyMessageCacheProvider.get());
    }
}
