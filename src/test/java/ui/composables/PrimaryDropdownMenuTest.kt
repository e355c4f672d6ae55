/*
 * Checks that a PrimaryDropdownMenu with an empty item list can be opened without an uncaught
 * exception. It renders the menu in a ComponentActivity, finds the Compose root view, and searches
 * the semantics tree for the node whose role is DropdownList. While the click runs, uncaught
 * exceptions on the test thread are captured into a list. The previous handler is restored in
 * finally.
 */
package ui.composables

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.theme.MobilePatientAndroidTheme
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PrimaryDropdownMenuTest {

    /**
     * Descends through first children until the Compose root view is reached.
     */
    private fun findRoot(view: View): ViewRootForTest =
        if (view is ViewRootForTest) view else findRoot((view as ViewGroup).getChildAt(0))

    /**
     * Returns the first node, in depth-first pre-order, that satisfies match, or null.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    @Test
    fun `a dropdown with no items to pick from still opens`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                // An empty item list with no selection is the case under test.
                PrimaryDropdownMenu(items = emptyList<Int>(), selectedItem = null, onSelect = {})
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        val root = findRoot(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // Re-evaluated on each call, so the second lookup sees the state after the click.
        val dropdown = { find(root.semanticsOwner.unmergedRootSemanticsNode) {
            it.config.getOrNull(SemanticsProperties.Role) == Role.DropdownList }!! }

        // On a device an exception in the screen's effects stops the app; here it is kept.
        val crashes = mutableListOf<Throwable>()
        val thread = Thread.currentThread()
        // The previous handler is saved, so the thread gets it back even if the click itself
        // throws.
        val handler = thread.uncaughtExceptionHandler
        thread.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // The click action is run directly, as a tap would run it.
            dropdown().config[SemanticsActions.OnClick].action!!.invoke()
            // Advancing one second runs the work queued by opening the menu, which is where a
            // failure would surface.
            looper.idleFor(Duration.ofSeconds(1))
        } finally {
            thread.uncaughtExceptionHandler = handler
        }

        // Comparing with an empty list makes a failure print any captured exceptions.
        assertEquals(listOf<Throwable>(), crashes)
        // The state description confirms that the menu actually opened.
        assertEquals("Dropdown expanded", dropdown().config[SemanticsProperties.StateDescription])
    }
}
