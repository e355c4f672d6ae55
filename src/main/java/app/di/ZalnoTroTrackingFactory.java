/*
 * Supplies ZalnoTroTracking from an AnalyticsTracker in the same shape as CartActionsFactory and
 * SessionAnalyticsFactory. It stores the module and the tracker provider, reads the tracker on
 * get(), calls the module, and rejects a null result.
 */
package app.di;

import adobe.analytics.AnalyticsTracker;
import app.analytics.ZalnoTroTracking;

/**
 * Builds ZalnoTroTracking through createPaymentAnalytics. NotificationProvider takes this type as
 * its input.
 */
public final class ZalnoTroTrackingFactory implements dagger.internal.Factory<ZalnoTroTracking> {
    public final AppServicesModule component;
    /**
     * Source of the AnalyticsTracker passed to createPaymentAnalytics; it is read on each get().
     */
    public final dagger.internal.Provider<AnalyticsTracker> provider;

    public ZalnoTroTrackingFactory(AppServicesModule appServicesModule, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.component = appServicesModule;
        this.provider = analyticsTrackerProvider;
    }

    public static ZalnoTroTrackingFactory create(AppServicesModule appServicesModule, dagger.internal.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new ZalnoTroTrackingFactory(appServicesModule, analyticsTrackerProvider);
    }

    public static ZalnoTroTracking provideZalnoTroTracking(AppServicesModule appServicesModule, AnalyticsTracker analyticsTracker) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appServicesModule.createPaymentAnalytics(analyticsTracker));
    }

    @Override
    public ZalnoTroTracking get() {
        // Nothing is cached, so each call asks the module for a result again, unless the module
        // itself reuses one.
        return provideZalnoTroTracking(this.component, this.provider.get());
    }
}
