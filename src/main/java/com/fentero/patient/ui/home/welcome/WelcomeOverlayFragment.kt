/*
 * Shows the welcome overlay as a bottom-sheet dialog whose body is a Compose screen. Taps go from
 * the screen to the view model, which puts a one-shot event into its state. The composition here
 * consumes that event and either opens account settings or just closes. Every close goes through
 * dismissWithResult, which posts an empty bundle under WELCOME_OVERLAY_DISMISSED_KEY to the parent
 * fragment manager and then dismisses.
 */
package com.fentero.patient.ui.home.welcome

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import app.navigation4.Navigator2 as Navigator
import app.ui.theme.MobilePatientAndroidTheme

class WelcomeOverlayFragment: BottomSheetDialogFragment() {

    private val viewModel: WelcomeOverlayViewModel by viewModels(factoryProducer = ViewModelFactoryProvider(this))

    /**
     * Set in onAttach by the activity presenter; if no presenter is found it stays unset, and
     * reading it for a settings event throws.
     */
    lateinit var navigator: Navigator

    companion object {
        const val WELCOME_OVERLAY_DISMISSED_KEY = "WELCOME_OVERLAY_DISMISSED_KEY"
    }

    override fun onAttach(context: Context) {
        FragmentHelper.getActivityPresenter(this)?.injectWelcomeOverlayFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = ComposeView(requireContext()).apply {
        // Disposal follows the fragment view's lifecycle, so state collection ends when the view
        // is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            val state by viewModel.state.collectAsState()

            MobilePatientAndroidTheme {
                WelcomeOverlayScreen(
                    onIntent = viewModel::onIntent,
                )
            }

            // getAndConsume() yields each event once, so later recompositions with the same state do not
            // navigate or dismiss again.
            state.consumableEvent.getAndConsume()?.let { handleEvent(it as WelcomeOverlayEvent) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show the whole sheet content as soon as the dialog appears
        dialog?.setOnShowListener { di ->
            val parentView = view.height
            val dialog = di as BottomSheetDialog
            dialog.behavior.peekHeight = parentView
        }
    }

    private fun handleEvent(event: WelcomeOverlayEvent) = when (event) {
        is WelcomeOverlayEvent.NavigateToSettings -> {
            // Navigation is requested before dismissing, and both event paths post the same
            // result.
            navigator.navigateToAccountSettings()
            dismissWithResult()
        }

        is WelcomeOverlayEvent.DismissOverlay -> { dismissWithResult() }
        else -> Unit
    }

    private fun dismissWithResult() {
        val resultBundle = Bundle()
        parentFragmentManager.setFragmentResult(WELCOME_OVERLAY_DISMISSED_KEY, resultBundle)
        dismiss()
    }
}
