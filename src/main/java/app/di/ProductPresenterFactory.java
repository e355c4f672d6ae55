/*
 * Builds a ProductPresenter for the dependency graph: get() pulls a CheckoutActions value from the
 * held provider, casts it, and hands it with the ProvidersModule to the static provide. provide
 * asks the module for the presenter and throws if the module returns null, so callers of get()
 * never receive null.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.presentation.ProductPresenter;

/**
 * Supplies ProductPresenter through ProvidersModule.provideProductPresenter, as the component calls it.
 */
public final class ProductPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public ProductPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static ProductPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new ProductPresenterFactory(module, checkoutActionsProvider);
    }

    public static ProductPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideProductPresenter(checkoutActions));
    }

    @Override
    public ProductPresenter get() {
        // The provider is asked again on every get() and no presenter is cached, so each call
        // builds through the module with that fresh value.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
