package bottomsheet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InfoBottomSheetTest {

    private fun roots(): List<ViewRootForTest> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { findRoot(it.window!!.decorView) }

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
    fun `the close button hides the sheet and then reports the dismissal`() {
        var dismissals = 0
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                var open by remember { mutableStateOf(true) }
                if (open) {
                    InfoBottomSheet(onDismissRequest = { dismissals++; open = false }) {
                        BodyText("Your plan covers this drug")
                    }
                }
            }
        }
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofSeconds(2))
        assertNotNull(find { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Your plan covers this drug" } == true })

        val close = find { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("Close") == true }!!
        var clickable: SemanticsNode = close
        while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        looper.idleFor(Duration.ofSeconds(2))

        assertEquals(1, dismissals)
        assertNull(find { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Your plan covers this drug" } == true })
    }
}
