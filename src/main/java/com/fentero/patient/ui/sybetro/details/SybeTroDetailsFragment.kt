/*
 * Shows the card details screen as Compose content inside a fragment. Fields are injected in
 * onAttach through the activity presenter, and the view model comes from the shared factory
 * provider. onCreateView collects the view model's nullable state flow, so SybeTroDetailsScreen is
 * drawn only once a value exists. After the view exists, onViewCreated titles and resets the
 * shared app bar.
 */
package com.fentero.patient.ui.sybetro.details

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
import app.ui.host.AppBarPresenter
import com.weltenia.medcopharmacy.R
import ui.sybetro.details.SybeTroDetailsScreen
import ui.sybetro.details.SybeTroDetailsViewModel
import javax.inject.Inject
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import dagger.Lazy

class SybeTroDetailsFragment : Fragment() {

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    /**
     * Created lazily on first access and scoped to this fragment, so the same instance and its
     * state survive configuration changes.
     */
    val viewModel: SybeTroDetailsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(
            fragment = this
        )?.injectSybeTroDetailsFragment(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        val state by viewModel.state.collectAsState()
        // Nothing is shown until the details state is available
        state?.let { detailsState ->
            MobilePatientAndroidTheme {
                SybeTroDetailsScreen(
                    state = detailsState
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAppBar()
    }

    /**
     * Runs on every view creation, so returning from the back stack restores this title and clears
     * any menu left by another screen.
     */
    private fun configureAppBar() {
        appBar.showNavigation()
        appBar.setTitle(getString(R.string.digitalID_card_details_title))
        appBar.prepareAnimation()
        appBar.clearMenu()
    }

    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()
}
