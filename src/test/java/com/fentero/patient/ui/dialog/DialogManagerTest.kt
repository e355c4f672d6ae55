/*
 * Drives DialogManager on a bare AppCompatActivity. For each alert it checks which fragment
 * manager hosts it, its dialog id, its Compose-rendered texts and where its positive click goes.
 * ScreenFragment stands in for a calling screen and records the ids it receives. Helpers search
 * every showing Robolectric dialog for a Compose root, find a semantics node with an exact text,
 * and climb to the nearest clickable ancestor to press buttons. Date picker tests use a separate
 * activity with the app theme and read back the CalendarConstraints stored in the picker's
 * arguments.
 */
package com.fentero.patient.ui.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.core.ui.dialog.LoadingDialogFragment
import androidx.core.os.BundleCompat
import app.cart.review.SelectableDatesByEpochMillis
import app.navigation3.localDateToEpochMillis
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class DialogManagerTest {

    /**
     * The screen implements AlertDialogListener so an alert can deliver its positive click to it.
     * The list keeps every id in order, so an extra or repeated delivery would fail the equality
     * checks.
     */
    class ScreenFragment : Fragment(), AlertDialogFragment.AlertDialogListener {
        val positiveClicks = mutableListOf<Int>()
        override fun onPositiveClick(dialogId: Int) {
            positiveClicks += dialogId
        }
    }

    private lateinit var activity: AppCompatActivity
    private lateinit var dialogManager: DialogManager

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so fragment transactions
        // can be committed synchronously with commitNow.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        dialogManager = DialogManager(activity)
    }

    /**
     * Runs all main looper tasks that are due. Dialogs appear through fragment transactions and
     * composition, so each test idles before looking for them.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun composeRoots(): List<ViewRootForTest> =
        ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { findRoot(it.window!!.decorView) }

    /**
     * Searches depth-first and returns the first Compose root found, or null if the dialog holds
     * none.
     */
    private fun findRoot(view: View): ViewRootForTest? = when (view) {
        is ViewRootForTest -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findRoot(view.getChildAt(it)) }
        else -> null
    }

    private fun nodeWithText(text: String): SemanticsNode? =
        composeRoots().firstNotNullOfOrNull { nodeWithText(it.semanticsOwner.unmergedRootSemanticsNode, text) }

    private fun nodeWithText(node: SemanticsNode, text: String): SemanticsNode? {
        val texts = node.config.getOrNull(SemanticsProperties.Text)
        // A node matches only when one of its Text entries equals the string exactly; partial
        // matches are not accepted.
        if (texts?.any { it.text == text } == true) return node
        return node.children.firstNotNullOfOrNull { nodeWithText(it, text) }
    }

    /**
     * The text node may not carry the click action itself, so parents are climbed until one does.
     * parent!! throws if the root is reached without finding one.
     */
    private fun clickable(node: SemanticsNode): SemanticsNode =
        if (node.config.getOrNull(SemanticsActions.OnClick) != null) node else clickable(node.parent!!)

    @Test
    fun `the error alert shows in the screen's child manager and its OK reaches the screen`() {
        val screen = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()

        // Because a screen is passed, the alert is expected in that screen's child fragment
        // manager under the tag AlertDialogFragment, not in the activity's.
        dialogManager.showErrorDialog(screen)
        idle()

        val alert = screen.childFragmentManager.findFragmentByTag("AlertDialogFragment") as AlertDialogFragment
        assertEquals(DialogManager.DIALOG_ID_ERROR, alert.dialogId)
        assertNotNull(nodeWithText(activity.getString(com.weltenia.medcopharmacy.R.string.dialog_manager_error_title)))
        assertNotNull(nodeWithText(activity.getString(com.weltenia.medcopharmacy.R.string.dialog_manager_error_message)))

        val ok = nodeWithText(activity.getString(com.weltenia.medcopharmacy.R.string.alert_dialog_default_positive_button))!!
        // The semantics click action is invoked directly rather than through a touch event; idle()
        // then lets the click and the dismissal run.
        clickable(ok).config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(listOf(DialogManager.DIALOG_ID_ERROR), screen.positiveClicks)
        // Once OK is pressed the alert is gone from the child manager, so the click both notifies
        // the screen and dismisses the dialog.
        assertEquals(null, screen.childFragmentManager.findFragmentByTag("AlertDialogFragment"))
    }

    @Test
    fun `without a screen the network alert shows in the activity`() {
        // With no screen argument, the alert is looked up in the activity's own support fragment
        // manager.
        dialogManager.showNetworkErrorDialog()
        idle()

        val alert = activity.supportFragmentManager.findFragmentByTag("AlertDialogFragment") as AlertDialogFragment
        assertEquals(DialogManager.DIALOG_ID_NETWORK_ERROR, alert.dialogId)
        assertNotNull(nodeWithText(activity.getString(com.weltenia.medcopharmacy.R.string.dialog_manager_network_title)))
    }

    @Test
    fun `the retry alert offers Retry and Cancel, and Retry reaches the screen`() {
        val screen = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()

        dialogManager.showRetryDialog(screen)
        idle()

        assertNotNull(nodeWithText(activity.getString(com.weltenia.medcopharmacy.R.string.common_cancel)))
        val retry = nodeWithText(activity.getString(com.weltenia.medcopharmacy.R.string.dialog_manager_retry_button))!!
        clickable(retry).config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(listOf(DialogManager.DIALOG_ID_RETRY), screen.positiveClicks)
    }

    /**
     * Adds a LoadingDialogFragment under the manager's tag without going through DialogManager. It
     * then returns any loading dialogs that remain once transactions have run; an empty list means
     * the dialog removed itself when it started.
     */
    private fun restoredLoadingDialogs(): List<Fragment> {
        val fm = activity.supportFragmentManager
        // What the fragment manager brings back on a recreation: a loading dialog no one showed.
        fm.beginTransaction().add(LoadingDialogFragment(), LoadingDialogFragment.getLogTag()).commitNow()
        fm.executePendingTransactions()
        return fm.fragments.filterIsInstance<LoadingDialogFragment>()
    }

    @Test
    fun `a loading dialog that starts while not tracked as shown is dismissed when it starts`() {
        // showPending is called before the restored dialog appears, and that dialog is still
        // expected to remove itself, so a pending request alone does not make it count as shown.
        dialogManager.showPending()
        assertTrue(restoredLoadingDialogs().isEmpty())
        dialogManager.clearAll()
    }
    @Test
    fun `a confirmation offers OK and Cancel, and OK reaches the screen`() {
        val screen = ScreenFragment()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()

        dialogManager.showSubmitChangesDialog(screen)
        idle()

        assertNotNull(nodeWithText(activity.getString(com.weltenia.medcopharmacy.R.string.dialog_manager_submit_changes_title)))
        assertNotNull(nodeWithText(activity.getString(com.weltenia.medcopharmacy.R.string.common_cancel)))
        // This OK is the common_ok string, whereas the error alert's OK uses the alert's default
        // positive button string.
        val ok = nodeWithText(activity.getString(com.weltenia.medcopharmacy.R.string.common_ok))!!
        clickable(ok).config[SemanticsActions.OnClick].action!!.invoke()
        idle()

        assertEquals(listOf(DialogManager.DIALOG_ID_CONFIRM), screen.positiveClicks)
    }

    @Test
    fun `the delivery date picker lets through only the days the screen allows`() {
        // A separate activity, themed with the app theme rather than setUp's AppCompat theme,
        // hosts the material picker.
        val material = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        material.setTheme(com.weltenia.medcopharmacy.R.style.AppTheme)
        val manager = DialogManager(material)
        val first = LocalDate.of(2026, 3, 2)
        // allowed is two days after first, and the validator's set holds only that day. So first
        // itself and the day after allowed must both be refused, even though they lie inside the
        // minimum-to-maximum range.
        val allowed = first.plusDays(2)

        manager.showDatePicker(
            titleOfDatePicker = "Delivery",
            initialDate = allowed,
            minimumDate = first,
            maximumDate = first.plusDays(6),
            defaultDateValidator = SelectableDatesByEpochMillis(setOf(allowed.localDateToEpochMillis())),
            onDateConfirmed = { }
        )
        material.supportFragmentManager.executePendingTransactions()

        val picker = material.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().single()
        // The constraints are read back from the picker's arguments bundle under the key the
        // material picker uses for them.
        val constraints = BundleCompat.getParcelable(picker.requireArguments(), "CALENDAR_CONSTRAINTS_KEY", CalendarConstraints::class.java)!!
        // The probe millis come from the same localDateToEpochMillis that built the validator's
        // set, so the allowed day matches exactly.
        assertTrue(constraints.dateValidator.isValid(allowed.localDateToEpochMillis()))
        assertFalse(constraints.dateValidator.isValid(first.localDateToEpochMillis()))
        assertFalse(constraints.dateValidator.isValid(allowed.plusDays(1).localDateToEpochMillis()))
    }

    @Test
    fun `an end date picker whose current date is a month before its first day still opens`() {
        val material = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        material.setTheme(com.weltenia.medcopharmacy.R.style.AppTheme)
        val start = LocalDate.of(2026, 3, 20)

        // The current date is two days after start and the first day fourteen days after it, which
        // puts the current date in the month before the first day. The test only checks that
        // exactly one picker gets added.
        DialogManager(material).showDatePicker(title = "To", currentDate = start.plusDays(2), startDate = start.plusDays(14)) { }
        material.supportFragmentManager.executePendingTransactions()

        assertEquals(1, material.supportFragmentManager.fragments.filterIsInstance<MaterialDatePicker<*>>().size)
    }
}
