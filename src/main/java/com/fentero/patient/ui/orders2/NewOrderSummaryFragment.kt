/*
 * Shows an order summary as a Compose screen inside a fragment. Dependencies are injected through
 * the activity presenter in onAttach. The view model is built from those dependencies and from the
 * orderSummary navigation argument. The composed view collects the view model's state and redraws
 * the summary on each new value. After the view exists, onViewCreated sets the shared app bar's
 * title and navigation. Injection must finish before the view model is first read, because its
 * factory reads the injected lateinit fields.
 */
package com.fentero.patient.ui.orders2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.analytics.FeatureFlags
import app.analytics.SessionAnalytics
import app.navigation4.Navigator2 as Navigator
import app.orders.OrderRepository
import app.ui.host.AppBarPresenter
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.getActivityPresenter
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import javax.inject.Inject
import orders.NewOrderSummaryFragmentArgs
import orders.OrderSummaryScreen

class NewOrderSummaryFragment: Fragment() {

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var dialogs: DialogManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var ordersTracking: SessionAnalytics

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var appFeatureFlags: FeatureFlags

    private val navArgs: NewOrderSummaryFragmentArgs by navArgs()

    /**
     * The factory lambda runs only when no OrdersViewModel exists yet for this fragment. A model
     * the fragment already holds is reused as it is, without reading navArgs again.
     */
    private val viewModel by viewModels<OrdersViewModel> {
        OrdersViewModel.OrdersViewModelFactory(
            ordersTracking = ordersTracking,
            orderRepository = orderRepository,
            orderSummary = navArgs.orderSummary,
            appFeatureFlags = appFeatureFlags
        )
    }
    /**
     * The getter calls get() on each access, so the app bar presenter is only resolved once the
     * toolbar is first set up.
     */
    private val toolbar get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. If no activity presenter is found, nothing is
        // injected, and the first read of any lateinit field throws.
        getActivityPresenter()?.injectNewOrderSummaryFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // collectAsState recomposes the screen each time the view model emits a new
                // summary state.
                val summaryState by viewModel.state.collectAsState()
                MobilePatientAndroidTheme {
                    Surface(color = MaterialTheme.colors.background) {
                        OrderSummaryScreen(viewState = summaryState)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
    }

    /**
     * Clears menu items on the shared app bar before setting this screen's title.
     */
    private fun setupToolbar() = with(toolbar) {
        showNavigation()
        clearMenu()
        setTitle(getString(R.string.order_summary_title))
        prepareAnimation()
    }

}
