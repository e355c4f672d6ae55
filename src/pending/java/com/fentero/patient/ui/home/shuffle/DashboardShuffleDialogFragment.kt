/*
 * A dialog whose shuffle and cancel buttons forward to an injected presenter, which closes it by
 * calling closeDialog. Injection happens in onAttach, before the super call. The presenter is
 * attached in onStart and detached in onDestroyView, so it only talks to the dialog in between.
 */
package com.fentero.patient.ui.home.shuffle

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fentero.patient.databinding.DialogDashboardShuffleFragmentBinding
import delegates.autoClearedValue
import ui.dialogs.BaseDialogFragment
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import navigation.PaymentNavigator
import shuffle.DashboardShufflePresenter
import shuffle.DashboardShuffleView

class DashboardShuffleDialogFragment : BaseDialogFragment(), DashboardShuffleView {

  /**
   * Assigned in onCreateView; reading it earlier is not possible.
   */
  private var binding: DialogDashboardShuffleFragmentBinding by autoClearedValue()

  @Inject lateinit var presenter: DashboardShufflePresenter
  @JvmField @Inject var dialogHost: PaymentNavigator? = null

  override fun onAttach(context: Context) {
    // If getActivityPresenter returns null, nothing is injected and presenter stays uninitialized.
    getActivityPresenter()?.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = DialogDashboardShuffleFragmentBinding.inflate(inflater, container, false)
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
    binding.shuffleButton.setOnClickListener { presenter.shuffle() }
    binding.cancelButton.setOnClickListener { presenter.cancel() }
  }

  override fun closeDialog() {
    dismiss()
  }

  companion object {

    /**
     * The simple class name, usable as the tag when showing the dialog.
     */
    val TAG: String = DashboardShuffleDialogFragment::class.java.simpleName
  }
}
