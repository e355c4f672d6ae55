/*
 * Obtains a PharmacyService from a Retrofit instance via ServiceModule.provideDeviceService. The
 * Retrofit comes from the stored provider only at get time, so the factory can be built before any
 * Retrofit is resolved.
 */
package modules;

import app.di.ServiceModule;
import app.remote.api.PharmacyService;

/**
 * Supplies the PharmacyService over the Retrofit through ServiceModule.provideDeviceService, as the component calls it.
 */
public final class DeviceServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider retrofitProviderProvider;

    public DeviceServiceFactory(ServiceModule module, dagger.internal.Provider retrofitProviderProvider) {
        this.module = module;
        this.retrofitProviderProvider = retrofitProviderProvider;
    }

    public static DeviceServiceFactory create(ServiceModule module, dagger.internal.Provider retrofitProviderProvider) {
        return new DeviceServiceFactory(module, retrofitProviderProvider);
    }

    /**
     * Throws NullPointerException when the module returns null instead of a service.
     */
    public static PharmacyService provideDeviceService(ServiceModule module, retrofit2.Retrofit retrofitProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceService(retrofitProvider));
    }

    /**
     * The cast to retrofit2.Retrofit happens before the module call.
     */
    @Override
    public PharmacyService get() {
        return provideDeviceService(this.module, (retrofit2.Retrofit) this.retrofitProviderProvider.get());
    }
}
