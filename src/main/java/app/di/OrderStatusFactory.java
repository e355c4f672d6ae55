/*
 * Builds the ProfileRepository through ServiceModule.provideProfileRepository from a
 * PharmacyService, a DraveRioRepository, a ProfileObserverHub, a PreferenceStore, a
 * KeyStoreEncryptionManager and a kotlinx CoroutineScope. get() resolves each provider once, in
 * the module method's parameter order, and the static method rejects a null repository.
 * PrescriptionSourceFactory supplies the ProfileObserverHub type from a ServiceModule, and
 * KeyStoreCipherFactory builds the KeyStoreEncryptionManager type.
 */
package app.di;

import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;
import app.profile2.ProfileObserverHub;
import app.profile2.ProfileRepository;
import app.savingscards.DraveRioRepository;
import app.remote.api.PharmacyService;

public final class OrderStatusFactory implements dagger.internal.Factory<ProfileRepository> {
    /**
     * Module that owns provideProfileRepository; it is held for the factory's lifetime.
     */
    public final ServiceModule component;
    public final dagger.internal.Provider<PharmacyService> pharmacyServiceProvider;
    /**
     * Supplies the DraveRioRepository passed second to provideProfileRepository.
     */
    public final dagger.internal.Provider<DraveRioRepository> authServiceProvider;
    public final dagger.internal.Provider<ProfileObserverHub> profileObserverHubProvider;
    public final dagger.internal.Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Supplies the KeyStoreEncryptionManager passed fifth to provideProfileRepository.
     */
    public final dagger.internal.Provider<KeyStoreEncryptionManager> keyStoreEncryptionManagerProvider;
    /**
     * This factory neither creates nor cancels the scope; it only forwards what the provider
     * returns.
     */
    public final dagger.internal.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider;

    public OrderStatusFactory(ServiceModule serviceModule, dagger.internal.Provider<PharmacyService> pharmacyServiceProvider, dagger.internal.Provider<DraveRioRepository> authServiceProvider, dagger.internal.Provider<ProfileObserverHub> profileObserverHubProvider, dagger.internal.Provider<PreferenceStore> preferenceStoreProvider, dagger.internal.Provider<KeyStoreEncryptionManager> keyStoreEncryptionManagerProvider, dagger.internal.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider) {
        this.component = serviceModule;
        this.pharmacyServiceProvider = pharmacyServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.profileObserverHubProvider = profileObserverHubProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.keyStoreEncryptionManagerProvider = keyStoreEncryptionManagerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static OrderStatusFactory create(ServiceModule serviceModule, dagger.internal.Provider<PharmacyService> pharmacyServiceProvider, dagger.internal.Provider<DraveRioRepository> authServiceProvider, dagger.internal.Provider<ProfileObserverHub> profileObserverHubProvider, dagger.internal.Provider<PreferenceStore> preferenceStoreProvider, dagger.internal.Provider<KeyStoreEncryptionManager> keyStoreEncryptionManagerProvider, dagger.internal.Provider<kotlinx.coroutines.CoroutineScope> coroutineScopeProvider) {
        return new OrderStatusFactory(serviceModule, pharmacyServiceProvider, authServiceProvider, profileObserverHubProvider, preferenceStoreProvider, keyStoreEncryptionManagerProvider, coroutineScopeProvider);
    }

    public static ProfileRepository provideOrderStatus(ServiceModule serviceModule, PharmacyService pharmacyService, DraveRioRepository authService, ProfileObserverHub profileObserverHub, PreferenceStore preferenceStore, KeyStoreEncryptionManager keyStoreEncryptionManager, kotlinx.coroutines.CoroutineScope coroutineScope) {
        // A null from provideProfileRepository throws here, so the caller always gets either a
        // repository or an exception.
        return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideProfileRepository(pharmacyService, authService, profileObserverHub, preferenceStore, keyStoreEncryptionManager, coroutineScope));
    }

    @Override
    public ProfileRepository get() {
        // Each call reads all six providers and asks the module again. Nothing is cached, so
        // whether a single repository is shared depends on how this factory is wrapped.
        return provideOrderStatus(this.component, this.pharmacyServiceProvider.get(), this.authServiceProvider.get(), this.profileObserverHubProvider.get(), this.preferenceStoreProvider.get(), this.keyStoreEncryptionManagerProvider.get(), this.coroutineScopeProvider.get());
    }
}
