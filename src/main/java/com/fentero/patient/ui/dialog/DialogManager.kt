package com.fentero.patient.ui.dialog

import android.os.Parcel
import android.os.Parcelable
import android.text.format.DateFormat
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import app.cart.review.SelectableDatesByEpochMillis
import app.navigation3.epochMillisToLocalDate
import app.navigation3.localDateToEpochMillis
import app.ui.common.DateRangeValidator
import app.ui.showDialog
import com.fentero.core.data.local.prescription.StopCodeType
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.fentero.core.ui.dialog.AbstractLoadingDialogController
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.ui.dialog.prescriptions.PrescriptionListFilterBottomSheetDialogFragment
import com.weltenia.medcopharmacy.R
import payment.PaymentConfirmationDirections
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.LocalTime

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

    /** Legal notices: the privacy policy and the terms of use are read on the member website. */
    fun openPrivacyPolicyDialog() =
        showAlert(null, R.string.legal_notices_privacy_policy, R.string.legal_notices_member_website_message, DIALOG_ID_INFO)

    fun openTermsOfUseDialog() =
        showAlert(null, R.string.legal_notices_terms_of_use, R.string.legal_notices_member_website_message, DIALOG_ID_INFO)

    /** What a savings card is, from the payment methods list. */
    fun showDraveRioInfo() =
        showAlert(null, R.string.savings_card_add_card_title, R.string.savings_card_add_card_sub_title, DIALOG_ID_INFO)

    /** Why a prescription is not covered by the member's plan. */
    fun showNotCoveredHelpDialog(fragment: Fragment? = null) {
        showAlert(fragment, R.string.coverage_status_not_covered_label, R.string.coverage_status_not_covered_message, DIALOG_ID_NOT_COVERED)
    }

    // Screen alerts (one title and message each; errors and notices answer with OK, confirmations
    // with OK/Cancel as positive/negative clicks of their dialog id).
    fun showRequestFailedDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_request_failed_title, R.string.dialog_manager_request_failed_message, DIALOG_ID_ERROR)

    fun showInvalidSsnDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_invalid_ssn_title, R.string.dialog_manager_invalid_ssn_message, DIALOG_ID_ERROR)

    fun showPasswordMismatchDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_password_mismatch_title, R.string.dialog_manager_password_mismatch_message, DIALOG_ID_ERROR)

    fun showUploadErrorDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_upload_error_title, R.string.dialog_manager_upload_error_message, DIALOG_ID_ERROR)

    fun showAttestationFailedDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_attestation_failed_title, R.string.dialog_manager_attestation_failed_message, DIALOG_ID_ERROR)

    fun showDeletionFailedDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_deletion_failed_title, R.string.dialog_manager_deletion_failed_message, DIALOG_ID_ERROR)

    fun showSessionTimeout(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_session_timeout_title, R.string.dialog_manager_session_timeout_message, DIALOG_ID_ERROR)

    fun showDeliveryUnavailable(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_delivery_unavailable_title, R.string.dialog_manager_delivery_unavailable_message, DIALOG_ID_ERROR)

    fun showOutOfStockDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_out_of_stock_title, R.string.dialog_manager_out_of_stock_message, DIALOG_ID_ERROR)

    fun showUnavailableDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_unavailable_title, R.string.dialog_manager_unavailable_message, DIALOG_ID_ERROR)

    fun showRegistrationInfoDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_registration_info_title, R.string.dialog_manager_registration_info_message, DIALOG_ID_INFO)

    fun showOhiInfoDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_ohi_info_title, R.string.dialog_manager_ohi_info_message, DIALOG_ID_INFO)

    fun showNoChangesDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_no_changes_title, R.string.dialog_manager_no_changes_message, DIALOG_ID_INFO)

    fun showChangesSaved(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_changes_saved_title, R.string.dialog_manager_changes_saved_message, DIALOG_ID_INFO)

    fun showPaymentChangedDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_payment_changed_title, R.string.dialog_manager_payment_changed_message, DIALOG_ID_INFO)

    fun showNoticeDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_notice_title, R.string.dialog_manager_notice_message, DIALOG_ID_INFO)

    fun showMdLiveDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_md_live_title, R.string.dialog_manager_md_live_message, DIALOG_ID_INFO)

    fun showConfirmDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_confirm_title, R.string.dialog_manager_confirm_message, DIALOG_ID_CONFIRM, R.string.common_ok, R.string.common_cancel)

    fun showConfirmation(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_confirmation_title, R.string.dialog_manager_confirmation_message, DIALOG_ID_CONFIRM, R.string.common_ok, R.string.common_cancel)

    fun showSubmitChangesDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_submit_changes_title, R.string.dialog_manager_submit_changes_message, DIALOG_ID_CONFIRM, R.string.common_ok, R.string.common_cancel)

    fun showCancelDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_cancel_title, R.string.dialog_manager_cancel_message, DIALOG_ID_CONFIRM, R.string.common_ok, R.string.common_cancel)

    fun showSubmitDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_submit_title, R.string.dialog_manager_submit_message, DIALOG_ID_CONFIRM, R.string.common_ok, R.string.common_cancel)

    // The side menu's pages that live on the member website (deep links open the same ones).
    fun showBenefitsOverviewDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_benefits_overview_title, R.string.dialog_manager_member_website_message, DIALOG_ID_INFO)

    fun showCheckCoverageDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_check_coverage_title, R.string.dialog_manager_member_website_message, DIALOG_ID_INFO)

    fun showClaimsAndBalancesDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_claims_and_balances_title, R.string.dialog_manager_member_website_message, DIALOG_ID_INFO)

    fun showFindAPharmacyDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_find_a_pharmacy_title, R.string.dialog_manager_member_website_message, DIALOG_ID_INFO)

    fun showPaymentsAndInvoiceDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.dialog_manager_payments_and_invoice_title, R.string.dialog_manager_member_website_message, DIALOG_ID_INFO)

    fun openClaimsBalances() = showClaimsAndBalancesDialog()

    fun openPharmacyLocator() = showFindAPharmacyDialog()

    fun openPaymentInvoicingHistory() = showPaymentsAndInvoiceDialog()

    /** Home's savings advisor tile: its title and text as an alert. */
    fun showDialogOverlay(fragment: Fragment? = null) =
        showAlert(fragment, R.string.home_savings_advisor_title, R.string.home_savings_advisor_sub_title, DIALOG_ID_INFO)

    /** The confirmations that answer the screen through a [Dialogs.Callback] instead of a dialog id. */
    interface Dialogs {
        interface Callback {
            fun onDismiss()
            fun onConfirm()
        }
    }

    /** Asks whether to drop unsaved changes; Discard confirms, Cancel or back dismisses. */
    fun showDiscardConfirmation(callback: Dialogs.Callback) = confirm(
        R.string.common_discard_dialog_title, R.string.common_discard_dialog_message, R.string.dialog_manager_discard_button, callback
    )

    /** Asks whether to remove the two-step verification number; OK confirms. */
    fun showRemoveConfirmation(callback: Dialogs.Callback) = confirm(
        R.string.mfa_remove_mobile_number_text, R.string.dialog_manager_confirm_message, R.string.common_ok, callback
    )

    private fun confirm(titleId: Int, messageId: Int, positiveId: Int, callback: Dialogs.Callback) {
        android.app.AlertDialog.Builder(activity)
            .setTitle(titleId)
            .setMessage(messageId)
            .setPositiveButton(positiveId) { _, _ -> callback.onConfirm() }
            .setNegativeButton(R.string.common_cancel) { _, _ -> callback.onDismiss() }
            .setOnCancelListener { callback.onDismiss() }
            .show()
    }

    /** An alert carrying the screen's own [message]; OK is the positive click of [dialogId]. */
    fun showMessage(fragmentManager: FragmentManager, dialogId: Int, message: String) {
        showDialog(fragmentManager, AlertDialogFragment.AlertDialogBuilder(activity).setMessage(message).setDialogId(dialogId).build())
    }

    /** A notice with the screen's own text (e.g. an e-voucher message). */
    fun showNotice(message: String) {
        showDialog(
            activity.supportFragmentManager,
            AlertDialogFragment.AlertDialogBuilder(activity)
                .setTitle(R.string.dialog_manager_notice_title)
                .setMessage(message)
                .setDialogId(DIALOG_ID_INFO)
                .build()
        )
    }

    /** Registration: asks whether to quit; Quit is the positive click of [dialogId]. */
    fun showExitRegistrationDialog(fragmentManager: FragmentManager, dialogId: Int) = showDialog(
        fragmentManager,
        alert(R.string.registration_quit_dialog_title, R.string.registration_quit_dialog_message, dialogId, R.string.common_quit, R.string.common_cancel)
    )

    /**
     * Why a prescription can't be filled by mail, by its stop code (the texts the prescription
     * details screen shows for each code); UNKNOWN shows nothing.
     */
    fun showStopCodeDialog(stopCodeType: StopCodeType) {
        val messageId = when (stopCodeType) {
            StopCodeType.LESS_THAN_35_DAYS_SUPPLY -> R.string.prescription_details_alert_talk_to_your_doctor_message
            StopCodeType.GLP1_DRUGS -> R.string.prescription_details_alert_cannot_be_filled_message_glp1
            StopCodeType.A83_DRUGS -> R.string.prescription_details_alert_cannot_be_filled_message_a83
            StopCodeType.UNKNOWN -> return
        }
        showAlert(null, R.string.order_details_status_action_required, messageId, DIALOG_ID_INFO)
    }

    /** The generic warning's texts as an alert in [fragment] (or the activity). */
    fun showGenericWarning(fragment: Fragment? = null) =
        showAlert(fragment, R.string.generic_warning_dialog_title, R.string.generic_warning_dialog_message, DIALOG_ID_ERROR)

    fun showConfirmDialog(fragmentManager: FragmentManager, dialogId: Int) = showDialog(
        fragmentManager,
        alert(R.string.dialog_manager_confirm_title, R.string.dialog_manager_confirm_message, dialogId, R.string.common_ok, R.string.common_cancel)
    )

    fun showConfirmationDialog(fragment: Fragment? = null) = showConfirmation(fragment)

    fun showRegistrationErrorDialog(fragment: Fragment? = null) = showFailureDialog(fragment)

    fun showAccountLockedDialog(fragment: Fragment? = null) =
        showAlert(fragment, R.string.login_locked_out_title, R.string.login_locked_out_description, DIALOG_ID_ERROR)

    fun showSavedDialog(fragment: Fragment? = null) = showChangesSaved(fragment)

    fun showDoneDialog(fragment: Fragment? = null) = showChangesSaved(fragment)

    fun showUnsavedChanges() = showDiscardChangesDialog(activity.supportFragmentManager, DIALOG_ID_DISCARD)

    fun closeDialog() = dismissAllDialogs()

    fun dismissNetwork() = dismissAllDialogs()

    fun dismissListDialog() = dismissAllDialogs()

    fun hideDialog() = dismissAllDialogs()

    /**
     * The screens' (fragmentManager, dialogId) form of [showLoadingDialog]: the activity's one
     * loading dialog, which [dismissLoadingDialog] finds; a loading dialog has no buttons, so the
     * id reaches no listener.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showLoadingDialog(fragmentManager: FragmentManager, dialogId: Int) = showLoadingDialog()

    /**
     * The screens call these where they hide their progress or close their dialog, with the id
     * they showed it under: they close the dialogs standing in [fragmentManager] and the loading
     * dialog; the id reaches no listener.
     */
    @Suppress("UNUSED_PARAMETER")
    fun showDialogOfType(fragmentManager: FragmentManager, dialogId: Int) {
        dismissDialogsRecursively(fragmentManager)
        dismissLoadingDialog()
    }

    fun showDialogType(fragmentManager: FragmentManager, dialogId: Int) = showDialogOfType(fragmentManager, dialogId)

    /** The notice alert in [fragmentManager]; OK is the positive click of [dialogId]. */
    fun showInfoDialog(fragmentManager: FragmentManager, dialogId: Int) =
        showDialog(fragmentManager, alert(R.string.dialog_manager_notice_title, R.string.dialog_manager_notice_message, dialogId))

    /** The prescription list's filter sheet, in the list's child fragments (the sheet tells its parent when it closes). */
    fun showRemoveDialog(fragment: Fragment) =
        showDialog(fragment.childFragmentManager, PrescriptionListFilterBottomSheetDialogFragment.newInstance())

    fun dismissEditDialog(fragmentManager: FragmentManager) = dismissDialogsRecursively(fragmentManager)

    fun dismissPaymentForm(fragmentManager: FragmentManager) = dismissDialogsRecursively(fragmentManager)

    /** The activity's navigation host controller, for screens that open dialog destinations. */
    fun findNavController(): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment).navController

    fun navigate(navController: NavController, directions: NavDirections) = navController.navigate(directions)

    /**
     * The payment confirmation dialog: the amount paid and its confirmation number; closing it goes
     * back to [navigateBackToDestinationId].
     */
    fun showPaymentSuccess(amountPaid: BigDecimal, paymentConfirmation: String?, navigateBackToDestinationId: Int) =
        navigate(
            findNavController(),
            PaymentConfirmationDirections.toShowPaymentConfirmationDialog(amountPaid, paymentConfirmation, navigateBackToDestinationId)
        )

    // Date and time pickers (Material pickers in the activity's fragment manager). The screens
    // name their bounds in several ways; each form below is the one its callers use.

    /** Address and reminder screens: [minDate]/[startDate] and [endDate] bound the range. */
    fun showDatePicker(
        title: String,
        selectedDate: LocalDate? = null,
        currentDate: LocalDate? = null,
        minDate: LocalDate? = null,
        startDate: LocalDate? = null,
        endDate: LocalDate? = null,
        onDateSelected: (LocalDate) -> Unit
    ) = openDatePicker(title, selectedDate ?: currentDate, minDate ?: startDate, endDate, null, null, onDateSelected)

    /** Refill date: the prescription's next refill date preselected, [lastDateCaption] on the confirm button. */
    fun showDatePicker(
        firstDate: LocalDate?,
        lastDateCaption: String,
        startingDate: LocalDate,
        endDate: LocalDate,
        listener: (LocalDate) -> Unit
    ) = openDatePicker(null, firstDate, startingDate, endDate, null, lastDateCaption, listener)

    /** Delivery date: only the days [defaultDateValidator] allows between the bounds can be picked. */
    @OptIn(ExperimentalMaterial3Api::class)
    fun showDatePicker(
        titleOfDatePicker: String,
        initialDate: LocalDate,
        minimumDate: LocalDate,
        maximumDate: LocalDate,
        defaultDateValidator: SelectableDatesByEpochMillis,
        onDateConfirmed: (LocalDate) -> Unit
    ) {
        val allowed = generateSequence(minimumDate) { it.plusDays(1) }.takeWhile { !it.isAfter(maximumDate) }
            .map { it.localDateToEpochMillis() }.filter { defaultDateValidator.isSelectableDate(it) }
        openDatePicker(titleOfDatePicker, initialDate, minimumDate, maximumDate, AllowedDays(allowed.toList().toLongArray()), null, onDateConfirmed)
    }

    /** Date of birth: [message] as the picker's title. */
    fun showDatePickerDialog(
        message: String,
        currentSelection: LocalDate?,
        minDate: LocalDate,
        callback: (LocalDate) -> Unit
    ) = openDatePicker(message, currentSelection, minDate, LocalDate.now(), null, null, callback)

    /** Card expiry: [fromDate] preselected, nothing before [toDate]; typed dates follow [dateFormatter]. */
    fun showDatePickerDialog(
        parentFragment: Fragment,
        dateFormatter: SimpleDateFormat,
        fromDate: LocalDate?,
        toDate: LocalDate,
        onDateSelected: (LocalDate) -> Unit
    ) {
        val picker = datePicker(null, fromDate, toDate, null, null, null)
            .setTextInputFormat(dateFormatter).build()
        picker.addOnPositiveButtonClickListener { onDateSelected(epochMillisToLocalDate(it)) }
        picker.show(parentFragment.childFragmentManager, DATE_PICKER_TAG)
    }

    fun showTimePickerDialog(defaultTime: LocalTime, onTimeSet: (LocalTime) -> Unit) {
        val picker = MaterialTimePicker.Builder()
            .setTimeFormat(if (DateFormat.is24HourFormat(activity)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(defaultTime.hour)
            .setMinute(defaultTime.minute)
            .build()
        picker.addOnPositiveButtonClickListener { onTimeSet(LocalTime.of(picker.hour, picker.minute)) }
        picker.show(activity.supportFragmentManager, TIME_PICKER_TAG)
    }

    private fun openDatePicker(
        title: String?, selection: LocalDate?, min: LocalDate?, max: LocalDate?,
        validator: CalendarConstraints.DateValidator?, positiveText: String?, onDateSelected: (LocalDate) -> Unit
    ) {
        val picker = datePicker(title, selection, min, max, validator, positiveText).build()
        picker.addOnPositiveButtonClickListener { onDateSelected(epochMillisToLocalDate(it)) }
        picker.show(activity.supportFragmentManager, DATE_PICKER_TAG)
    }

    private fun datePicker(
        title: String?, selection: LocalDate?, min: LocalDate?, max: LocalDate?,
        validator: CalendarConstraints.DateValidator?, positiveText: String?
    ): MaterialDatePicker.Builder<Long> {
        val constraints = CalendarConstraints.Builder()
            .setValidator(validator ?: DateRangeValidator(min, max))
            .apply { min?.let { setStart(it.localDateToEpochMillis()) } }
            .apply { max?.let { setEnd(it.localDateToEpochMillis()) } }
            .apply { selection?.takeIf { min == null || !it.isBefore(min.withDayOfMonth(1)) }?.let { setOpenAt(it.localDateToEpochMillis()) } }
            .build()
        return MaterialDatePicker.Builder.datePicker()
            .setCalendarConstraints(constraints)
            .apply { title?.let { setTitleText(it) } }
            .apply { selection?.let { setSelection(it.localDateToEpochMillis()) } }
            .apply { positiveText?.let { setPositiveButtonText(it) } }
    }

    /** Lets through only the listed days (UTC midnight millis), so it can be parcelled with the picker. */
    private class AllowedDays(private val days: LongArray) : CalendarConstraints.DateValidator {
        override fun isValid(date: Long) = days.contains(date)
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeLongArray(days)

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<AllowedDays> {
                override fun createFromParcel(source: Parcel) = AllowedDays(source.createLongArray() ?: LongArray(0))
                override fun newArray(size: Int) = arrayOfNulls<AllowedDays>(size)
            }
        }
    }

    /** True once the activity was recreated from saved state (BaseActivity.onCreate sets it). */
    private var restored = false

    fun setRestored(restored: Boolean) {
        this.restored = restored
    }

    /**
     * Called last in the activity's onCreate: the loading callbacks are registered for as long as
     * the activity runs, so a loading dialog that starts while no one tracks it as shown is
     * dismissed: one the fragment manager brings back after a recreation, or one whose dismiss
     * came before its show transaction ran (the dismiss found no dialog by tag yet).
     */
    fun showPending() = registerLoadingCallbacks()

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
        const val DIALOG_ID_INFO = 9006
        const val DIALOG_ID_CONFIRM = 9007
        const val DIALOG_ID_DISCARD = 9008
        private const val DATE_PICKER_TAG = "DialogManager.datePicker"
        private const val TIME_PICKER_TAG = "DialogManager.timePicker"
    }
}
