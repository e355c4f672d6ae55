package modules;

import app.analytics.SessionAnalytics;
import app.di.ProvidersModule;

/**
 * Supplies Object through ProvidersModule.provideCancelOrderViewModel, as the component calls it.
 */
public final class CancelOrderViewModelFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final dagger.internal.Provider sessionAnalyticsProvider;

    public CancelOrderViewModelFactory(ProvidersModule module, dagger.internal.Provider sessionAnalyticsProvider) {
        this.module = module;
        this.sessionAnalyticsProvider = sessionAnalyticsProvider;
    }

    public static CancelOrderViewModelFactory create(ProvidersModule module, dagger.internal.Provider sessionAnalyticsProvider) {
        return new CancelOrderViewModelFactory(module, sessionAnalyticsProvider);
    }

    public static Object provideCancelOrderViewModel(ProvidersModule module, SessionAnalytics sessionAnalytics) {
        return (Object) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCancelOrderViewModel(sessionAnalytics));
    }

    @Override
    public Object get() {
        return provideCancelOrderViewModel(this.module, (SessionAnalytics) this.sessionAnalyticsProvider.get());
    }
}
