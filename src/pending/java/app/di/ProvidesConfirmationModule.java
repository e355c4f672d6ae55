package app.di;

public abstract class ProvidesConfirmationModule implements aq.d_2 {
    public static app.presentation.ConfirmationPresenterBase provideConfirmationPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        // Static only: the module's result is cast to ConfirmationPresenterBase after aq.g_2.d.
        return (app.presentation.ConfirmationPresenterBase) aq.g_2.d(module.provideConfirmationPresenter(checkoutActions));
    }
}
