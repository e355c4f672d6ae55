/*
 * Checks what MobilePatientAndroidTheme provides and how the secondary button looks and behaves
 * inside it. render sets Compose content in a fresh activity, drains the main looper so
 * composition has run, and returns the content view. The composables passed in write theme values
 * to local variables, which the test then compares. findRoot and nodeWithText reach the semantics
 * tree so buttons can be found by text and then invoked or inspected.
 */
package app.ui.theme

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import android.view.View
import android.view.ViewGroup
import buttons.ButtonSecondary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MobilePatientAndroidThemeTest {

    /**
     * This returns the first child of the activity's content frame, which is the Compose host view
     * that setContent added.
     */
    private fun render(content: @Composable () -> Unit): View {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
    }

    /**
     * This follows only first children down to the Compose root; a leaf that is not a root makes
     * the cast fail.
     */
    private fun findRoot(view: View): ViewRootForTest =
        if (view is ViewRootForTest) view else findRoot((view as ViewGroup).getChildAt(0))

    /**
     * A depth-first search that returns the first node whose Text values include the exact text,
     * or null if none does.
     */
    private fun nodeWithText(node: SemanticsNode, text: String): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text)
        if (texts?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { nodeWithText(it, text) }
    }

    @Test
    fun darkFlagGivesDarkMaterialAndExtendedColoursTogether() {
        var isLight: Boolean? = null
        var extended: AppColors? = null
        var dimens: AppDimens? = null
        // The lambda runs during composition, so the variables are set by the time render returns.
        render {
            MobilePatientAndroidTheme(isDarkTheme = true) {
                isLight = MaterialTheme.colors.isLight
                extended = AppTheme.colors
                dimens = LocalAppDimens.current
            }
        }
        assertEquals(false, isLight)
        // The dark Material colours and the dark extended colours come from the same flag, so a
        // mismatch between them fails one of these two checks.
        assertEquals(darkExtendedColors(), extended)
        // The dimensions equal the defaults.
        assertEquals(AppDimens(), dimens)
    }

    @Test
    fun lightFlagGivesLightColours() {
        var isLight: Boolean? = null
        var extended: AppColors? = null
        render {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                isLight = MaterialTheme.colors.isLight
                // Inside the light theme, appColors() must give the light extended palette.
                extended = appColors()
            }
        }
        assertEquals(true, isLight)
        assertEquals(lightExtendedColors(), extended)
    }

    @Test
    fun secondaryButtonRendersInThemeAndClicksOnlyWhenEnabled() {
        var clicks = 0
        val view = render {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                ButtonSecondary(text = "Renew", onClick = { clicks++ })
                // The disabled button adds 10 per click, so any click that reached it would show
                // in the count.
                ButtonSecondary(text = "Later", enabled = false, onClick = { clicks += 10 })
            }
        }
        // The merged tree puts each button's text on the button node itself, so the node found by
        // text also carries the click action.
        val root = findRoot(view).semanticsOwner.rootSemanticsNode

        val renew = nodeWithText(root, "Renew")
        assertNotNull(renew)
        // This calls the node's click action directly instead of simulating a touch, and clicks
        // goes from 0 to 1.
        renew!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals(1, clicks)

        val later = nodeWithText(root, "Later")!!
        // The disabled button exposes the Disabled property, and the enabled one must not.
        assertTrue(later.config.contains(SemanticsProperties.Disabled))
        assertFalse(renew.config.contains(SemanticsProperties.Disabled))
    }

    @Test
    fun secondaryBorderFollowsEnabledStateAndKeepsItsWidth() {
        var enabledBorder: BorderStroke? = null
        var disabledBorder: BorderStroke? = null
        render {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                enabledBorder = ButtonDefaults.secondaryButtonBorderStroke(enabled = true)
                disabledBorder = ButtonDefaults.secondaryButtonBorderStroke(enabled = false)
            }
        }
        val colors = lightExtendedColors()
        // Each stroke uses a solid brush of the extended colour for its state.
        assertEquals(SolidColor(colors.secondaryBorder), enabledBorder!!.brush)
        assertEquals(SolidColor(colors.secondaryDisabledBorder), disabledBorder!!.brush)
        assertEquals(ButtonDefaults.OutlinedBorderSize, enabledBorder!!.width)
        assertEquals(enabledBorder!!.width, disabledBorder!!.width)
        // The two colours differ, so the brush checks above can tell the states apart.
        assertFalse(colors.secondaryBorder == colors.secondaryDisabledBorder)
    }
}
