/*
 * Shows one product category in Compose: CategoryDetailsScreen renders SelbeToViewModel's state
 * and sends user intents back to viewModel.dispatchIntent. onAttach injects the repository,
 * tracking, navigator, dialog manager and app bar presenter through the activity's
 * SelbeToComponent, and the view model factory later reads those fields along with the
 * personNumber and productCategory nav args. After each state change, a pending
 * SelbeToProductDetailsEffect goes to onEvent, which either opens an error dialog or navigates to
 * product details. onViewCreated sets up the app bar once the view exists.
 */
package com.fentero.patient.ui.selbeto

import app.analytics.CartActions as OverTheCounterTracking
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import androidx.fragment.compose.content as composeView
import dagger.Lazy
import app.data.selbeto.SelbeToRepository
import app.lazy.Component
import app.lazy.ComponentLazy
import app.injection.SelbeToComponent
import javax.inject.Inject
import app.selbeto.SelbeToCategoryFragmentArgs
import app.selbeto.SelbeToNavigator
import app.ui.theme.MobilePatientAndroidTheme as AppTheme

class SelbeToCategoryFragment : Fragment() {

    /**
     * Reads the fragment's arguments lazily, on first access, which happens inside the view model
     * factory.
     */
    val navArgs: SelbeToCategoryFragmentArgs by navArgs()

    /**
     * The host activity must implement Component.ComponentProvider, or the first access to this property
     * fails with a ClassCastException.
     */
    val activityViewModel: SelbeToComponent by ComponentLazy(SelbeToComponent::class) {
        requireActivity() as Component.ComponentProvider
    }

    @Inject
    lateinit var selbeToRepository: SelbeToRepository

    @Inject
    lateinit var selbeToTracking: OverTheCounterTracking

    @Inject
    lateinit var navigator: SelbeToNavigator

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    /**
     * Goes through Lazy.get() on every read, so AppBarPresenter is not created until setupAppBar
     * first uses it.
     */
    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * The factory runs only when viewModel is first read during composition, after onAttach has
     * filled the lateinit fields; reading viewModel before onAttach would throw
     * UninitializedPropertyAccessException.
     */
    val viewModel: SelbeToViewModel by viewModels {
        SelbeToViewModel.ViewModelFactory(
            selbeToRepository = selbeToRepository,
            selbeToTracking = selbeToTracking,
            personNumber = navArgs.personNumber,
            productCategory = navArgs.productCategory,
        )
    }

    override fun onAttach(context: Context) {
        // Runs before super.onAttach so every @Inject field is set before the rest of the
        // lifecycle. This is also the first access to activityViewModel, so the host cast happens
        // here.
        activityViewModel.injectSelbeToCategoryFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeView {
        // Each new state recomposes this block. The effect check below reruns too, so getAndConsume()
        // must hand out a pending effect only once.
        val uiState by viewModel.state.collectAsState()
        AppTheme {
            CategoryDetailsScreen(
                viewState = uiState,
                onIntent = viewModel::dispatchIntent,
            )
        }

        // Handles the pending one-time effect, if any
        (uiState.consumableEvent.getAndConsume() as? SelbeToProductDetailsEffect)?.let {
            onEvent(it)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
    }

    /**
     * Called from onViewCreated, so the title and navigation are applied again each time a new
     * view is created, for example after returning from the back stack.
     */
    private fun setupAppBar() {
        appBar.refresh()
        appBar.showNavigation()
        appBar.setTitle(getString(R.string.over_the_counter_products_title))
        appBar.restoreState()
    }

    fun onEvent(event: SelbeToProductDetailsEffect) {
        // The two dialog effects are matched as single objects; NavigateToProductDetails passes
        // its personNumber and productDetails straight to the navigator.
        when (event) {
            SelbeToProductDetailsEffect.ShowNetworkUnavailableDialog -> dialogManager.showNetworkErrorDialog()
            SelbeToProductDetailsEffect.ShowGenericErrorDialog -> dialogManager.showGenericErrorDialog()
            is SelbeToProductDetailsEffect.NavigateToProductDetails ->
                navigator.navigateToProductInfo(
                    personNumber = event.personNumber,
                    productDetails = event.productDetails,
                )
        }
    }

}
