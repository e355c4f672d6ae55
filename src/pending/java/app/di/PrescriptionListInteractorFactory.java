package app.di;

import app.common.SettingsStore;
import app.prescription.PrescriptionListInteractor;
import app.prescriptions.PrescriptionRepository;
import app.profile2.ProfileRepository;
import com.fentero.core.data.local.cache.PrescriptionFilterCache;
import com.fentero.core.data.local.cache.PrescriptionSearchCache;
import tokens.TokenProvider;

/**
 * Supplies PrescriptionListInteractor through DomainModule.providePrescriptionListInteractor, as the component calls it.
 */
public final class PrescriptionListInteractorFactory implements dagger.internal.Factory {
    public final DomainModule module;
    public final dagger.internal.Provider prescriptionRepositoryProvider;
    public final dagger.internal.Provider arg1Provider;
    public final dagger.internal.Provider profileRepositoryProvider;
    public final dagger.internal.Provider prescriptionFilterCacheProvider;
    public final dagger.internal.Provider prescriptionSearchCacheProvider;
    public final dagger.internal.Provider arg5Provider;
    public final dagger.internal.Provider settingsStoreProvider;
    public final dagger.internal.Provider arg7Provider;
    public final dagger.internal.Provider tokenProviderProvider;
    public final dagger.internal.Provider arg9Provider;

    public PrescriptionListInteractorFactory(DomainModule module, dagger.internal.Provider prescriptionRepositoryProvider, dagger.internal.Provider arg1Provider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider prescriptionFilterCacheProvider, dagger.internal.Provider prescriptionSearchCacheProvider, dagger.internal.Provider arg5Provider, dagger.internal.Provider settingsStoreProvider, dagger.internal.Provider arg7Provider, dagger.internal.Provider tokenProviderProvider, dagger.internal.Provider arg9Provider) {
        this.module = module;
        this.prescriptionRepositoryProvider = prescriptionRepositoryProvider;
        this.arg1Provider = arg1Provider;
        this.profileRepositoryProvider = profileRepositoryProvider;
        this.prescriptionFilterCacheProvider = prescriptionFilterCacheProvider;
        this.prescriptionSearchCacheProvider = prescriptionSearchCacheProvider;
        this.arg5Provider = arg5Provider;
        this.settingsStoreProvider = settingsStoreProvider;
        this.arg7Provider = arg7Provider;
        this.tokenProviderProvider = tokenProviderProvider;
        this.arg9Provider = arg9Provider;
    }

    public static PrescriptionListInteractorFactory create(DomainModule module, dagger.internal.Provider prescriptionRepositoryProvider, dagger.internal.Provider arg1Provider, dagger.internal.Provider profileRepositoryProvider, dagger.internal.Provider prescriptionFilterCacheProvider, dagger.internal.Provider prescriptionSearchCacheProvider, dagger.internal.Provider arg5Provider, dagger.internal.Provider settingsStoreProvider, dagger.internal.Provider arg7Provider, dagger.internal.Provider tokenProviderProvider, dagger.internal.Provider arg9Provider) {
        return new PrescriptionListInteractorFactory(module, prescriptionRepositoryProvider, arg1Provider, profileRepositoryProvider, prescriptionFilterCacheProvider, prescriptionSearchCacheProvider, arg5Provider, settingsStoreProvider, arg7Provider, tokenProviderProvider, arg9Provider);
    }

    public static PrescriptionListInteractor provide(DomainModule module, PrescriptionRepository prescriptionRepository, Object arg1, ProfileRepository profileRepository, PrescriptionFilterCache prescriptionFilterCache, PrescriptionSearchCache prescriptionSearchCache, Object arg5, SettingsStore settingsStore, Object arg7, TokenProvider tokenProvider, Object arg9) {
        return (PrescriptionListInteractor) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePrescriptionListInteractor(prescriptionRepository, arg1, profileRepository, prescriptionFilterCache, prescriptionSearchCache, arg5, settingsStore, arg7, tokenProvider, arg9));
    }

    @Override
    public PrescriptionListInteractor get() {
        return provide(this.module, (PrescriptionRepository) this.prescriptionRepositoryProvider.get(), (Object) this.arg1Provider.get(), (ProfileRepository) this.profileRepositoryProvider.get(), (PrescriptionFilterCache) this.prescriptionFilterCacheProvider.get(), (PrescriptionSearchCache) this.prescriptionSearchCacheProvider.get(), (Object) this.arg5Provider.get(), (SettingsStore) this.settingsStoreProvider.get(), (Object) this.arg7Provider.get(), (TokenProvider) this.tokenProviderProvider.get(), (Object) this.arg9Provider.get());
    }
}
