/*
 * Hosts the prior authorization details screen as a Compose view inside a Fragment. Dependencies
 * are injected on attach, the view model's state flow drives PriorAuthorizationDetailsScreen, and
 * user intents go back through the view model's actionHandler. One-off effects from the view
 * model's events stream become navigator calls, and the app bar is configured once the view
 * exists.
 */
package com.fentero.patient.ui.priorauthorization.main

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.navigation4.Navigator2
import app.pridevan.details.PriorAuthorizationDetailsViewState
import dagger.Lazy
import androidx.fragment.compose.content
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import app.ui.host.AppBarPresenter
import app.ui.theme.MobilePatientAndroidTheme
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import javax.inject.Inject
import kotlinx.coroutines.launch

class PriorAuthorizationDetailsFragment : Fragment() {

    /**
     * Wrapped in Lazy so the presenter is created only on first access through appBar.
     */
    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var dialog: DialogManager

    private val viewModel: PriorAuthorizationViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider(this)
    )

    /**
     * Dagger Lazy returns the same instance on every get, so repeated reads here share one
     * presenter.
     */
    val appBar: AppBarPresenter get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set ahead of later
        // lifecycle callbacks; if no activity presenter is found, nothing is injected and the
        // first field access throws.
        FragmentHelper.getActivityPresenter(this)?.injectPriorAuthorizationDetailsFragment(this)
        super.onAttach(context)
    }

    @Composable
    fun screenContent() {
        // collectAsState makes this composable recompose whenever the view model emits a new
        // state.
        val state = viewModel.state.collectAsState()
        val events = viewModel.events

        // Navigate in response to one-off effects emitted by the view model
        LaunchedEffect(events) {
            launch {
                viewModel.events.collect { event ->
                    when (event) {
                        PriorAuthorizationEffect.CallCustomerService -> {
                            navigator.navigateToDrugPricing()
                        }
                        is PriorAuthorizationEffect.OpenCaseDetails -> {
                            navigator.navigateToPrideVanDetails(event.caseDetails)
                        }
                    }
                }
            }
        }

        MobilePatientAndroidTheme {
            // Passing the getter instead of the value defers the state read into bodyContent.
            bodyContent(state::value)
        }
    }

    @Composable
    private fun bodyContent(state: () -> PriorAuthorizationDetailsViewState) {
        PriorAuthorizationDetailsScreen(
            viewState = state(),
            onIntent = viewModel.actionHandler
        )
    }


    /**
     * Runs from onViewCreated, so navigation, title, animation and the cleared menu are reapplied
     * each time the view is recreated.
     */
    private fun setupAppBar() {
        appBar.showNavigation()
        appBar.setTitle(getString(R.string.prior_auth_title))
        appBar.prepareAnimation()
        appBar.clearMenu()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content { this.screenContent() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
    }
}
