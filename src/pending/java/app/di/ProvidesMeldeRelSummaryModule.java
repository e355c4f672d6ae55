package app.di;

public abstract class ProvidesMeldeRelSummaryModule implements aq.d_2 {
    /**
     * Returns melderel.MeldeRelSummaryPresenter, which sits in a different package from the
     * other request-an-Rx presenters.
     */
    public static melderel.MeldeRelSummaryPresenter provideMeldeRelSummaryPresenter(ProvidersModule module, app.analytics.CheckoutActions checkoutActions) {
        return (melderel.MeldeRelSummaryPresenter) aq.g_2.d(module.provideMeldeRelSummaryPresenter(checkoutActions));
    }
}
