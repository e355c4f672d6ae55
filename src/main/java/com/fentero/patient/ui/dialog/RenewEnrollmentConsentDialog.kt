/*
 * A bottom sheet that asks the user to renew a prescription and to choose whether to stay
 * enrolled, reading the prescription from its arguments. The three text buttons call the
 * presenter's onFullConsent, onRenewalConsent and onDecline. The presenter's interactor is built
 * from the prescription and the prescription manager in onViewCreated, and the presenter is
 * attached in onStart and detached in onDestroyView. When a decision arrives, the sheet opens a
 * RenewConsentDialogFragment with that decision and the same listener in the parent fragment, then
 * dismisses itself. Loading and confirmation dialogs go through the injected DialogManager, and
 * the dismissal of a generic warning navigates back or to refills.
 */
package com.fentero.patient.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.navigation4.Navigator2
import app.presentation.PrescriptionConsentInteractorImpl
import app.presentation.PrescriptionConsentListener
import app.presentation.PrescriptionConsentPresenter
import app.prescription2.PrescriptionManager
import delegates.viewBinding
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import app.ui.binding.RenewEnrollmentConsentBinding as RenewEnrollmentConsentBottomSheetBinding
import com.fentero.patient.ui.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltenia.medcopharmacy.R
import javax.inject.Inject
import ui.dialogs.GenericWarningDialogFragment

/**
 * Nullable and passed only through the constructor; it is handed on to the follow-up dialog in
 * onDecision.
 */
class RenewEnrollmentConsentDialog(private val listener: RenewConsentDialogFragment.RenewConsentListener?=null) :
    BottomSheetDialogFragment(), GenericWarningDialogFragment.Listener, PrescriptionConsentListener {

    companion object {
        private val TAG = RenewEnrollmentConsentDialog::class.simpleName
        val tag: String?
            get() = TAG

        fun newInstance(
            prescription: Prescription,
            renewConsentListener: RenewConsentDialogFragment.RenewConsentListener?
        ) = RenewEnrollmentConsentDialog(renewConsentListener).apply {
            // Read back under the same key in onViewCreated.
            arguments = bundleOf("PRESCRIPTION" to prescription)
        }

    }

    @Inject lateinit var navigator: Navigator2
    @Inject lateinit var dialogManager: DialogManager
    @Inject lateinit var presenter: PrescriptionConsentPresenter
    @Inject lateinit var prescriptionRepository: PrescriptionManager
    private var binding: RenewEnrollmentConsentBottomSheetBinding by viewBinding()

    private lateinit var prescription: Prescription

    override fun onBack() {
        // Only forwards to the listener and does nothing when there is none.
        listener?.onRenewConsentRequested()
    }

    override fun onGenericWarningDismissed() {
        navigator.navigateBackOrToRefills(false)
    }

    override fun onDecision(
        prescription: Prescription,
        consentDecision: EnrollmentConsentDecision
    ) {
        // The follow-up dialog gets the same listener, so it reports to whoever was listening to
        // this sheet.
        val consentDialog = RenewConsentDialogFragment.newInstance(consentDecision, prescription, listener)
        // The follow-up is shown with the parent's child manager, because this sheet dismisses
        // itself right after. With no parent fragment, nothing is shown, but the sheet still
        // closes.
        parentFragment?.let {
            consentDialog.show(it.childFragmentManager, RenewConsentDialogFragment.TAG)
        }
        // Unlike RefillEnrollmentConsentDialog, onRetry here only dismisses and does not notify
        // the listener.
        onRetry()
    }

    override fun onMessage(prescriptionName: String) {
        binding.textBottomSheetTitle.text =
            getString(R.string.state_law_autorefill_consent_options_bottom_sheet_title, prescriptionName)
    }

    override fun onCancel() {
        dialogManager.showLoadingDialog()
    }

    override fun onConfirm() {
        dialogManager.showConfirmation(parentFragment)
    }

    override fun onDismiss() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onRetry() {
        dismiss()
    }

    override fun onClose() {
        dialogManager.closeDialog()
    }

    override fun onAttach(context: Context) {
        (activity as? BaseActivity)?.component?.injectRenewEnrollmentConsentDialog(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view binding is imported under an alias; the name differs from the class it refers
        // to.
        binding = RenewEnrollmentConsentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // The presenter is dropped before the view and binding are released.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This is the same as plain this; the dialog attaches as the presenter's
        // PrescriptionConsentListener.
        presenter.attach(this@RenewEnrollmentConsentDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws when the arguments or the prescription are missing.
        prescription = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "PRESCRIPTION", Prescription::class.java)
        )
        // Assigned before onStart attaches the presenter, and replaced on each view recreation.
        presenter.interactor = PrescriptionConsentInteractorImpl(prescription, prescriptionRepository)
        binding.textRenewAndContinueEnrollment.setOnClickListener { onAgreeClicked(it) }
        binding.textRenewAndDoNotContinueEnrollment.setOnClickListener { onDeclineClicked(it) }
        binding.textDoNotRenew.setOnClickListener { onNotNowClicked(it) }
    }

    private fun onAgreeClicked(view: View) {
        presenter.onFullConsent()
    }

    private fun onDeclineClicked(view: View) {
        presenter.onRenewalConsent()
    }

    private fun onNotNowClicked(view: View) {
        presenter.onDecline()
    }
}
