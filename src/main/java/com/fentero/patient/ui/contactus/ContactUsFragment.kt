/*
 * Shows the plain contact screen, whose only action is dialing a phone number. As in the Centene
 * variant, injection happens in onAttach, Compose content is built in onCreateView and the app bar
 * is set in onViewCreated. Content collects the view model's state, puts in a formatted default
 * support number when the state has none, draws ContactUsScreen with taps sent to handleIntent,
 * and then handles any pending event.
 */
package com.fentero.patient.ui.contactus

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.phone.PhoneNumberFormatter
import app.ui.host.AppBarPresenter
import androidx.fragment.compose.content as composeContent
import dagger.Lazy
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import app.util.dialPhone
import contactus.ContactUsViewState
import javax.inject.Inject
import com.weltenia.medcopharmacy.R

class ContactUsFragment : Fragment() {
    val appBar: AppBarPresenter get() = lazyAppBarHelper.get()
    /**
     * The only injected member; the view model comes from ViewModelFactoryProvider.
     */
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    private val viewModel: ContactUsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    override fun onAttach(context: Context) {
        // Must run before anything reads appBar, which depends on the lazy presenter injected
        // here.
        FragmentHelper.getActivityPresenter(this)?.injectContactUsFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = composeContent { Content() }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
    }

    @Composable
    private fun Content() {
        // Recomposes Content on each emission of the view model's state flow.
        val state = viewModel.state.collectAsState()

        // Fall back to the default support number when none is set
        if (state.readState().phoneNumber.isBlank()) {
            // Writes straight into the current state object rather than through the view model. A
            // blank or whitespace-only number such as "  " is replaced, on whichever recomposition
            // sees it blank.
            state.readState().phoneNumber = PhoneNumberFormatter.formatNumber(
                requireContext().getString(R.string.contact_us_default_number),
            )
        }
        MobilePatientAndroidTheme { Scaffold(state = state) }

        // Runs after the screen is drawn, so the event is read from the same state the screen
        // showed.
        handleState(state.readState())
    }

    @Composable
    private fun Scaffold(state: State<ContactUsViewState>) {
        Surface(color = MaterialTheme.colors.background) {
            Body(state = state)
        }
    }

    @Composable
    private fun Body(state: State<ContactUsViewState>) {
        ContactUsScreen(
            viewState = state.readState(),
            onIntent = viewModel::handleIntent,
        )
    }

    private fun State<ContactUsViewState>.readState() = value
    private fun setupAppBar() {
        appBar.showNavigation()
        appBar.collapse()
        val title = getString(R.string.contact_us_title)
        appBar.setTitle(title)
        appBar.prepareAnimation()
    }

    /**
     * Takes the pending event from the state. Only DialPhone triggers an action, using the host
     * activity when there is one.
     */
    fun handleState(viewState: ContactUsViewState) {
        when (val event = viewState.consumableEvent.getAndConsume()) {
            is ContactUsViewEvent.DialPhone -> activity?.run { this.dialPhone(event.phone) }

            // No pending event, so nothing happens on this recomposition.
            null -> {}
        }
    }
}
