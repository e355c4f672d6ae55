/*
 * Shows the plan requirements text with an embedded terms link, acting as a passive view for
 * ParachutePlanRequirementsPresenter. The presenter is injected in onAttach, attached in onStart
 * and detached in onDestroyView. Button clicks and link taps are forwarded to it, and it answers
 * through dismissDialog or openTermsPage.
 */
package com.fentero.patient.ui.dialog

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ui.dialogs.BaseDialogFragment
import com.fentero.patient.databinding.ParachutePlanRequirementsDialogFragmentBinding
import com.weltenia.medcopharmacy.R
import app.ui.util.getActivityPresenter
import app.ui.util.openUrl
import javax.inject.Inject
import presenters.ParachutePlanRequirementsPresenter
import presenters.ParachutePlanRequirementsView
import spans.buildLinkedText

class ParachutePlanRequirementsDialogFragment : BaseDialogFragment(), ParachutePlanRequirementsView  {

    private var binding: ParachutePlanRequirementsDialogFragmentBinding by viewBinding()
    @Inject lateinit var presenter: ParachutePlanRequirementsPresenter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the presenter is set before any later callback
        // uses it. If getActivityPresenter returns null, the lateinit presenter stays unset and
        // its first access throws.
        getActivityPresenter()?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ParachutePlanRequirementsDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, so listeners and the linked text are rebuilt each time the
        // dialog becomes visible again.
        presenter.attachView(this)
        binding.buttonClose.setOnClickListener { presenter.onDismissClicked() }
        binding.buttonContinue.setOnClickListener { presenter.onDismissClicked() }

        buildTermsText()?.let {
            binding.textPlanRequirements.text = it
            // The link span only receives taps when the text view uses LinkMovementMethod.
            binding.textPlanRequirements.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun buildTermsText(): CharSequence? {
        // Returns null when no activity is attached; the text view then keeps its layout text.
        val context = activity ?: return null
        val termsText = getString(R.string.parachute_coverage_plan_requirements)
        val linkText = getString(R.string.parachute_coverage_plan_requirements_terms_link)
        return buildLinkedText(termsText, context, linkText) { presenter.onTermsLinkClicked() }
    }

    override fun dismissDialog() { dismiss() }
    /**
     * Does nothing when the fragment is detached from its activity.
     */
    override fun openTermsPage() { activity?.let { it.openUrl("https://www.pharmacy.example/parachuterx/terms") } }

}
