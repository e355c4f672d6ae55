/*
 * Shows an informational dialog whose only behavior is closing. The fragment is injected through
 * the activity presenter in onAttach, inflates its binding in onCreateView, and dismisses itself
 * when the close icon is tapped.
 */
package com.fentero.patient.ui.settings.mfa

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.LearnMoreDialogBinding as LearnMoreDialogFragmentBinding
import ui.dialogs.BaseDialogFragment
import app.ui.util.FragmentHelper

class LearnMoreDialogFragment : BaseDialogFragment() {
  private var binding: LearnMoreDialogFragmentBinding by viewBinding()

  override fun onAttach(context: Context) {
    // As in the other dialogs here, injection runs before super.onAttach.
    FragmentHelper.getActivityPresenter(this)?.injectLearnMoreDialogFragment(this)
    super.onAttach(context)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    binding = LearnMoreDialogFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.iconClose.setOnClickListener {
      dismiss()
    }
  }
}
