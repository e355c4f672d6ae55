/*
 * Checks that DebouncedClickListener drops any click that comes within its window of the last
 * accepted click, using Robolectric's controllable clock.
 */
package app.navigation3

import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {

    @Test
    fun clicksInsideTheWindowAreDroppedAndLaterOnesPass() {
        var clicks = 0
        val listener = DebouncedClickListener(500L) { clicks++ }
        val view = View(RuntimeEnvironment.getApplication())

        listener.onClick(view)
        // The clock only moves when advanced by hand, so the timing is exact to the millisecond.
        ShadowSystemClock.advanceBy(Duration.ofMillis(200))
        listener.onClick(view)
        assertEquals(1, clicks)

        // The window counts from the last accepted click, not from the dropped one.
        ShadowSystemClock.advanceBy(Duration.ofMillis(301))
        // This click comes 200 + 301 = 501 ms after the first click, just past the 500 ms window,
        // but only 301 ms after the dropped one.
        listener.onClick(view)
        assertEquals(2, clicks)
    }
}
