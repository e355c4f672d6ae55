/*
 * Turns the application Context into an AssetManager by way of ServiceModule.provideAssetLoader.
 * The Context comes from the stored provider only when get runs, so building the factory triggers
 * no Context lookup.
 */
package modules;

import android.content.Context;
import android.content.res.AssetManager;
import app.di.ServiceModule;

/**
 * Supplies the AssetManager through ServiceModule.provideAssetLoader, as the component calls it.
 */
public final class AssetLoaderFactory implements dagger.internal.Factory {
    public final ServiceModule module;
    public final dagger.internal.Provider applicationContextProviderProvider;

    public AssetLoaderFactory(ServiceModule module, dagger.internal.Provider applicationContextProviderProvider) {
        this.module = module;
        this.applicationContextProviderProvider = applicationContextProviderProvider;
    }

    public static AssetLoaderFactory create(ServiceModule module, dagger.internal.Provider applicationContextProviderProvider) {
        return new AssetLoaderFactory(module, applicationContextProviderProvider);
    }

    /**
     * Fails fast with NullPointerException when the module returns null.
     */
    public static AssetManager provideAssetLoader(ServiceModule module, Context applicationContextProvider) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAssetLoader(applicationContextProvider));
    }

    /**
     * The provider's object is cast to Context, and a different type throws ClassCastException
     * before the module is reached.
     */
    @Override
    public AssetManager get() {
        return provideAssetLoader(this.module, (Context) this.applicationContextProviderProvider.get());
    }
}
