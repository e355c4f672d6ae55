/*
 * Wraps ProvidersModule's already-registered presenter method in Dagger's Factory shape. The
 * instance holds the module and a CheckoutActions provider. get() resolves that provider and calls
 * the static provide, which callers that already hold a CheckoutActions can also call directly.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.AlreadyRegisteredPresenterBase;

/**
 * Supplies AlreadyRegisteredPresenterBase through ProvidersModule.provideAlreadyRegisteredPresenter, as the component calls it.
 */
public final class AlreadyRegisteredPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public AlreadyRegisteredPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static AlreadyRegisteredPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new AlreadyRegisteredPresenterFactory(module, checkoutActionsProvider);
    }

    public static AlreadyRegisteredPresenterBase provide(ProvidersModule module, CheckoutActions checkoutActions) {
        // checkNotNullFromProvides turns a null module result into a NullPointerException, so
        // get() either returns a presenter or throws.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAlreadyRegisteredPresenter(checkoutActions));
    }

    @Override
    public AlreadyRegisteredPresenterBase get() {
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
