/*
 * Hosts the product details Compose screen inside a fragment. In onAttach the fragment pulls a
 * SelbeToComponent from the host activity and injects its own fields. The view model is built from
 * those injected repositories and the product details in the navigation arguments. Its state
 * drives the screen, and the screen's intents go back to the view model's onIntent. The app bar is
 * set up once the view exists.
 */
package com.fentero.patient.ui.selbeto

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import app.ui.host.AppBarPresenter
import cart2.CartRepository
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.data.selbeto.SelbeToRepository
import app.lazy.Component
import app.lazy.ComponentLazy
import app.injection.SelbeToComponent
import javax.inject.Inject
import app.selbeto.SelbeToNavigator
import app.selbeto.SelbeToProductDetailsFragmentArgs
import app.ui.theme.MobilePatientAndroidTheme
import app.analytics.CartActions
import app.common.SavedStateViewModelFactoryHolder

class SelbeToProductDetailsFragment : Fragment() {

    /**
     * Resolved on first access in onAttach; the host activity must implement Component.ComponentProvider or
     * the cast throws.
     */
    private val componentViewModel: SelbeToComponent by ComponentLazy(SelbeToComponent::class) {
        requireActivity() as Component.ComponentProvider
    }
    /**
     * The factory lambda reads lateinit injected fields, so the first access must come after
     * onAttach has run injection.
     */
    private val viewModel: SelbeToProductDetailsViewModel by viewModels { viewModelFactory }
    private val navArgs: SelbeToProductDetailsFragmentArgs by navArgs()

    @Inject
    lateinit var selbeToRepository: SelbeToRepository

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var selbeToTracking: CartActions

    @Inject
    lateinit var selbeToNavigator: SelbeToNavigator

    @Inject
    lateinit var cartRepository: CartRepository

    /**
     * Each read calls get on the Dagger Lazy, so the presenter is created on first use and the
     * same instance is returned afterwards.
     */
    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the @Inject fields are set before any later
        // callback or the view model factory reads them.
        componentViewModel.injectSelbeToProductDetailsFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        // The screen recomposes whenever the view model's state emits.
        val uiState by viewModel.state.collectAsState()
        MobilePatientAndroidTheme {
            ProductDetailsScreen(
                viewState = uiState,
                onIntent = viewModel::onIntent
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
    }

    /**
     * The title is set after clearMenu, and prepareAnimation is the last call.
     */
    private fun setupAppBar() {
        appBar.showNavigation()
        appBar.clearMenu()
        appBar.setTitle(getString(R.string.over_the_counter_products_title))
        appBar.prepareAnimation()
    }

    /**
     * The getter builds a new factory on each read, but viewModels asks for it only when the view
     * model must be created.
     */
    private val viewModelFactory: ViewModelProvider.Factory
        get() = SavedStateViewModelFactoryHolder(
            SelbeToProductDetailsViewModel.Factory(
                cartRepository = cartRepository,
                selbeToRepository = selbeToRepository,
                selbeToProductDetails = navArgs.productDetails,
                selbeToTracking = selbeToTracking
            )
        )
}
