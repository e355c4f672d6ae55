package app.di;

import aq.d_2;
import aq.g_2;
import aq.h_2;
import app.remote.api.PharmacyService;
import app.selbeto.callbacks.ProductCallbackRegistrar;

public final class ServiceFactory2 implements d_2 {
    public final ServiceModule module;
    /**
     * Supplies the PharmacyService given to provideService; get() casts its value.
     */
    public final h_2 keyProvider;

    public ServiceFactory2(ServiceModule module, h_2 keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static ServiceFactory2 create(ServiceModule module, h_2 keyProvider) {
        return new ServiceFactory2(module, keyProvider);
    }

    public static ProductCallbackRegistrar provideService(ServiceModule instance,
                                                          PharmacyService service) {
        return g_2.d(instance.provideProductCallbackRegistrar(service));
    }

    @Override
    public ProductCallbackRegistrar get() {
        // The provider is queried on every get() call, so each call builds through the module
        // again.
        return provideService(module, (PharmacyService) keyProvider.get());
    }
}
