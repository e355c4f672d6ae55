package modules;

import android.content.Context;
import app.di.ContextModule2;
import data.ResourceProvider;

/**
 * Supplies ResourceProvider through ContextModule2.provideResources, as the component calls it.
 */
public final class ResourcesFactory implements dagger.internal.Factory {
    public final ContextModule2 module;
    public final dagger.internal.Provider applicationContextProviderProvider;

    public ResourcesFactory(ContextModule2 module, dagger.internal.Provider applicationContextProviderProvider) {
        this.module = module;
        this.applicationContextProviderProvider = applicationContextProviderProvider;
    }

    public static ResourcesFactory create(ContextModule2 module, dagger.internal.Provider applicationContextProviderProvider) {
        return new ResourcesFactory(module, applicationContextProviderProvider);
    }

    public static ResourceProvider provideResources(ContextModule2 module, Context applicationContextProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideResources(applicationContextProvider));
    }

    @Override
    public ResourceProvider get() {
        return provideResources(this.module, (Context) this.applicationContextProviderProvider.get());
    }
}
