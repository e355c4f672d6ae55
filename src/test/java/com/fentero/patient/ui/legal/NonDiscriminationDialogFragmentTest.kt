/*
 * Shows NonDiscriminationDialogFragment in a bare AppCompatActivity and checks its contact texts
 * and buttons. shown() runs the show transaction at once, so requireView works right after it. One
 * test checks that the phone entry takes link taps and the online entry holds a link span without
 * them. The other checks that each button removes the dialog.
 */
package com.fentero.patient.ui.legal

import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.weltenia.medcopharmacy.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NonDiscriminationDialogFragmentTest {

    /**
     * Builds a fresh activity on every call, so each pass of the button loop starts from its own
     * dialog rather than one that is already dismissed.
     */
    private fun shown(): Pair<AppCompatActivity, NonDiscriminationDialogFragment> {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = NonDiscriminationDialogFragment()
        dialog.show(activity.supportFragmentManager, "nonDiscrimination")
        activity.supportFragmentManager.executePendingTransactions()
        return activity to dialog
    }

    @Test
    fun `contact texts are read as html and only the phone entry takes link taps`() {
        val (_, dialog) = shown()
        val view = dialog.requireView()
        val phone = view.findViewById<TextView>(R.id.textNonDiscriminationContactPhone)!!
        val online = view.findViewById<TextView>(R.id.textNonDiscriminationContactOnline)!!

        assertEquals("By phone: 1-800-368-1019", phone.text.toString())
        assertTrue(phone.movementMethod is LinkMovementMethod)
        // The text is copied into a SpannedString to query its spans; exactly one URLSpan must be
        // present even though taps on it are not handled.
        assertEquals(1, android.text.SpannedString(online.text).getSpans(0, online.text.length, URLSpan::class.java).size)
        assertFalse(online.movementMethod is LinkMovementMethod)
    }

    @Test
    fun `close and done both dismiss the notice`() {
        // Each button is clicked on its own dialog, so a pass only succeeds if that button alone
        // dismisses it.
        for (button in listOf(R.id.buttonClose, R.id.buttonDone)) {
            val (activity, dialog) = shown()
            dialog.requireView().findViewById<Button>(button)!!.performClick()
            // Runs the dismissal's pending transaction, so isAdded reflects the removal when it is
            // checked.
            activity.supportFragmentManager.executePendingTransactions()
            assertFalse(dialog.isAdded)
        }
    }
}
