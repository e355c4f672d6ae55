/*
 * A bottom sheet that asks for refill enrollment consent for one prescription, which it reads from
 * its arguments. In onViewCreated it gives the presenter a PrescriptionConsentInteractor built
 * from that prescription and the prescription manager, and it maps three text buttons to the
 * presenter's onSubmit, onCancel and onLoad. The presenter reports back through the
 * DialogCallbacks methods, which set the title, show or hide the loading dialog, show a
 * confirmation, close the dialog, or notify the listener and dismiss. Order matters: injection
 * happens in onAttach, the interactor is set in onViewCreated, attach follows in onStart and
 * detach comes in onDestroyView.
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
import app.presentation.DialogCallbacks
import app.presentation.PrescriptionConsentInteractor
import app.presentation.PrescriptionPresenterBase
import app.prescription2.PrescriptionManager
import delegates.viewBinding
import com.fentero.core.data.local.prescription.Prescription
import app.ui.binding.RefillEnrollmentConsentBottomSheetBinding
import com.fentero.patient.ui.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltenia.medcopharmacy.R
import javax.inject.Inject

/**
 * The listener only arrives through the constructor, so it is null whenever the fragment is built
 * without one, and each use is null-safe.
 */
class RefillEnrollmentConsentDialog(private var listener: RefillEnrollmentConsentListener? = null) :
    BottomSheetDialogFragment(), DialogCallbacks {

    interface RefillEnrollmentConsentListener {
        fun onConsentCompleted()
    }

    companion object {
        private val TAG = RefillEnrollmentConsentDialog::class.simpleName
        val tag: String?
            get() = TAG

        fun newInstance(prescription: Prescription, listener: RefillEnrollmentConsentListener?) =
            RefillEnrollmentConsentDialog(listener).apply {
                // This key must match the one onViewCreated reads back.
                arguments = bundleOf("PRESCRIPTION" to prescription)
            }

    }

    @Inject lateinit var navigator: Navigator2
    @Inject lateinit var dialogManager: DialogManager
    @Inject lateinit var presenter: PrescriptionPresenterBase
    @Inject lateinit var prescriptionRepository: PrescriptionManager
    /**
     * Set in onCreateView; it is only valid while the view exists.
     */
    private var binding: RefillEnrollmentConsentBottomSheetBinding by viewBinding()

    private lateinit var prescription: Prescription

    override fun onMessage(prescriptionName: String) {
        // Safe to touch the binding here only because the presenter is attached in onStart, after
        // the view has been created.
        binding.bottomSheetTitleText.text = getString(R.string.state_law_autorefill_consent_options_bottom_sheet_title, prescriptionName)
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
        // The listener is told first, then the sheet closes itself.
        listener?.onConsentCompleted()
        dismiss()
    }

    override fun onClose() {
        dialogManager.closeDialog()
    }

    /**
     * Fields are injected before super.onAttach. If the activity is not a BaseActivity or has no
     * component, nothing is injected and the first use of a lateinit field throws.
     */
    override fun onAttach(context: Context) {
        (activity as? BaseActivity)?.component?.injectRefillEnrollmentConsentDialog(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RefillEnrollmentConsentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detached before the view goes so that the presenter does not call back into a released
        // binding.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws if the fragment has no arguments or lacks the prescription, for example when it
        // was built without newInstance.
        prescription = requireNotNull(
            BundleCompat.getParcelable(requireArguments(), "PRESCRIPTION", Prescription::class.java)
        )
        // This runs before onStart, so the interactor is in place before the presenter is
        // attached.
        presenter.setInteractor(PrescriptionConsentInteractor(prescription, prescriptionRepository))
        binding.continueEnrollmentText.setOnClickListener { onAgreeClicked(it) }
        binding.doNotContinueEnrollmentText.setOnClickListener { onDeclineClicked(it) }
        binding.doNotRefillText.setOnClickListener { onNotNowClicked(it) }
    }

    private fun onAgreeClicked(view: View) {
        presenter.onSubmit()
    }

    private fun onDeclineClicked(view: View) {
        presenter.onCancel()
    }

    private fun onNotNowClicked(view: View) {
        presenter.onLoad()
    }
}
