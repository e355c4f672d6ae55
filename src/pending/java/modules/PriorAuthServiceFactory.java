package modules;

import app.di.ServiceModule;

/**
 * Supplies Object through ServiceModule.providePriorAuthService, as the component calls it.
 */
public final class PriorAuthServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider retrofitProviderProvider;
    public final dagger.internal.Provider tokenManagerProviderProvider;

    public PriorAuthServiceFactory(ServiceModule module, dagger.internal.Provider retrofitProviderProvider, dagger.internal.Provider tokenManagerProviderProvider) {
        this.module = module;
        this.retrofitProviderProvider = retrofitProviderProvider;
        this.tokenManagerProviderProvider = tokenManagerProviderProvider;
    }

    public static PriorAuthServiceFactory create(ServiceModule module, dagger.internal.Provider retrofitProviderProvider, dagger.internal.Provider tokenManagerProviderProvider) {
        return new PriorAuthServiceFactory(module, retrofitProviderProvider, tokenManagerProviderProvider);
    }

    public static Object providePriorAuthService(ServiceModule module, Object retrofitProvider, Object tokenManagerProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePriorAuthService(retrofitProvider, tokenManagerProvider));
    }

    @Override
    public Object get() {
        return providePriorAuthService(this.module, (Object) this.retrofitProviderProvider.get(), (Object) this.tokenManagerProviderProvider.get());
    }
}
