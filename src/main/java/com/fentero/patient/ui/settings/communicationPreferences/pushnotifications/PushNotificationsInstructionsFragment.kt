/*
 * Hosts the push notification instructions dialog and links it to NotificationPreferencesViewModel
 * and to the system app notification settings. Dialog input goes straight to the view model's
 * handleIntent, while confirming the instructions is passed to the parent fragment when that
 * parent implements InstructionsListener. Navigation events in the view model's state are taken
 * once each in handleViewState. NavigateToDeviceSettings launches the settings screen, and a
 * cancelled return from it is reported back to the view model. Injection happens in onAttach,
 * before onCreateView first uses the view model.
 */
package com.fentero.patient.ui.settings.communicationPreferences.pushnotifications

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModelLazy
import model.NotificationPreferencesState
import app.ui.compose.composeView
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider
import app.common.ViewModelFactory
import ui.dialogs.BaseDialogFragment

class PushNotificationsInstructionsFragment : BaseDialogFragment() {
    /**
     * Set by injection in onAttach. Because it is lateinit, reading it before it is set throws.
     */
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model is scoped to this fragment's own viewModelStore, so it is a separate instance
     * from any NotificationPreferencesViewModel held by a parent or the activity.
     */
    private val viewModel: NotificationPreferencesViewModel by ViewModelLazy(
        NotificationPreferencesViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider(this),
        { defaultViewModelCreationExtras }
    )

    // A cancelled result means the user came back from the system notification settings
    private val settingsLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                // Only RESULT_CANCELED is reported to the view model. Any other result code is
                // ignored.
                viewModel.handleIntent(PushSettingsAction.NavigateBackFromDeviceSettings.INSTANCE)
            }
        }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach. The safe call skips it when no activity presenter
        // is found, which leaves viewModelFactory unset.
        FragmentHelper.getActivityPresenter(this)?.injectPushNotificationsInstructionsFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = composeView {
        // Each new state emission recomposes this content, which also runs handleViewState again.
        val viewState by viewModel.state.collectAsState()

        MobilePatientAndroidTheme {
            PushNotificationsInstructionsDialog(
                onIntent = viewModel::handleIntent,
                onOpenDeviceSettingsClick = { (parentFragment as? InstructionsListener)?.onInstructionsConfirmed() }
            )
        }

        // Runs on every recomposition; an event is acted on only when getAndConsume
        // yields it, so dismiss or the settings launch happen once per event.
        handleViewState(viewState)
    }

    interface InstructionsListener {
        fun onInstructionsConfirmed()
    }

    companion object {
        fun newInstance() = PushNotificationsInstructionsFragment()

        /**
         * TAG is nullable because simpleName may return null.
         */
        val TAG: String? = PushNotificationsInstructionsFragment::class.simpleName
    }

    private fun handleViewState(viewState: NotificationPreferencesState) {
        // Each event type is listed; those not aimed at this dialog do nothing.
        viewState.navEvent.getAndConsume()?.let { event ->
            when (event) {
                is PushSettingsNavEvent.CloseInstructionsDialog -> dismiss()
                is PushSettingsNavEvent.NavigateToDeviceSettings -> openNotificationSettings()
                is PushSettingsNavEvent.NavigateBack,
                is PushSettingsNavEvent.ShowNotificationInstructionScreen,
                is PushSettingsNavEvent.HandleNotificationPreferenceSwitchOn,
                is PushSettingsNavEvent.ShowRuntimePermissionDialog,
                is PushSettingsNavEvent.ShowDiscardChangesDialog,
                    -> Unit
            }
        }
    }

    private fun openNotificationSettings() {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        // EXTRA_APP_PACKAGE makes the settings screen open on this app's own notification page.
        // Launching through settingsLauncher lets the return reach the result callback above.
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        settingsLauncher.launch(intent)
    }

}
