/*
 * Tests the loading-dialog rules of AbstractLoadingDialogController against the real
 * FragmentManager of a Robolectric activity. Repeated show calls leave a single
 * LoadingDialogFragment. Dismissing removes it, and a later show adds one again. dismissAllDialogs
 * also reaches a dialog added to a fragment's child manager. The tests count dialogs through
 * loadingDialogs, which flushes pending transactions first.
 */
package com.fentero.core.ui.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AbstractLoadingDialogControllerTest {

    private lateinit var activity: AppCompatActivity
    private lateinit var controller: AbstractLoadingDialogController

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The AppCompat theme is applied before any dialog is shown, so dialogs created afterwards
        // take it from the activity.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        // DialogManager is the app's controller; the rules tested here are all the base's.
        controller = object : AbstractLoadingDialogController(activity.supportFragmentManager, activity) {}
    }

    private fun loadingDialogs(): List<Fragment> {
        // Show and dismiss commits may still be queued. Without this flush, the fragment list
        // could be stale when counted.
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>()
    }

    @Test
    fun `one loading dialog however often it is asked for, and again after a dismissal`() {
        controller.showLoadingDialog()
        controller.showLoadingDialog()
        // The second call must not add another instance while the first is still attached.
        assertEquals(1, loadingDialogs().size)

        controller.dismissLoadingDialog()
        assertTrue(loadingDialogs().isEmpty())

        controller.showLoadingDialog()
        assertEquals(1, loadingDialogs().size)
    }

    @Test
    fun `dismissing all closes the loading dialog and dialogs nested in fragments`() {
        val screen = Fragment()
        activity.supportFragmentManager.beginTransaction().add(screen, "screen").commitNow()
        // commitNow attaches both fragments immediately, so the nested dialog exists before
        // dismissAllDialogs runs.
        screen.childFragmentManager.beginTransaction().add(DialogFragment(), "child").commitNow()
        controller.showLoadingDialog()
        // Called only for its flush, so that the loading dialog is attached before everything is
        // dismissed.
        loadingDialogs()

        controller.dismissAllDialogs()

        assertTrue(loadingDialogs().isEmpty())
        // The child manager's queue is flushed on its own before its fragment list is read.
        screen.childFragmentManager.executePendingTransactions()
        assertTrue(screen.childFragmentManager.fragments.isEmpty())
    }
}
