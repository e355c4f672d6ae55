/*
 * Obtains a PharmacyService from a Retrofit instance via ServiceModule.provideOrderService. It has
 * the same shape as DeviceServiceFactory but reaches the module through provideOrderService
 * instead of provideDeviceService.
 */
package modules;

import app.di.ServiceModule;
import app.remote.api.PharmacyService;

/**
 * Supplies the PharmacyService over the Retrofit through ServiceModule.provideOrderService, as the component calls it.
 */
public final class OrderServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider retrofitProviderProvider;

    public OrderServiceFactory(ServiceModule module, dagger.internal.Provider retrofitProviderProvider) {
        this.module = module;
        this.retrofitProviderProvider = retrofitProviderProvider;
    }

    public static OrderServiceFactory create(ServiceModule module, dagger.internal.Provider retrofitProviderProvider) {
        return new OrderServiceFactory(module, retrofitProviderProvider);
    }

    /**
     * A null from provideOrderService throws NullPointerException.
     */
    public static PharmacyService provideOrderService(ServiceModule module, retrofit2.Retrofit retrofitProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderService(retrofitProvider));
    }

    /**
     * The provider value is cast to retrofit2.Retrofit. It is fetched again on each call, and the
     * service is not cached.
     */
    @Override
    public PharmacyService get() {
        return provideOrderService(this.module, (retrofit2.Retrofit) this.retrofitProviderProvider.get());
    }
}
