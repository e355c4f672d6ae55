/*
 * Shows a coverage-not-available dialog whose body text is picked from the stop code in the
 * navigation arguments. Injection happens at attach and inflation in onCreateView. onViewCreated
 * then fills the text, wires the clicks and attaches the view to the presenter, which
 * onDestroyView detaches. Both the close icon and the primary button only call
 * presenter.refreshView. The dialog is dismissed in onRetry, the ZalnoTroRetryListener callback.
 */
package com.fentero.patient.ui.zalnotro

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.fentero.core.data.local.prescription.StopCodeType
import app.ui.binding.DialogGenericErrorBinding
import com.weltenia.medcopharmacy.R
import app.lazy.Component
import app.lazy.ComponentLazy
import ui.dialogs.BaseDialogFragment
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import app.zalnotro.ZalnoTroAlertDialogBase
import app.zalnotro.ZalnoTroNotAvailableDialogFragmentArgs
import app.zalnotro.ZalnoTroRetryListener
import delegates.viewBinding as viewBindingGeneric

class ZalnoTroNotAvailableDialogFragment : BaseDialogFragment(), ZalnoTroRetryListener {
    @Inject
    lateinit var presenter: ZalnoTroAlertDialogBase

    val navArgs: ZalnoTroNotAvailableDialogFragmentArgs by navArgs()
    private val viewModel by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }
    /**
     * Assigned in onCreateView and read in onViewCreated, so it has no value before the view is
     * inflated.
     */
    private var binding by viewBindingGeneric<DialogGenericErrorBinding>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so presenter is set before any lifecycle step reads
        // it. The host activity must implement Component.ComponentProvider or the cast throws.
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
        // Pairs with attachView in onViewCreated, so the presenter holds this fragment only while
        // it has a view.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {
            buttonPrimary.setOnClickListener(::onCloseClicked)
            buttonPrimary.text = getString(R.string.common_close)
            // Hiding the secondary button and sub-content leaves the close button as the single
            // visible action.
            buttonSecondary.visibility = View.GONE
            iconClose.setOnClickListener(::onSecondaryClicked)
            textSubContent.visibility = View.GONE
            textHeadline.text = getString(R.string.price_a_med_details_coverage_not_available)
            textContent.text =
                when (navArgs.stopCode) {
                    StopCodeType.GLP1_DRUGS ->
                        getString(R.string.price_a_med_details_cannot_be_filled_message_glp1)
                    // The less-than-35-days case and UNKNOWN share the generic not-available
                    // message.
                    StopCodeType.LESS_THAN_35_DAYS_SUPPLY,
                    StopCodeType.UNKNOWN,
                    -> getString(R.string.price_a_med_not_available_dialog_message)
                    StopCodeType.A83_DRUGS ->
                        getString(R.string.price_a_med_details_cannot_be_filled_message_a83)
                }
        }
        view.announceForAccessibility(getString(R.string.price_a_med_details_coverage_not_available)
        )
        // Attached last, after every listener and text is set.
        presenter.attachView(this)
    }

    private fun onCloseClicked(view: View) {
        presenter.refreshView()
    }

    private fun onSecondaryClicked(view: View) {
        presenter.refreshView()
    }

    override fun onRetry() {
        // Dismissal happens here rather than in the click handlers.
        dismiss()
    }
}
