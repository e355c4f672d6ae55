/*
 * Renders an AccordionLayout in a bare ComponentActivity under Robolectric and checks it through
 * the Compose semantics tree, without a Compose test rule. findRoot walks down first children from
 * the content view to the Compose root. find searches the unmerged semantics tree depth-first for
 * the first matching node. The test fires the title row's click action and advances the main
 * looper. It then checks the state description and whether the body text is in the tree at all.
 */
package ui.composables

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
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccordionLayoutTest {

    /**
     * Follows only the first child at each level. A non-ViewGroup reached before a ViewRootForTest
     * makes the cast throw.
     */
    private fun findRoot(view: View): ViewRootForTest =
        if (view is ViewRootForTest) view else findRoot((view as ViewGroup).getChildAt(0))

    /**
     * Pre-order depth-first search: a node is tested before its children, and the first match in
     * child order wins. Returns null when nothing matches.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    /**
     * Matches a node whose Text property holds an entry equal to text. Nodes without text never
     * match.
     */
    private fun hasText(text: String): (SemanticsNode) -> Boolean = { node ->
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    }

    @Test
    fun `the section opens and closes from its title row and says which it is`() {
        // setup() takes the activity through create, start and resume before content is set.
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                AccordionLayout(sectionTitle = "Dosage") { BodyText("Take one daily") }
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        // Idling the main looper lets the posted composition and first frame run, so the semantics
        // tree exists.
        looper.idle()
        val root = findRoot(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // A lambda re-reads the tree on each call, so every assertion sees the tree after the
        // latest recomposition.
        val tree = { root.semanticsOwner.unmergedRootSemanticsNode }
        // The title row is the first node with a click action, which requires that nothing
        // clickable precedes it in the tree.
        val titleRow = { find(tree()) { it.config.getOrNull(SemanticsActions.OnClick) != null }!! }

        assertEquals("Collapsed", titleRow().config[SemanticsProperties.StateDescription])
        assertNotNull(find(tree(), hasText("Dosage")))
        // While collapsed, the body is absent from the tree, not merely hidden.
        assertNull(find(tree(), hasText("Take one daily")))

        titleRow().config[SemanticsActions.OnClick].action!!.invoke()
        // One second of looper time lets any animation and recomposition finish before the state
        // is read.
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("Expanded", titleRow().config[SemanticsProperties.StateDescription])
        assertNotNull(find(tree(), hasText("Take one daily")))

        titleRow().config[SemanticsActions.OnClick].action!!.invoke()
        looper.idleFor(Duration.ofSeconds(1))
        assertEquals("Collapsed", titleRow().config[SemanticsProperties.StateDescription])
        assertNull(find(tree(), hasText("Take one daily")))
    }
}
