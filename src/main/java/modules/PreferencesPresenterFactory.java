/*
 * Builds a BasePreferencesPresenter by fetching CheckoutActions from its provider and passing it
 * to ProvidersModule.providePreferencesPresenter. The result is checked for null, and a fresh
 * presenter is requested on each get().
 */
package modules;

import app.analytics.CheckoutActions;
import app.communication.preferences.BasePreferencesPresenter;
import app.di.ProvidersModule;

/**
 * Supplies BasePreferencesPresenter through ProvidersModule.providePreferencesPresenter, as the component calls it.
 */
public final class PreferencesPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * get() casts this provider's value to CheckoutActions, so it must supply one.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public PreferencesPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static PreferencesPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new PreferencesPresenterFactory(module, checkoutActionsProvider);
    }

    public static BasePreferencesPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides makes a null from the module fail here with
        // NullPointerException.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePreferencesPresenter(checkoutActions));
    }

    @Override
    public BasePreferencesPresenter get() {
        // Each call resolves CheckoutActions again and goes back to the module; no instance is
        // held.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
