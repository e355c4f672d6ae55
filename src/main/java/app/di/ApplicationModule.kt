package app.di

import app.analytics.ActivityLifecycleTrackerCallbacks
import app.analytics.CheckoutActions
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import app.common.SessionTimeoutCallbacks
import app.common.SessionTimeoutTracker
import app.state.CartStateStore

/**
 * Provides the dependencies built around the [Application] passed into the constructor.
 */
class ApplicationModule(private val application: Application) {
    /**
     * The lifecycle callbacks report to the given CheckoutActions tracker.
     */
    fun createEsiFeatureFlags(
        esiAnalyticsTracker: CheckoutActions
    ): ActivityLifecycleTrackerCallbacks = ActivityLifecycleTrackerCallbacks(esiAnalyticsTracker)

    fun provideApplication(): Application = application

    /**
     * Returns the Application itself, so this context outlives any single activity.
     */
    fun provideContext(): Context = application

    fun createNotificationManager(context: Context): NotificationManagerCompat {
        return NotificationManagerCompat.from(context)
    }

    /**
     * The publisher and subscriber get the same CartStateStore passed in. Each call builds a new
     * instance.
     */
    fun createBusEventPublisher(eventBus: CartStateStore): SessionTimeoutTracker {
        return SessionTimeoutTracker(eventBus)
    }

    fun createBusEventSubscriber(eventBus: CartStateStore): SessionTimeoutCallbacks {
        return SessionTimeoutCallbacks(eventBus)
    }
}
