/*
 * Shows the preferred-name screen read-only, drawing PreferredNameViewModel state with
 * PreferredNameScreen. Every onResume sends CheckEditPermission, and when the resulting state
 * holds a ShowEditButton action, the app bar gets an Edit button, its navigation is hidden and its
 * navigation listener is set. The app bar is configured in onViewCreated, and initialize is called
 * on it in onDestroyView.
 */
package com.fentero.patient.ui.settings.preferredName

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
import dagger.Lazy
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import javax.inject.Inject
import app.navigation4.Navigator2
import app.ui.theme.MobilePatientAndroidTheme

class PreferredNameFragment : Fragment() {

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    private val appBarPresenter: AppBarPresenter
        get() = lazyAppBarHelper.get()

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectPreferredNameFragment(this)
        super.onAttach(context)
    }
    /**
     * The delegate is lazy, so even though it is declared after onAttach, the view model is first
     * created in onCreateView or onResume.
     */
    private val viewModel: PreferredNameViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        val viewState by viewModel.state.collectAsState()
        MobilePatientAndroidTheme {
            PreferredNameScreen(viewState = viewState)
        }
        handleConsumableEvent(viewState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // initialize is called on the shared presenter after this view goes, because
        // showEditButton changed its button, navigation visibility and listener.
        appBarPresenter.initialize()

    }
    override fun onResume() {
        super.onResume()
        // This runs on every resume, including a return from another screen, so edit permission is
        // checked again each time.
        viewModel.handleIntent(PreferredNameIntent.CheckEditPermission)


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpAppBar()
    }

    private fun setUpAppBar() {
        with(appBarPresenter) {
            showNavigation()
            clearMenu()
            setTitle(getString(R.string.preferred_identification_title))
            prepareAnimation()
        }
    }

    private fun handleConsumableEvent(viewState: PreferredNameViewState) {
        // getAndConsume yields each action once, so recomposing with the same state does not add
        // the button twice.
        when (viewState.consumableEvent.getAndConsume()) {

            is PreferredNameScreenAction.ShowEditButton -> {
                showEditButton()
            }

            null -> {}
        }
    }

    private fun showEditButton() {
        with(appBarPresenter) {
            setButton(getString(R.string.common_edit))
            hideNavigation()
            // The listener opens support options through the navigator.
            setNavigationListener {
                navigator.navigateToSupportOptions()
            }
        }
    }

}
