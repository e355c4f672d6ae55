/*
 * Shows a dialog whose content is a Compose screen driven by
 * PushNotificationsInstructionsViewModel. User actions go to the view model as intents, and its
 * state is collected so any pending event is acted on after each composition. An
 * OpenNotificationSettings event opens the system notification settings for this app, and a
 * canceled return from that screen is sent back as NotificationSettingsClosed. The screen's done
 * callback is passed on to a parent fragment that implements Listener.
 */
package com.fentero.patient.ui.settings.pushnotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.ViewModelLazy
import ui.dialogs.BaseDialogFragment
import injection.Injector
import app.ui.util.ViewModelFactoryProvider
import notifications.PushNotificationsInstructionsEvent
import notifications.PushNotificationsInstructionsState
import notifications.PushNotificationsInstructionsViewModel
import app.ui.theme.AppTheme
import app.common.ViewModelFactory

class PushNotificationsInstructionsFragment : BaseDialogFragment() {

    /**
     * Set by injection in onAttach; because it is lateinit, reading it before then, or after
     * injection was skipped, throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val viewModel by ViewModelLazy(
        PushNotificationsInstructionsViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider(this)
    )

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, which the Activity Result API requires before the fragment reaches STARTED.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            // Result code 0 means the settings screen was left with RESULT_CANCELED
            if (result.resultCode == 0) {
                viewModel.onIntent(PushNotificationsInstructionsIntent.NotificationSettingsClosed)
            }
        }

    companion object {

        val TAG = PushNotificationsInstructionsFragment::class.simpleName

        fun newInstance() = PushNotificationsInstructionsFragment()
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so injected fields are set before any later
        // lifecycle step; when componentOf returns null, injection is skipped silently.
        Injector
            .componentOf(this)
            ?.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, so a recreated
            // view gets a fresh composition instead of a leaked one.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val state by viewModel.state.collectAsState()
                AppTheme {
                    // The done callback reaches onDone only when the parent fragment implements
                    // Listener; with any other host, or none, it does nothing.
                    PushNotificationsInstructionsScreen(viewModel::onIntent) {
                        (parentFragment as? Listener)?.onDone()
                    }
                }
                // Runs on each recomposition with the current state; an event is acted on only
                // when getContentIfNotHandled yields non-null, otherwise nothing happens.
                state.handleState()
            }
        }

    interface Listener {

        fun onDone()
    }

    private fun PushNotificationsInstructionsState.handleState() =
        event.getContentIfNotHandled()?.let { when (it) {
                        is PushNotificationsInstructionsEvent.OpenNotificationSettings -> openNotificationSettings()
                        is PushNotificationsInstructionsEvent.Dismiss -> dismiss()
                    } }

    private fun openNotificationSettings() {
        val settingsIntent: Intent = Intent()
            .apply {
                action = Settings.ACTION_APP_NOTIFICATION_SETTINGS

                // Points the settings screen at this app's own package rather than the global
                // notification settings.
                putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
            }
        settingsLauncher.launch(settingsIntent)
    }
}
