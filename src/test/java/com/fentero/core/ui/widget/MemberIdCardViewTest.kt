/*
 * Tests MemberIdCardView.bindMemberDetails. Name and member id are always filled. Each optional
 * row is shown with its label only when its value is not blank. A string of only spaces counts the
 * same as null. Rebinding with a value restores a row that an earlier bind hid, so each row's
 * visibility is set both ways on every call.
 */
package com.fentero.core.ui.widget

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemberIdCardViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun MemberIdCardView.view(id: Int) = findViewById<TextView>(id)!!

    @Test
    fun blankRowsAreGoneAndFilledRowsShown() {
        val card = MemberIdCardView(context)
        // A single space counts as blank and hides the issuer row and its label, just as null
        // hides the pcn row.
        card.bindMemberDetails("Ann Lee", "M123", issuer = " ", bin = "610014", pcn = null, group = "G1")

        assertEquals("Ann Lee", card.view(R.id.nameView).text.toString())
        assertEquals("M123", card.view(R.id.memberIdView).text.toString())
        assertEquals(View.GONE, card.view(R.id.issuerView).visibility)
        assertEquals(View.GONE, card.view(R.id.issuerLabel).visibility)
        assertEquals(View.VISIBLE, card.view(R.id.binLabel).visibility)
        assertEquals("610014", card.view(R.id.binView).text.toString())
        assertEquals(View.GONE, card.view(R.id.pcnLabel).visibility)
        assertEquals("G1", card.view(R.id.groupView).text.toString())
    }

    @Test
    fun rebindingShowsARowAgain() {
        val card = MemberIdCardView(context)
        card.bindMemberDetails("Ann", "M1", null, null, null, null)
        // The first bind hid the issuer row. This bind must make its label visible again and fill
        // its text.
        card.bindMemberDetails("Ann", "M1", "Acme", null, null, null)
        assertEquals(View.VISIBLE, card.view(R.id.issuerLabel).visibility)
        assertEquals("Acme", card.view(R.id.issuerView).text.toString())
    }
}
