/*
 * Shows the prescriber confirmation step of a prescription request flow, driven by
 * RequestRxPresenter through MeldeRelRecentPrescriberView. onAttach injects the fields, then wraps
 * the request cache in MeldeRelRecentCache and sets it as the presenter's interactor.
 * onViewCreated wires the list, the Confirm button and the start-search link, then attaches to the
 * presenter, which calls back with the medication and the recent prescribers. A row tap goes from
 * the adapter through onPrescriberClicked to the presenter, which can enable Confirm through
 * hideLoading; Confirm opens the offers screen.
 */
package com.fentero.patient.ui.melderel

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.Lazy
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.melderel.RequestRxPrescriber
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.RequestRxRecentPrescribersBinding as RequestAnRxRecentPrescribersFragmentBinding
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import app.melderel.MeldeRelRecentCache
import app.melderel.MeldeRelRecentPrescriberView
import app.melderel.RequestRxPresenter
import app.profile2.ProfileRepository
import app.ui.enable

/**
 * Lets the member confirm a prescriber from a list of recent prescribers. It uses the same cache
 * key as MeldeRelNotCoveredFragment.
 */
class MeldeRelRecentPrescribersFragment :
  Fragment(),
  MeldeRelRecentPrescriberView,
  RecentPrescribersListAdapter.RecentPrescriberClickListener {

  @Inject
  lateinit var presenter: RequestRxPresenter

  @Inject
  lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

  @Inject
  lateinit var dialogManager: DialogManager

  @Inject
  lateinit var profileRepository: ProfileRepository

  @Inject
  lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

  @Inject
  lateinit var navigator: Navigator

  /**
   * A new adapter is created on each showRecentPrescribers call; reading this before the first
   * call throws UninitializedPropertyAccessException.
   */
  lateinit var meldeRelRecentPrescribersAdapter: RecentPrescribersListAdapter

  var binding: RequestAnRxRecentPrescribersFragmentBinding by viewBinding()

  override fun onAttach(context: Context) {
    getActivityPresenter()
      ?.injectMeldeRelRecentPrescribersFragment(this)
    // The request flow shares one cache, seeded with the current member.
    val cacheInteractor = MeldeRelRecentCache(
      fragmentScopedCacheManager.getOrCreateCache(
        this,
        "REQUEST_AN_RX_DRUG_CACHE_KEY",
        MeldeRelCacheData(member = requireNotNull(profileRepository.getLoggedInMember()))
      )
    )
    // The interactor is set before attach in onViewCreated so the presenter has the cache when it
    // first gets a view. requireNotNull above throws IllegalArgumentException if no member is
    // logged in.
    presenter.interactor = cacheInteractor
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = RequestAnRxRecentPrescribersFragmentBinding.inflate(inflater, container, false)
    binding.buttonConfirmDoctor.setOnClickListener { navigator.navigateToOffers() }
    return binding.root
  }

  override fun onDestroyView() {
    presenter.detach()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The list needs a layout manager before the adapter set in showRecentPrescribers can lay out
    // any rows.
    binding.recyclerViewRecentPrescribersList.layoutManager = LinearLayoutManager(activity)
    binding.buttonConfirmDoctor.setOnClickListener {
      navigator.navigateToOffers()
    }
    // Starting a new search is left to the presenter, not handled here.
    binding.textStartSearch.setOnClickListener { presenter.onStartSearchClicked() }
    presenter.attach(this)
    setupToolbar()
  }

  private fun getToolbar() = lazyAppBarHelper.get()

  private fun setupToolbar() {
    getToolbar().clearMenu()
    getToolbar().setTitle(getString(R.string.request_a_new_rx_confirm_doctor_title))
    getToolbar().prepareAnimation()
  }

  /**
   * Each call replaces the adapter and the whole list, and an empty list shows no rows.
   */
  override fun showRecentPrescribers(recentPrescribers: List<RequestRxPrescriber>) {
    meldeRelRecentPrescribersAdapter = RecentPrescribersListAdapter(
      this,
      recentPrescribers
    )
    binding.recyclerViewRecentPrescribersList.adapter = meldeRelRecentPrescribersAdapter
  }

  override fun onLoadRecentPrescribers() {
    // The presenter's onLoadRecentPrescribers callback is answered by opening the help screen.
    navigator.navigateToHelp()
  }

  override fun showMedication(medication: ZalnoTroDrug, selectedMember: Member) {
    // Falls back to fullName when name is null. If both are null, the text is set to null, which a
    // TextView shows as empty.
    binding.textDrugName.text = medication.name ?: medication.fullName
    binding.textStrengthAndForm.text = medication.strengthAndForm
    binding.memberBadge.setNameAndBirthYear(
      selectedMember.preferredName.first,
      selectedMember.birthDate.year.toString()
    )
  }

  /**
   * The selection goes to the presenter, which decides whether to call hideLoading and enable
   * Confirm.
   */
  override fun onPrescriberClicked(selectedPrescriber: RequestRxPrescriber) {
    presenter.onPrescriberSelected(selectedPrescriber)
  }

  override fun hideLoading() {
    // A doctor is chosen: Confirm, disabled until then, can be pressed.
    binding.buttonConfirmDoctor.enable()
  }
}
