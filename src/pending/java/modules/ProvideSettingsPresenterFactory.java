/*
 * Creates a SettingsPresenter by taking AppSchedulers from the stored provider and passing it to
 * ProvidersModule.provideSettingsPresenter. get performs the lookup, and the static provide
 * performs the module call and the null check, so the two can be used apart.
 */
package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import app.settings.SettingsPresenter;

/**
 * Supplies SettingsPresenter through ProvidersModule.provideSettingsPresenter, as the component calls it.
 */
public final class ProvideSettingsPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * The value is cast to AppSchedulers when get runs.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideSettingsPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideSettingsPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideSettingsPresenterFactory(module, dispatcherProviderProvider);
    }

    public static SettingsPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        // A null from the module makes checkNotNullFromProvides throw.
        return (SettingsPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsPresenter(dispatcherProvider));
    }

    @Override
    public SettingsPresenter get() {
        // No presenter is stored between calls; each call builds through the module.
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
