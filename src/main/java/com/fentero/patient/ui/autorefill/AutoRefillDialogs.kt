package com.fentero.patient.ui.autorefill

import androidx.fragment.app.Fragment
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.dialog.DodConsentDialog
import com.fentero.patient.ui.dialog.RefillEnrollmentConsentDialog
import com.fentero.patient.ui.dialog.RenewConsentDialogFragment
import com.fentero.patient.ui.prescriptions.showAutoRefillConsentDialog
import com.fentero.patient.ui.prescriptions.showPrescriptionConsentDialog
import com.fentero.patient.ui.prescriptions.showRenewalDialog

/*
 * The auto-refill list's consent sheets (the prescription screens' sheets, in the list's child
 * fragments). Main's DialogManager can't name these pending dialogs: move into DialogManager when
 * they land. Each call is matched to the sheet of the same shape (enrolling takes isRenew).
 */

fun DialogManager.showEnrollAutoRefillDialog(
    prescription: Prescription,
    fragment: Fragment,
    isRenew: Boolean,
    listener: DodConsentDialog.DodConsentListener?
) = showRenewalDialog(prescription, fragment, isRenew, listener)

fun DialogManager.showRemoveAutoRefillDialog(
    prescription: Prescription,
    fragment: Fragment,
    listener: RenewConsentDialogFragment.RenewConsentListener?
) = showPrescriptionConsentDialog(prescription, fragment, listener)

fun DialogManager.showEditAutoRefillDialog(
    prescription: Prescription,
    fragment: Fragment,
    listener: RefillEnrollmentConsentDialog.RefillEnrollmentConsentListener?
) = showAutoRefillConsentDialog(prescription, fragment, listener)
