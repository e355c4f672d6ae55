/*
 * Shows a fixed not-covered dialog with a headline, a message and a single close button, and takes
 * no navigation arguments. onViewCreated fills the layout and wires the clicks. It then attaches
 * the view to the presenter, which onDestroyView detaches again. The close icon and the primary
 * button both call presenter.refreshView. The dialog closes only through closeDialog, the
 * ZalnoTroHomeView callback.
 */
package com.fentero.patient.ui.zalnotro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogGenericErrorBinding
import com.weltenia.medcopharmacy.R
import app.lazy.Component
import app.lazy.ComponentLazy
import ui.dialogs.BaseDialogFragment
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import app.zalnotro.ZalnoTroHomeBase
import app.zalnotro.ZalnoTroHomeView
import delegates.viewBinding as viewBindingGeneric

class ZalnoTroNotCoveredDialogFragment : BaseDialogFragment(), ZalnoTroHomeView {
    @Inject
    lateinit var presenter: ZalnoTroHomeBase

    private val viewModel by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }
    private var binding by viewBindingGeneric<DialogGenericErrorBinding>()

    override fun onAttach(context: Context) {
        // Injected before super.onAttach so presenter is ready. The host activity must implement
        // Component.ComponentProvider or the cast throws.
        viewModel.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DialogGenericErrorBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The announcement reads the coverage-not-covered string, which is a different resource
        // from the header set on textHeadline below.
        val announcementText = getString(R.string.price_a_med_details_coverage_not_covered)
        val iconClose = binding.iconClose
        val buttonPrimary = binding.buttonPrimary
        val textContent = binding.textContent
        val buttonSecondary = binding.buttonSecondary
        val textSubContent = binding.textSubContent
        val textHeadline = binding.textHeadline
        // The close icon and the primary button share one handler, so both lead to the same
        // presenter call.
        iconClose.setOnClickListener(::onCloseClicked)
        buttonPrimary.setOnClickListener(::onCloseClicked)
        view.announceForAccessibility(announcementText)
        textHeadline.text = getString(R.string.price_a_med_not_covered_dialog_header)
        textContent.text = getString(R.string.price_a_med_not_covered_dialog_message)
        buttonPrimary.text = getString(R.string.common_close)
        // With the secondary button and sub-content hidden, only the headline, message and close
        // button show.
        buttonSecondary.visibility = View.GONE
        textSubContent.visibility = View.GONE
        // Attached after the text and listeners are in place.
        presenter.attachView(this)
    }

    private fun onCloseClicked(view: View) {
        // Does not dismiss by itself.
        presenter.refreshView()
    }

    override fun closeDialog() {
        // Called through ZalnoTroHomeView to close the dialog.
        dismiss()
    }
}
