package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.remote.api.PharmacyService;
import app.selbeto.callbacks.ProductCallbackRegistrar;

public final class ServiceFactory2 implements Factory {
    public final ServiceModule module;
    /**
     * Supplies the PharmacyService given to provideService; get() casts its value.
     */
    public final Provider keyProvider;

    public ServiceFactory2(ServiceModule module, Provider keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static ServiceFactory2 create(ServiceModule module, Provider keyProvider) {
        return new ServiceFactory2(module, keyProvider);
    }

    public static ProductCallbackRegistrar provideService(ServiceModule instance,
                                                          PharmacyService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideProductCallbackRegistrar(service));
    }

    @Override
    public ProductCallbackRegistrar get() {
        // The provider is queried on every get() call, so each call builds through the module
        // again.
        return provideService(module, (PharmacyService) keyProvider.get());
    }
}
