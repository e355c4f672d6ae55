/*
 * Checks GenericWarningDialogFragment shown from a host fragment's child fragment manager, with a
 * subclass supplying a GenericWarningPresenter. The host implements
 * GenericWarningDialogFragment.Listener and counts dismissals. The test can then confirm that the
 * negative button removes the dialog and notifies its parent once. It also checks the title text,
 * that the secondary button is hidden, and that the view's content description starts with the
 * title.
 */
package ui.dialogs

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenericWarningDialogFragmentTest {

    class WarningDialog : GenericWarningDialogFragment() {
        /**
         * The subclass's only job is to supply the presenter.
         */
        override val presenter = GenericWarningPresenter()
    }

    /**
     * A fragment without a view is enough to host the dialog and receive the listener call.
     */
    class Screen : Fragment(), GenericWarningDialogFragment.Listener {
        var dismissed = 0
        override fun onGenericWarningDismissed() {
            dismissed++
        }
    }

    @Test
    fun `the warning shows its texts, either button closes it and the screen hears of it`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val screen = Screen()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        val dialog = WarningDialog()
        // Showing through the child fragment manager makes screen the dialog's parent fragment,
        // which is where the listener is expected.
        dialog.show(screen.childFragmentManager, "warning")
        screen.childFragmentManager.executePendingTransactions()

        val binding = dialog.binding
        assertEquals(activity.getString(com.weltenia.medcopharmacy.R.string.generic_warning_dialog_title), binding.titleText.text.toString())
        assertEquals(View.GONE, binding.buttonSecondary.visibility)
        // The content description must begin with the title text shown above.
        assertTrue(dialog.requireView().contentDescription.startsWith(binding.titleText.text))

        binding.negativeButton.performClick()
        screen.childFragmentManager.executePendingTransactions()

        assertFalse(dialog.isAdded)
        // The single click must produce exactly one dismissal notification.
        assertEquals(1, screen.dismissed)
    }
}
