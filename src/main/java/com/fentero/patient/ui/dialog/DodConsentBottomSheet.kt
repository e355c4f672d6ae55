/*
 * Shows a bottom sheet with three autorefill choices for one prescription, read from the arguments
 * that newInstance stores. onAttach injects the presenter and helpers, onViewCreated gives the
 * presenter a ConsentInteractorImpl and wires the buttons, onStart attaches the presenter and
 * onDestroyView detaches it. The presenter answers through the PrescriptionConsentCallbacks
 * overrides, most of which hand off to dialogManager. onDecision passes the flow to a
 * DodConsentDialog with the same listener, then closes this sheet.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import app.ui.binding.DodConsentBottomSheetBinding
import com.fentero.patient.ui.BaseActivity
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weltenia.medcopharmacy.R
import com.dynatrace.android.callback.Callback as ClickTracer
import app.navigation4.Navigator2 as Navigator
import app.presentation.ConsentFlowPresenterBase
import app.presentation.ConsentInteractorImpl
import app.presentation.PrescriptionConsentCallbacks
import app.prescription2.PrescriptionManager

/**
 * Only the constructor sets the listener, and it defaults to null, in which case every listener
 * call is skipped.
 */
class DodConsentBottomSheet(private val dodConsentListener: DodConsentDialog.DodConsentListener? = null) : BottomSheetDialogFragment(),
    PrescriptionConsentCallbacks {

    companion object {
        fun newInstance(
            prescription: Prescription,
            isRenew: Boolean,
            listener: DodConsentDialog.DodConsentListener?
        ): DodConsentBottomSheet {
            return DodConsentBottomSheet(listener).apply {
                arguments = bundleOf(
                    "PRESCRIPTION" to prescription,
                    "IS_RENEW" to isRenew
                )
            }
        }

        val TAG = DodConsentBottomSheet::class.simpleName
    }

    override fun onBack() {
        dodConsentListener?.onDismissed()
    }

    /**
     * Set by the injection in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogManager: DialogManager

    override fun onMessage(prescriptionName: String) {
        // Uses binding, so it must run between onCreateView and onDestroyView; the presenter is
        // attached in onStart, inside that window.
        binding.textBottomSheetTitle.text = getString(R.string.dod_autorefill_consent_options_bottom_sheet_title, prescriptionName)
    }
    override fun onCancel() {
        dialogManager.showLoadingDialog()
    }

    override fun onConfirm() {
        // parentFragment is null when this sheet is not nested in a fragment.
        dialogManager.showGenericWarning(parentFragment)
    }

    override fun onDismiss() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onRetry() {
        dismiss()
    }

    override fun onClose() {
        dialogManager.dismissAllDialogs()
    }

    lateinit var navigator: Navigator

    override fun onDecision(prescription: Prescription, consentDecision: EnrollmentConsentDecision) {
        // Show the second dialog with the specific prompts based on the decision
        val dialog = DodConsentDialog.newInstance(
            consentDecision = consentDecision,
            prescription = prescription,
            listener = dodConsentListener
        )
        // With no parent fragment, no dialog is shown, yet the sheet is still dismissed below.
        parentFragment?.let { dialog.show(it.childFragmentManager, DodConsentDialog.TAG) }

        // onRetry dismisses this sheet once the follow-up dialog has been handed to the parent's
        // child fragment manager.
        onRetry()
    }

    lateinit var presenter: ConsentFlowPresenterBase

    override fun onAttach(context: Context) {
        (activity as? BaseActivity)?.component?.injectDodConsentBottomSheet(this)
        super.onAttach(context)
    }

    private var binding: DodConsentBottomSheetBinding by viewBinding()
    lateinit var prescriptionRepository: PrescriptionManager
    lateinit var prescription: Prescription
    var isRenew: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DodConsentBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops presenter callbacks from touching a binding
        // that is being released.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // onStart can run again after onStop, so attach may be called several times before the
        // single detach in onDestroyView.
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireArguments throws if the sheet was not built with arguments, and requireNotNull
        // throws if the prescription key is missing, so newInstance must be used.
        prescription = requireNotNull(BundleCompat.getParcelable(requireArguments(), "PRESCRIPTION", Prescription::class.java))
        isRenew = requireArguments().getBoolean("IS_RENEW")

        // Set here in onViewCreated, which runs before onStart, so the presenter has its
        // interactor before attach.
        presenter.setInteractor(ConsentInteractorImpl(prescription, prescriptionRepository))

        // region - set click listener
        if (isRenew) {
            // In the renew case the layout's own texts stay; only the non-renew branch replaces
            // them.
            binding.textContinueAutorefill.setOnClickListener {
                ClickTracer.onClick_ENTER(it)
                // try/finally makes sure the tracer's exit call runs even when the presenter
                // throws.
                try {
                    presenter.renewContinue()
                } finally {
                    ClickTracer.onClick_EXIT()
                }
            }
            binding.textDoNotContinueAutorefill.setOnClickListener {
                ClickTracer.onClick_ENTER(it)
                try {
                    presenter.renewSkip()
                } finally {
                    ClickTracer.onClick_EXIT()
                }
            }
            binding.textDoNotRenew.setOnClickListener {
                ClickTracer.onClick_ENTER(it)
                try {
                    presenter.renewDoNotRefill()
                } finally {
                    ClickTracer.onClick_EXIT()
                }
            }
        } else {
            // The same three views are reused, so their texts are replaced before listeners for
            // the non-renew actions are set.
            binding.textContinueAutorefill.text = resources.getString(R.string.auto_refills_refill_continue)
            binding.textDoNotContinueAutorefill.text = resources.getString(R.string.auto_refills_refill_stop)
            binding.textDoNotRenew.text = resources.getString(R.string.auto_refills_do_not_refill)

            binding.textContinueAutorefill.setOnClickListener {
                ClickTracer.onClick_ENTER(it)
                try {
                    presenter.continueRefill()
                } finally {
                    ClickTracer.onClick_EXIT()
                }
            }
            binding.textDoNotContinueAutorefill.setOnClickListener {
                ClickTracer.onClick_ENTER(it)
                try {
                    presenter.stopRefill()
                } finally {
                    ClickTracer.onClick_EXIT()
                }
            }
            binding.textDoNotRenew.setOnClickListener {
                ClickTracer.onClick_ENTER(it)
                try {
                    presenter.doNotRefill()
                } finally {
                    ClickTracer.onClick_EXIT()
                }
            }
        }
        // endregion - set click listener
    }
}
