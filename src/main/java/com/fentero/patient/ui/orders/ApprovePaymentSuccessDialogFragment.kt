/*
 * Shows a fixed confirmation that a payment was approved, with its headline, message and close
 * label taken from string resources. The activity presenter injects the navigator and the
 * ApprovePaymentViewModel in onAttach, the view model is attached in onStart and detached in
 * onDestroyView, and it can close the dialog through onRefresh. The primary button and the close
 * icon both report their click to the tracer and then call onApproveClicked on the view model.
 */
package com.fentero.patient.ui.orders

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.GenericSuccessDialogBinding
import com.weltenia.medcopharmacy.R
import delegates.viewBinding as bindingDelegate
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import orders.ui.ApprovePaymentViewModel
import orders.ui.Refreshable
import com.dynatrace.android.callback.Callback as ClickTracer
import app.ui.hide
import app.ui.util.FragmentHelper

class ApprovePaymentSuccessDialogFragment : BaseDialogFragment(), Refreshable {
    private var binding by bindingDelegate<GenericSuccessDialogBinding>()

    @Inject lateinit var navigator: Navigator
    @Inject lateinit var presenter: ApprovePaymentViewModel

    /**
     * Refreshing has no content to reload here, so it closes the dialog.
     */
    override fun onRefresh() {
        dismiss()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the fields are set before base class code runs;
        // if no activity presenter is found, the ?. call skips injection and any later use of
        // navigator or presenter throws UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)?.injectApprovePaymentSuccessDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = GenericSuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before super.onDestroyView stops the view model from calling back into this
        // dialog once its views are gone.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.textHeadline.text =
            getString(R.string.order_details_payment_approved_title)
        binding.textContent.text = getString(R.string.order_details_payment_approved_message)

        // The shared layout has a third text line that this dialog does not use.
        binding.textSubContent.hide()

        binding.buttonPrimary.text = getString(R.string.common_close)
        // Each click is reported to the tracer before and after it is handled.
        binding.buttonPrimary.setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
                notifyCloseRequested(it)
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }

        // The close icon leads to the same view model call as the primary button.
        binding.iconClose.setOnClickListener {
            ClickTracer.onClick_ENTER(it)
            try {
                notifyDoneRequested(it)
            } finally {
                ClickTracer.onClick_EXIT()
            }
        }
    }

    private fun notifyCloseRequested(view: View) {
        presenter.onApproveClicked()
    }

    /**
     * This does the same as notifyCloseRequested, so both controls behave the same.
     */
    private fun notifyDoneRequested(view: View) {
        presenter.onApproveClicked()
    }
}
