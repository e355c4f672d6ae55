/*
 * Shows an explanatory dialog whose only actions are closing it. The close icon and the close
 * button both report to the presenter instead of dismissing the dialog themselves. The dialog goes
 * away only when the presenter calls closeDialog. The presenter is attached in onStart and
 * detached in onDestroyView.
 */
package com.fentero.patient.ui.retailtomail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation3.ViewBindingDelegateFactory
import app.ui.binding.RetailToMailEducateDialogBinding as RetailToMailEducateDialogFragmentBinding
import app.ui.util.FragmentHelper
import kotlin.properties.ReadWriteProperty as ViewBindingProperty
import prescription.refill.RetailToMailEducateDialogPresenter
import prescription.refill.RetailToMailEducateDialogView
import ui.dialogs.BaseDialogFragment
import javax.inject.Inject

class RetailToMailEducateDialogFragment : BaseDialogFragment(), RetailToMailEducateDialogView {

  private val bindingDelegate: ViewBindingProperty<RetailToMailEducateDialogFragment,
    RetailToMailEducateDialogFragmentBinding> = ViewBindingDelegateFactory.create()
  var binding: RetailToMailEducateDialogFragmentBinding by bindingDelegate

  @Inject lateinit var presenter: RetailToMailEducateDialogPresenter

  override fun onAttach(context: Context) {
    // If no activity presenter is found, the presenter stays uninitialised and the first attach in
    // onStart throws.
    FragmentHelper.getActivityPresenter(this)?.injectRetailToMailEducateDialogFragment(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    state: Bundle?
  ): View {
    binding = RetailToMailEducateDialogFragmentBinding.inflate(inflater, container, false)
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

  override fun onViewCreated(view: View, state: Bundle?) {
    super.onViewCreated(view, state)
    // Both controls trigger the same presenter action, so the result is identical whichever one
    // the user taps.
    binding.iconClose.setOnClickListener { presenter.onContinue() }
    binding.buttonClose.setOnClickListener { presenter.onContinue() }
  }

  override fun closeDialog() {
    // This is the single place the dialog is dismissed.
    dismiss()
  }

}
