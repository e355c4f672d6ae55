package modules;

import app.di.ServiceModule;

/**
 * Supplies Object through ServiceModule.provideDeviceService, as the component calls it.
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

    public static Object provideDeviceService(ServiceModule module, Object retrofitProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeviceService(retrofitProvider));
    }

    @Override
    public Object get() {
        return provideDeviceService(this.module, (Object) this.retrofitProviderProvider.get());
    }
}
