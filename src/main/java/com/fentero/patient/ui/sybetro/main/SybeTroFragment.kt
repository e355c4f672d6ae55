/*
 * Hosts the ID card screen and turns the view model's one-shot effects into Android actions.
 * onAttach injects the app bar presenter and navigator, then asks the view model to fetch card
 * data. The Compose content renders SybeTroScreen, sends user actions back through
 * viewModel::onIntent and passes each collected state to handleViewState. That method takes the
 * pending effect out of the state and maps it to a message, a PDF share chooser or a navigator
 * call.
 */
package com.fentero.patient.ui.sybetro.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import app.ui.host.AppBarPresenter
import com.weltenia.medcopharmacy.R
import java.io.File
import javax.inject.Inject
import app.navigation4.Navigator2
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import util.addToGooglePay
import dagger.Lazy

class SybeTroFragment : Fragment() {

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator2

    val viewModel: SybeTroViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(
            fragment = this
        )?.injectSybeTroFragment(this)

        // Sent on each attach, so a new fragment instance after a configuration change asks the
        // surviving view model to fetch again.
        viewModel.onIntent(intent = SybeTroIntent.FetchIdCardData)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = content {
        val viewState by viewModel.state.collectAsState()

        MobilePatientAndroidTheme {
            // Remembered inside composition, so the scroll position survives recomposition when a
            // new state arrives.
            val scrollState = rememberScrollState()
            val modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scrollState)
            SybeTroScreen(
                modifier = modifier,
                viewState = viewState,
                onIntent = viewModel::onIntent
            )
        }
        // Called during composition; the effect is consumed when read, so each one is handled once.
        handleViewState(viewState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureAppBar()
    }

    fun handleViewState(viewState: SybeTroState) {
        // A null result means there is no effect or it was already taken, so nothing happens for
        // that state.
        val viewEffect = viewState.effect.getAndConsume() ?: return
        when (viewEffect) {
            is SybeTroEffect.ShowMessage -> activity?.addToGooglePay(viewEffect.message)
            is SybeTroEffect.ShowFile -> {
                shareFile(viewEffect.file)
            }

            SybeTroEffect.NavigateContactUs -> {
                navigator.navigateToTransferRequests()
            }

            SybeTroEffect.NavigateDetails -> {
                navigator.navigateToPrescriptionList()
            }

            SybeTroEffect.NavigateDependents -> {
                navigator.navigateToSavedPayments()
            }

            SybeTroEffect.ShowLegacyDisplay -> navigator.navigateToMedicationSchedule()
        }
    }

    private fun configureAppBar() {
        appBar.showNavigation()
        appBar.setTitle(getString(R.string.member_id_card_card_title))
        appBar.prepareAnimation()
        // Unlike the dependents and details screens, this collapses the bar and leaves its menu
        // untouched.
        appBar.collapse()
    }

    // Opens a chooser to share the PDF, granting read access to its content URI
    fun shareFile(pdf: File) {
        val intent = Intent()
        intent.apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.fentero.patient.file_provider",
                    pdf
                )
            )
            // Assignment replaces all flags, leaving only the read grant, so the receiving app can
            // open the URI without write access.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "application/pdf"
        }
        // Wrapping the intent in a chooser makes the system ask each time rather than reuse a
        // default share target; the null title leaves the system's default heading.
        startActivity(
            Intent.createChooser(
                intent,
                null
            )
        )
    }

    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    companion object
}
