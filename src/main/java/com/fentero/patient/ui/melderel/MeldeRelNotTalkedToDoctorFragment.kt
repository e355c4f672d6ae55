/*
 * Shows the step of the prescription request flow for a member who hasn't talked to a doctor; the
 * only UI it sets up itself is the toolbar. onAttach injects the presenter and the app bar helper.
 * onViewCreated attaches the fragment to the presenter and sets the toolbar title, animation and
 * menu, and onDestroyView detaches the presenter before the view is released.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.Lazy
import app.ui.host.AppBarPresenter
import com.weltenia.medcopharmacy.R
import app.ui.binding.RequestRxNotTalkedToDoctorBinding as RequestAnRxNotTalkedToDoctorFragmentBinding
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import presentation.ReminderTimeInteractor

class MeldeRelNotTalkedToDoctorFragment : Fragment() {

  @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

  @Inject lateinit var presenter: ReminderTimeInteractor

  var binding: RequestAnRxNotTalkedToDoctorFragmentBinding by viewBinding()

  /**
   * If getActivityPresenter() returns null, both lateinit fields stay unset, and their first use
   * in onViewCreated or onDestroyView throws.
   */
  override fun onAttach(context: Context) {
    getActivityPresenter()
      ?.injectMeldeRelNotTalkedToDoctorFragment(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = RequestAnRxNotTalkedToDoctorFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    presenter.detach()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    presenter.attach(this)
    setupToolbar()
  }

  private fun getToolbar() = lazyAppBarHelper.get()

  private fun setupToolbar() {
    getToolbar().setTitle(getString(R.string.request_a_new_rx_screen_title))
    getToolbar().prepareAnimation()
    getToolbar().clearMenu()
  }
}
