/*
 * Produces a new NotificationPreferencesViewModel on each get(), reading an EsiAnalyticsTracker, a
 * NotificationPreferencesSync and a PushNotificationManager from its providers. The constructor
 * and create() just store the providers; newInstance() accepts dependencies already resolved, for
 * callers that have them. Nothing is cached, so each get() calls every provider again and returns
 * a distinct view model.
 */
package pushnotifications;

import app.analytics.EsiAnalyticsTracker;
import com.fentero.patient.notification.push.PushNotificationManager;
import com.fentero.patient.ui.settings.communicationPreferences.pushnotifications.NotificationPreferencesViewModel;
import notifications.NotificationPreferencesSync;

/**
 * Builds NotificationPreferencesViewModel through its constructor, as Dagger's constructor factories do: each get() reads
 * the providers and makes a new instance.
 */
public final class NotificationPreferencesFactory implements dagger.internal.Factory<NotificationPreferencesViewModel> {
    public final dagger.internal.Provider esiAnalyticsTrackerProvider;
    /**
     * The field named pushNotificationRepositoryProvider supplies a NotificationPreferencesSync,
     * as the cast in get() shows.
     */
    public final dagger.internal.Provider pushNotificationRepositoryProvider;
    public final dagger.internal.Provider pushNotificationManagerProvider;

    public NotificationPreferencesFactory(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider pushNotificationRepositoryProvider, dagger.internal.Provider pushNotificationManagerProvider) {
        this.esiAnalyticsTrackerProvider = esiAnalyticsTrackerProvider;
        this.pushNotificationRepositoryProvider = pushNotificationRepositoryProvider;
        this.pushNotificationManagerProvider = pushNotificationManagerProvider;
    }

    /**
     * create() does the same as the constructor; it adds no checks and no caching.
     */
    public static NotificationPreferencesFactory create(dagger.internal.Provider esiAnalyticsTrackerProvider, dagger.internal.Provider pushNotificationRepositoryProvider, dagger.internal.Provider pushNotificationManagerProvider) {
        return new NotificationPreferencesFactory(esiAnalyticsTrackerProvider, pushNotificationRepositoryProvider, pushNotificationManagerProvider);
    }

    public static NotificationPreferencesViewModel newInstance(EsiAnalyticsTracker esiAnalyticsTracker, NotificationPreferencesSync pushNotificationRepository, PushNotificationManager pushNotificationManager) {
        return new NotificationPreferencesViewModel(esiAnalyticsTracker, pushNotificationRepository, pushNotificationManager);
    }

    @Override
    public NotificationPreferencesViewModel get() {
        // Providers are read in argument order; a provider returning another type fails its cast
        // with ClassCastException before the constructor runs.
        return newInstance((EsiAnalyticsTracker) esiAnalyticsTrackerProvider.get(), (NotificationPreferencesSync) pushNotificationRepositoryProvider.get(), (PushNotificationManager) pushNotificationManagerProvider.get());
    }
}
