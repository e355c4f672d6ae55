/*
 * Assembles a ProfileRepository for ServiceModule from six dependencies: a PharmacyService, a
 * DraveRioRepository, a ProfileObserverHub, a PreferenceStore, a KeyStoreEncryptionManager and a
 * CoroutineScope. The factory only stores their providers. get() resolves each one, casts it to
 * the matching parameter type and calls the static provideProfileRepository, which forwards all
 * six to the module in the same order and rejects a null result.
 */
package modules;

import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;
import app.di.ServiceModule;
import app.profile2.ProfileObserverHub;
import app.profile2.ProfileRepository;
import app.remote.api.PharmacyService;
import app.savingscards.DraveRioRepository;
import kotlinx.coroutines.CoroutineScope;

/**
 * Supplies ProfileRepository through ServiceModule.provideProfileRepository, as the component calls it.
 */
public final class RepositoryModule_ProvideProfileRepositoryFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    /**
     * serviceProvider yields the PharmacyService and savingsCardsServiceProvider, below, yields
     * the DraveRioRepository, as the casts in get() require.
     */
    public final dagger.internal.Provider serviceProvider;
    public final dagger.internal.Provider savingsCardsServiceProvider;
    public final dagger.internal.Provider profileObserverHubProvider;
    public final dagger.internal.Provider preferenceStoreProvider;
    public final dagger.internal.Provider keyStoreEncryptionManagerProvider;
    /**
     * Its value is cast to kotlinx.coroutines.CoroutineScope before it reaches the module.
     */
    public final dagger.internal.Provider coroutineScopeProvider;

    /**
     * Providers are stored by position; passing two in swapped order still compiles, and the
     * mistake surfaces only as ClassCastException when get() casts the values.
     */
    public RepositoryModule_ProvideProfileRepositoryFactory(ServiceModule module, dagger.internal.Provider serviceProvider, dagger.internal.Provider savingsCardsServiceProvider, dagger.internal.Provider profileObserverHubProvider, dagger.internal.Provider preferenceStoreProvider, dagger.internal.Provider keyStoreEncryptionManagerProvider, dagger.internal.Provider coroutineScopeProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.savingsCardsServiceProvider = savingsCardsServiceProvider;
        this.profileObserverHubProvider = profileObserverHubProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.keyStoreEncryptionManagerProvider = keyStoreEncryptionManagerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static RepositoryModule_ProvideProfileRepositoryFactory create(ServiceModule module, dagger.internal.Provider serviceProvider, dagger.internal.Provider savingsCardsServiceProvider, dagger.internal.Provider profileObserverHubProvider, dagger.internal.Provider preferenceStoreProvider, dagger.internal.Provider keyStoreEncryptionManagerProvider, dagger.internal.Provider coroutineScopeProvider) {
        return new RepositoryModule_ProvideProfileRepositoryFactory(module, serviceProvider, savingsCardsServiceProvider, profileObserverHubProvider, preferenceStoreProvider, keyStoreEncryptionManagerProvider, coroutineScopeProvider);
    }

    public static ProfileRepository provideProfileRepository(ServiceModule module, PharmacyService service, DraveRioRepository savingsCardsService, ProfileObserverHub profileObserverHub, PreferenceStore preferenceStore, KeyStoreEncryptionManager keyStoreEncryptionManager, CoroutineScope coroutineScope) {
        // Throws NullPointerException if ServiceModule.provideProfileRepository returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileRepository(service, savingsCardsService, profileObserverHub, preferenceStore, keyStoreEncryptionManager, coroutineScope));
    }

    @Override
    public ProfileRepository get() {
        // Arguments are evaluated left to right, so the providers are queried in field order,
        // ending with the coroutine scope, and a throw from any of them skips the module call.
        // Each call repeats every lookup, since nothing is cached here.
        return provideProfileRepository(this.module, (PharmacyService) this.serviceProvider.get(), (DraveRioRepository) this.savingsCardsServiceProvider.get(), (ProfileObserverHub) this.profileObserverHubProvider.get(), (PreferenceStore) this.preferenceStoreProvider.get(), (KeyStoreEncryptionManager) this.keyStoreEncryptionManagerProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get());
    }
}
