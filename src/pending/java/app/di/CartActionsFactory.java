package app.di;

import adobe.analytics.AnalyticsTracker;
import app.analytics.CartActions;

/**
 * Builds CartActions from AppServicesModule.createCartAnalytics and an AnalyticsTracker provider.
 */
public final class CartActionsFactory implements aq.d_2<CartActions> {
    public final AppServicesModule component;
    public final aq.h_2<AnalyticsTracker> provider;

    public CartActionsFactory(AppServicesModule appServicesModule, aq.h_2<AnalyticsTracker> analyticsTrackerProvider) {
        this.component = appServicesModule;
        this.provider = analyticsTrackerProvider;
    }

    public static CartActionsFactory create(AppServicesModule appServicesModule, aq.h_2<AnalyticsTracker> analyticsTrackerProvider) {
        return new CartActionsFactory(appServicesModule, analyticsTrackerProvider);
    }

    public static CartActions provideCartActions(AppServicesModule appServicesModule, AnalyticsTracker analyticsTracker) {
        return (CartActions) aq.g_2.d(appServicesModule.createCartAnalytics(analyticsTracker));
    }

    /**
     * The tracker is fetched anew on each call and then handed to createCartAnalytics.
     */
    @Override
    public CartActions get() {
        return provideCartActions(this.component, this.provider.get());
    }
}
