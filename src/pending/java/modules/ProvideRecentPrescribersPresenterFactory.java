/*
 * Makes a MeldeRelRecentPrescribersPresenter by passing an AppSchedulers value to
 * ProvidersModule.provideRecentPrescribersPresenter. The constructor keeps the module and the
 * provider without reading the provider. get looks up the value and delegates to the static
 * provide, which also null-checks the module result.
 */
package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import melderel.MeldeRelRecentPrescribersPresenter;

/**
 * Supplies MeldeRelRecentPrescribersPresenter through ProvidersModule.provideRecentPrescribersPresenter, as the component calls it.
 */
public final class ProvideRecentPrescribersPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Expected to yield AppSchedulers; the cast in get enforces that at call time.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideRecentPrescribersPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideRecentPrescribersPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideRecentPrescribersPresenterFactory(module, dispatcherProviderProvider);
    }

    public static MeldeRelRecentPrescribersPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        // If the module hands back null, this throws instead of returning it.
        return (MeldeRelRecentPrescribersPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideRecentPrescribersPresenter(dispatcherProvider));
    }

    @Override
    public MeldeRelRecentPrescribersPresenter get() {
        // Every call repeats the lookup and the module call, so presenter reuse is decided by the
        // module, not here.
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
