/*
 * Shows the price quotes for one drug and connects the results list with a presenter, so that taps
 * in the list reach the presenter and the presenter's results become navigation, dialogs or a
 * rebuilt list. In onAttach the fragment is injected, then it builds a ZalnoTroStateStore from a
 * fragment-scoped cache and the repository and makes it the presenter's interactor. The presenter
 * is attached once the view exists and is detached before the view is torn down. Across
 * recreation, state goes through the interactor's saveState and restoreState.
 */
package com.fentero.patient.ui.zalnotro

import com.fentero.patient.ui.ira.MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment
import delegates.viewBinding
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import app.analytics.FeatureFlags
import app.analytics.ZalnoTroTracking
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.ZalnoTroQuotes
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.remote.zalnotro.DrugPriceQuote
import com.fentero.core.data.remote.zalnotro.Pharmacy
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.ZalnoTroPricingDetailsFragmentBinding
import app.lazy.Component
import app.lazy.ComponentLazy
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import app.zalnotro.ZalnoTroNavigator
import app.zalnotro.ZalnoTroQuotePresenter
import app.zalnotro.ZalnoTroQuoteScreen
import app.zalnotro.ZalnoTroStateStore
import app.lansatra.ZalnoTroRepository
import dagger.Lazy

internal class ZalnoTroPricingDetailsFragment :
    Fragment(),
    ZalnoTroQuoteScreen,
    ZalnoTroPricingDetailsAdapter.PharmacyClickListener,
    ZalnoTroPricingDetailsAdapter.DrugTypeToggleClickListener,
    ZalnoTroPricingDetailsAdapter.EditClickListener,
    ZalnoTroPricingDetailsAdapter.AlternativeMedsClickListener {
    /**
     * Assigned in onCreateView; showQuoteResult reads it, so that callback depends on the view
     * existing.
     */
    var binding: ZalnoTroPricingDetailsFragmentBinding by viewBinding()

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    /**
     * Each access resolves through the Dagger Lazy, so it is only usable after inject in onAttach;
     * setupToolbar is its only reader.
     */
    private val appBarController: AppBarPresenter get() = lazyAppBarHelper.get()

    /**
     * The host activity must implement Component.ComponentProvider; otherwise the cast throws on first
     * access, which is in onAttach.
     */
    private val viewModel: ZalnoTroComponent by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }

    @Inject
    lateinit var presenter: ZalnoTroQuotePresenter

    @Inject
    lateinit var zalnoTroTracking: ZalnoTroTracking

    @Inject
    lateinit var zalnoTroRepository: ZalnoTroRepository

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    @Inject
    lateinit var appFeatureFlags: FeatureFlags

    @Inject
    lateinit var navigator: ZalnoTroNavigator

    @Inject
    lateinit var dialogManager: DialogManager

    private fun setupToolbar() {
        with(appBarController) {
            setTitle(getString(R.string.price_a_med_details_title))
            prepareAnimation()
            clearMenu()
        }
    }

    override fun onAttach(context: Context) {
        // Injection must run first because the next lines use fragmentScopedCacheManager and
        // zalnoTroRepository.
        viewModel.inject(this)
        super.onAttach(context)

        // ZalnoTroSearchBarFragment requests its cache with the same key string.
        val cache: Cache<ZalnoTroCacheData> = fragmentScopedCacheManager.getCache(this, "PRICE_A_MED_DRUG_CACHE_KEY")
        // A new store is built on every attach, and it must be in place before onCreate, which
        // restores state through it.
        presenter.interactor = ZalnoTroStateStore(cache, zalnoTroRepository)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With a non-null bundle, restoreState runs here and again in onViewStateRestored with the
        // same bundle.
        savedInstanceState?.let {
            presenter.interactor.restoreState(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZalnoTroPricingDetailsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before super stops the presenter from calling view methods such as
        // showQuoteResult, which read binding, while the view is being destroyed.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The interactor writes its state into outState before super.
        presenter.interactor.saveState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached only after inflation, because showQuoteResult writes to
        // binding.resultsRecycler.
        presenter.attachView(this)
        setupToolbar()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            presenter.interactor.restoreState(it)
        }
    }

    override fun onMedicarePlanLinkClick() {
        // Each adapter callback below passes its argument unchanged to exactly one presenter
        // method.
        presenter.onContinue()
    }

    override fun onToggle(genericToggled: Boolean) {
        presenter.onOutsidePlanSelected(genericToggled)
    }

    override fun onMailQuoteClick(drugPriceQuote: DrugPriceQuote) {
        // Mail and retail taps both call showQuote with the same quote object and differ only in
        // isHomeDelivery (true here, false below).
        presenter.showQuote(isHomeDelivery = true, drugPriceQuote = drugPriceQuote)
    }

    override fun onRetailQuoteClick(drugPriceQuote: DrugPriceQuote) {
        presenter.showQuote(isHomeDelivery = false, drugPriceQuote = drugPriceQuote)
    }

    override fun onAlternativeMedsClick() {
        presenter.fetchQuote()
    }

    override fun onEditClick(isGeneric: Boolean) {
        presenter.onHomeDeliverySelected(isGeneric)
    }

    override fun setEnabled(isGeneric: Boolean) {
        // The presenter calls this method to open the home delivery dialog with the given
        // isGeneric flag.
        navigator.navigateToHomeDeliveryDialog(isGeneric)
    }

    override fun setLoading(isGeneric: Boolean) {
        // The presenter calls this method to open the outside-plan dialog with the given isGeneric
        // flag.
        navigator.navigateToOutsidePlanDialog(isGeneric)
    }

    override fun showEmpty() {
        dialogManager.showUnavailableDialog()
    }

    override fun hideProgress() {
        dialogManager.dismissLoadingDialog()
    }

    override fun onError() {
        dialogManager.showErrorDialog()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun showPriceQuote(
        zalnoTroDrug: ZalnoTroDrug,
        drugPriceQuote: DrugPriceQuote,
    ) {
        navigator.navigateToPriceQuote(zalnoTroDrug, drugPriceQuote)
    }

    override fun showQuoteResult(
        selectedMember: Member,
        medication: ZalnoTroDrug,
        zipCode: String,
        pharmacies: List<Pharmacy>?,
        priceQuotes: ZalnoTroQuotes,
        isGenericToggled: Boolean,
    ) {
        // Each call creates a new layout manager and a new adapter, so the whole list is replaced
        // rather than updated in place.
        binding.resultsRecycler.run {
            layoutManager = LinearLayoutManager(this@ZalnoTroPricingDetailsFragment.context)
            // The fragment is passed four times, once as each click listener type, and
            // isM3HubEnabled is read again on every rebuild.
            adapter =
                ZalnoTroPricingDetailsAdapter(
                    selectedMember,
                    medication,
                    zipCode,
                    pharmacies,
                    priceQuotes,
                    isGenericToggled,
                    appFeatureFlags.isM3HubEnabled(),
                    zalnoTroTracking,
                    this@ZalnoTroPricingDetailsFragment,
                    this@ZalnoTroPricingDetailsFragment,
                    this@ZalnoTroPricingDetailsFragment,
                    this@ZalnoTroPricingDetailsFragment,
                )
        }
    }

    override fun showDetails() {
        // A new dialog instance is shown on parentFragmentManager on every call.
        dialogManager.showDialog(parentFragmentManager, MedicarePrescriptionPaymentPlanLikelyToBenefitDialogFragment())
    }

    override fun showNoConnectionError() {
        dialogManager.showNetworkErrorDialog()
    }
}
