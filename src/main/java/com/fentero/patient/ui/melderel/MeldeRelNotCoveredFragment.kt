/*
 * Shows the step of a prescription request flow where the chosen medication isn't covered, and
 * passes its actions to MeldeRelDeliveryPresenter. onAttach injects the fields first. It then
 * wraps the request cache under a fixed key in CacheMeldeRelMemberSource and gives it to the
 * presenter as its interactor, all before super.onAttach. onViewCreated wires the button and the
 * two linked messages, attaches the fragment as the presenter's view and sets up the toolbar.
 * After that the presenter calls back into showMedication and the dialog and navigation methods
 * until onDestroyView detaches it.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import dagger.Lazy
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.RequestRxNotCoveredBinding as RequestAnRxNotCoveredFragmentBinding
import app.analytics.FeatureFlags
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.melderel.CacheMeldeRelMemberSource
import app.melderel.MeldeRelDeliveryPresenter
import app.melderel.MeldeRelDeliveryView
import app.profile2.ProfileRepository
import app.navigation3.BoldTextFormatter
import app.ui.hide
import app.ui.show

/**
 * Screen shown when the chosen medication isn't covered. The presenter fills it through
 * MeldeRelDeliveryView, and binding is only usable between onCreateView and onDestroyView.
 */
class MeldeRelNotCoveredFragment : Fragment(), MeldeRelDeliveryView {

  @Inject
  lateinit var dialogManager: DialogManager

  /**
   * Lazy defers building the app bar presenter until getToolbar first calls get().
   */
  @Inject
  lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

  @Inject
  lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var presenter: MeldeRelDeliveryPresenter

  @Inject
  lateinit var profileRepository: ProfileRepository

  @Inject
  lateinit var appFeatureFlags: FeatureFlags

  var binding: RequestAnRxNotCoveredFragmentBinding by viewBinding()

  override fun onAttach(context: Context) {
    // Injection must come first because the cache setup below reads fragmentScopedCacheManager and
    // profileRepository. If getActivityPresenter() returns null, nothing is injected and that
    // setup fails on an uninitialized lateinit.
    getActivityPresenter()?.injectMeldeRelNotCoveredFragment(
      this
    )
    // The request flow shares one cache, seeded with the current member.
    val cacheInteractor = CacheMeldeRelMemberSource(
      fragmentScopedCacheManager.getOrCreateCache(
        this,
        "REQUEST_AN_RX_DRUG_CACHE_KEY",
        MeldeRelCacheData(member = requireNotNull(profileRepository.getLoggedInMember()))
      )
    )
    // The interactor is set before the presenter is attached in onViewCreated, so it is in place
    // when the presenter first has a view. If no member is logged in, requireNotNull above has
    // already thrown IllegalArgumentException.
    presenter.interactor = cacheInteractor
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // attachToParent is false because the fragment manager adds the returned root to container
    // itself.
    binding = RequestAnRxNotCoveredFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // This is the counterpart of attach in onViewCreated, and it runs while binding is still
    // valid.
    presenter.detach()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding.buttonStartANewSearch.setOnClickListener {
      presenter.onNextClicked()
    }
    // The check coverage hint needs both the profile flag and the app flag.
    val featureFlags = profileRepository.getProfile()?.featureFlags
    // A null profile, null featureFlags or either flag false hides both views. For example,
    // profile flag true with app flag false hides them.
    if (featureFlags != null && featureFlags.shouldDisplayCheckCoverage && appFeatureFlags.isCheckCoverageEnabled) {
      binding.bulletPointUseCheckCoverage.show()
      binding.textUseCheckCoverage.show()
      binding.textUseCheckCoverage.text = buildNotAvailableMessage()
      // Without LinkMovementMethod, the clickable spans from BoldTextFormatter would not respond
      // to taps.
      binding.textUseCheckCoverage.movementMethod = LinkMovementMethod.getInstance()
    } else {
      binding.bulletPointUseCheckCoverage.hide()
      binding.textUseCheckCoverage.hide()
    }
    binding.textCoverageGuide.text = buildNotCoveredMessage()
    binding.textCoverageGuide.movementMethod = LinkMovementMethod.getInstance()
    // The fragment is attached only after the listeners and texts above are set, so the presenter
    // works with a fully wired screen.
    presenter.attach(this)
    setupToolbar()
  }

  override fun showMedication(medication: ZalnoTroDrug, selectedMember: Member) {
    binding.memberBadge.setNameAndBirthYear(
      selectedMember.preferredName.first,
      selectedMember.birthDate.year.toString()
    )
    // A null name leaves textDrugName with whatever text it already had rather than clearing it.
    medication.name?.let { binding.textDrugName.text = it }
    binding.textStrengthAndForm.text = medication.strengthAndForm
  }

  override fun showConfirmationDialog() {
    dialogManager.showConfirmation()
  }

  /**
   * Dagger's Lazy returns the same instance on every get(), so each toolbar call in setupToolbar
   * acts on one app bar presenter.
   */
  private fun getToolbar() = lazyAppBarHelper.get()

  private fun setupToolbar() {
    getToolbar().setTitle(getString(R.string.request_a_new_rx_screen_title))
    getToolbar().prepareAnimation()
    getToolbar().clearMenu()
  }

  private fun buildNotCoveredMessage(): CharSequence {
    var topText: CharSequence = ""
    // With no attached activity, the formatter is skipped and an empty string is returned, which
    // leaves the guide text blank.
    activity?.let { activity ->
      topText = BoldTextFormatter.formatWithLinks(
        context = activity,
        fullString = R.string.request_a_new_rx_not_covered_this_medication_isnt_covered,
        firstStringToBold = R.string.request_a_new_rx_not_covered_coverage_guide,
        clickListener = object : BoldTextFormatter.LinkClickListener {
          // Taps on the primary and the secondary link both go to presenter.onSearchTextChanged.
          override fun onPrimaryClick() {
            presenter.onSearchTextChanged()
          }

          override fun onSecondaryClick() {
            presenter.onSearchTextChanged()
          }
        },
      )
    }
    return topText
  }

  /**
   * This is built the same way as buildNotCoveredMessage but with the check coverage strings. Taps
   * on either link call presenter.onViewReady, and with no activity the text is empty.
   */
  fun buildNotAvailableMessage(): CharSequence {
    var topText: CharSequence = ""
    activity?.let { activity ->
      topText = BoldTextFormatter.formatWithLinks(
        context = activity,
        fullString = R.string.request_a_new_rx_not_available_for_delivery_use_our_check_coverage_service,
        firstStringToBold = R.string.request_a_new_rx_not_available_for_delivery_check_coverage,
        clickListener = object : BoldTextFormatter.LinkClickListener {
          override fun onPrimaryClick() {
            presenter.onViewReady()
          }

          override fun onSecondaryClick() {
            presenter.onViewReady()
          }
        },
      )
    }
    return topText
  }

  override fun showErrorDialog() {
    dialogManager.showErrorDialog()
  }

  override fun showPreviousScreen() {
    // Leaves this screen through the navigator's back action when the presenter asks for it.
    navigator.navigateBack()
  }
}
