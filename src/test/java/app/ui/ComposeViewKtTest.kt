/*
 * Checks that configure() leaves a ComposeView hidden once the work it posts has run; the view is
 * attached to a live activity first.
 */
package app.ui

import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ComposeViewKtTest {

    @Test
    fun configuredViewStaysGoneUntilShown() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)

        view.configure()
        // Draining the main looper runs any work configure queued; without it the assertion would
        // see the state before that work.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, view.visibility)
    }
}
