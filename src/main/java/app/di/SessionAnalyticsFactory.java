/*
 * Builds SessionAnalytics from an AnalyticsTracker through
 * AppServicesModule.createSessionAnalytics. get() reads the tracker provider and delegates to the
 * static method, which rejects null.
 */
package app.di;

import adobe.analytics.AnalyticsTracker;
import app.analytics.SessionAnalytics;

public final class SessionAnalyticsFactory implements dagger.internal.Factory<SessionAnalytics> {
    public final AppServicesModule component;
    /**
     * Source of the AnalyticsTracker; CartActionsFactory and ZalnoTroTrackingFactory take a
     * provider of the same type.
     */
    public final dagger.internal.Provider<AnalyticsTracker> provider;

    public SessionAnalyticsFactory(AppServicesModule appServicesModule, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.component = appServicesModule;
        this.provider = analyticsTrackerProvider;
    }

    public static SessionAnalyticsFactory create(AppServicesModule appServicesModule, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new SessionAnalyticsFactory(appServicesModule, analyticsTrackerProvider);
    }

    /**
     * Returns createSessionAnalytics's result once it passes the null check; a null result throws.
     */
    public static SessionAnalytics provideComponent(AppServicesModule appServicesModule, AnalyticsTracker analyticsTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appServicesModule.createSessionAnalytics(analyticsTracker));
    }

    @Override
    public SessionAnalytics get() {
        // A tracker is requested and the module is called on every get().
        return provideComponent(this.component, this.provider.get());
    }
}
