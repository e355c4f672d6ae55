/*
 * Supplies a StorageApi by passing a PharmacyService and a TempFileStore to
 * ServiceModule.provideStorageApi. The instance form pulls both inputs from its providers on each
 * get(), while the static form takes them ready-made. Both forms end in the same null check.
 */
package app.di;

import app.remote.api.PharmacyService;
import app.storage.StorageApi;
import app.navigation3.TempFileStore;

public final class ApiResponseFactory implements dagger.internal.Factory<StorageApi> {
    public final ServiceModule component;
    /**
     * Supplies the PharmacyService passed first to provideStorageApi; configProvider supplies the
     * TempFileStore passed second.
     */
    public final dagger.internal.Provider<PharmacyService> keyProvider;
    public final dagger.internal.Provider<TempFileStore> configProvider;

    public ApiResponseFactory(ServiceModule serviceModule, dagger.internal.Provider<PharmacyService> pharmacyServiceProvider, dagger.internal.Provider<TempFileStore> tempFileStoreProvider) {
        this.component = serviceModule;
        this.keyProvider = pharmacyServiceProvider;
        this.configProvider = tempFileStoreProvider;
    }

    public static ApiResponseFactory create(ServiceModule serviceModule, dagger.internal.Provider<PharmacyService> pharmacyServiceProvider, dagger.internal.Provider<TempFileStore> tempFileStoreProvider) {
        return new ApiResponseFactory(serviceModule, pharmacyServiceProvider, tempFileStoreProvider);
    }

    public static StorageApi provideApiResponse(ServiceModule serviceModule, PharmacyService pharmacyService, TempFileStore tempFileStore) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(serviceModule.provideStorageApi(pharmacyService, tempFileStore));
    }

    @Override
    public StorageApi get() {
        // Both providers are read in argument order on every call, and nothing is cached here.
        return provideApiResponse(this.component, this.keyProvider.get(), this.configProvider.get());
    }
}
