/*
 * Checks that suppressAccessibilityForDelay hides a view and its descendants from accessibility
 * for a while. Even when it is called twice, the view's original importance comes back at the end.
 * The main looper is advanced by hand so the delayed restore can be timed.
 */
package app.ui.util

import android.app.Activity
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccessibilityDelayTest {

    @Test
    fun `a second call within the delay still ends with the view's own setting`() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = View(activity).also { activity.setContentView(it) }

        view.suppressAccessibilityForDelay()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The second call comes 300 ms into the first delay, while the view is still suppressed.
        view.suppressAccessibilityForDelay()
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, view.importantForAccessibility)

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        // After 2300 ms in all, the view is back to AUTO, the setting it had before the first
        // call.
        assertEquals(View.IMPORTANT_FOR_ACCESSIBILITY_AUTO, view.importantForAccessibility)
    }
}
