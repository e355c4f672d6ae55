/*
 * Shows the retail-to-mail education screen with up to two optional action buttons. Each button is
 * shown or hidden once, when the view is created, based on the user's profile flags (and, for
 * check coverage, an app-wide flag too). Taps on the buttons go to the presenter. The presenter
 * can in turn open the education dialog through the dialog manager or the catalog through the
 * navigator. The presenter is attached in onStart and detached in onDestroyView.
 */
package com.fentero.patient.ui.retailtomail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.analytics.CheckoutActions
import app.analytics.FeatureFlags
import app.navigation3.ViewBindingDelegateFactory
import app.navigation4.Navigator2
import app.profile2.ProfileRepository
import app.ui.binding.RetailToMailEducateFragmentBinding
import app.ui.hide as hideView
import app.ui.host.AppBarPresenter
import app.ui.show as showView
import app.ui.util.FragmentHelper
import dagger.Lazy
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import kotlin.properties.ReadWriteProperty as ViewBindingProperty
import app.navigation.ScreenDirections
import prescription.refill.RetailToMailEducatePresenter
import prescription.refill.RetailToMailEducateView
import javax.inject.Inject

class RetailToMailEducateFragment : Fragment(), RetailToMailEducateView {

  private val bindingDelegate: ViewBindingProperty<RetailToMailEducateFragment,
    RetailToMailEducateFragmentBinding> = ViewBindingDelegateFactory.create()
  var binding: RetailToMailEducateFragmentBinding by bindingDelegate

  @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
  @Inject lateinit var featureFlagsHolder: CheckoutActions
  @Inject lateinit var appFeatureFlags: FeatureFlags
  @Inject lateinit var profileRepository: ProfileRepository
  @Inject lateinit var navigator: Navigator2
  @Inject lateinit var dialogManager: DialogManager
  @Inject lateinit var presenter: RetailToMailEducatePresenter

  /**
   * Dagger's Lazy creates the app bar presenter on the first get and reuses that instance
   * afterwards.
   */
  private val appBar get() = lazyAppBarHelper.get() as AppBarPresenter

  override fun onAttach(context: Context) {
    FragmentHelper.getActivityPresenter(this)?.injectRetailToMailEducateFragment(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    state: Bundle?
  ): View {
    binding = RetailToMailEducateFragmentBinding.inflate(inflater, container, false)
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
    // A missing profile or missing feature flags makes the comparison false. In that case the
    // button is hidden and gets no click listener.
    if (profileRepository.getProfile()?.featureFlags?.shouldDisplayNewRx == true) {
      binding.buttonRequestRx.showView()
      binding.buttonRequestRx.setOnClickListener {
        presenter.onRequestRxClick()
      }
    } else {
      binding.buttonRequestRx.hideView()
    }
    // Both conditions are needed to show this button. For example, a profile that allows check
    // coverage while the app-wide check is disabled still hides the button.
    if (profileRepository.getProfile()?.featureFlags?.shouldDisplayCheckCoverage == true
        && appFeatureFlags.isCheckCoverageEnabled()
    ) {
      binding.buttonCheckCoverage.showView()
      binding.buttonCheckCoverage.setOnClickListener {
        presenter.onCheckCoverageClick()
      }
    } else {
      binding.buttonCheckCoverage.hideView()
    }
    setupAppBar()
  }

  private fun setupAppBar() {
    appBar.showNavigation()
    // Clears any menu left by a previous screen before setting this screen's title.
    appBar.clearMenu()

    val title = getString(R.string.rtm_list_title)
    appBar.setTitle(title)
    appBar.prepareAnimation()
  }

  override fun showEducateDialog() {
    // Opens the education dialog as a navigation destination through the controller returned by
    // the dialog manager, rather than showing the dialog fragment directly.
    dialogManager.navigate(dialogManager.findNavController(), ScreenDirections.showRetailToMailEducateDialogFragment())
  }

  override fun openCatalog() {
    navigator.navigateToCatalog()
  }

}
