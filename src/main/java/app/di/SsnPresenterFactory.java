/*
 * Builds an SsnPresenterBase: get() reads CheckoutActions from its provider, casts it, and passes
 * it with the ProvidersModule to provide, whose module call must return a non-null
 * SsnPresenterBase.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.SsnPresenterBase;

/**
 * Supplies SsnPresenterBase through ProvidersModule.provideDodSponsorIdPresenter, as the component calls it.
 */
public final class SsnPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public SsnPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static SsnPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new SsnPresenterFactory(module, checkoutActionsProvider);
    }

    public static SsnPresenterBase provide(ProvidersModule module, CheckoutActions checkoutActions) {
        // The null check runs before the cast, so a null result fails with the Preconditions
        // message and a value of another type fails with ClassCastException.
        return (SsnPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDodSponsorIdPresenter(checkoutActions));
    }

    @Override
    public SsnPresenterBase get() {
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
