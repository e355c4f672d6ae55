/*
 * Builds a RegionListProvider from an Android Context: get() resolves the context from the stored
 * provider and passes it, with the ServiceModule, to the static provideRegionListProvider, which
 * makes the module call and the null check.
 */
package modules;

import android.content.Context;
import app.address.data.RegionListProvider;
import app.di.ServiceModule;

/**
 * Supplies RegionListProvider through ServiceModule.provideRegionListProvider, as the component calls it.
 */
public final class RegionListProviderFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    /**
     * Its Object value is cast to Context in get(), throwing ClassCastException on any other type.
     */
    public final dagger.internal.Provider applicationContextProviderProvider;

    public RegionListProviderFactory(ServiceModule module, dagger.internal.Provider applicationContextProviderProvider) {
        this.module = module;
        this.applicationContextProviderProvider = applicationContextProviderProvider;
    }

    public static RegionListProviderFactory create(ServiceModule module, dagger.internal.Provider applicationContextProviderProvider) {
        return new RegionListProviderFactory(module, applicationContextProviderProvider);
    }

    public static RegionListProvider provideRegionListProvider(ServiceModule module, Context applicationContextProvider) {
        // Throws NullPointerException here if the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRegionListProvider(applicationContextProvider));
    }

    @Override
    public RegionListProvider get() {
        // Not cached; every call repeats the work.
        return provideRegionListProvider(this.module, (Context) this.applicationContextProviderProvider.get());
    }
}
