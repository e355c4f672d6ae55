/*
 * Shows a dialog that tells the user to consult their health plan, reusing the generic error
 * layout. onViewCreated leaves one close button, hides the secondary button and sub-content, and
 * sets the texts. It then attaches the presenter last. Both close controls go through
 * presenter.onCloseClicked, and dismissDialog is the view method that closes the dialog.
 */
package com.fentero.patient.ui.zalnotro

import delegates.viewBinding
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
import app.zalnotro.ZalnoTroSummaryBase
import app.zalnotro.ZalnoTroSummaryView
import titles.ViewTitles

class ZalnoTroConsultHealthPlanDialogFragment : BaseDialogFragment(), ZalnoTroSummaryView {

    /**
     * Filled by viewModel.inject(this) in onAttach; it is used only after that.
     */
    lateinit var presenter: ZalnoTroSummaryBase

    private val viewModel: ZalnoTroComponent by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }
    private var binding: DialogGenericErrorBinding by viewBinding()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the presenter exists before any later lifecycle
        // step.
        viewModel.inject(this)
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
        // The presenter is detached before the view is destroyed, so it no longer calls back into
        // this fragment.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.run {

            // Closing is routed through the presenter rather than calling dismiss directly, so the
            // presenter decides when dismissDialog runs.
            buttonPrimary.setOnClickListener {
                presenter.onCloseClicked()
            }
            buttonPrimary.text = getString(R.string.common_close)
            // GONE also removes the button from layout, so the primary button is the only action
            // shown.
            buttonSecondary.visibility = View.GONE
            // The close icon behaves exactly like the primary button.
            iconClose.setOnClickListener {
                presenter.onCloseClicked()
            }

            textHeadline.text = getString(R.string.price_a_med_details_coverage_consult_health_plan)
            textContent.text = getString(R.string.price_a_med_details_coverage_consult_health_plan_message)
            textSubContent.visibility = View.GONE

          // The headline string is also passed to ViewTitles.setTitle together with the root view.
          ViewTitles.setTitle(view, getString(R.string.price_a_med_details_coverage_consult_health_plan))
        }
        // Attaching comes last, after the listeners and texts are in place.
        presenter.attachView(this)
    }

    override fun dismissDialog() {
        dismiss()
    }
}
