/*
 * Lets the user search for a drug by name and hands the chosen drug back to the screen that opened
 * the search. After injection in onAttach, a ZalnoTroDataStore is built over the repository and a
 * fragment-scoped cache and becomes the presenter's interactor. Debounced typing flows from the
 * text field to the adapter and the presenter. The presenter's callbacks show or hide the results
 * list, the empty state, the refresh spinner and dialogs. When a result is picked, the fragment
 * registers a one-shot lifecycle callback and navigates back; once a fragment is destroyed, that
 * callback looks for a DrugSelectionListener among the remaining fragments and passes it the drug.
 */
package com.fentero.patient.ui.zalnotro

import delegates.viewBinding
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.host.AppBarPresenter
import com.fentero.core.data.local.Cache
import com.fentero.core.data.local.cache.ZalnoTroCacheData
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.ui.dialog.LoadingDialogFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import app.ui.binding.ZalnoTroSearchBarFragmentBinding
import app.lazy.Component
import app.lazy.ComponentLazy
import app.ui.disableSelectionActionMode
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.show
import app.ui.showKeyboard
import app.injection.ZalnoTroComponent
import javax.inject.Inject
import androidx.transition.TransitionInflater
import app.zalnotro.ZalnoTroDataStore
import app.zalnotro.ZalnoTroNavigator
import app.zalnotro.ZalnoTroSearchBarFragmentArgs
import app.zalnotro.ZalnoTroSearchBarPresenter
import app.zalnotro.ZalnoTroSearchView
import app.lansatra.ZalnoTroRepository
import app.navigation3.DebouncedTextWatcher
import dagger.Lazy

internal class ZalnoTroSearchBarFragment :
    Fragment(),
    ZalnoTroSearchView,
    ZalnoTroSearchAdapter.SearchResultListener {
    /**
     * Assigned in onCreateView; the show and hide callbacks below read it while the view exists.
     */
    var binding: ZalnoTroSearchBarFragmentBinding by viewBinding()

    /**
     * onSearchDrugSelected delivers the chosen drug to whichever remaining fragment, or child of
     * it, implements this interface.
     */
    interface DrugSelectionListener {
        public fun onDrugSelected(drug: ZalnoTroDrug)
    }

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    private val appBarController: AppBarPresenter get() = lazyAppBarHelper.get()

    /**
     * selectedItem pre-fills the search field in onViewCreated.
     */
    val navArgs: ZalnoTroSearchBarFragmentArgs by navArgs()
    private val viewModel: ZalnoTroComponent by ComponentLazy(ZalnoTroComponent::class) {
        requireActivity() as Component.ComponentProvider
    }

    /**
     * Created in onViewCreated; onSearchTextChanged and showSearchResults write to it, so neither
     * may run before then.
     */
    lateinit var zalnoTroSearchBarAdapter: ZalnoTroSearchAdapter

    @Inject
    lateinit var presenter: ZalnoTroSearchBarPresenter

    @Inject
    lateinit var navigator: ZalnoTroNavigator

    @Inject
    lateinit var zalnoTroRepository: ZalnoTroRepository

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    private fun setupToolbar() {
        with(appBarController) {
            setTitle(getString(R.string.price_a_med_screen_title))
            prepareAnimation()
            clearMenu()
        }
    }

    // region Listeners

    private fun onClearClicked(view: View) = clearSearchText(view)

    /**
     * Called by DebouncedTextWatcher with the field's text. The text is stored on the adapter and
     * also passed to presenter.onZipCodeChanged.
     */
    private fun onSearchTextChanged(typedString: String) {
        zalnoTroSearchBarAdapter.userTypedSearchString = typedString
        presenter.onZipCodeChanged(typedString)
    }

    private fun clearSearchText(view: View) {
        binding.medicationNameInput.setText("")
        // The presenter is told about the empty text directly rather than through the text
        // watcher.
        presenter.onZipCodeChanged("")
    }

    // endregion

    override fun onAttach(context: Context) {
        // Unlike the pricing screen, the interactor is set here before super.onAttach. The cache
        // key is the same string that ZalnoTroPricingDetailsFragment uses.
        viewModel.inject(this)
        val cache: Cache<ZalnoTroCacheData> = fragmentScopedCacheManager.getCache(this, "PRICE_A_MED_DRUG_CACHE_KEY")
        presenter.interactor = ZalnoTroDataStore(zalnoTroRepository, cache)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The platform move transition animates shared elements into this screen.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ZalnoTroSearchBarFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.medicationNameInput.requestFocus()

        binding.priceList.layoutManager = LinearLayoutManager(activity)
        zalnoTroSearchBarAdapter = ZalnoTroSearchAdapter(this)
        binding.priceList.adapter = zalnoTroSearchBarAdapter

        binding.medicationNameInput.addTextChangedListener(
            DebouncedTextWatcher(lifecycleScope, afterTextChangedFunction = ::onSearchTextChanged),
        )
        // The watcher is added before this setText, so the pre-filled text goes through
        // onSearchTextChanged like typed text. setSelection then puts the cursor after its last
        // character.
        binding.medicationNameInput.setText(navArgs.selectedItem)
        binding.medicationNameInput.setSelection(navArgs.selectedItem.length)
        // Set end icon as clear button
        binding.searchBarLayout.run {
            setEndIconOnClickListener(::onClearClicked)
            setEndIconContentDescription(
                getString(
                    R.string.price_a_med_clear_content_description,
                    getString(R.string.price_a_med_medication_name),
                ),
            )
        }
        binding.medicationNameInput.disableSelectionActionMode()
        binding.refreshLayout.run {
            // Pull-to-refresh is disabled, so the spinner appears only through showRefreshing and
            // hideRefreshing.
            isEnabled = false
            setColorSchemeResources(R.color.tempermint)
        }

        binding.medicationNotFound.root.run {
            // With a polite live region, accessibility services announce the not-found view when
            // it is shown.
            accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
        }
        showKeyboard(binding.medicationNameInput)

        // The presenter is attached last, after the adapter exists, because its callbacks write to
        // zalnoTroSearchBarAdapter.
        presenter.attachView(this)
        setupToolbar()
    }

    override fun onSearchDrugSelected(selectedResult: ZalnoTroDrug) {
        // The callback is registered only while the fragment is added; hiding the keyboard and
        // navigating back happen either way.
        if (isAdded) {
            // If the parent is the NavHostFragment, this fragment's own parentFragmentManager is
            // used. With any other parent P, P's parentFragmentManager is used instead.
            val parent = if (parentFragment is NavHostFragment) null else parentFragment
            val manager = parent?.parentFragmentManager ?: parentFragmentManager
            // With recursive set to true, the manager also reports destruction of nested
            // fragments. The callback acts on the first onFragmentDestroyed it receives, without
            // checking which fragment was destroyed, and unregisters at once, so it delivers at
            // most once.
            manager.registerFragmentLifecycleCallbacks(
                object : FragmentManager.FragmentLifecycleCallbacks() {
                    override fun onFragmentDestroyed(fm: FragmentManager, fragment: Fragment) {
                        fm.unregisterFragmentLifecycleCallbacks(this)
                        // The target is the last fragment in the manager that is neither a
                        // LoadingDialogFragment nor this fragment. For example, with [host,
                        // loading dialog], the host is picked; if the host is not a listener, its
                        // child fragments are searched from last to first instead.
                        fm.fragments
                            .asReversed()
                            .firstOrNull { it !is LoadingDialogFragment && it as Any != this@ZalnoTroSearchBarFragment }
                            ?.let { target ->
                                if (target is DrugSelectionListener) {
                                    target.onDrugSelected(selectedResult)
                                } else {
                                    target.childFragmentManager.fragments
                                        .asReversed()
                                        .filterIsInstance<DrugSelectionListener>()
                                        .firstOrNull { it !is LoadingDialogFragment && it != this@ZalnoTroSearchBarFragment }
                                        ?.onDrugSelected(selectedResult)
                                }
                            }
                    }
                },
                true,
            )
        }
        hideKeyboard()
        // Navigating back is what leads to the destroy event that fires the callback registered
        // above.
        navigator.navigateBack()
    }

    override fun onDrugSelected(selectedDrug: ZalnoTroDrug) {
        // A tap on an adapter row is forwarded to the presenter with the tapped drug.
        presenter.onDrugSelected(selectedDrug)
    }

    override fun hideEmptyState() {
        binding.medicationNotFound.root.hide()
    }

    override fun hideRefreshing() {
        binding.refreshLayout.isRefreshing = false
    }

    override fun hideResults() {
        binding.priceList.hide()
    }

    override fun showEmptyState() {
        binding.medicationNotFound.root.show()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun showRefreshing() {
        binding.refreshLayout.isRefreshing = true
    }

    override fun showResults() {
        binding.priceList.show()
    }

    override fun showSearchResults(searchResults: List<ZalnoTroDrug>) {
        // Assigning searchResults hands the adapter the whole new list.
        zalnoTroSearchBarAdapter.searchResults = searchResults
    }

    override fun hideProgress() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showErrorMessage() {
        dialogManager.showErrorDialog()
    }

    override fun showNoConnection() {
        dialogManager.showNetworkErrorDialog()
    }

    companion object
}
