/*
 * Makes ReminderAnalytics available through a factory. get() takes an AnalyticsTracker from the
 * stored provider and hands it to ProvidersModule.provideReminderAnalytics through the static
 * helper, which can also be called directly with both inputs.
 */
package modules;

import adobe.analytics.AnalyticsTracker;
import app.di.ProvidersModule;
import com.fentero.patient.ui.reminders.ReminderAnalytics;

/**
 * Supplies ReminderAnalytics through ProvidersModule.provideReminderAnalytics, as the component calls it.
 */
public final class ProvidersModule_ProvideReminderAnalyticsFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    /**
     * Raw type; its values are cast in get().
     */
    public final dagger.internal.Provider analyticsTrackerProvider;

    public ProvidersModule_ProvideReminderAnalyticsFactory(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ProvidersModule_ProvideReminderAnalyticsFactory create(ProvidersModule module, dagger.internal.Provider analyticsTrackerProvider) {
        return new ProvidersModule_ProvideReminderAnalyticsFactory(module, analyticsTrackerProvider);
    }

    public static ReminderAnalytics provideReminderAnalytics(ProvidersModule module, AnalyticsTracker analyticsTracker) {
        // Throws NullPointerException instead of returning null when the module returns null.
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideReminderAnalytics(analyticsTracker));
    }

    @Override
    public ReminderAnalytics get() {
        // The tracker is resolved first, then the module method runs; nothing is cached between
        // calls.
        return provideReminderAnalytics(this.module, (AnalyticsTracker) this.analyticsTrackerProvider.get());
    }
}
