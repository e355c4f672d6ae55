package modules;

import app.di.ProvidersModule;
import app.config2.AppSchedulers;
import app.communication.preferences.CommunicationPreferencesPresenter;

/**
 * Supplies CommunicationPreferencesPresenter through ProvidersModule.provideCommunicationPreferencesPresenter, as the component calls it.
 */
public final class ProvideCommunicationPreferencesPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideCommunicationPreferencesPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideCommunicationPreferencesPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideCommunicationPreferencesPresenterFactory(module, dispatcherProviderProvider);
    }

    public static CommunicationPreferencesPresenter provide(ProvidersModule module, AppSchedulers dispatcherProvider) {
        return (CommunicationPreferencesPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCommunicationPreferencesPresenter(dispatcherProvider));
    }

    @Override
    public CommunicationPreferencesPresenter get() {
        return provide(this.module, (AppSchedulers) this.dispatcherProviderProvider.get());
    }
}
