/*
 * Renders one carousel card in a Robolectric ComponentActivity and pulls the Compose semantics
 * tree out of the activity's view hierarchy. It then taps nodes by invoking their OnClick actions
 * and checks which callback each tap reaches. findRoot locates the Compose root, find searches its
 * tree and click climbs to the clickable node. The close icon is tapped first, so the removal can
 * be checked before any card click is recorded.
 */
package app.carousel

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
import com.fentero.patient.ui.home.carousel.CarouselData
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CarouselCardTest {

    /**
     * Follows only the first child of each ViewGroup. If it reaches a view that is neither a
     * ViewRootForTest nor a ViewGroup, the cast throws.
     */
    private fun findRoot(view: View): ViewRootForTest =
        if (view is ViewRootForTest) view else findRoot((view as ViewGroup).getChildAt(0))

    /**
     * Depth-first pre-order search that returns the first matching node, or null if no node in the
     * subtree matches.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    private fun click(node: SemanticsNode) {
        var n = node
        // A text or icon node often carries no OnClick of its own, so this climbs to the nearest
        // ancestor that does. If no ancestor has one, parent!! fails at the root.
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent!!
        n.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun `the card reports itself when tapped and when its close icon is tapped`() {
        val card = CarouselData("tile-1", R.string.loading, R.string.loading)
        val clicked = mutableListOf<CarouselData>()
        val removed = mutableListOf<CarouselData>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                renderCarouselCard(carouselData = card, onCardClicked = { clicked += it }, onCardRemoved = { removed += it })
            }
        }
        // Idling the main looper lets the composition run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The unmerged tree keeps the close icon as its own node, apart from the card it sits in.
        val root = findRoot(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).semanticsOwner.unmergedRootSemanticsNode
        val remove = activity.getString(R.string.remove_carousel_card_content_description)

        // ContentDescription holds a list, so the match checks membership rather than equality.
        val close = find(root) { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(remove) == true }
        assertNotNull(close)
        click(close!!)
        assertEquals(listOf(card), removed)
        // Tapping close must not also register as a tap on the card.
        assertEquals(emptyList<CarouselData>(), clicked)

        // The first node with non-empty text belongs to the card body, and click climbs from it to
        // the card's own click action.
        click(find(root) { n -> n.config.getOrNull(SemanticsProperties.Text)?.isNotEmpty() == true }!!)
        assertEquals(listOf(card), clicked)
    }
}
