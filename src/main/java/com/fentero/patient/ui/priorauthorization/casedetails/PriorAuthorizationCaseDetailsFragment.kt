/*
 * Displays prior-authorization case details in Compose, driven by a view model that exposes a
 * state flow and a flow of one-off effects. The fragment collects the state for rendering and
 * passes screen intents back to the view model. It turns each effect into navigation, an error
 * dialog or a share chooser for a downloaded PDF. Case data arrives as a parcelable argument and
 * is pushed into the view model once composition starts; if it is missing, an error dialog is
 * shown instead. Dependencies are injected in onAttach, so they are set before any view code reads
 * them.
 */
package com.fentero.patient.ui.priorauthorization.casedetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.host.AppBarPresenter
import bundlehelper.getParcelableCompat
import androidx.fragment.compose.content as composeContent
import dagger.Lazy
import app.navigation4.Navigator2
import app.ui.theme.LocalAppDimens
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import com.fentero.patient.ui.dialog.DialogManager
import pridevan.casedetails.contract.PrideVanEffect
import pridevan.casedetails.contract.PrideVanIntent
import com.fentero.patient.ui.priorauthorization.casedetails.data.PriorAuthorizationCaseDetailsUIData
import com.weltenia.medcopharmacy.R
import kotlinx.coroutines.launch
import java.io.File
import pridevan.casedetails.PrideVanCaseDetailsViewModel
import pridevan.casedetails.PriorAuthorizationCaseDetailsScreen

class PriorAuthorizationCaseDetailsFragment : Fragment() {

    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    val appBarViewModel: AppBarPresenter
        get() = lazyAppBarHelper.get() as AppBarPresenter

    /**
     * Created lazily on first access by the factory from ViewModelFactoryProvider and scoped to
     * this fragment, so it outlives configuration changes.
     */
    val viewModel: PrideVanCaseDetailsViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))
    lateinit var navigator: Navigator2
    lateinit var dialogManager: DialogManager

    private fun setupAppBar() {
        appBarViewModel.showNavigation()
        appBarViewModel.setTitle(getString(R.string.prior_auth_title))
        appBarViewModel.prepareAnimation()
        appBarViewModel.clearMenu()
    }

    /**
     * Wraps the PDF as a content URI under the fixed FileProvider authority and grants the
     * receiving app read access through the flag. getUriForFile throws IllegalArgumentException if
     * the file lies outside the provider's configured paths.
     */
    private fun launchShareIntent(pdf: File) {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(
                Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(
                    requireContext(),
                    "com.fentero.patient.file_provider",
                    pdf
                )
            )
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            type = "application/pdf"
        }
        // A null chooser title leaves the system's default heading.
        startActivity(Intent.createChooser(intent, null))
    }

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)
            ?.injectPriorAuthorizationCaseDetailsFragment(this)

        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeContent {
            // Recomposes the screen each time the view model's state flow emits.
            val uiState by viewModel.state.collectAsState()

            val effects = viewModel.effects
            // Keyed on the effects object, so the block restarts only for a different flow. It is
            // cancelled when the composition leaves, and it runs again whenever the view is
            // recreated.
            LaunchedEffect(effects) {
                // Runs apart from the argument handling below, so an effects flow that never
                // completes does not stop the case data from being sent.
                launch {
                    viewModel.effects.collect { effect ->
                        when (effect) {
                            // Back always returns to drug pricing, and Retry shows the error
                            // dialog without arguments.
                            PrideVanEffect.Back -> navigator.navigateToDrugPricing()
                            PrideVanEffect.Retry -> dialogManager.showErrorDialog()
                            is PrideVanEffect.DocumentDownloaded -> launchShareIntent(effect.file)
                        }
                    }
                }

                launch {
                    // The key must match the one the caller used when building the arguments; a
                    // mismatch leads to the error-dialog branch.
                    val uiData = arguments?.getParcelableCompat(
                        "com.fentero.patient.ui.priorauthorization.case_details.UI_DATA",
                        PriorAuthorizationCaseDetailsUIData::class.java,
                    )

                    // Data is sent again each time this effect restarts, for example after the
                    // view is recreated. Null arguments or a missing value under the key fall
                    // through to the dialog.
                    uiData?.let {
                        viewModel.handleIntent(PrideVanIntent.UpdateCaseDetails(it))
                    } ?: run {
                        dialogManager.showErrorDialog(this@PriorAuthorizationCaseDetailsFragment)
                    }
                }
            }

            MobilePatientAndroidTheme {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // User actions from the screen go straight to handleIntent, closing the loop
                    // with the state and effects collected above.
                    PriorAuthorizationCaseDetailsScreen(
                        uiState = uiState,
                        modifier = Modifier
                            .fillMaxSize()
                            .wrapContentHeight()
                            .background(MaterialTheme.colorScheme.background)
                            .padding(LocalAppDimens.current.contentPadding),
                        onIntent = viewModel::handleIntent
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Done here rather than in onAttach, so the app bar is set up only once a view exists.
        setupAppBar()
    }
}
