/*
 * Runs a background timer while a profile is present and publishes SessionTimeoutEvent to the cart
 * state store when it fires. A non-null profile starts the timer and a null profile stops it.
 * Fragment resumes and explicit activity calls push the countdown back. These lifecycle hooks only
 * fire after the tracker is registered as activity and fragment lifecycle callbacks.
 */
package app.common

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.navigation3.TimedTaskThread
import app.profile2.ProfileObserver
import app.state.CartStateStore
import app.state.Event
import com.fentero.core.data.local.profile.Profile

/**
 * Tracks a timer for session timeout. If the timer expires,
 * [SessionTimeoutEvent] is published to the bus.
 */
class SessionTimeoutTracker(
    private val mainEventBus: CartStateStore
) : FragmentManager.FragmentLifecycleCallbacks(),
        Application.ActivityLifecycleCallbacks,
        ProfileObserver {

    companion object

    /**
     * The single event instance published on timeout, so subscribers can match it by identity.
     */
    data object SessionTimeoutEvent : Event

    private var timer: TimedTaskThread? = null

    private fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    private fun startTimer() {
        // The guard keeps a second thread from starting when the profile changes from one non-null
        // profile to another.
        if (timer == null) {
            // The threshold is 1000 × 60 × 15 = 900,000 ms, which is 15 minutes.
            timer = TimedTaskThread(
                thresholdMillis = 1000L * 60L * 15L,
                pollMillis = 1000L * 5L, // check every 5 seconds
                task = ::publishTimeout
            ).also { it.start() }
        }
    }

    private fun publishTimeout() {
        mainEventBus.publish(SessionTimeoutEvent)
    }

    // Restarts the timeout countdown of a running timer.
    fun onUserActivity() {
        timer?.recordStart()
    }

    /**
     * Every fragment resume counts as user activity.
     */
    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        onUserActivity()
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    /**
     * With no timer, which means no profile, nothing happens. If a timer exists but reports not
     * running, a timeout is published at once on return to the app. Otherwise the countdown is
     * restarted.
     */
    override fun onActivityResumed(activity: Activity) {
        timer?.also { t ->
            if (!t.isRunning()) {
                publishTimeout()
            } else {
                t.recordStart()
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    /**
     * Signing in starts the timer, and clearing the profile cancels it and drops the reference so
     * the next profile gets a new timer.
     */
    override fun onProfileChanged(profile: Profile?) {
        if (profile != null) {
            startTimer()
        } else {
            stopTimer()
        }
    }
}
