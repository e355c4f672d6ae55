/*
 * Builds a NamePresenterBase on each get(). The value of checkoutActionsProvider is cast to
 * CheckoutActions and handed with the stored ProvidersModule to the static provide, which calls
 * provideNamePresenter and throws NullPointerException on a null result.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.NamePresenterBase;

/**
 * Supplies NamePresenterBase through ProvidersModule.provideNamePresenter, as the component calls it.
 */
public final class NamePresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public NamePresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static NamePresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new NamePresenterFactory(module, checkoutActionsProvider);
    }

    public static NamePresenterBase provide(ProvidersModule module, CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideNamePresenter(checkoutActions));
    }

    @Override
    public NamePresenterBase get() {
        // Nothing is cached, and a provider value of the wrong type fails here with
        // ClassCastException before the module runs.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
