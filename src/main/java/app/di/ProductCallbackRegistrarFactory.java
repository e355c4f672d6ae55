/*
 * Supplies a ProductCallbackRegistrar built by ServiceModule.provideProductCallbackRegistrar from
 * a PharmacyService. Each get() reads the service provider, casts the value, and calls the static
 * provideProductCallbackRegistrar, whose null check makes get() throw NullPointerException instead
 * of returning null. No registrar is retained between calls.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.remote.api.PharmacyService;
import app.selbeto.callbacks.ProductCallbackRegistrar;

public final class ProductCallbackRegistrarFactory implements Factory {
    public final ServiceModule module;
    /**
     * Supplies the PharmacyService given to provideProductCallbackRegistrar; get() casts its value.
     */
    public final Provider keyProvider;

    public ProductCallbackRegistrarFactory(ServiceModule module, Provider keyProvider) {
        this.module = module;
        this.keyProvider = keyProvider;
    }

    public static ProductCallbackRegistrarFactory create(ServiceModule module, Provider keyProvider) {
        return new ProductCallbackRegistrarFactory(module, keyProvider);
    }

    /**
     * Usable directly when a PharmacyService is already held; get() goes through this same method.
     */
    public static ProductCallbackRegistrar provideProductCallbackRegistrar(ServiceModule instance,
                                                          PharmacyService service) {
        return Preconditions.checkNotNullFromProvides(instance.provideProductCallbackRegistrar(service));
    }

    @Override
    public ProductCallbackRegistrar get() {
        return provideProductCallbackRegistrar(module, (PharmacyService) keyProvider.get());
    }
}
