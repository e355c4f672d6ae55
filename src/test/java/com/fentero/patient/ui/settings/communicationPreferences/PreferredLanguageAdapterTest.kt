/*
 * Tests the preferred-language list adapter under Robolectric by creating and binding a view
 * holder for each position, reading each row's label and check mark, then tapping a row. The saved
 * language is lower case and the items upper case, yet the Spanish row starts checked. Labels show
 * title case, while the listener gets the item exactly as given.
 */
package com.fentero.patient.ui.settings.communicationPreferences

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.R as AppCompatR
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PreferredLanguageAdapterTest {

    @Test
    fun `the saved language is checked until a tap moves the check and tells the listener`() {
        val chosen = mutableListOf<String>()
        val adapter = PreferredLanguageAdapter(
            object : PreferredLanguageAdapter.LanguageSelectionListener {
                override fun onLanguageSelected(item: String) {
                    chosen += item
                }
            },
            listOf("ENGLISH", "SPANISH"),
            "spanish"
        )
        // An AppCompat theme wraps the application context so the inflated rows can resolve their
        // theme attributes.
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), AppCompatR.style.Theme_AppCompat_Light))
        // Builds fresh rows on each call, so a second call shows the adapter's state after the
        // tap.
        fun rows() = (0 until adapter.itemCount).map { position ->
            adapter.createViewHolder(parent, 0).also { adapter.bindViewHolder(it, position) }.itemView
        }
        // A row counts as checked when its image view is visible.
        fun checked(rows: List<View>) = rows.map { it.findViewById<View>(R.id.imageView)!!.visibility == View.VISIBLE }

        val before = rows()
        assertEquals(listOf("English", "Spanish"), before.map { it.findViewById<TextView>(R.id.preferredLanguageTextView)!!.text.toString() })
        assertEquals(listOf(false, true), checked(before))

        before[0].performClick()
        assertEquals(listOf("ENGLISH"), chosen)
        // Rows rebuilt after the tap show the check moved to English.
        assertEquals(listOf(true, false), checked(rows()))
    }
}
