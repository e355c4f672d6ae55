/*
 * Runs onDebouncedClick only for clicks more than debounceMillis apart on the uptime clock, and
 * reports entry and exit of every click to the Dynatrace callback, on both the normal and the
 * throwing path.
 */
package app.navigation3

import android.os.SystemClock
import android.view.View
import com.dynatrace.android.callback.Callback as ClickTracer
import kotlin.math.abs

class DebouncedClickListener(
    private val debounceMillis: Long = 1000L,
    private val onDebouncedClick: () -> Unit
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(clickedView: View) {
        ClickTracer.onClick_ENTER(clickedView)
        try {
            val now = SystemClock.uptimeMillis()

            // Dropped clicks do not move the timer: with 1000 ms, clicks at 500, 1400 and 1600
            // fire at 500 and 1600.
            if (lastClickTime == 0L || abs(now - lastClickTime) > debounceMillis) {
                lastClickTime = now
                onDebouncedClick.invoke()
            }
            ClickTracer.onClick_EXIT()
        } catch (e: Throwable) {
            ClickTracer.onClick_EXIT()
            throw e
        }
    }
}
