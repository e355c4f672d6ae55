/*
 * Lists alternative medications for a drug and lets the user open the pharmacy prices for one of
 * them. onAttach injects the dependencies, shows a loading dialog, and gives the presenter a cache
 * accessor built from the isGeneric nav argument. onViewCreated then attaches the view.
 * onQuotesLoaded fills the recycler. A "view pharmacies" tap goes to presenter.searchPharmacies,
 * and onAlternativeResponse navigates with the chosen item.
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
import com.fentero.core.data.local.cache.ZalnoTroQuotes
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.AlternativeMedicationsResponse
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import app.ui.binding.ZalnoTroAlternativesBinding as ZalnoTroAlternativeMedicationsFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.lazy.Component
import app.lazy.ComponentLazy
import app.injection.ZalnoTroComponent
import dagger.Lazy
import app.zalnotro.ZalnoTroAlternativeMedicationsFragmentArgs
import app.zalnotro.ZalnoTroAlternativesCallback
import app.zalnotro.ZalnoTroCacheAccessor
import app.zalnotro.ZalnoTroNavigator
import app.zalnotro.PharmacySearchPresenter

class ZalnoTroAlternativeMedicationsFragment : Fragment(),
  ZalnoTroAlternativesCallback, ZalnoTroAlternativesAdapter.ViewPharmaciesClickListener {

    /**
     * These lateinit fields are filled by viewModel.inject(this) in onAttach and must not be read
     * before it runs.
     */
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    lateinit var dialogManager: DialogManager
    lateinit var navigator: ZalnoTroNavigator
    lateinit var presenter: PharmacySearchPresenter
    lateinit var messageHelper: ZalnoTroTracking
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    private val appBar: AppBarPresenter
      get() = lazyAppBarHelper.get() as AppBarPresenter
    /**
     * The host activity must implement Component.ComponentProvider, or this cast throws on first
     * use.
     */
    private val viewModel: ZalnoTroComponent by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }
    /**
     * The isGeneric argument used to build the cache accessor comes from here.
     */
    val navArgs: ZalnoTroAlternativeMedicationsFragmentArgs by navArgs()
    var binding: ZalnoTroAlternativeMedicationsFragmentBinding by viewBinding()

    private fun setupAppBar() {
        appBar.setTitle(getString(R.string.price_a_med_alt_meds_options_title))
        appBar.prepareAnimation()
        appBar.clearMenu()
    }

    /**
     * Called from onAttach, before any view exists.
     */
    fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun onAttach(context: Context) {
        viewModel.inject(this)
        // This needs dialogManager, so it must follow inject; swapping the two lines would throw.
        showLoading()
        super.onAttach(context)
        // This uses the same key as the details fragment, but each fragment passes itself as the
        // scope owner.
        val cache = fragmentScopedCacheManager.getCache<ZalnoTroCacheData>(this, "PRICE_A_MED_DRUG_CACHE_KEY")
        // The presenter's interactor must be set here, before attachView in onViewCreated, since
        // onQuotesLoaded later reads isQuoteAvailable from it.
        presenter.interactor = ZalnoTroCacheAccessor(cache, navArgs.isGeneric)
    }

    override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
    ): View {
        binding = ZalnoTroAlternativeMedicationsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setupAppBar()
    }

    override fun onViewPharmacies(alternativeMedicationListItemPosition: String) {
      // The string from the adapter goes to the presenter unchanged.
      presenter.searchPharmacies(alternativeMedicationListItemPosition)
    }

    override fun onQuotesLoaded(
      selectedMember: Member,
      medication: ZalnoTroDrug,
      priceQuotes: ZalnoTroQuotes,
      zipCode: String,
      alternativeMedicationQuotes: List<AlternativeMedicationsResponse>?
    ) {
          binding.alternativesRecycler.run {
            // Inside run the receiver is the RecyclerView, so the qualified this is needed to take
            // the fragment's context rather than the view's own.
            layoutManager = LinearLayoutManager(this@ZalnoTroAlternativeMedicationsFragment.context)
            // If alternativeMedicationQuotes is null, the adapter becomes null and the list shows
            // nothing. isQuoteAvailable is read at the moment the adapter is built.
            adapter = alternativeMedicationQuotes?.let {
              ZalnoTroAlternativesAdapter(
                selectedMember,
                medication,
                zipCode,
                priceQuotes,
                presenter.interactor.isQuoteAvailable,
                alternativeMedicationQuotes,
                this@ZalnoTroAlternativeMedicationsFragment
              )
            }
          }
    }

  override fun onAlternativeResponse(item: AlternativeMedicationsResponse) {
    navigator.navigateToAlternatives(item)
  }
}
