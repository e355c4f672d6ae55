/*
 * Supplies application-scoped objects, each built from the constructor's Application or from a
 * dependency passed to its method.
 */
package app.di

import app.analytics.ActivityLifecycleTrackerCallbacks
import app.analytics.CheckoutActions
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.common.SessionTimeoutCallbacks
import app.common.PreferenceStore
import app.common.SessionTimeoutTracker
import app.prefs.PersistenceManager
import app.state.CartStateStore
import settings.AppSettings

/**
 * Provides the dependencies built around the [Application] passed into the constructor.
 */
class ApplicationModule(private val application: Application) {
    /**
     * The returned lifecycle callbacks report through the given CheckoutActions; this method only
     * constructs them and does not register them with the application.
     */
    fun createEsiFeatureFlags(
        esiAnalyticsTracker: CheckoutActions
    ): ActivityLifecycleTrackerCallbacks = ActivityLifecycleTrackerCallbacks(esiAnalyticsTracker)

    fun provideApplication(): Application = application

    /**
     * The Application itself serves as the Context, so anything built from it is tied to the
     * application's lifetime rather than to an activity's.
     */
    fun provideContext(): Context = application

    fun createNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * The publisher made here and the subscriber from createBusEventSubscriber each wrap whatever
     * CartStateStore is passed in, so they work on a common store only when both get the same
     * instance.
     */
    fun createBusEventPublisher(eventBus: CartStateStore): SessionTimeoutTracker {
        return SessionTimeoutTracker(eventBus)
    }

    fun createBusEventSubscriber(eventBus: CartStateStore): SessionTimeoutCallbacks {
        return SessionTimeoutCallbacks(eventBus)
    }

    /** The user's settings are a PreferenceStore over the same persistence manager the app's store uses. */
    fun provideUserSettings(persistenceManager: PersistenceManager): PreferenceStore = PreferenceStore(persistenceManager)

    fun provideAppSettings(persistenceManager: PersistenceManager): AppSettings = AppSettings(persistenceManager)
}
