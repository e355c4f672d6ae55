/*
 * Checks BaseDialogFragment through a small subclass that inflates DialogGenericWarningBinding and
 * keeps it in the viewBinding delegate. The dialog is shown in an AppCompatActivity. The test then
 * checks the text set in onViewCreated and that the dialog window is MATCH_PARENT wide. Finally it
 * dismisses the dialog with the positive button and expects reading the binding to throw once the
 * view is gone.
 */
package ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import delegates.viewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ui.binding.DialogGenericWarningBinding

@RunWith(RobolectricTestRunner::class)
class BaseDialogFragmentTest {

    /** A dialog screen as the app writes them: binding held by the view-binding delegate. */
    class WarningDialog : BaseDialogFragment() {
        /**
         * The delegate holds the binding only while the view exists. Reading it afterwards throws
         * IllegalStateException, as the last assertion requires.
         */
        var binding: DialogGenericWarningBinding by viewBinding()

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = DialogGenericWarningBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            binding.titleText.text = "Title"
            binding.positiveButton.setOnClickListener { dismiss() }
        }
    }

    @Test
    fun `the dialog fills the window in the app theme and its binding goes with its view`() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = WarningDialog()

        dialog.show(activity.supportFragmentManager, "warning")
        // show only commits a transaction. Executing pending transactions creates the dialog and
        // its view before the assertions.
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals("Title", dialog.binding.titleText.text.toString())
        // The window's layout width must be MATCH_PARENT once the dialog is showing.
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, dialog.requireDialog().window!!.attributes.width)

        dialog.binding.positiveButton.performClick()
        // Dismissal is also a transaction, so it too is executed before the check.
        activity.supportFragmentManager.executePendingTransactions()

        // runCatching captures the exception so the test can check its type.
        assertTrue(runCatching { dialog.binding }.exceptionOrNull() is IllegalStateException)
    }
}
