/*
 * Builds a DeepLinkPresenter on demand. get() pulls an AppSchedulers and a DeepLinkHandler from
 * the two stored providers and hands them to the module method. The result is returned only after
 * a non-null check. No instance is kept here, so every get() fetches both dependencies and calls
 * the module again.
 */
package modules;

import app.di.ProvidersModule;
import app.navigation4.DeepLinkHandler;
import app.config2.AppSchedulers;
import deeplink.DeepLinkPresenter;

/**
 * Supplies DeepLinkPresenter through ProvidersModule.provideDeepLinkPresenter, as the component calls it.
 */
public final class ProvideDeepLinkPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider whose get() result is cast to AppSchedulers; if it is bound to any other type,
     * the cast throws ClassCastException inside get().
     */
    public final dagger.internal.Provider dispatcherProviderProvider;
    public final dagger.internal.Provider deepLinkHandlerProvider;

    public ProvideDeepLinkPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider, dagger.internal.Provider deepLinkHandlerProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
        this.deepLinkHandlerProvider = deepLinkHandlerProvider;
    }

    public static ProvideDeepLinkPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider, dagger.internal.Provider deepLinkHandlerProvider) {
        return new ProvideDeepLinkPresenterFactory(module, dispatcherProviderProvider, deepLinkHandlerProvider);
    }

    /**
     * Usable without a factory instance when the caller already holds both dependencies; if
     * provideDeepLinkPresenter returns null, checkNotNullFromProvides throws NullPointerException
     * instead of returning it.
     */
    public static DeepLinkPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider, DeepLinkHandler deepLinkHandler) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDeepLinkPresenter(dispatcherProvider, deepLinkHandler));
    }

    @Override
    public DeepLinkPresenter get() {
        // Java evaluates arguments left to right, so the schedulers provider is queried before the
        // handler provider, and both before the module method runs.
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get(), (DeepLinkHandler) this.deepLinkHandlerProvider.get());
    }
}
