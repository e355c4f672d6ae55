/*
 * Turns ProvidersModule.provideUpdateCheckingAccountPresenter into a provider with one dependency,
 * the CheckoutActions behind checkoutActionsProvider. get() goes through the static provide, which
 * rejects a null result. Nothing is cached, so every call reaches the provider and the module
 * again.
 */
package modules;

import app.analytics.CheckoutActions;
import app.di.ProvidersModule;
import app.cart.review.PaymentInteractorPresenter;

/**
 * Supplies PaymentInteractorPresenter through ProvidersModule.provideUpdateCheckingAccountPresenter, as the component calls it.
 */
public final class UpdateCheckingAccountPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public UpdateCheckingAccountPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static UpdateCheckingAccountPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new UpdateCheckingAccountPresenterFactory(module, checkoutActionsProvider);
    }

    public static PaymentInteractorPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        // Because it is static, it can be called without a factory instance. The module result
        // must be non-null, or NullPointerException is thrown.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideUpdateCheckingAccountPresenter(checkoutActions));
    }

    @Override
    public PaymentInteractorPresenter get() {
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
