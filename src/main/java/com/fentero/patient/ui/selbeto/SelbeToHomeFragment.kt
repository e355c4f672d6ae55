/*
 * Shows the SelbeTo home screen in Compose and turns its one-time effects into dialogs, navigation
 * to a category or product, or opening the FAQ link in a browser. onAttach injects the app bar
 * presenter, dialog manager and navigator through the activity's SelbeToComponent.
 * SelbeToHomeViewModel comes from ViewModelFactoryProvider instead of injected fields.
 * SelbeToHomeScreen sends intents to viewModel.handleIntent, and each new uiState is collected and
 * checked for a pending SelbeToEffect. onViewCreated then resets and titles the app bar.
 */
package com.fentero.patient.ui.selbeto

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.ui.host.AppBarPresenter
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import androidx.fragment.compose.content as composeView
import config.AppConfig
import dagger.Lazy
import app.lazy.Component
import app.lazy.ComponentLazy
import app.injection.SelbeToComponent
import javax.inject.Inject
import app.selbeto.SelbeToNavigator
import app.ui.theme.MobilePatientAndroidTheme as AppTheme
import app.ui.util.ViewModelFactoryProvider
import app.ui.util.openUrl

class SelbeToHomeFragment : Fragment() {

    /**
     * The host activity must implement Component.ComponentProvider, or the first access to this property
     * throws a ClassCastException.
     */
    private val activityViewModel: SelbeToComponent by ComponentLazy(SelbeToComponent::class) {
        requireActivity() as Component.ComponentProvider
    }

    /**
     * Scoped to this fragment's own viewModelStore, so the view model survives configuration
     * changes but not the fragment's removal. ViewModelFactoryProvider(this) supplies the factory,
     * and defaultViewModelCreationExtras supplies the creation extras.
     */
    val viewModel: SelbeToHomeViewModel by ViewModelLazy(
        SelbeToHomeViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras },
    )

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var navigator: SelbeToNavigator

    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Fills the @Inject fields before super.onAttach. This is also where the host activity is
        // first cast to Component.ComponentProvider.
        activityViewModel.injectSelbeToHomeFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return composeView {

            // Each new state recomposes this block and reruns the effect check below, which relies
            // on getAndConsume() yielding a given effect once.
            val uiState by viewModel.uiState.collectAsState()

            AppTheme {
                Surface(color = MaterialTheme.colors.background) {
                    SelbeToHomeScreen(
                        viewState = uiState,
                        onIntent = viewModel::handleIntent,
                    )
                }
            }

            // Side Effects
            (uiState.consumableEvent.getAndConsume() as? SelbeToEffect)?.let { event ->
                onEvent(event)
            }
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
     * Unlike the category screen, this calls reset() before refresh() and does not call
     * showNavigation().
     */
    private fun setupAppBar() {
        appBar.reset()
        appBar.refresh()
        appBar.setTitle(getString(R.string.over_the_counter_title))
        appBar.restoreState()
    }

    fun onEvent(event: SelbeToEffect) {
        when (event) {
            // Both dialog calls pass this fragment to dialogManager, unlike the category screen's
            // no-argument calls.
            SelbeToEffect.ShowGenericFailureDialog -> dialogManager.showGenericErrorDialog(this)
            SelbeToEffect.ShowNetworkUnavailableDialog -> dialogManager.showNetworkErrorDialog(this)
            is SelbeToEffect.NavigateToCategoryDetails ->
                navigator.navigateToCategoryDetails(
                    personNumber = event.personNumber,
                    categoryDetails = event.category,
                )

            is SelbeToEffect.NavigateToProductDetails ->
                navigator.navigateToProductDetails(
                    personNumber = event.personNumber,
                    productDetails = event.productDetails,
                )
            // activity is null once the fragment is detached; in that case the safe call skips
            // opening the link and shows no error.
            SelbeToEffect.OpenFrequentlyAskedQuestionsLink -> {
                activity?.openUrl(AppConfig.OVER_THE_COUNTER_FAQ.url)
            }
        }
    }
}
