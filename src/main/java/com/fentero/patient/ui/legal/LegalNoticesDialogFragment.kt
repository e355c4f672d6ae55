package com.fentero.patient.ui.legal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.fentero.patient.ui.dialog.DialogManager
import app.legal.LegalNoticesViewState
import ui.dialogs.BaseDialogFragment
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import javax.inject.Inject
import app.ui.theme.MobilePatientAndroidTheme

/**
 * Dialog fragment for displaying legal notices: the non-discrimination and language
 * assistance notice, the privacy policy and the terms of use. This fragment uses Jetpack
 * Compose UI components hosted in a ComposeView within the traditional DialogFragment
 * architecture.
 */
class LegalNoticesDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var dialogManager: DialogManager

    private val viewModel: LegalViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    /**
     * Called when the fragment is first attached to its context.
     * Injects the LegalNoticesDialogFragment dependencies.
     */
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so dialogManager is set before any later callback
        // can reach handleEvent. If getActivityPresenter returns null, injection is skipped and
        // the first dialogManager access throws UninitializedPropertyAccessException.
        FragmentHelper.getActivityPresenter(this)
            ?.injectLegalNoticesDialogFragment(this)
        super.onAttach(context)
    }

    /**
     * Creates the view hierarchy for this fragment.
     *
     * Uses ComposeView to host the Compose UI within the traditional fragment architecture.
     * The ComposeView is configured to dispose of the composition when the fragment's
     * lifecycle is destroyed.
     *
     * @param inflater The LayoutInflater used to inflate views
     * @param container The parent view that this fragment's UI should attach to
     * @param savedInstanceState Restored state from a prior saved instance
     * @return The View for the fragment's UI
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = ComposeView(requireContext())
        // The composition is tied to the fragment's own lifecycle, not the view lifecycle, so it
        // is disposed only when the fragment is destroyed.
        view.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle)
        )

        view.setContent {
            NoticesScreen()
        }
        return view
    }

    /**
     * Main composable function that renders the legal notices UI.
     * Handles the theme wrapper and state collection.
     */
    @Composable
    private fun NoticesScreen() {
        val state = viewModel.getState().collectAsState()
        MobilePatientAndroidTheme {
            ScaffoldContent()
        }
        // Reading state.value here makes NoticesScreen recompose on each new state, and this line
        // runs on every recomposition. The ?.let acts only when getAndConsume() hands back an event;
        // a null result does nothing.
        unwrapState(state).consumableEvent.getAndConsume()?.let { event ->
            handleEvent(event as LegalDialogEvent)
        }
    }

    /**
     * Wraps the dialog content in a Material Surface for proper theming.
     */
    @Composable
    private fun ScaffoldContent() {
        Surface {
            DialogBody()
        }
    }

    /**
     * The main dialog body containing all UI elements.
     * Connects the UI to the ViewModel through intent dispatching.
     */
    @Composable
    private fun DialogBody() {
        LegalNoticesDialog(
            onIntent = viewModel::dispatch,
            onCloseClick = { dismiss() })
    }

    /**
     * Reads the current value of the collected state.
     */
    private fun unwrapState(state: State<LegalNoticesViewState>) =
        state.value

    /**
     * Handles one-time events from the ViewModel.
     * Navigates to the appropriate dialog based on user selection.
     */
    private fun handleEvent(event: LegalDialogEvent) {
        // Each event maps to exactly one dialogManager call, and this fragment stays open
        // underneath.
        when (event) {
            is LegalDialogEvent.OpenNonDiscriminationDialog -> dialogManager.showDialog(parentFragmentManager, NonDiscriminationDialogFragment())
            is LegalDialogEvent.OpenPrivacyPolicyDialog -> dialogManager.openPrivacyPolicyDialog()
            is LegalDialogEvent.OpenTermsOfUseDialog -> dialogManager.openTermsOfUseDialog()
        }
    }
}
