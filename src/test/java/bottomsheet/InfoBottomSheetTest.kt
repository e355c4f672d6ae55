/*
 * Shows InfoBottomSheet in a Robolectric activity and inspects its Compose semantics for the body
 * text and an enabled clickable close control. roots collects the Compose roots inside every
 * dialog still showing, and the two find overloads search each root's unmerged semantics tree
 * depth first for the first node a predicate accepts. Only dialog windows are searched, so the
 * content is found only while the sheet is displayed in a dialog.
 */
package bottomsheet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.theme.MobilePatientAndroidTheme
import composables.text.BodyText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InfoBottomSheetTest {

    private fun roots(): List<ViewRootForTest> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { findRoot(it.window!!.decorView) }

    /**
     * Recurses through child views depth first and returns the first ViewRootForTest, or null when
     * a branch has none.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun find(match: (SemanticsNode) -> Boolean): SemanticsNode? =
        roots().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode, match) }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    @Test
    fun `the sheet shows its content under a labelled close button`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                InfoBottomSheet(onDismissRequest = {}) {
                    BodyText("Your plan covers this drug")
                }
            }
        }
        // Advancing the main looper two seconds lets the dialog show and compose before the
        // search.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertNotNull(find { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Your plan covers this drug" } == true })
        var close = find { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }!!
        // The description may sit on a child of the clickable node, so this climbs to the nearest
        // ancestor with OnClick; parent!! throws if the root has none.
        while (close.config.getOrNull(SemanticsActions.OnClick) == null) close = close.parent!!
        // The Disabled property is absent on an enabled node, so null means the button can be
        // pressed.
        assertEquals(null, close.config.getOrNull(SemanticsProperties.Disabled))
    }
}
