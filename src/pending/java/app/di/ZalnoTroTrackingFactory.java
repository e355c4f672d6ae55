package app.di;

import adobe.analytics.AnalyticsTracker;
import app.analytics.ZalnoTroTracking;

/**
 * Builds ZalnoTroTracking through createPaymentAnalytics. NotificationProvider takes this type as
 * its input.
 */
public final class ZalnoTroTrackingFactory implements aq.d_2<ZalnoTroTracking> {
    public final AppServicesModule component;
    public final aq.h_2<AnalyticsTracker> provider;

    public ZalnoTroTrackingFactory(AppServicesModule appServicesModule, aq.h_2<AnalyticsTracker> analyticsTrackerProvider) {
        this.component = appServicesModule;
        this.provider = analyticsTrackerProvider;
    }

    public static ZalnoTroTrackingFactory create(AppServicesModule appServicesModule, aq.h_2<AnalyticsTracker> analyticsTrackerProvider) {
        return new ZalnoTroTrackingFactory(appServicesModule, analyticsTrackerProvider);
    }

    public static ZalnoTroTracking provideZalnoTroTracking(AppServicesModule appServicesModule, AnalyticsTracker analyticsTracker) {
        return (ZalnoTroTracking) aq.g_2.d(appServicesModule.createPaymentAnalytics(analyticsTracker));
    }

    /**
     * Fetches the AnalyticsTracker anew on every call before handing it to the module.
     */
    @Override
    public ZalnoTroTracking get() {
        return provideZalnoTroTracking(this.component, this.provider.get());
    }
}
