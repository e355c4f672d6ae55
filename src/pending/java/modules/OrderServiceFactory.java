package modules;

import app.di.ServiceModule;

/**
 * Supplies Object through ServiceModule.provideOrderService, as the component calls it.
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

    public static Object provideOrderService(ServiceModule module, Object retrofitProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderService(retrofitProvider));
    }

    @Override
    public Object get() {
        return provideOrderService(this.module, (Object) this.retrofitProviderProvider.get());
    }
}
