/*
 * Shows a confirm-or-cancel attestation dialog before the COVID test kit list, and passes button
 * taps and back-press cancels to the injected presenter. The presenter answers through the view
 * callbacks. onAcknowledged navigates to the kits screen with the availability details from the
 * navigation arguments and then closes the dialog, while onDialogDismissed only closes it. Closing
 * posts an empty fragment result under a fixed key to the parent fragment manager and then
 * dismisses. Injection runs in onAttach before the presenter is used, the view is attached in
 * onStart, and it is detached in onDestroyView.
 */
package com.fentero.patient.ui.covidtestkits

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.core.os.bundleOf as emptyBundle
import app.ui.binding.GenericInfoDialogBinding
import app.covidtest.CovidTestKitsAcknowledgementFragmentArgs
import covidtest.CovidTestKitsAcknowledgementPresenter
import covidtest.CovidTestKitsAcknowledgementView
import app.navigation3.ViewBindingDelegateFactory
import app.navigation4.Navigator2
import app.ui.hide
import app.ui.makeInvisible
import app.ui.util.FragmentHelper
import com.weltenia.medcopharmacy.R
import javax.inject.Inject
import com.dynatrace.android.callback.Callback as ClickTracer
import ui.dialogs.BaseDialogFragment

/**
 * Confirm and cancel dialog fragment
 *
 */
class CovidTestKitsAcknowledgementFragment : BaseDialogFragment(),
    CovidTestKitsAcknowledgementView {

    /**
     * Holds the availability details that are forwarded unchanged to the kits screen on
     * acknowledgement; the navArgs delegate reads them lazily from the fragment arguments, so they
     * must not be read before the arguments are set.
     */
    val navArgs : CovidTestKitsAcknowledgementFragmentArgs by navArgs()

    @Inject lateinit var presenter : CovidTestKitsAcknowledgementPresenter
    @Inject
    lateinit var navigator: Navigator2

    private var binding: GenericInfoDialogBinding by ViewBindingDelegateFactory.create()

    override fun onAcknowledged() {
        // Navigation is requested before the dialog reports its dismissal and is dismissed, while it is still attached.
        navigator.navigateToCovidTestKits(navArgs.covidTestKitsAvailabilityDetails)
        onDialogDismissed()
    }

    override fun onDialogDismissed() {
        // The bundle is empty, so a listener registered for this key learns only that the dialog
        // closed, not whether it was confirmed; the result is posted before dismiss, while
        // parentFragmentManager is still reachable, because that property throws once the fragment
        // has no manager.
        parentFragmentManager.setFragmentResult("COVID_TEST_KITS_DIALOG_DISMISSED_KEY", emptyBundle())
        dismiss()
    }

    /** The device's back closes it as Cancel does. */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Routes the back-press cancel to the same presenter call as the Cancel button, so both
        // end in whichever view callback the presenter chooses.
        presenter.onCancel()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; if no activity presenter is found, the ?. call
        // skips it, the lateinit presenter and navigator stay unset, and their first use throws.
        FragmentHelper.getActivityPresenter(this)?.injectCovidTestKitsAcknowledgementFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GenericInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // load runs here, before onStart attaches this view to the presenter, because
        // onViewCreated comes before onStart in the fragment lifecycle.
        presenter.load()

        // Reuses a generic info-dialog layout: the sub-content text is hidden, the close icon is
        // made invisible so it keeps its space, and the headline, body, icon and button labels are
        // filled in for this attestation.
        binding.textSubContent.hide()
        binding.textHeadline.text = getText(R.string.covid_test_kits_attestation_dialog_title)
        binding.textContent.text = getText(R.string.covid_test_kits_attestation_dialog_message)
        binding.buttonPrimary.text = getText(R.string.common_confirm)
        binding.buttonSecondary.text = getText(R.string.common_cancel)
        binding.imageInfo.setImageResource(R.drawable.icon_info)
        binding.iconClose.makeInvisible()

        binding.buttonPrimary.setOnClickListener { v -> onConfirmClick(v) }
        binding.buttonSecondary.setOnClickListener { v -> onCancelClick(v) }
    }

    private fun onConfirmClick(view: View) {
        ClickTracer.onClick_ENTER(view)
        // The tracer's enter and exit calls bracket the handler, and finally makes the exit call
        // run even when the handler throws.
        try { handleConfirm(view) } finally { ClickTracer.onClick_EXIT() }
    }

    private fun onCancelClick(view: View) {
        ClickTracer.onClick_ENTER(view)
        try { handleCancel(view) } finally { ClickTracer.onClick_EXIT() }
    }

    private fun handleConfirm(view: View) {
        presenter.onConfirm()
    }

    private fun handleCancel(view: View) {
        presenter.onCancel()
    }
}
