package modules;

import android.content.Context;
import app.di.ServiceModule;
import location.LocationService;

/**
 * Supplies LocationService through ServiceModule.provideLocationService, as the component calls it.
 */
public final class LocationServiceFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider applicationContextProviderProvider;

    public LocationServiceFactory(ServiceModule module, dagger.internal.Provider applicationContextProviderProvider) {
        this.module = module;
        this.applicationContextProviderProvider = applicationContextProviderProvider;
    }

    public static LocationServiceFactory create(ServiceModule module, dagger.internal.Provider applicationContextProviderProvider) {
        return new LocationServiceFactory(module, applicationContextProviderProvider);
    }

    public static LocationService provideLocationService(ServiceModule module, Context applicationContextProvider) {
        return (LocationService) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocationService(applicationContextProvider));
    }

    @Override
    public LocationService get() {
        return provideLocationService(this.module, (Context) this.applicationContextProviderProvider.get());
    }
}
