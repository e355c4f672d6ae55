package modules;

import app.di.ServiceModule;

/**
 * Supplies Object through ServiceModule.provideOverTheCounterService, as the component calls it.
 */
public final class OverTheCounterServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider retrofitProviderProvider;
    public final dagger.internal.Provider selbeToCacheProvider;

    public OverTheCounterServiceFactory(ServiceModule module, dagger.internal.Provider retrofitProviderProvider, dagger.internal.Provider selbeToCacheProvider) {
        this.module = module;
        this.retrofitProviderProvider = retrofitProviderProvider;
        this.selbeToCacheProvider = selbeToCacheProvider;
    }

    public static OverTheCounterServiceFactory create(ServiceModule module, dagger.internal.Provider retrofitProviderProvider, dagger.internal.Provider selbeToCacheProvider) {
        return new OverTheCounterServiceFactory(module, retrofitProviderProvider, selbeToCacheProvider);
    }

    public static Object provideOverTheCounterService(ServiceModule module, Object retrofitProvider, Object selbeToCache) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOverTheCounterService(retrofitProvider, selbeToCache));
    }

    @Override
    public Object get() {
        return provideOverTheCounterService(this.module, (Object) this.retrofitProviderProvider.get(), (Object) this.selbeToCacheProvider.get());
    }
}
