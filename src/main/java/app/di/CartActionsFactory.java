/*
 * Builds CartActions from an AnalyticsTracker through AppServicesModule.createCartAnalytics. The
 * instance keeps the module and a tracker provider. get() resolves the tracker and hands it to the
 * static method, which rejects a null result.
 */
package app.di;

import adobe.analytics.AnalyticsTracker;
import app.analytics.CartActions;

public final class CartActionsFactory implements dagger.internal.Factory<CartActions> {
    public final AppServicesModule component;
    public final dagger.internal.Provider<AnalyticsTracker> provider;

    public CartActionsFactory(AppServicesModule appServicesModule, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.component = appServicesModule;
        this.provider = analyticsTrackerProvider;
    }

    public static CartActionsFactory create(AppServicesModule appServicesModule, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new CartActionsFactory(appServicesModule, analyticsTrackerProvider);
    }

    public static CartActions provideCartActions(AppServicesModule appServicesModule, AnalyticsTracker analyticsTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appServicesModule.createCartAnalytics(analyticsTracker));
    }

    @Override
    public CartActions get() {
        // On each call a tracker is requested from provider and createCartAnalytics runs again;
        // nothing here caches the result.
        return provideCartActions(this.component, this.provider.get());
    }
}
