/*
 * Shows the order list as a Compose screen whose user actions go back to the view model as
 * intents. Dependencies are injected in onAttach, and the view model comes from a shared factory
 * provider. On each composition the current UI state is rendered and any pending one-off event is
 * taken and handled, which can navigate to the order return flow. When the invoiceNumber
 * navigation argument is not blank, onViewCreated sends a search intent. The app bar is set up
 * after that.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.navigation4.Navigator2 as Navigator
import app.ui.host.AppBarPresenter
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.ViewModelFactoryProvider
import app.ui.util.getActivityPresenter
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import javax.inject.Inject
import orders.NewOrdersListFragmentArgs

class NewOrdersListFragment : Fragment() {

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var dialogs: DialogManager

    @Inject
    lateinit var navigator: Navigator

    /**
     * ViewModelFactoryProvider(this) supplies the factory, so this file does not show how
     * OrdersViewModel2 gets its dependencies.
     */
    private val viewModel by viewModels<OrdersViewModel2>(factoryProducer = ViewModelFactoryProvider(this))
    private val navArgs: NewOrdersListFragmentArgs by navArgs()
    private val toolbar get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        getActivityPresenter()?.injectNewOrdersListFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val listState by viewModel.uiState.collectAsState()
                MobilePatientAndroidTheme {
                    Surface(color = MaterialTheme.colors.background) {
                        val oviewModel = viewModel
                        // remember keyed on the view model gives the screen the same handleIntent
                        // reference across recompositions. A new reference is made only if the
                        // view model instance changes.
                        val onIntent = remember(oviewModel) { oviewModel::handleIntent }
                        NewOrdersListScreen(
                            viewState = listState,
                            onIntent = onIntent
                        )
                    }
                }
                // The event is read inside composition, after the screen content. It is handled
                // only when getAndConsume returns non-null. The cast throws if the event is not an
                // OrdersEvent.
                listState.consumableEvent.getAndConsume()?.let { event ->
                    handleEvent(event as OrdersEvent)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty or whitespace-only invoice number skips the search. Any other value sends a
        // SearchQuery each time the view is created, including when it is recreated.
        if (navArgs.invoiceNumber.isNotBlank()) {
            viewModel.handleIntent(OrdersIntent.SearchQuery(navArgs.invoiceNumber))
        }
        setupToolbar()
    }

    private fun setupToolbar() = with(toolbar) {
        collapse()
        showNavigation()
        setTitle(getString(R.string.order_list_title))
        prepareAnimation()
    }

    private fun handleEvent(event: OrdersEvent) {
        when (event) {
            is OrdersEvent.IdCardTab -> {
                // The order details carried by the IdCardTab event are passed straight to the
                // navigator.
                navigator.navigateToOrderReturn(event.orderDetails)
            }
        }
    }

}
