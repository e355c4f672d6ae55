/*
 * Hosts the digital ID contact screen in a Compose view. The activity presenter injects the app
 * bar helper in onAttach. The view model's state flow drives the screen composable, and clicks
 * travel back to the view model as intents. A one-shot dial event carried in that state is turned
 * into a phone call through the fragment's context.
 */
package com.fentero.patient.ui.sybetro.contactus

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
import app.digitalid.contactus.DigitalIdContactUsViewState
import javax.inject.Inject
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.ViewModelFactoryProvider
import app.ui.util.getActivityPresenter
import app.util.dialPhone

class DigitalIdContactUsFragment : Fragment() {

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    val viewModel: DigitalIdContactUsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    override fun onAttach(context: Context) {
        // Injection must happen before onViewCreated reads lazyAppBarHelper; if
        // getActivityPresenter() returns null nothing is injected and the lateinit field throws
        // when appBar is first read.
        getActivityPresenter()?.injectDigitalIdContactUsFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return content {
            // Collecting here recomposes the content, and so reruns renderViewState, whenever the
            // view model emits a new state.
            val viewState by viewModel.viewState.collectAsState()

            MobilePatientAndroidTheme {
                DigitalIdContactUsScreen(
                    viewState = viewState,
                    onIntent = viewModel::onIntent
                )
            }

            // This runs on every recomposition, so a dial happens only when getAndConsume() returns a
            // non-null event.
            renderViewState(viewState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()
    }

    /**
     * Goes through the Lazy on each access, so the helper is only created when setupAppBar first
     * needs it.
     */
    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    private fun setupAppBar() {
        appBar.showNavigation()
        appBar.setTitle(getString(R.string.digitalID_main_screen_contact_us_link_text))
        appBar.prepareAnimation()
        appBar.clearMenu()
    }

    fun renderViewState(viewState: DigitalIdContactUsViewState) {
        viewState.consumableEvent.getAndConsume()?.let { event ->
            when (event) {
                is DigitalIdContactUsEvent.DialPhone -> {
                    dialPhone(event.phoneNumber)
                }
            }
        }
    }

    fun dialPhone(phoneNumber: String?) {
        // A null number is passed on as an empty string rather than skipped.
        requireContext().dialPhone(phoneNumber ?: "")
    }
}
