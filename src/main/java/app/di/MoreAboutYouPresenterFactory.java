/*
 * Builds a MoreAboutYouPresenterBase on each get(). The value of checkoutActionsProvider is cast
 * to CheckoutActions and passed with the stored ProvidersModule to the static provide, which calls
 * provideMoreAboutYouPresenter and throws NullPointerException if it returns null.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.registration.MoreAboutYouPresenterBase;

/**
 * Supplies MoreAboutYouPresenterBase through ProvidersModule.provideMoreAboutYouPresenter, as the component calls it.
 */
public final class MoreAboutYouPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public MoreAboutYouPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static MoreAboutYouPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new MoreAboutYouPresenterFactory(module, checkoutActionsProvider);
    }

    public static MoreAboutYouPresenterBase provide(ProvidersModule module, CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMoreAboutYouPresenter(checkoutActions));
    }

    @Override
    public MoreAboutYouPresenterBase get() {
        // The provider is read again on every call and no instance is kept, so a provider value
        // that is not a CheckoutActions fails here with ClassCastException.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
