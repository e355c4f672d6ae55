package modules;

import app.di.ServiceModule;

/**
 * Supplies Object through ServiceModule.provideProfileService, as the component calls it.
 */
public final class ProfileServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider retrofitProviderProvider;

    public ProfileServiceFactory(ServiceModule module, dagger.internal.Provider retrofitProviderProvider) {
        this.module = module;
        this.retrofitProviderProvider = retrofitProviderProvider;
    }

    public static ProfileServiceFactory create(ServiceModule module, dagger.internal.Provider retrofitProviderProvider) {
        return new ProfileServiceFactory(module, retrofitProviderProvider);
    }

    public static Object provideProfileService(ServiceModule module, Object retrofitProvider) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProfileService(retrofitProvider));
    }

    @Override
    public Object get() {
        return provideProfileService(this.module, (Object) this.retrofitProviderProvider.get());
    }
}
