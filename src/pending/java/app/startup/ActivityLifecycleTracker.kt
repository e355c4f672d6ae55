/*
 * Hooks activity lifecycle callbacks into the application and reports application creation to the
 * startup manager; unregister clears the flag so a later register repeats both steps.
 */
package app.startup

import android.app.Application
import android.os.Build
import app.startup.callbacks.ActivityVisibilityCallbacks
import app.startup.callbacks.ActivityVisibilityCallbacksQ
import app.startup2.StartupEvent

class ActivityLifecycleTracker(
    private val startupManager: StartupManager,
    visibilityManager: VisibilityManager,
    private val application: Application
) {
    private val lifecycleCallbacks: Application.ActivityLifecycleCallbacks

    private var isRegistered = false

    init {
        // Picked once by OS version: API 29 (Q) and up use the Q variant, older releases the
        // other.
        lifecycleCallbacks =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                ActivityVisibilityCallbacksQ(startupManager, visibilityManager)
            else ActivityVisibilityCallbacks(startupManager, visibilityManager)
    }

    fun register() {
        // Repeat calls neither resend APPLICATION_CREATE nor add the callbacks twice.
        if (!isRegistered) {
            isRegistered = true
            startupManager.dispatch(StartupEvent.APPLICATION_CREATE)
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }
    }

    fun unregister() {
        isRegistered = false
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
    }
}
