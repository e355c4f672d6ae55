package app.di;

public abstract class ProvidesMeldeRelSummaryModule implements dagger.internal.Factory {
    /**
     * Returns app.melderel.MeldeRelSummaryPresenter, which sits in a different package from the
     * other request-an-Rx presenters.
     */
    public static app.melderel.MeldeRelSummaryPresenter provideMeldeRelSummaryPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMeldeRelSummaryPresenter(checkoutActions));
    }
}
