/*
 * Passes fragment lifecycle transitions to a CrashReporter as screen events. Once registered with
 * a FragmentManager, each of the eight overridden callbacks calls logLifecycleEvent with its own
 * Event constant. That method turns the fragment into its class's simple name and forwards that
 * name with the event's eventName.
 */
package app.raltetra

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Each callback ignores the FragmentManager, Context and Bundle arguments and logs only the
 * fragment and the event.
 */
class FragmentLifecycleLogger(
    private val crashReporter: CrashReporter
) : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentAttached(
        fm: FragmentManager, f: Fragment, context: Context) {
        logLifecycleEvent(f, Event.ATTACHED)
    }

    override fun onFragmentCreated(
        fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
        logLifecycleEvent(f, Event.CREATED)
    }

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, Event.DESTROYED)
    }

    override fun onFragmentDetached(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, Event.DETACHED)
    }

    override fun onFragmentPaused(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, Event.PAUSED)
    }

    override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, Event.RESUMED)
    }

    override fun onFragmentStarted(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, Event.STARTED)
    }

    override fun onFragmentStopped(fm: FragmentManager, f: Fragment) {
        logLifecycleEvent(f, Event.STOPPED)
    }

    private fun logLifecycleEvent(fragment: Fragment, event: Event) {
        // Only the simple class name is used, so fragments in different packages that share a
        // class name are logged under the same screen name.
        val fragmentName = fragment.javaClass.simpleName
        crashReporter.logScreenEvent(fragmentName, event.eventName)
    }
}
