/*
 * Robolectric tests for insertIconMarkers. It returns the text with a placeholder character after
 * each link that has an appended icon, plus a map from marker id to the inline content that draws
 * that icon. It must run inside a composition, so each test sets content on a bare
 * ComponentActivity and idles the main looper before reading the captured result. Markers are
 * numbered by where their links sit in the text, not by list order, and span styles after a marker
 * shift right by one.
 */
package composables.text

import android.content.ContextWrapper
import android.content.res.Resources
import android.os.Looper
import android.util.TypedValue
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import app.ui.theme.MobilePatientAndroidTheme
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.composables.ClickableString

@RunWith(RobolectricTestRunner::class)
class PrimaryTextTest {

    /**
     * Runs insertIconMarkers inside the app theme and returns its result; result stays null until
     * composition runs, so idle() must come before the read.
     */
    private fun markers(text: String, links: List<ClickableString>): Pair<AnnotatedString, Map<String, InlineTextContent>> {
        var result: Pair<AnnotatedString, Map<String, InlineTextContent>>? = null
        val content: @Composable () -> Unit = {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                result = insertIconMarkers(AnnotatedString(text), links)
            }
        }
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent(content = content)
        shadowOf(Looper.getMainLooper()).idle()
        // The !! fails the test if composition never ran.
        return result!!
    }

    @Test
    fun linksWithoutIconsLeaveTheTextAsItIs() {
        val text = AnnotatedString("Read terms now")
        var result: Pair<AnnotatedString, Map<String, InlineTextContent>>? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            result = insertIconMarkers(text, listOf(ClickableString("terms", onClick = {})))
        }
        shadowOf(Looper.getMainLooper()).idle()

        // assertSame: with no icons, the same instance is returned, not a copy.
        assertSame(text, result!!.first)
        assertEquals(emptyMap<String, InlineTextContent>(), result!!.second)
    }

    @Test
    fun iconGoesRightAfterItsLinkTextInTextOrder() {
        // The links are given out of text order; markers are numbered by the sorted positions.
        val (text, inline) = markers(
            "Read terms and privacy",
            listOf(
                ClickableString("privacy", appendedIcon = 2, onClick = {}),
                ClickableString("terms", appendedIcon = 1, onClick = {})
            )
        )

        // The placeholder is U+FFFD, the Unicode replacement character, inserted once for each
        // icon.
        val placeholder = "\uFFFD"
        // "terms" ends before index 10, so its marker goes there; the marker for "privacy" goes at
        // the very end.
        assertEquals("Read terms${placeholder} and privacy$placeholder", text.text)
        // Ids follow the positions in the text: "terms" at index 5 gets 0 and "privacy" at 15 gets
        // 1, even though "privacy" is listed first.
        assertEquals(setOf(iconMarker(0), iconMarker(1)), inline.keys)
        // Each marker also carries a string annotation holding its id, in text order.
        assertEquals(listOf(iconMarker(0), iconMarker(1)), text.getStringAnnotations(0, text.length).map { it.item })
    }

    @Test
    fun eachMarkerShowsTheIconOfTheLinkItFollows() {
        val (text, inline) = markers(
            "Read terms and privacy",
            listOf(
                ClickableString("privacy", appendedIcon = R.drawable.ic_clear, onClick = {}),
                ClickableString("terms", appendedIcon = R.drawable.ic_arrow, onClick = {})
            )
        )
        // Marker ids in the order they appear in the text.
        val shown = text.getStringAnnotations(0, text.length).map { it.item }

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val base = activity.resources
        val icons = mutableListOf<Int>()
        // A context whose Resources records every id passed to getValue, so the test can see which
        // drawables the inline content loads.
        val recording = object : ContextWrapper(activity) {
            val res = object : Resources(base.assets, base.displayMetrics, base.configuration) {
                override fun getValue(id: Int, outValue: TypedValue, resolveRefs: Boolean) {
                    icons += id
                    super.getValue(id, outValue, resolveRefs)
                }
            }
            // The inline content reads this through LocalContext, which is overridden below.
            override fun getResources(): Resources = res
        }
        activity.setContent {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                CompositionLocalProvider(LocalContext provides recording) {
                    // Calls each marker's inline composable directly and in text order, so the
                    // recorded ids follow marker order.
                    shown.forEach { inline.getValue(it).children(it) }
                }
            }
        }
        // The assertion applies distinct(), so one icon looked up more than once counts only once.
        shadowOf(Looper.getMainLooper()).idle()

        // "terms" comes first in the text, so the first marker shows its icon.
        assertEquals(listOf(R.drawable.ic_arrow, R.drawable.ic_clear), icons.distinct())
    }

    @Test
    fun iconMarkersKeepTheSpanStylesOfTheText() {
        // Bold covers "now", which sits at 11..14 in the original text.
        val bold = SpanStyle(fontWeight = FontWeight.Bold)
        val text = buildAnnotatedString {
            append("Read terms ")
            withStyle(bold) { append("now") }
        }
        var result: Pair<AnnotatedString, Map<String, InlineTextContent>>? = null
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            // Only "terms" has an icon, so one placeholder goes in at index 10 and every later
            // position moves up by one.
            result = insertIconMarkers(text, listOf(ClickableString("terms", appendedIcon = 1, onClick = {})))
        }
        shadowOf(Looper.getMainLooper()).idle()

        // The marker after "terms" takes one position, so "now" moves from 11..14 to 12..15.
        assertEquals(listOf(AnnotatedString.Range(bold, 12, 15)), result!!.first.spanStyles)
    }
}
