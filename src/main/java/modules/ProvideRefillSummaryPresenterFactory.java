/*
 * Hands out a RefillSummaryPresenter from provideRefillSummaryPresenter, fed an AppSchedulers that
 * get() fetches from its provider on every call. A null result from the module is turned into a
 * NullPointerException.
 */
package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import refill.RefillSummaryPresenter;

/**
 * Supplies RefillSummaryPresenter through ProvidersModule.provideRefillSummaryPresenter, as the component calls it.
 */
public final class ProvideRefillSummaryPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw provider; its value must be an AppSchedulers for the cast in get() to succeed.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideRefillSummaryPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideRefillSummaryPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideRefillSummaryPresenterFactory(module, dispatcherProviderProvider);
    }

    public static RefillSummaryPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        // Shared by get() and by callers that already hold an AppSchedulers; the null check
        // applies to both.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRefillSummaryPresenter(dispatcherProvider));
    }

    @Override
    public RefillSummaryPresenter get() {
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
