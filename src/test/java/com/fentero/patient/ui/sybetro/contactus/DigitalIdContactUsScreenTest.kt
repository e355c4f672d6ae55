/*
 * Renders DigitalIdContactUsScreen in a Robolectric activity and inspects it through the Compose
 * semantics tree rather than a Compose test rule. findRoot walks down the views to the Compose
 * root, and texts gathers every Text value from the unmerged tree. The test then clicks the
 * LinkAnnotation.Clickable attached to each phone number. Dialable numbers must send MakePhoneCall
 * with the matching ContactType, in click order, while the pharmacist-only number carries no link.
 */
package com.fentero.patient.ui.sybetro.contactus

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import app.digitalid.contactus.DigitalIdContactUsViewState
import app.ui.theme.MobilePatientAndroidTheme
import digitalid.ContactType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DigitalIdContactUsScreenTest {

    /**
     * Follows only the first child at each level, so the Compose view must sit first in each
     * ViewGroup; a leaf that is not a root fails the cast.
     */
    private fun findRoot(view: View): ViewRootForTest =
        if (view is ViewRootForTest) view else findRoot((view as ViewGroup).getChildAt(0))

    /**
     * The unmerged tree keeps each Text node separate; the recursion is depth first, with a
     * parent's text before its children's.
     */
    private fun texts(node: SemanticsNode): List<AnnotatedString> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty() + node.children.flatMap { texts(it) }

    @Test
    fun `dialable rows send the number with their contact type and the pharmacist row dials nothing`() {
        val sent = mutableListOf<DigitalIdContactUsIntent>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            MobilePatientAndroidTheme(isDarkTheme = false) {
                DigitalIdContactUsScreen(
                    viewState = DigitalIdContactUsViewState(
                        customerService = "1-800-111-2222",
                        tdd = "711",
                        pharmacistUseOnly = "1-800-333-4444",
                    ),
                    onIntent = { sent += it }
                )
            }
        }
        // Idling the main looper lets composition finish before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findRoot(activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        val shown = texts(root.semanticsOwner.unmergedRootSemanticsNode)
        // single fails the test if a number is shown zero times or more than once.
        fun number(n: String) = shown.single { it.text == n }
        // Reads link annotations across the whole number; a number with none, or with several,
        // gives null.
        fun link(n: String) = number(n).getLinkAnnotations(0, n.length).singleOrNull()?.item as LinkAnnotation.Clickable?

        // No valvarex number: no row for it.
        assertTrue(shown.none { it.text == "Specialty pharmacy" })
        // Clicking TDD first and customer service second fixes the order expected in the list
        // below.
        link("711")!!.let { it.linkInteractionListener!!.onClick(it) }
        link("1-800-111-2222")!!.let { it.linkInteractionListener!!.onClick(it) }
        assertNull(link("1-800-333-4444"))

        assertEquals(
            listOf(
                DigitalIdContactUsIntent.MakePhoneCall("711", ContactType.TDD),
                DigitalIdContactUsIntent.MakePhoneCall("1-800-111-2222", ContactType.CUSTOMER_SERVICE),
            ),
            sent
        )
    }
}
