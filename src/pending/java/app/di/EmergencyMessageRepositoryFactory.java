package app.di;

import app.remote.api.PharmacyService;
import emergency.EmergencyMessageRepository;

import com.fentero.core.data.local.cache.EmergencyMessageCache;

/**
 * Supplies the EmergencyMessageRepository from the pharmacy API and the emergency message cache.
 * Each get() resolves both and asks the service module again.
 */
public final class EmergencyMessageRepositoryFactory implements aq.d_2 {
    public final ServiceModule module;
    public final aq.h_2 pharmacyServiceProvider;
    public final aq.h_2 emergencyMessageCacheProvider;

    public EmergencyMessageRepositoryFactory(ServiceModule module, aq.h_2 pharmacyServiceProvider, aq.h_2 emergencyMessageCacheProvider) {
        this.module = module;
        this.pharmacyServiceProvider = pharmacyServiceProvider;
        this.emergencyMessageCacheProvider = emergencyMessageCacheProvider;
    }

    public static EmergencyMessageRepositoryFactory create(ServiceModule module, aq.h_2 pharmacyServiceProvider, aq.h_2 emergencyMessageCacheProvider) {
        return new EmergencyMessageRepositoryFactory(module, pharmacyServiceProvider, emergencyMessageCacheProvider);
    }

    public static EmergencyMessageRepository provideEmergencyMessageRepository(ServiceModule module, PharmacyService apiServiceProvider, EmergencyMessageCache messageCacheProvider) {
        return (EmergencyMessageRepository) aq.g_2.d(module.provideEmergencyMessageRepository(apiServiceProvider, messageCacheProvider));
    }

    @Override
    public EmergencyMessageRepository get() {
        // The API resolves before the cache. Either provider, if bound to another type, fails at
        // its cast.
        return provideEmergencyMessageRepository(this.module, (PharmacyService) this.pharmacyServiceProvider.get(), (EmergencyMessageCache) this.emergencyMessageCacheProvider.get());
    }
}
