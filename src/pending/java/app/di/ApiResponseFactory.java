package app.di;

import app.remote.api.PharmacyService;
import app.storage.StorageApi;
import app.navigation3.TempFileStore;

/**
 * Builds the StorageApi. keyProvider supplies the PharmacyService and configProvider supplies the
 * TempFileStore.
 */
public final class ApiResponseFactory implements aq.d_2<StorageApi> {
    public final ServiceModule component;
    public final aq.h_2<PharmacyService> keyProvider;
    public final aq.h_2<TempFileStore> configProvider;

    public ApiResponseFactory(ServiceModule serviceModule, aq.h_2<PharmacyService> pharmacyServiceProvider, aq.h_2<TempFileStore> tempFileStoreProvider) {
        this.component = serviceModule;
        this.keyProvider = pharmacyServiceProvider;
        this.configProvider = tempFileStoreProvider;
    }

    public static ApiResponseFactory create(ServiceModule serviceModule, aq.h_2<PharmacyService> pharmacyServiceProvider, aq.h_2<TempFileStore> tempFileStoreProvider) {
        return new ApiResponseFactory(serviceModule, pharmacyServiceProvider, tempFileStoreProvider);
    }

    public static StorageApi provideApiResponse(ServiceModule serviceModule, PharmacyService pharmacyService, TempFileStore tempFileStore) {
        return (StorageApi) aq.g_2.d(serviceModule.provideStorageApi(pharmacyService, tempFileStore));
    }

    /**
     * The PharmacyService is fetched before the TempFileStore. If either get() throws,
     * provideStorageApi is not called.
     */
    @Override
    public StorageApi get() {
        return provideApiResponse(this.component, this.keyProvider.get(), this.configProvider.get());
    }
}
