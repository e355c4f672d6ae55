/*
 * Shows a dialog saying no quote could be produced, using the generic error layout with a single
 * close button. After injection, onViewCreated sets the texts, hides the secondary button,
 * announces the headline for accessibility and attaches the presenter. The presenter's refreshView
 * is called from both the button and the close icon, and the dialog only closes when the presenter
 * calls onDismiss through ZalnoTroDismissListener.
 */
package com.fentero.patient.ui.zalnotro

import delegates.viewBinding
import a11y.AccessibilityAnnouncer
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lazy.Component
import app.lazy.ComponentLazy
import app.ui.binding.DialogGenericErrorBinding
import com.weltenia.medcopharmacy.R
import ui.dialogs.BaseDialogFragment
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import app.zalnotro.ZalnoTroDismissListener
import app.zalnotro.ZalnoTroQuoteDialogBase

class ZalnoTroNotAbleToQuoteDialogFragment : BaseDialogFragment(), ZalnoTroDismissListener {

    @Inject
    lateinit var presenter: ZalnoTroQuoteDialogBase

    private var binding: DialogGenericErrorBinding by viewBinding()

    private val component by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter is set before any view callback.
        component.inject(this)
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
        // Detaching before super stops presenter callbacks once the view is being destroyed.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            buttonPrimary.text = getString(R.string.common_close)
            buttonPrimary.setOnClickListener {
                closeQuote()
            }
            // GONE removes the secondary button from the layout, which leaves the primary button
            // as the single action.
            buttonSecondary.visibility = View.GONE
            textContent.text = getString(R.string.price_a_med_not_able_to_quote_dialog_message)
            textHeadline.text = getString(R.string.price_a_med_details_coverage_not_able_to_quote)
            iconClose.setOnClickListener {
                retryQuote()
            }
        }

        // The announcement is made after resume so screen readers read the headline once the
        // dialog is shown.
        AccessibilityAnnouncer.announceAfterResume(view, getString(R.string.price_a_med_details_coverage_not_able_to_quote))

        // Attach comes after the click handlers are set, so the presenter gets a fully prepared
        // view.
        presenter.attach(this)
    }

    private fun retryQuote() {
        presenter.refreshView()
    }

    private fun closeQuote() {
        presenter.refreshView()
    }

    /**
     * Called through ZalnoTroDismissListener to close the dialog.
     */
    override fun onDismiss() {
        dismiss()
    }
}
