/*
 * Shows a one-button dialog telling the user that the COVID test kits are not covered, reusing the
 * generic error layout. Both the Close button and the close icon call presenter.onClose. The
 * presenter can answer through onDialogDismissed, which posts an empty result under the shared
 * dismissal key and dismisses the dialog. Unlike the sibling dialogs, the presenter is attached at
 * the end of onViewCreated rather than in onStart, and no load call is made; it is detached in
 * onDestroyView.
 */
package com.fentero.patient.ui.covidtestkits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf as emptyBundle
import covidtest.CovidTestKitsNotCoveredPresenter
import covidtest.CovidTestKitsNotCoveredView
import app.navigation3.ViewBindingDelegateFactory
import app.ui.binding.DialogGenericErrorBinding
import app.ui.util.FragmentHelper
import com.weltenia.medcopharmacy.R
import accessibility.AccessibilityHelper
import javax.inject.Inject
import com.dynatrace.android.callback.Callback as ClickTracer
import ui.dialogs.BaseDialogFragment

class CovidTestKitsNotCoveredDialogFragment : BaseDialogFragment(), CovidTestKitsNotCoveredView {

    @Inject lateinit var presenter: CovidTestKitsNotCoveredPresenter

    private var binding: DialogGenericErrorBinding by ViewBindingDelegateFactory.create()

    override fun onDialogDismissed() {
        parentFragmentManager.setFragmentResult("COVID_TEST_KITS_DIALOG_DISMISSED_KEY", emptyBundle())
        dismiss()
    }

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectCovidTestKitsNotCoveredDialogFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogGenericErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The headline reuses the no-tests-available title, while the body text is specific to the
        // not-covered case.
        binding.textHeadline.text = getText(R.string.covid_test_kits_no_tests_available_title)
        binding.textContent.text = getText(R.string.covid_test_kits_not_covered_description)

        binding.buttonPrimary.text = getText(R.string.common_close)
        // The close icon keeps its default visibility here and gets its own listener below.
        binding.buttonSecondary.visibility = View.GONE

        binding.buttonPrimary.setOnClickListener { v -> onOkClick(v) }
        binding.iconClose.setOnClickListener { v -> onCloseClick(v) }

        // Passes the headline title and the root view to the accessibility helper's announce call
        // once the texts are set.
        AccessibilityHelper.announce(view, getString(R.string.covid_test_kits_no_tests_available_title))

        // Because attaching comes after the texts and listeners are set, any callback the
        // presenter makes on attach finds the view fully configured.
        presenter.attach(this)
    }

    companion object {
        val TAG = CovidTestKitsNotCoveredDialogFragment::class.simpleName
    }

    private fun onOkClick(view: View) {
        ClickTracer.onClick_ENTER(view)
        try { handleOk(view) } finally { ClickTracer.onClick_EXIT() }
    }

    private fun onCloseClick(view: View) {
        ClickTracer.onClick_ENTER(view)
        try { handleClose(view) } finally { ClickTracer.onClick_EXIT() }
    }

    private fun handleOk(view: View) {
        // The OK button and the close icon lead to the same presenter call, so both ways of
        // closing behave alike.
        presenter.onClose()
    }

    private fun handleClose(view: View) {
        presenter.onClose()
    }
}
