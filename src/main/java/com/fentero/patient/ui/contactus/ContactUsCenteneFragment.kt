/*
 * Shows a Compose contact screen whose taps dial a phone number, go to the default home screen or
 * open the member ID card. Dependencies are injected in onAttach, the layout is the Compose
 * content set up in onCreateView, and the app bar is set up in onViewCreated. Content collects the
 * view model's state flow and draws ContactUsCenteneScreen with taps routed to onIntent. After
 * each draw it takes the state's pending event and passes it to handleEvent, so every action goes
 * from the view model into state and back to this fragment.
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
import androidx.navigation.fragment.findNavController
import adobe.analytics.AnalyticsTracker
import app.navigation4.Navigator2
import app.ui.host.AppBarPresenter
import androidx.fragment.compose.content as composeContent
import dagger.Lazy
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import app.util.dialPhone
import contactus.ContactUsCenteneViewState
import javax.inject.Inject
import com.weltenia.medcopharmacy.R

class ContactUsCenteneFragment : Fragment() {
    /**
     * Resolves the lazy presenter on each read, so it can be used only after injection in onAttach
     * has filled lazyAppBarHelper.
     */
    val appBar: AppBarPresenter get() = lazyAppBarHelper.get()
    @Inject lateinit var navigator: Navigator2
    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject lateinit var telemetry: AnalyticsTracker

    /**
     * The factory from ViewModelFactoryProvider builds the view model, which lives as long as this
     * fragment's view-model scope.
     */
    private val viewModel: ContactUsCenteneViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback reads them.
        FragmentHelper.getActivityPresenter(this)?.injectContactUsCenteneFragment(this)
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
        // The app bar is shown, collapsed, titled and prepared for animation once the view exists.
        setupAppBar()
    }

    @Composable
    private fun Content() {
        // Reading this State inside the composable makes Content recompose each time the view
        // model's flow emits.
        val state = viewModel.state.collectAsState()
        MobilePatientAndroidTheme { Scaffold(state = state) }
        // The cast relies on ContactUsCenteneViewModel putting only ContactUsCenteneEvent values
        // into consumableEvent.
        state.readState().consumableEvent.getAndConsume()?.let {
            handleEvent(event = it as ContactUsCenteneEvent)
        }
    }

    @Composable
    private fun Scaffold(state: State<ContactUsCenteneViewState>) {
        Surface(color = MaterialTheme.colors.background) {
            Body(state = state)
        }
    }

    @Composable
    private fun Body(state: State<ContactUsCenteneViewState>) {
        ContactUsCenteneScreen(
            viewState = state.readState(),
            onIntent = viewModel::onIntent,
        )
    }

    /**
     * Reads State.value, so a composable that calls it recomposes when the value changes.
     */
    private fun State<ContactUsCenteneViewState>.readState() = value
    private fun setupAppBar() {
        appBar.showNavigation()
        appBar.collapse()
        val title = getString(R.string.contact_us_title)
        appBar.setTitle(title)
        appBar.prepareAnimation()
    }

    /**
     * Dialing needs the host activity and is skipped while the fragment has none. NavigateBack
     * goes to the navigator's home default rather than popping the back stack.
     */
    fun handleEvent(event: ContactUsCenteneEvent) {
        when (event) {
            is ContactUsCenteneEvent.DialPhone -> activity?.run { this.dialPhone(event.phone) }
            ContactUsCenteneEvent.NavigateBack -> navigator.navigateToHomeDefault()
            ContactUsCenteneEvent.NavigateToMemberIdCard -> findNavController().navigate(R.id.toMemberIdCard)
        }
    }
}
