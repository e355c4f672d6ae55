package app.di;

public abstract class ProvidesMeldeRelFlowModule implements dagger.internal.Factory {
    /**
     * Static only: the flow presenter is cast after passing through Preconditions.checkNotNullFromProvides.
     */
    public static app.melderel.MeldeRelFlowPresenter provideMeldeRelFlowPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (app.melderel.MeldeRelFlowPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMeldeRelSummaryPresenter(checkoutActions));
    }
}
