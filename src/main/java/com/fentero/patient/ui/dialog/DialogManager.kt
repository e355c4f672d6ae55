package com.fentero.patient.ui.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.ui.showDialog
import com.fentero.core.ui.dialog.AbstractLoadingDialogController
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.weltenia.medcopharmacy.R

/**
 * The activity's dialogs: the one loading dialog (from [AbstractLoadingDialogController]), the
 * dialogs screens hand in, and the app's standard error alerts. Provided per activity by
 * `MainActivityModule.createDialogManager`.
 */
class DialogManager(
    private val activity: FragmentActivity
) : AbstractLoadingDialogController(activity.supportFragmentManager, activity) {

    /** Shows [dialog] in [fragmentManager], tagged with its class name. */
    fun showDialog(fragmentManager: FragmentManager, dialog: DialogFragment) {
        dialog.showDialog(fragmentManager, dialog.javaClass.simpleName)
    }

    fun show(fragmentManager: FragmentManager, dialog: DialogFragment) =
        showDialog(fragmentManager, dialog)

    /**
     * The generic error alert, in [fragment]'s child fragments when given (so the fragment, an
     * [AlertDialogFragment.AlertDialogListener], hears the buttons), else in the activity.
     */
    fun showErrorDialog(fragment: Fragment? = null) {
        showAlert(fragment, R.string.dialog_manager_error_title, R.string.dialog_manager_error_message, DIALOG_ID_ERROR)
    }

    fun showErrorDialog(fragmentManager: FragmentManager, dialogId: Int) {
        showDialog(fragmentManager, alert(R.string.dialog_manager_error_title, R.string.dialog_manager_error_message, dialogId))
    }

    fun showGenericErrorDialog(fragment: Fragment? = null) = showErrorDialog(fragment)

    /** The alert for a call that failed for want of a connection. */
    fun showNetworkErrorDialog(fragment: Fragment? = null) {
        showAlert(fragment, R.string.dialog_manager_network_title, R.string.dialog_manager_network_message, DIALOG_ID_NETWORK_ERROR)
    }

    /** Registration: the member's details matched no account. */
    fun showAccountErrorDialog(fragment: Fragment? = null) {
        showAlert(fragment, R.string.registration_account_error_title, R.string.registration_account_error_message, DIALOG_ID_ERROR)
    }

    /** Registration: the account was created. */
    fun showSuccessDialog(fragment: Fragment? = null) {
        showAlert(fragment, R.string.registration_success_dialog_title, R.string.registration_success_dialog_message, DIALOG_ID_SUCCESS)
    }

    /** Registration: the request failed. */
    fun showFailureDialog(fragment: Fragment? = null) {
        showAlert(fragment, R.string.registration_failure_dialog_title, R.string.registration_failure_dialog_message, DIALOG_ID_ERROR)
    }

    /** Registration: a field holds a value the service refused. */
    fun showFieldErrorDialog(fragment: Fragment? = null) {
        showAlert(fragment, R.string.registration_field_error_title, R.string.registration_field_error_message, DIALOG_ID_ERROR)
    }

    /** The error alert offering a retry: the screen hears Retry as a positive click. */
    fun showRetryDialog(fragment: Fragment? = null) {
        showAlert(
            fragment, R.string.dialog_manager_error_title, R.string.dialog_manager_error_message, DIALOG_ID_RETRY,
            R.string.dialog_manager_retry_button, R.string.common_cancel
        )
    }

    /** Asks whether to drop unsaved changes; Discard is the positive click of [dialogId]. */
    fun showDiscardChangesDialog(fragmentManager: FragmentManager, dialogId: Int) {
        showDialog(
            fragmentManager,
            alert(
                R.string.common_discard_dialog_title, R.string.common_discard_dialog_message, dialogId,
                R.string.dialog_manager_discard_button, R.string.common_cancel
            )
        )
    }

    /** Why a prescription is not covered by the member's plan. */
    fun showNotCoveredHelpDialog(fragment: Fragment? = null) {
        showAlert(fragment, R.string.coverage_status_not_covered_label, R.string.coverage_status_not_covered_message, DIALOG_ID_NOT_COVERED)
    }

    /** The cart can't be delivered as it is: it mixes covered and cash prescriptions. */
    fun showDeliveryUnavailable() {
        showAlert(
            null, R.string.cart_cash_pricing_mixed_cart_error_messaging_title,
            R.string.cart_cash_pricing_mixed_cart_error_messaging_subtitle, DIALOG_ID_ERROR
        )
    }

    /** True once the activity was recreated from saved state (BaseActivity.onCreate sets it). */
    private var restored = false

    fun setRestored(restored: Boolean) {
        this.restored = restored
    }

    /**
     * Called last in the activity's onCreate: after a recreation the fragment manager brings back
     * a loading dialog that no one tracks as shown, so the loading callbacks are registered to
     * dismiss it when it starts.
     */
    fun showPending() {
        if (restored) registerLoadingCallbacks()
    }

    /** Called from the activity's onDestroy; undoes [showPending]'s registration. */
    fun clearAll() = unregisterLoadingCallbacks()

    private fun showAlert(
        fragment: Fragment?, titleId: Int, messageId: Int, dialogId: Int,
        positiveId: Int? = null, negativeId: Int? = null
    ) {
        val fragmentManager = fragment?.takeIf { it.isAdded }?.childFragmentManager
            ?: activity.supportFragmentManager
        showDialog(fragmentManager, alert(titleId, messageId, dialogId, positiveId, negativeId))
    }

    /** Buttons not given keep the builder's defaults (OK alone). */
    private fun alert(
        titleId: Int, messageId: Int, dialogId: Int,
        positiveId: Int? = null, negativeId: Int? = null
    ): AlertDialogFragment =
        AlertDialogFragment.AlertDialogBuilder(activity)
            .setTitle(titleId)
            .setMessage(messageId)
            .apply { positiveId?.let { setPositiveButton(it) } }
            .apply { negativeId?.let { setNegativeButton(it) } }
            .setDialogId(dialogId)
            .build()

    companion object {
        const val DIALOG_ID_ERROR = 9001
        const val DIALOG_ID_NETWORK_ERROR = 9002
        const val DIALOG_ID_SUCCESS = 9003
        const val DIALOG_ID_RETRY = 9004
        const val DIALOG_ID_NOT_COVERED = 9005
    }
}
