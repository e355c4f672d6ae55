/*
 * Shows a step-therapy-required warning by filling a generic warning layout at runtime with a
 * title, a message and a close label, and by hiding its secondary button. Both remaining buttons
 * forward to the presenter's onCloseClicked, and the presenter closes the dialog through
 * dismissDialog. The lifecycle order matches the other dialog fragments here. Injection comes from
 * the activity presenter in onAttach, the binding is created in onCreateView, and views are set up
 * before attachView in onViewCreated. detachView runs in onDestroyView.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import accessibility.applyA11yForDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltenia.medcopharmacy.R
import ui.binding.DialogGenericWarningBinding
import app.ui.util.getActivityPresenter
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import melderel.StepTherapyRequiredPresenter
import melderel.StepTherapyRequiredView

class MeldeRelCoverageDetailsStepTherapyRequiredDialogFragment : BaseDialogFragment(), StepTherapyRequiredView {

    private var binding: DialogGenericWarningBinding by viewBinding()

    @Inject
    lateinit var presenter: StepTherapyRequiredPresenter

    override fun dismissDialog() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        // Must run before any lifecycle method reads presenter; with no activity presenter the
        // lateinit field stays unset and its first use throws.
        getActivityPresenter()?.injectMeldeRelCoverageDetailsStepTherapyRequiredDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogGenericWarningBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroyView() {
        // Detaches before super so no presenter call reaches the view while it is being destroyed.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The generic layout carries no dialog-specific text, so every label is set here; the
            // positive button is relabelled as a plain close action.
            positiveButton.text = getString(R.string.common_close)
            positiveButton.setOnClickListener {
                presenter.onCloseClicked()
            }

            // GONE rather than INVISIBLE, so the hidden secondary button also takes no layout
            // space.
            buttonSecondary.visibility = View.GONE

            messageText.text = getString(R.string.request_a_new_rx_order_review_coverage_details_step_therapy_required_message)
            titleText.text = getString(R.string.request_a_new_rx_order_review_coverage_details_step_therapy_required_title)

            // Like the positive button, the negative one only closes, so every visible action in
            // this dialog ends in onCloseClicked.
            negativeButton.setOnClickListener {
                presenter.onCloseClicked()
            }
        }

        // Passes the same title string set on titleText above, so the accessibility announcement
        // matches the visible heading.
        view.applyA11yForDialog(getString(R.string.request_a_new_rx_order_review_coverage_details_step_therapy_required_title))

        // Called after all text and listeners are in place, so the presenter never sees a
        // half-configured view.
        presenter.attachView(this)
    }
}
