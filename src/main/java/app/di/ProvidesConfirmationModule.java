package app.di;

public abstract class ProvidesConfirmationModule implements dagger.internal.Factory {
    public static app.presentation.ConfirmationPresenterBase provideConfirmationPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        // Static only: the module's result is cast to ConfirmationPresenterBase after Preconditions.checkNotNullFromProvides.
        return (app.presentation.ConfirmationPresenterBase) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOptionalOverdueBalancePresenter(checkoutActions));
    }
}
