/*
 * Creates a RefillConfirmationPresenter whenever get() is called. It passes an AppSchedulers taken
 * from the stored provider to provideRefillConfirmationPresenter and rejects a null result. The
 * factory itself keeps no presenter between calls.
 */
package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import refill.RefillConfirmationPresenter;

/**
 * Supplies RefillConfirmationPresenter through ProvidersModule.provideRefillConfirmationPresenter, as the component calls it.
 */
public final class ProvideRefillConfirmationPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider cast to AppSchedulers and passed as the module method's only argument.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideRefillConfirmationPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideRefillConfirmationPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideRefillConfirmationPresenterFactory(module, dispatcherProviderProvider);
    }

    public static RefillConfirmationPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        // Reachable without a factory instance; throws NullPointerException if the module returns
        // null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRefillConfirmationPresenter(dispatcherProvider));
    }

    @Override
    public RefillConfirmationPresenter get() {
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
