/*
 * Drives token refreshes from one timer slot and the activity lifecycle, publishing refresh events
 * on the shared CartStateStore. Both start methods do nothing while a timer is set, so cancelTimer
 * must run before switching between the idle and session timers. On resume, a timer that is still
 * running gets recordStart, while a stopped one leads to an immediate refresh event.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.navigation3.TimedTaskThread
import app.state.CartStateStore
import app.state.Event

class SessionTimeoutCallbacks(
    private val mainEventBus: CartStateStore,
) : Application.ActivityLifecycleCallbacks {
    private var timer: TimedTaskThread? = null
    /**
     * Counts idle ticks toward the failure event. cancelTimer does not reset it, so a new idle
     * timer carries on the old count.
     */
    private var idleTickCount = 0

    override fun onActivityResumed(activity: Activity) {
        // With no timer set, resuming publishes nothing.
        timer?.let {
            when (it.isRunning()) {
                true -> it.recordStart()
                else -> mainEventBus.publish(TokenRefreshEvent)
            }
        }
    }

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }

    fun startIdleTimer() {
        if (timer == null) {
            timer = TimedTaskThread(IDLE_TIMER_MILLIS, REFRESH_TICK_INTERVAL) { onIdleTick() }
            timer?.start()
        }
    }

    fun onIdleTick() {
        // every fifth tick reports a failed refresh instead of a refresh
        if (++idleTickCount == 5) {
            idleTickCount = 0
            mainEventBus.publish(TokenRefreshFailureEvent)
        } else {
            mainEventBus.publish(TokenRefreshEvent)
        }
    }

    fun startSessionTimer() {
        if (timer == null) {
            timer = TimedTaskThread(SESSION_TIMER_MILLIS, REFRESH_TICK_INTERVAL) { onSessionExpiring() }
            timer?.start()
        }
    }

    fun onSessionExpiring() {
        mainEventBus.publish(TokenRefreshEvent)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // unused
    }

    override fun onActivityStarted(activity: Activity) {
        // unused
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // unused
    }

    override fun onActivityDestroyed(activity: Activity) {
        // unused
    }

    override fun onActivityPaused(activity: Activity) {
        // unused
    }

    override fun onActivityStopped(activity: Activity) {
        // unused
    }

    data object TokenRefreshFailureEvent : Event
    data object TokenRefreshEvent : Event

    companion object {
        private const val REFRESH_TICK_INTERVAL = 5_000L
        /**
         * 840,000 ms is 14 minutes, and 10,000 ms is 10 seconds.
         */
        private const val SESSION_TIMER_MILLIS = 840_000L
        private const val IDLE_TIMER_MILLIS = 10_000L
    }
}
