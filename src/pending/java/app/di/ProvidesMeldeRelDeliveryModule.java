package app.di;

public abstract class ProvidesMeldeRelDeliveryModule implements aq.d_2 {
    /**
     * Static only: the delivery presenter is cast after passing through aq.g_2.d.
     */
    public static app.melderel.MeldeRelDeliveryPresenter provideMeldeRelDeliveryPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.melderel.MeldeRelDeliveryPresenter) aq.g_2.d(module.provideMeldeRelDeliveryPresenter(checkoutActions));
    }
}
