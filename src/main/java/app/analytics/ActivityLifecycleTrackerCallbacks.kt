/*
 * Binds the analytics tracker to each activity as it resumes and flushes the tracker when an
 * activity pauses, so queued events are sent whenever an activity leaves the foreground.
 */
package app.analytics

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityLifecycleTrackerCallbacks(private val esiAnalyticsTracker: CheckoutActions) : Application.ActivityLifecycleCallbacks {
    override fun onActivityPaused(activity: Activity) {
        // Every other callback except resume is a no-op.
        esiAnalyticsTracker.flush()
    }

    override fun onActivityStarted(activity: Activity) {
        // NOOP
    }

    override fun onActivityDestroyed(activity: Activity) {
        // NOOP
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // NOOP
    }

    override fun onActivityStopped(activity: Activity) {
        // NOOP
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // NOOP
    }

    override fun onActivityResumed(activity: Activity) {
        esiAnalyticsTracker.bindActivity(activity)
    }

}
