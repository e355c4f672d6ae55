/*
 * Builds a LaunchPresenter on each get(). The value of checkoutActionsProvider is cast to
 * CheckoutActions and passed with the stored ProvidersModule to the static provide, which calls
 * provideLaunchPresenter and throws NullPointerException if it returns null.
 */
package app.di;

import app.analytics.CheckoutActions;
import app.launch.LaunchPresenter;

/**
 * Supplies LaunchPresenter through ProvidersModule.provideLaunchPresenter, as the component calls it.
 */
public final class LaunchPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider checkoutActionsProvider;

    public LaunchPresenterFactory(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        this.module = module;
        this.checkoutActionsProvider = checkoutActionsProvider;
    }

    public static LaunchPresenterFactory create(ProvidersModule module, dagger.internal.Provider checkoutActionsProvider) {
        return new LaunchPresenterFactory(module, checkoutActionsProvider);
    }

    public static LaunchPresenter provide(ProvidersModule module, CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideLaunchPresenter(checkoutActions));
    }

    @Override
    public LaunchPresenter get() {
        // The provider is read on every call and nothing is kept between calls, so a wrongly typed
        // binding fails here with ClassCastException.
        return provide(this.module, (CheckoutActions) this.checkoutActionsProvider.get());
    }
}
