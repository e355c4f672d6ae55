/*
 * Renders FullScreenErrorDialog in a themed activity and reads what the user sees from the
 * dialog's Compose semantics. roots finds each showing dialog's Compose root by searching its
 * window's views. nodes flattens each semantics tree depth-first, and text joins a node's Text
 * values. The test then checks the texts of the clickable nodes and all texts in tree order.
 */
package app.ui.dialogs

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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FullScreenErrorDialogTest {

    private fun roots(): List<ViewRootForTest> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { findRoot(it.window!!.decorView) }

    /**
     * A depth-first search that returns the first Compose root it finds; a view that is neither a
     * root nor a group ends its branch.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Pre-order, so a node comes before its children and the texts come out in tree order.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A node without a Text property yields an empty string, which the callers filter out.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString { it.text }

    @Test
    fun `the primary button reads the button text given`() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                FullScreenErrorDialog(
                    titleText = "Something went wrong",
                    primaryDescriptionText = "Please try again later.",
                    primaryButtonText = "Try again",
                    onCloseIconClick = {},
                    onPrimaryButtonClick = {}
                )
            }
        }
        // The dialog opens in its own window after composition; idling the main looper for two
        // seconds lets it be shown and composed before getShownDialogs is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        // The unmerged tree keeps a button's text on its child nodes, which is why each button's
        // text is gathered from its whole subtree below.
        val shown = roots().flatMap { nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
        val buttons = shown.filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .map { button -> nodes(button).joinToString("") { text(it) } }.filter { it.isNotEmpty() }
        // The empty filter drops clickable nodes that have no text, leaving only the primary
        // button.
        assertEquals(listOf("Try again"), buttons)
        assertEquals(listOf("Something went wrong", "Please try again later.", "Try again"), shown.map { text(it) }.filter { it.isNotEmpty() })
    }
}
