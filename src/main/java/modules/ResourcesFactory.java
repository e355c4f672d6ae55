/*
 * Turns an Android Context into a ResourceProvider: get() resolves the context from the stored
 * provider and hands it, with the ResourcesModule, to the static provideResources, which calls the
 * module and null-checks the result.
 */
package modules;

import android.content.Context;
import app.di.ResourcesModule;
import data.ResourceProvider;

/**
 * Supplies ResourceProvider through ResourcesModule.provideResources, as the component calls it.
 */
public final class ResourcesFactory implements dagger.internal.Factory {
    public final ResourcesModule module;
    /**
     * Object-typed; get() casts its value to Context and throws ClassCastException otherwise.
     */
    public final dagger.internal.Provider applicationContextProviderProvider;

    public ResourcesFactory(ResourcesModule module, dagger.internal.Provider applicationContextProviderProvider) {
        this.module = module;
        this.applicationContextProviderProvider = applicationContextProviderProvider;
    }

    public static ResourcesFactory create(ResourcesModule module, dagger.internal.Provider applicationContextProviderProvider) {
        return new ResourcesFactory(module, applicationContextProviderProvider);
    }

    public static ResourceProvider provideResources(ResourcesModule module, Context applicationContextProvider) {
        // A null module result becomes NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideResources(applicationContextProvider));
    }

    @Override
    public ResourceProvider get() {
        // Repeats the lookup and the module call every time.
        return provideResources(this.module, (Context) this.applicationContextProviderProvider.get());
    }
}
