/*
 * Shows a terms-and-conditions dialog whose two controls both dismiss it. Dependencies are
 * injected on attach, and the injected presenter is attached once the view is set up and detached
 * when the view is destroyed.
 */
package com.fentero.patient.ui.zalnotro

import delegates.viewBinding
import accessibility.updateA11yTitle
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.weltenia.medcopharmacy.R
import app.ui.binding.TermsAndConditionsDialogBinding as PriceAMedTermsAndConditionsDialogFragmentBinding
import app.lazy.Component
import app.lazy.ComponentLazy
import ui.dialogs.BaseDialogFragment
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import app.zalnotro.TrackedPresenter
import com.dynatrace.android.callback.Callback as ClickTracer

class ZalnoTroTermsAndConditionsDialogFragment : BaseDialogFragment() {
  var binding by viewBinding<PriceAMedTermsAndConditionsDialogFragmentBinding>()
  /**
   * Resolved through the hosting activity, which must implement Component.ComponentProvider or the
   * cast throws. Here it is used only to inject this fragment.
   */
  private val viewModel by ComponentLazy(ZalnoTroComponent::class) {
    requireActivity() as Component.ComponentProvider
  }

  @Inject
  lateinit var presenter: TrackedPresenter

  /**
   * Injection runs before super.onAttach, so presenter is set before any later lifecycle callback
   * reads it.
   */
  override fun onAttach(context: Context) {
    viewModel.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = PriceAMedTermsAndConditionsDialogFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    presenter.detach()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.buttonPrimary.setOnClickListener(::onCancelClicked)
    binding.iconClose.setOnClickListener(::onDoneClicked)

    view.updateA11yTitle(getString(R.string.price_a_med_terms_and_conditions))
    // The presenter is attached only after the click listeners are in place, and onDestroyView
    // detaches it before the view goes away.
    presenter.attach(this)
  }

  /**
   * Both handlers just dismiss the dialog. The tracer's exit call sits in finally, so it runs even
   * if dismiss throws.
   */
  private fun onCancelClicked(view: View) {
    ClickTracer.onClick_ENTER(view)
    try {
      dismiss()
    } finally {
      ClickTracer.onClick_EXIT()
    }
  }

  private fun onDoneClicked(view: View) {
    ClickTracer.onClick_ENTER(view)
    try {
      dismiss()
    } finally {
      ClickTracer.onClick_EXIT()
    }
  }
}
