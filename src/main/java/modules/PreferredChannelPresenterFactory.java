/*
 * Obtains the preferred-channel presenter by passing CheckoutActions to
 * ProvidersModule.providePreferredChannelPresenter. The value is typed only as Object, so callers
 * must cast it themselves.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;

/**
 * Supplies Object through ProvidersModule.providePreferredChannelPresenter, as the component calls it.
 */
public final class PreferredChannelPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield a CheckoutActions, because get() casts its value to that type.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public PreferredChannelPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static PreferredChannelPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new PreferredChannelPresenterFactory(module, checkoutActionsProvider);
    }

    public static Object providePreferredChannelPresenter(ProvidersModule module, CheckoutActions checkoutActions) {
        // The null check runs before the value is returned as Object; no narrower type is checked
        // here.
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.providePreferredChannelPresenter(checkoutActions));
    }

    @Override
    public Object get() {
        // Each call fetches CheckoutActions afresh and asks the module for a new presenter.
        return providePreferredChannelPresenter(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
