/*
 * Builds an OrderPresenter from SessionAnalytics through ProvidersModule.provideOrderPresenter.
 * get reads SessionAnalytics from the stored provider on every call and passes it to the static
 * provide.
 */
package modules;

import app.analytics.SessionAnalytics;
import app.di.ProvidersModule;
import orders.ui.OrderPresenter;

/**
 * Supplies OrderPresenter through ProvidersModule.provideOrderPresenter, as the component calls it.
 */
public final class OrderPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Must yield SessionAnalytics, because get casts its value to that type.
     */
    public final dagger.internal.Provider sessionAnalyticsProvider;

    public OrderPresenterFactory(ProvidersModule module, dagger.internal.Provider sessionAnalyticsProvider) {
        this.module = module;
        this.sessionAnalyticsProvider = sessionAnalyticsProvider;
    }

    public static OrderPresenterFactory create(ProvidersModule module, dagger.internal.Provider sessionAnalyticsProvider) {
        return new OrderPresenterFactory(module, sessionAnalyticsProvider);
    }

    /**
     * The module result is null-checked, then cast to OrderPresenter. A null throws
     * NullPointerException and another type throws ClassCastException.
     */
    public static OrderPresenter provide(ProvidersModule module, SessionAnalytics sessionAnalytics) {
        return (OrderPresenter) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideOrderPresenter(sessionAnalytics));
    }

    /**
     * No presenter is retained between calls.
     */
    @Override
    public OrderPresenter get() {
        return provide(this.module, (SessionAnalytics) this.sessionAnalyticsProvider.get());
    }
}
