/*
 * Tests the text MemberBadgeView writes into nameView. A name alone is shown as is. A name with a
 * birth year goes through memberBadgeNameFormat. setName(null) clears the label even when a
 * formatted name was shown before.
 */
package com.fentero.core.ui.widget

import android.view.ContextThemeWrapper
import android.widget.TextView
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MemberBadgeViewTest {

    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun MemberBadgeView.label() = findViewById<TextView>(R.id.nameView)!!.text.toString()

    @Test
    fun nameAloneWithoutBirthYear() {
        val badge = MemberBadgeView(context)
        // With no birth year, the format string is not applied.
        badge.setNameAndBirthYear("Ann")
        assertEquals("Ann", badge.label())
    }

    @Test
    fun nameAndBirthYearGoThroughTheFormat() {
        val badge = MemberBadgeView(context)
        badge.setNameAndBirthYear("Ann", "1961")
        assertEquals(context.getString(R.string.memberBadgeNameFormat, "Ann", "1961"), badge.label())
    }

    @Test
    fun nullNameShowsEmptyText() {
        val badge = MemberBadgeView(context)
        // A formatted label is set first, so the null case has to overwrite existing text, not
        // merely leave an empty label.
        badge.setNameAndBirthYear("Ann", "1961")
        badge.setName(null)
        assertEquals("", badge.label())
    }
}
