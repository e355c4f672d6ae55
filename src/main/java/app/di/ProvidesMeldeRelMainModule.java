package app.di;

public abstract class ProvidesMeldeRelMainModule implements dagger.internal.Factory {
    /**
     * Static only: the main presenter is cast after passing through Preconditions.checkNotNullFromProvides.
     */
    public static app.melderel.MeldeRelMainPresenter provideMeldeRelMainPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMeldeRelDrugPricePresenter(checkoutActions));
    }
}
