/*
 * Shows a one-button error dialog telling the user that no COVID test kits are available, reusing
 * a generic error layout. Tapping Close goes to the injected presenter, which can answer through
 * onDialogDismissed; that posts an empty fragment result under the shared dismissal key and
 * dismisses the dialog. The presenter is attached in onStart and detached in onDestroyView, and
 * load runs from onViewCreated.
 */
package com.fentero.patient.ui.covidtestkits

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf as emptyBundle
import app.covidtest.ScreenPresenter
import app.covidtest.ScreenView
import app.navigation3.ViewBindingDelegateFactory
import app.ui.binding.DialogGenericErrorBinding
import app.ui.util.FragmentHelper
import com.weltenia.medcopharmacy.R
import javax.inject.Inject
import com.dynatrace.android.callback.Callback as ClickTracer
import ui.dialogs.BaseDialogFragment

class CovidTestKitsNotAvailableFragment : BaseDialogFragment(), ScreenView {

    @Inject lateinit var presenter: ScreenPresenter

    var binding: DialogGenericErrorBinding by ViewBindingDelegateFactory.create()

    override fun onDialogDismissed() {
        // Uses the same key as the other test kit dialogs, so a parent listener cannot tell from
        // the result which of them closed; the bundle carries no data.
        parentFragmentManager.setFragmentResult("COVID_TEST_KITS_DIALOG_DISMISSED_KEY", emptyBundle())
        dismiss()
    }

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectCovidTestKitsNotAvailableFragment(this)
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

    override fun onStart() {
        super.onStart()
        presenter.attach(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.load()

        // Only the primary button stays in use. The secondary button and the sub-content are
        // removed from layout with GONE, while the close icon is INVISIBLE and still holds its
        // space.
        binding.buttonPrimary.setOnClickListener { v -> onCloseClick(v) }
        binding.buttonPrimary.text = getString(R.string.common_close)
        binding.buttonSecondary.visibility = View.GONE
        binding.iconClose.visibility = View.INVISIBLE
        binding.textHeadline.text = getString(R.string.covid_test_kits_no_tests_available_title)
        binding.textContent.text = getString(R.string.covid_test_kits_no_tests_available_description)
        binding.textSubContent.visibility = View.GONE
    }

    private fun onCloseClick(view: View) {
        ClickTracer.onClick_ENTER(view)
        try { handleClose(view) } finally { ClickTracer.onClick_EXIT() }
    }

    private fun handleClose(view: View) {
        presenter.onClose()
    }

    companion object {
        /**
         * The simpleName of the class, usable as a fragment tag; its type is nullable even though
         * this named class has a name.
         */
        val TAG = CovidTestKitsNotAvailableFragment::class.simpleName
    }
}
