/*
 * Runs a drug search screen: a search field, a result list and a not-found panel, with debounced
 * typing passed to the presenter and the view-interface methods here toggling those views, the
 * progress spinner and the dialogs. onAttach injects dependencies and gives the presenter an
 * interactor built from the search dependency and a fragment-scoped cache; onViewCreated then
 * attaches the view, and onDestroyView detaches it. A tapped result goes to the presenter through
 * onDrugSelected. returnSelectedDrug registers a one-shot lifecycle callback and navigates back,
 * so the drug reaches whatever fragment is on top once this one is destroyed.
 */
package com.fentero.patient.ui.melderel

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
import androidx.transition.TransitionInflater
import app.navigation3.DebouncedTextWatcher
import app.navigation4.Navigator2 as Navigator
import app.melderel.MeldeRelDrugBasePresenter
import app.melderel.MeldeRelDrugSearchRepository
import app.melderel.MeldeRelSearchBarFragmentArgs
import app.melderel.MeldeRelSearchBarView
import app.ui.disableSelectionActionMode
import app.ui.hide
import app.ui.hideKeyboard
import app.ui.show
import app.ui.showKeyboard
import app.ui.host.AppBarPresenter
import app.ui.util.FragmentHelper
import com.fentero.core.data.local.cache.FragmentScopedCacheManager
import com.fentero.core.data.local.cache.MeldeRelCacheData
import com.fentero.core.data.remote.zalnotro.ZalnoTroDrug
import com.fentero.core.ui.dialog.LoadingDialogFragment
import app.ui.binding.MeldeRelSearchBarBinding as MeldeRelSearchBarFragmentBinding
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import drugsearch.DrugSearchPresenter
import javax.inject.Inject
import com.dynatrace.android.callback.Callback as ClickTracer

/**
 * A simple [Fragment] subclass.
 */
class MeldeRelSearchBarFragment : Fragment(), MeldeRelSearchBarView,
    MeldeRelSearchAdapter.SearchResultListener {
    /**
     * selectedItem prefills the search field and sets where the cursor starts.
     */
    val args: MeldeRelSearchBarFragmentArgs by navArgs()

    /**
     * Assigned in onCreateView; every view method reads it, so the presenter must only call them
     * while the view exists.
     */
    var binding: MeldeRelSearchBarFragmentBinding by viewBinding()

    /**
     * Resolved only on first use through appBarPresenter, which calls get() on every access.
     */
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var presenter: MeldeRelDrugBasePresenter

    /**
     * Typed as DrugSearchPresenter; used only to build the presenter's interactor in onAttach.
     */
    @Inject
    lateinit var meldeRelRepository: DrugSearchPresenter

    @Inject
    lateinit var navigator: Navigator

    /**
     * Created in onViewCreated; showSearchResults and the text watcher write to it, so neither may
     * run before the view is set up.
     */
    private lateinit var meldeRelSearchBarAdapter: MeldeRelSearchAdapter

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var fragmentScopedCacheManager: FragmentScopedCacheManager

    private val appBarPresenter: AppBarPresenter
        get() = lazyAppBarHelper.get()

    private fun setUpAppBar() {
        appBarPresenter.setTitle(getString(R.string.request_a_new_rx_search_bar_screen_title))
        appBarPresenter.prepareAnimation()
        appBarPresenter.clearMenu()
    }

    /**
     * Called with the drug the user finally chose, not on every row tap.
     */
    override fun returnSelectedDrug(selectedResult: ZalnoTroDrug) {
        // Hand the selected drug to the previous screen once this fragment is destroyed
        if (isAdded) {
            // If the parent is not a NavHostFragment, the callback goes on the parent's own
            // manager, or on this fragment's manager when there is no parent; under a
            // NavHostFragment, `null ?: parentFragmentManager` always yields
            // parentFragmentManager.
            val fragmentManager =
                if (parentFragment !is NavHostFragment) this.parentFragment?.parentFragmentManager ?: parentFragmentManager
                else null ?: parentFragmentManager

            // Passing true also reports fragments nested inside that manager's fragments, so
            // destruction of this fragment is seen even when it sits one level down.
            fragmentManager.registerFragmentLifecycleCallbacks(
                DrugResultListener(selectedResult),
                true
            )
        }
        hideKeyboard()
        // The callback is registered before going back, so it is already listening when navigation
        // tears this screen down.
        navigator.goBack()
    }

    override fun showRecyclerView() {
        binding.recyclerViewMeldeRel.show()
    }

    override fun hideRecyclerView() {
        binding.recyclerViewMeldeRel.hide()
    }

    override fun hideNotFound() {
        binding.layoutMedicationNotFound.root.hide()
    }

    override fun showNotFound() {
        binding.layoutMedicationNotFound.root.show()
    }

    override fun showLoading() {
        dialogManager.showLoadingDialog()
    }

    override fun hideLoading() {
        dialogManager.dismissLoadingDialog()
    }

    override fun showSearchResults(searchResults: List<ZalnoTroDrug>) {
        // Setting this property is how results reach the list; the adapter decides how it redraws.
        meldeRelSearchBarAdapter.searchResults = searchResults
    }

    override fun showSearchProgress() {
        // The refresh layout is used only as a spinner; pull-to-refresh is turned off in
        // onViewCreated.
        binding.refreshMeldeRelList.isRefreshing = true
    }

    override fun hideSearchProgress() {
        binding.refreshMeldeRelList.isRefreshing = false
    }

    override fun showNoConnection() {
        dialogManager.showNetworkErrorDialog()
    }

    override fun showError() {
        dialogManager.showErrorDialog()
    }

    /**
     * Row taps go to the presenter, which decides whether to show details or finish the selection.
     */
    override fun onDrugSelected(selectedDrug: ZalnoTroDrug) {
        presenter.showDrugDetails(selectedDrug)
    }

    override fun onAttach(context: Context) {
        // Injection must come first: the cache manager, presenter and search dependency are
        // lateinit and would throw if read before it.
        FragmentHelper.getActivityPresenter(this)?.injectMeldeRelSearchBarFragment(
            this
        )
        // The constant key plus this fragment scopes the cached search data to this screen.
        val cache = fragmentScopedCacheManager.getCache<MeldeRelCacheData>(this, REQUEST_AN_RX_DRUG_CACHE_KEY)
        presenter.interactor =
            MeldeRelDrugSearchRepository(
                meldeRelRepository,
                cache
            )
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the platform move transition for the shared element entering this screen.
        sharedElementEnterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MeldeRelSearchBarFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Detaching before the view is gone stops the presenter from calling view methods that
        // touch the binding afterwards.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding)
        {
            editMedicationName.requestFocus()
            recyclerViewMeldeRel.layoutManager = LinearLayoutManager(activity)
            meldeRelSearchBarAdapter =
                MeldeRelSearchAdapter(this@MeldeRelSearchBarFragment)
            recyclerViewMeldeRel.adapter = meldeRelSearchBarAdapter
            // Each debounced change stores the text on the adapter and sends it to the presenter;
            // the watcher is tied to the fragment's lifecycleScope.
            val searchTextWatcher =
                DebouncedTextWatcher(lifecycleScope, afterTextChangedFunction = { typedString ->
                    meldeRelSearchBarAdapter.userTypedSearchString = typedString
                    presenter.showMessage(typedString)
                })
            editMedicationName.addTextChangedListener(searchTextWatcher)
            // The watcher is added first, so this prefilled text starts a search too.
            editMedicationName.setText(args.selectedItem)

            // Set the cursor at the end of text
            editMedicationName.setSelection(args.selectedItem.length)

            // The clear icon empties the field and also calls showMessage("") directly; the tracer
            // enter and exit are paired in try/finally so exit runs even if a call throws.
            editMedicationLayoutSearchBar.setEndIconOnClickListener { clickedView ->
                ClickTracer.onClick_ENTER(clickedView)
                try {
                    binding.editMedicationName.setText("")
                    presenter.showMessage("")
                } finally {
                    ClickTracer.onClick_EXIT()
                }
            }
            editMedicationName.disableSelectionActionMode()
            editMedicationLayoutSearchBar.setEndIconContentDescription(
                getString(
                    R.string.price_a_med_clear_content_description,
                    getString(R.string.price_a_med_medication_name)
                )
            )
            // Disabled so the spinner only appears through showSearchProgress and
            // hideSearchProgress, never through a user pull.
            refreshMeldeRelList.isEnabled = false
            // A polite live region lets screen readers announce the not-found panel when it
            // appears.
            layoutMedicationNotFound.root.accessibilityLiveRegion =
                View.ACCESSIBILITY_LIVE_REGION_POLITE

            showKeyboard(editMedicationName)
        }

        // Attached after the adapter and listeners exist, so presenter callbacks find everything
        // ready.
        presenter.attachView(this)

        setUpAppBar()
    }

    /**
     * One-shot callback that carries the chosen drug until a fragment under the registered manager
     * is destroyed.
     */
    private class DrugResultListener(
        private val drug: ZalnoTroDrug
    ) : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentDestroyed(fragmentManager: FragmentManager, fragment: Fragment) {
            // Unregistered first, so the drug is delivered at most once, on the first destroy
            // event this manager reports.
            fragmentManager.unregisterFragmentLifecycleCallbacks(this)

            // Fragment that is currently on the head of the stack
            val currentFragment = fragmentManager.fragments.findLast {
                it !is LoadingDialogFragment && it != this
            }

            val baseFragment = currentFragment as? DrugSelectionListener

            if (baseFragment != null) {
                // Case where we have the same FragmentManager as the last fragment
                baseFragment.onDrugPicked(drug)
            } else if (currentFragment != null) {
                // NavHost Fragment case. Find the actual destination
                // and get the FragmentManager from there
                currentFragment
                    .childFragmentManager
                    .fragments.findLast {
                        // Same choice inside the host's child manager: the last fragment that
                        // implements the listener and is not a loading dialog.
                        it is DrugSelectionListener &&
                                it !is LoadingDialogFragment &&
                                it != this
                    }
                    ?.let {
                        (it as? DrugSelectionListener)?.onDrugPicked(drug)
                    }
            }
        }
    }

    companion object {
        /**
         * Key for the fragment-scoped cache obtained in onAttach.
         */
        private const val REQUEST_AN_RX_DRUG_CACHE_KEY = "REQUEST_AN_RX_DRUG_CACHE_KEY"
    }

    /**
     * Implemented by a fragment that receives the drug picked on the search screen.
     */
    interface DrugSelectionListener {
        /**
         *  Notify the listener when a drug has been selected
         */
        fun onDrugPicked(drug: ZalnoTroDrug)
    }

}
