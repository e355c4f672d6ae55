/*
 * Builds a back-press callback that drops presses coming too soon after the last accepted one,
 * registers it on the dispatcher and returns it. The handler receives the callback itself so it
 * can disable or remove it.
 */
package app.navigation2

import android.os.SystemClock
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner

/**
 * @param delayMillis milliseconds required before [OnBackPressedCallback] click is accepted again.
 * @return the registered [OnBackPressedCallback].
 */
fun OnBackPressedDispatcher.createOnBackPressedCallback(
    lifecycleOwner: LifecycleOwner? = null,
    delayMillis: Long = 1000L,
    enabled: Boolean = true,
    onBackPressed: (OnBackPressedCallback) -> Unit
): OnBackPressedCallback {
    val callback: OnBackPressedCallback = object : OnBackPressedCallback(enabled) {
        var lastTime: Long = 0
        override fun handleOnBackPressed() {
            val uptimeMillis = SystemClock.uptimeMillis()
            // Example with 1000 ms: a press at 5000 is accepted, 5600 is dropped and 6100 is
            // accepted. Only accepted presses move lastTime, and a gap of exactly 1000 is dropped.
            if (lastTime == 0L || Math.abs(uptimeMillis - lastTime) > delayMillis) {
                lastTime = uptimeMillis
                onBackPressed(this)
            }
        }
    }
    if (lifecycleOwner != null) {
        this.addCallback(lifecycleOwner, callback)
    } else {
        this.addCallback(callback)
    }
    return callback
}
