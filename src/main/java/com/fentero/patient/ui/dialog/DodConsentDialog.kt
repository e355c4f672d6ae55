package com.fentero.patient.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.weltenia.medcopharmacy.R
import ui.dialogs.GenericWarningDialogFragment
import app.navigation4.Navigator2 as Navigator
import app.presentation.ConfirmListener
import app.presentation.ConsentFlowPresenter
import app.presentation.PrescriptionConsentInteractor
import app.prescription2.PrescriptionManager
import app.ui.util.FragmentHelper

/**
 * As in the bottom sheet, the listener is passed by constructor and only used null-safely.
 */
class DodConsentDialog(private val dodConsentListener: DodConsentListener? = null) : AlertDialogFragment(), ConfirmListener,
    GenericWarningDialogFragment.Listener {

    override fun onBack() {
        dodConsentListener?.onDismissed()
    }

    companion object {
        fun newInstance(
            consentDecision: EnrollmentConsentDecision,
            prescription: Prescription,
            listener: DodConsentDialog.DodConsentListener?
        ): DodConsentDialog {
            return DodConsentDialog(listener).apply {
                arguments = bundleOf(
                    "KEY_CONSENT_DECISION" to consentDecision,
                    "KEY_PRESCRIPTION" to prescription
                )
            }
        }

        val TAG = DodConsentDialog::class.simpleName
    }

    override fun onGenericWarningDismissed() {
        navigator.navigateBackToRefills(showConfirmationPopup = false)
    }

    override fun onCancel() {
        dialogManager.showLoadingDialog()
    }

    override fun onConfirm() {
        dialogManager.showGenericWarning(parentFragment)
    }

    interface DodConsentListener {
        fun onDismissed()
    }

    /**
     * The negative button declines consent.
     */
    override fun dismissWithNegative() {
        presenter.onDecline()
    }

    override fun onDismiss() {
        dialogManager.dismissLoadingDialog()
    }

    /**
     * The positive button records full consent.
     */
    override fun dismissWithPositive() {
        presenter.onFullConsent()
    }

    override fun onRetry() {
        dismiss()
    }

    override fun onClose() {
        dialogManager.dismissAllDialogs()
    }

    lateinit var dialogManager: DialogManager
    lateinit var navigator: Navigator

    lateinit var presenter: ConsentFlowPresenter
    lateinit var prescriptionRepository: PrescriptionManager

    override fun onAttach(context: Context) {
        // Injection, the argument reads and setInteractor all happen before super.onAttach, so the
        // interactor is ready before onCreate adds to the arguments.
        FragmentHelper.getActivityPresenter(this)?.injectDodConsentDialog(this)
        val consentDecision = requireNotNull(
            BundleCompat.getSerializable(requireArguments(), "KEY_CONSENT_DECISION", EnrollmentConsentDecision::class.java)
        )
        val prescription = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "KEY_PRESCRIPTION", Prescription::class.java)
        )
        presenter.interactor = PrescriptionConsentInteractor(consentDecision, prescription, prescriptionRepository)
        super.onAttach(context)
    }

    /**
     * Runs after onAttach has read the decision and prescription, and the bundle still
     * holds those keys. flowStep is passed to getString, so it must be a string resource id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Adds the alert's message and button texts to the arguments
        requireArguments().putAll(bundleOf(
            "KEY_MESSAGE" to getString(presenter.getFlowStep()),
            "KEY_POSITIVE_BUTTON_TEXT" to getString(R.string.common_ok),
            "KEY_NEGATIVE_BUTTON_TEXT" to getString(R.string.common_cancel)
        ))

        // Called after the additions, so the base class's onCreate already sees the message and button
        // keys.
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }
}
