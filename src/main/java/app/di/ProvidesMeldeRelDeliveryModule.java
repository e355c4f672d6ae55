package app.di;

public abstract class ProvidesMeldeRelDeliveryModule implements dagger.internal.Factory {
    /**
     * Static only: the delivery presenter is cast after passing through Preconditions.checkNotNullFromProvides.
     */
    public static app.melderel.MeldeRelDeliveryPresenter provideMeldeRelDeliveryPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMeldeRelDeliveryPresenter(checkoutActions));
    }
}
