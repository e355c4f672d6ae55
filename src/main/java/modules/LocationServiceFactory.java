/*
 * Creates a LocationProvider from the application Context through
 * ServiceModule.provideLocationProvider. The Context is looked up from the stored provider on each
 * get call, so this factory holds no Context itself.
 */
package modules;

import android.content.Context;
import app.di.ServiceModule;
import location.LocationProvider;

/**
 * Supplies LocationProvider through ServiceModule.provideLocationProvider, as the component calls it.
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

    /**
     * A null result from the module throws NullPointerException, so injected LocationProvider
     * values are never null.
     */
    public static LocationProvider provideLocationService(ServiceModule module, Context applicationContextProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLocationProvider(applicationContextProvider));
    }

    /**
     * The provider value is cast to Context, and another type throws ClassCastException before the
     * module runs.
     */
    @Override
    public LocationProvider get() {
        return provideLocationService(this.module, (Context) this.applicationContextProviderProvider.get());
    }
}
