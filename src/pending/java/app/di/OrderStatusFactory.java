package app.di;

import app.common.KeyStoreEncryptionManager;
import app.common.PreferenceStore;
import app.profile2.ProfileObserverHub;
import app.profile2.ProfileRepository;
import app.remote.api.AuthService;
import app.remote.api.PharmacyService;

/**
 * Builds the ProfileRepository from ServiceModule and six providers, one for each argument of
 * provideProfileRepository.
 */
public final class OrderStatusFactory implements aq.d_2<ProfileRepository> {
    public final ServiceModule component;
    public final aq.h_2<PharmacyService> pharmacyServiceProvider;
    public final aq.h_2<AuthService> authServiceProvider;
    /**
     * ProfileObserverHub is the same type that PrescriptionSourceFactory returns from
     * provideProfileRepositoryObservable.
     */
    public final aq.h_2<ProfileObserverHub> profileObserverHubProvider;
    public final aq.h_2<PreferenceStore> preferenceStoreProvider;
    public final aq.h_2<KeyStoreEncryptionManager> keyStoreEncryptionManagerProvider;
    public final aq.h_2<du.o0_2> coroutineScopeProvider;

    public OrderStatusFactory(ServiceModule serviceModule, aq.h_2<PharmacyService> pharmacyServiceProvider, aq.h_2<AuthService> authServiceProvider, aq.h_2<ProfileObserverHub> profileObserverHubProvider, aq.h_2<PreferenceStore> preferenceStoreProvider, aq.h_2<KeyStoreEncryptionManager> keyStoreEncryptionManagerProvider, aq.h_2<du.o0_2> coroutineScopeProvider) {
        this.component = serviceModule;
        this.pharmacyServiceProvider = pharmacyServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.profileObserverHubProvider = profileObserverHubProvider;
        this.preferenceStoreProvider = preferenceStoreProvider;
        this.keyStoreEncryptionManagerProvider = keyStoreEncryptionManagerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
    }

    public static OrderStatusFactory create(ServiceModule serviceModule, aq.h_2<PharmacyService> pharmacyServiceProvider, aq.h_2<AuthService> authServiceProvider, aq.h_2<ProfileObserverHub> profileObserverHubProvider, aq.h_2<PreferenceStore> preferenceStoreProvider, aq.h_2<KeyStoreEncryptionManager> keyStoreEncryptionManagerProvider, aq.h_2<du.o0_2> coroutineScopeProvider) {
        return new OrderStatusFactory(serviceModule, pharmacyServiceProvider, authServiceProvider, profileObserverHubProvider, preferenceStoreProvider, keyStoreEncryptionManagerProvider, coroutineScopeProvider);
    }

    /**
     * Argument order must match provideProfileRepository: pharmacy service, auth service, observer
     * hub, preference store, encryption manager, then coroutineScope.
     */
    public static ProfileRepository provideOrderStatus(ServiceModule serviceModule, PharmacyService pharmacyService, AuthService authService, ProfileObserverHub profileObserverHub, PreferenceStore preferenceStore, KeyStoreEncryptionManager keyStoreEncryptionManager, du.o0_2 coroutineScope) {
        return (ProfileRepository) aq.g_2.d(serviceModule.provideProfileRepository(pharmacyService, authService, profileObserverHub, preferenceStore, keyStoreEncryptionManager, coroutineScope));
    }

    /**
     * All six providers are read on every call, in argument order. If one throws, the later
     * providers and the repository call are skipped.
     */
    @Override
    public ProfileRepository get() {
        return provideOrderStatus(this.component, this.pharmacyServiceProvider.get(), this.authServiceProvider.get(), this.profileObserverHubProvider.get(), this.preferenceStoreProvider.get(), this.keyStoreEncryptionManagerProvider.get(), this.coroutineScopeProvider.get());
    }
}
