/*
 * Builds the communication preferences presenter by passing CheckoutActions to
 * ProvidersModule.providePreferencesOverviewPresenter. The result is null-checked and then cast to
 * CommunicationPreferencesPresenter. get() resolves CheckoutActions from the stored provider each
 * time.
 */
package modules;

import app.di.ProvidersModule;
import app.analytics.CheckoutActions;
import communication.CommunicationPreferencesPresenter;

/**
 * Supplies the communication preferences screen's presenter (PreferencesOverviewPresenter) through
 * ProvidersModule.providePreferencesOverviewPresenter, as the component calls it.
 */
public final class ProvideCommunicationPreferencesPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * get() casts this provider's value to CheckoutActions, so it must supply one whatever its
     * name suggests.
     */
    public final dagger.internal.Provider dispatcherProviderProvider;

    public ProvideCommunicationPreferencesPresenterFactory(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        this.module = module;
        this.dispatcherProviderProvider = dispatcherProviderProvider;
    }

    public static ProvideCommunicationPreferencesPresenterFactory create(ProvidersModule module, dagger.internal.Provider dispatcherProviderProvider) {
        return new ProvideCommunicationPreferencesPresenterFactory(module, dispatcherProviderProvider);
    }

    public static CommunicationPreferencesPresenter provide(ProvidersModule module, CheckoutActions dispatcherProvider) {
        // The cast follows the null check, and a module result that is not a
        // CommunicationPreferencesPresenter throws ClassCastException.
        return (CommunicationPreferencesPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePreferencesOverviewPresenter(dispatcherProvider));
    }

    @Override
    public CommunicationPreferencesPresenter get() {
        // Each call fetches CheckoutActions afresh and asks the module for a new presenter.
        return provide(this.module, (CheckoutActions) this.dispatcherProviderProvider.get());
    }
}
