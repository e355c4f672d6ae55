/*
 * Builds an OrderActionViewModel from an untyped first value and SessionAnalytics through
 * ProvidersModule.provideOrderActionViewModel. get reads both providers and hands the values to
 * the static provide, which narrows the first one before the module call.
 */
package modules;

import app.analytics.SessionAnalytics;
import app.di.ProvidersModule;
import orders.ui.OrderActionViewModel;

/**
 * Supplies OrderActionViewModel through ProvidersModule.provideOrderActionViewModel, as the component calls it.
 */
public final class OrderActionViewModelFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Its value travels as Object until provide casts it to orders.ui.VerifyOrderView, so it must
     * be of that type.
     */
    public final dagger.internal.Provider arg0Provider;
    public final dagger.internal.Provider sessionAnalyticsProvider;

    public OrderActionViewModelFactory(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider sessionAnalyticsProvider) {
        this.module = module;
        this.arg0Provider = arg0Provider;
        this.sessionAnalyticsProvider = sessionAnalyticsProvider;
    }

    public static OrderActionViewModelFactory create(ProvidersModule module, dagger.internal.Provider arg0Provider, dagger.internal.Provider sessionAnalyticsProvider) {
        return new OrderActionViewModelFactory(module, arg0Provider, sessionAnalyticsProvider);
    }

    /**
     * Two casts guard this call: arg0 to VerifyOrderView on the way in, and the null-checked
     * result to OrderActionViewModel on the way out.
     */
    public static OrderActionViewModel provide(ProvidersModule module, Object arg0, SessionAnalytics sessionAnalytics) {
        return (OrderActionViewModel) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderActionViewModel((orders.ui.VerifyOrderView) arg0, sessionAnalytics));
    }

    @Override
    public OrderActionViewModel get() {
        return provide(this.module, this.arg0Provider.get(), (SessionAnalytics) this.sessionAnalyticsProvider.get());
    }
}
