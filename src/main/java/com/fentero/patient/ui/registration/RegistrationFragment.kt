/*
 * Base fragment for registration steps. On request it sets the shared app bar's title and a cancel
 * flag. At each start it swaps the back arrow for a Cancel button when the flag is true, and at
 * each stop it resets the bar. Cancel opens a quit dialog built with setCancellable(false); its
 * positive answer hides the keyboard and pops the whole registration graph through
 * RegistrationNavigator.
 */
package com.fentero.patient.ui.registration

import androidx.fragment.app.Fragment
import app.ui.host.AppBarPresenter
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.hideKeyboard
import javax.inject.Inject

open class RegistrationFragment : Fragment(), AlertDialogFragment.AlertDialogListener {
    companion object {

        /**
         * Tags the quit dialog so onPositiveClick reacts only to that dialog's callbacks.
         */
        private const val DIALOG_ID_QUIT_DIALOG = 6453
    }

    /**
     * Read at every onStart by updateAppBarCancel. setupAppBar is its only writer here, so a step
     * must call setupAppBar before onStart for the value to count at that start.
     */
    var cancelEnabled = true

    @Inject
    lateinit var registrationNavigator: RegistrationNavigator

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    /**
     * Each read calls Lazy.get(). Dagger builds the presenter on the first call and returns that
     * instance afterwards, so injection must be done before any app-bar call.
     */
    val appBar: AppBarPresenter
        get() {
            return lazyAppBarHelper.get()
        }

    @Inject
    lateinit var dialogManager: DialogManager

    /**
     * Only stores the cancel flag. The Cancel button itself is applied later, by
     * updateAppBarCancel.
     */
    fun setupAppBar(titleId: Int, isCancelEnabled: Boolean = true) {
        this.cancelEnabled = isCancelEnabled
        appBar.showNavigation()
        appBar.clearMenu()
        appBar.setTitle(getString(titleId))
        appBar.prepareAnimation()
    }

    fun setToolbarTitle(titleId: Int) {
        appBar.setTitle(getString(titleId))
    }

    fun showTitle(titleId: Int) = setToolbarTitle(titleId)

    fun setAppBarTitle(titleId: Int) = setToolbarTitle(titleId)

    /**
     * With cancel enabled, the navigation listener opens the quit dialog instead of going back;
     * otherwise the bar is reset through initialize().
     */
    fun updateAppBarCancel() {
        if (cancelEnabled) {
            appBar.setButton(getString(R.string.common_cancel))
            appBar.hideNavigation()
            appBar.setNavigationListener { showQuitDialog() }
        } else {
            appBar.initialize()
        }
    }

    fun showQuitDialog() {
        val dialog = AlertDialogFragment.AlertDialogBuilder(requireActivity())
                .setDialogId(DIALOG_ID_QUIT_DIALOG)
                .setTitle(R.string.registration_quit_dialog_title)
                .setMessage(R.string.registration_quit_dialog_message)
                .setPositiveButton(R.string.common_quit)
                .setNegativeButton(R.string.common_cancel)
                .setCancellable(false)
                .build()
        dialogManager.show(parentFragmentManager, dialog)
    }

    override fun onStart() {
        super.onStart()
        updateAppBarCancel()
    }

    override fun onStop() {
        super.onStop()
        // Resets the shared bar so the next screen does not start from this step's Cancel button
        // and listener.
        appBar.initialize()
    }

    override fun onPositiveClick(dialogId: Int) {
        if (dialogId == DIALOG_ID_QUIT_DIALOG) {
            // The keyboard is hidden before the graph is popped, so it is not left open over the
            // screen beneath.
            hideKeyboard()
            registrationNavigator.popToRegistrationGraph()
        }

    }

    /**
     * Cancel and neutral do nothing, leaving the user on the current step.
     */
    override fun onNegativeClick(dialogId: Int) {}

    override fun onNeutralClick(dialogId: Int) {}
}
