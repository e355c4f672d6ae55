/*
 * Shows the pharmacy prices for one alternative medication and turns a tapped price into a
 * navigation to its quote. In onAttach, injection runs first, then the presenter gets a
 * cache-backed data source built from the coveredAlt nav argument. Only after that does
 * onViewCreated attach the view to the presenter. Results come back through the callback methods:
 * onAlternativesLoaded fills the header and the pharmacy list, adapter taps go back to
 * presenter.fetchAlternatives, and onPriceQuoteLoaded navigates.
 */
package com.fentero.patient.ui.zalnotro

import delegates.viewBinding
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import app.analytics.ZalnoTroTracking
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.patient.databinding.ZalnoTroAlternativeMedicationDetailsFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.lazy.Component
import app.lazy.ComponentLazy
import app.injection.ZalnoTroComponent
import dagger.Lazy
import app.zalnotro.ZalnoTroAlternativeDetailsArgs
import app.zalnotro.ZalnoTroBasePresenter
import app.zalnotro.ZalnoTroCacheDataSource
import app.zalnotro.ZalnoTroNavigator
import app.zalnotro.ZalnoTroQuoteCallback
import app.ui.show

class ZalnoTroAlternativeMedicationDetailsFragment : Fragment(),
  ZalnoTroQuoteCallback, PharmacyPricesAdapter.PharmacyClickListener {

  /**
   * Each lateinit field here is filled by viewModel.inject(this) in onAttach, so reading any of
   * them before that throws UninitializedPropertyAccessException.
   */
  lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
  lateinit var dialogManager: DialogManager
  lateinit var navigator: ZalnoTroNavigator
  lateinit var presenter: ZalnoTroBasePresenter
  lateinit var messageHelper: ZalnoTroTracking
  lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

  /**
   * The Lazy is resolved on every read of appBar, but a dagger Lazy returns the same instance
   * after its first get().
   */
  private val appBar: AppBarPresenter
    get() = lazyAppBarHelper.get() as AppBarPresenter
  /**
   * The host activity must implement Component.ComponentProvider, or the cast throws
   * ClassCastException when viewModel is first used in onAttach.
   */
  private val viewModel: ZalnoTroComponent by ComponentLazy(ZalnoTroComponent::class) {
    requireActivity() as Component.ComponentProvider
  }
  /**
   * The coveredAlt argument read in onAttach comes from here.
   */
  val navArgs: ZalnoTroAlternativeDetailsArgs by navArgs()
  /**
   * Set in onCreateView; the callbacks below write into it and rely on the view already existing.
   */
  var binding: ZalnoTroAlternativeMedicationDetailsFragmentBinding by viewBinding()

  private fun setupAppBar() {
    appBar.setTitle(getString(R.string.price_a_med_alt_meds_options_title))
    appBar.prepareAnimation()
    appBar.clearMenu()
  }

  override fun onAttach(context: Context) {
    // Injection must run before the next lines, because they use the injected
    // fragmentScopedCacheManager and presenter.
    viewModel.inject(this)
    super.onAttach(context)
    // Uses the same key string as ZalnoTroAlternativeMedicationsFragment. The manager scopes the
    // cache to this fragment.
    val cache = fragmentScopedCacheManager.getCache<ZalnoTroCacheData>(this, "PRICE_A_MED_DRUG_CACHE_KEY")
    // The interactor is assigned here, before onViewCreated calls attachView, so the presenter
    // already has its data source when the view attaches.
    presenter.interactor = ZalnoTroCacheDataSource(cache, navArgs.coveredAlt)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ZalnoTroAlternativeMedicationDetailsFragmentBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    // The presenter is detached before the view goes, so it stops delivering callbacks that would
    // touch a destroyed binding.
    presenter.detachView()
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // onCreateView has already inflated the binding at this point, so callbacks fired by
    // attachView can safely write to it.
    presenter.attachView(this)
    setupAppBar()
  }

  override fun onRetailQuoteClicked(
    alternativePriceQuote: AlternativeMedicationsResponse,
    pharmacy: Pharmacy,
    priceQuote: DrugPriceQuote
  ) {
    // For a retail quote the chosen pharmacy is passed and the mail flag is false.
    presenter.fetchAlternatives(alternativePriceQuote, false, pharmacy, priceQuote)
  }

  override fun onMailQuoteClicked(
    alternativePriceQuote: AlternativeMedicationsResponse,
    priceQuote: DrugPriceQuote
  ) {
    // A mail-order quote has no pharmacy, so null is passed with the mail flag set to true.
    presenter.fetchAlternatives(alternativePriceQuote, true, null, priceQuote)
  }

  override fun onPriceQuoteLoaded(medicine: ZalnoTroDrug, priceQuote: DrugPriceQuote) {
    navigator.navigateToPriceQuote(medicine, priceQuote)
  }

  override fun onAlternativesLoaded(
    selectedMember: Member,
    medication: ZalnoTroDrug,
    zipCode: String,
    pharmacies: List<Pharmacy>?,
    priceQuotes: AlternativeMedicationsResponse
  ) {
    binding.run {
      drugNameText.text = priceQuotes.drugName
      strengthAndFormText.text = medication.strengthAndForm
      textZip.show()
      // zipCode fills the format resource. If the fragment is detached, context is null and the
      // text is set to null instead.
      textZip.text = context?.getString(R.string.price_a_med_details_zip_code, zipCode)
      selectedMember.run {
        // The member's birth year is converted to a string before it reaches the badge.
        memberBadge.setNameAndBirthYear(preferredName.first, birthDate.year.toString())
      }

      // Each call builds a new layout manager and adapter, so a second result replaces the list. A
      // null pharmacies list is passed on to the adapter unchanged.
      alternativeMedsRecycler.layoutManager = LinearLayoutManager(context)
      alternativeMedsRecycler.adapter = PharmacyPricesAdapter(pharmacies, priceQuotes, this@ZalnoTroAlternativeMedicationDetailsFragment)
    }
  }
}
