package com.fentero.patient.ui.prescriptions

import androidx.fragment.app.Fragment
import app.bottomsheet.StopAutoRefillDialog
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.dialog.DodConsentBottomSheet
import com.fentero.patient.ui.dialog.DodConsentDialog
import com.fentero.patient.ui.dialog.RefillEnrollmentConsentDialog
import com.fentero.patient.ui.dialog.RenewConsentDialogFragment
import com.fentero.patient.ui.dialog.RenewEnrollmentConsentDialog

/*
 * The prescription screens' consent sheets, each shown in the screen's child fragments (the sheets
 * show their own follow-up dialogs in their parent's child fragments). Main's DialogManager can't
 * name these pending dialogs: move into DialogManager when they land. The screens' call names are
 * matched to the sheets by the listener each passes.
 */

fun DialogManager.showAutoRefillConsentDialog(
    prescription: Prescription,
    fragment: Fragment,
    listener: RefillEnrollmentConsentDialog.RefillEnrollmentConsentListener?
) = showDialog(fragment.childFragmentManager, RefillEnrollmentConsentDialog.newInstance(prescription, listener))

fun DialogManager.showRefillPrompt(
    prescription: Prescription,
    fragment: Fragment,
    listener: RefillEnrollmentConsentDialog.RefillEnrollmentConsentListener?
) = showAutoRefillConsentDialog(prescription, fragment, listener)

fun DialogManager.showPrescriptionConsentDialog(
    prescription: Prescription,
    fragment: Fragment,
    listener: RenewConsentDialogFragment.RenewConsentListener?
) = showDialog(fragment.childFragmentManager, RenewEnrollmentConsentDialog.newInstance(prescription, listener))

fun DialogManager.showTransferPrompt(
    prescription: Prescription,
    fragment: Fragment,
    listener: RenewConsentDialogFragment.RenewConsentListener?
) = showPrescriptionConsentDialog(prescription, fragment, listener)

fun DialogManager.showRenewalDialog(
    prescription: Prescription,
    fragment: Fragment,
    isRenew: Boolean,
    listener: DodConsentDialog.DodConsentListener?
) = showDialog(fragment.childFragmentManager, DodConsentBottomSheet.newInstance(prescription, isRenew, listener))

fun DialogManager.showRenewDialog(
    prescription: Prescription,
    fragment: Fragment,
    isRenew: Boolean,
    listener: DodConsentDialog.DodConsentListener?
) = showRenewalDialog(prescription, fragment, isRenew, listener)

/** The stop-auto-refill sheet; [fragment] is its StopAutoRefillListener. */
fun DialogManager.showStopAutoRefillDialog(drugName: String, fragment: Fragment) =
    showDialog(fragment.childFragmentManager, StopAutoRefillDialog.newInstance(drugName))
