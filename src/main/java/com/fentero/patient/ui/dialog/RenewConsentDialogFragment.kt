/*
 * Shows an alert asking the user to confirm a consent decision for a prescription, and routes the
 * answer to an injected consent presenter. newInstance stores the decision and prescription in the
 * arguments. onAttach injects dependencies and builds the presenter's ConsentInteractor from them,
 * onCreate adds the alert texts, and onStart attaches this fragment as the presenter's view. The
 * presenter reports back through the ConfirmListener2 methods, which drive the loading, error and
 * confirmation dialogs through dialogManager.
 */
package com.fentero.patient.ui.dialog

import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import com.fentero.core.data.local.prescription.Prescription
import com.fentero.core.data.remote.prescription.EnrollmentConsentDecision
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.weltenia.medcopharmacy.R
import app.prescription2.PrescriptionManager
import ui.dialogs.GenericWarningDialogFragment
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.navigation4.Navigator2
import app.presentation.BaseConsentPresenter
import app.presentation.ConfirmListener2
import app.presentation.ConsentInteractor

/**
 * The listener is held only on this instance, not in the arguments, so a fragment the system
 * recreates gets null here and onBack then does nothing.
 */
class RenewConsentDialogFragment(
    private val renewConsentListener: RenewConsentListener? = null,
) : AlertDialogFragment(), ConfirmListener2, GenericWarningDialogFragment.Listener {
    @Inject
    lateinit var dialogManager: DialogManager
    @Inject
    lateinit var navigator: Navigator2
    @Inject
    lateinit var prescriptionRepository: PrescriptionManager
    @Inject
    lateinit var presenter: BaseConsentPresenter

    companion object {
        val TAG = RenewConsentDialogFragment::class.simpleName
        private const val KEY_CONSENT_DECISION = "KEY_CONSENT_DECISION"
        private const val KEY_PRESCRIPTION = "KEY_PRESCRIPTION"

        fun newInstance(
            consentDecision: EnrollmentConsentDecision,
            prescription: Prescription,
            listener: RenewConsentListener?
        ): RenewConsentDialogFragment {
            // Both values are required: onAttach throws IllegalArgumentException if either one is
            // missing from the arguments.
            return RenewConsentDialogFragment(listener).apply {
                arguments = bundleOf(
                    KEY_CONSENT_DECISION to consentDecision,
                    KEY_PRESCRIPTION to prescription
                )
            }
        }
    }

    fun interface RenewConsentListener {
        fun onRenewConsentRequested()
    }

    override fun onDismiss() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onRetry() {
        dismiss()
    }

    override fun onConfirm() {
        dialogManager.showConfirmationDialog(parentFragment)
    }

    override fun onClose() {
        dialogManager.showErrorDialog()
    }

    /**
     * Cancel shows the loading dialog, and onDismiss is the callback that hides it again.
     */
    override fun onCancel() {
        dialogManager.showLoadingDialog()
    }

    override fun onBack() {
        renewConsentListener?.onRenewConsentRequested()
    }

    override fun onGenericWarningDismissed() {
        navigator.navigateBackOrToRefills(false)
    }

    /**
     * The positive button submits the consent through the presenter, while the negative button
     * calls onContinue instead.
     */
    override fun dismissWithPositive() {
        presenter.submitConsent()
    }

    override fun dismissWithNegative() {
        presenter.onContinue()
    }

    override fun onAttach(context: Context) {
        // Injection must run before the presenter is used below. If getActivityPresenter returns
        // null, nothing is injected and reading the lateinit presenter throws
        // UninitializedPropertyAccessException.
        getActivityPresenter()?.injectRenewConsentDialogFragment(this)
        presenter.interactor = ConsentInteractor(
            BundleCompat.getSerializable(
                requireArguments(),
                KEY_CONSENT_DECISION,
                EnrollmentConsentDecision::class.java
            ) ?: throw IllegalArgumentException("Required value was null."),
            BundleCompat.getParcelable(requireArguments(), KEY_PRESCRIPTION, Prescription::class.java)
                ?: throw IllegalArgumentException("Required value was null."),
            prescriptionRepository
        )

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The alert's texts are added to the bundle from newInstance, which keeps the decision and
        // prescription for onAttach when the fragment is recreated.
        requireArguments().putAll(bundleOf(
            "KEY_MESSAGE" to getString(R.string.state_law_autorefill_consent_options_confirmation_alert_message),
            "KEY_POSITIVE_BUTTON_TEXT" to getString(R.string.common_ok),
            "KEY_NEGATIVE_BUTTON_TEXT" to getString(R.string.common_cancel)
        ))

        // The texts go into the arguments before super.onCreate, so they are already there when
        // the base class runs its onCreate.
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        // The interactor was set in onAttach, so the presenter already has it by the time it gets
        // this view.
        presenter.attachView(this)
    }
}
