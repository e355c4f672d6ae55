/*
 * Turns the check-info presenter method of ProvidersModule into a Factory. get() resolves
 * CheckoutActions from the stored provider and passes it with the module to provide, which
 * null-checks what the module returns.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.CheckInfoPresenterBase;

/**
 * Supplies CheckInfoPresenterBase through ProvidersModule.provideCheckInfoPresenter, as the component calls it.
 */
public final class CheckInfoPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Held as a raw Provider, so get() must cast its result to CheckoutActions; a provider of
     * another type fails there with ClassCastException.
     */
    public final dagger.internal.Provider checkoutActionsProvider;

    public CheckInfoPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static CheckInfoPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new CheckInfoPresenterFactory(module, checkoutActionsProvider);
    }

    public static CheckInfoPresenterBase provide(ProvidersModule module, CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCheckInfoPresenter(checkoutActions));
    }

    @Override
    public CheckInfoPresenterBase get() {
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
