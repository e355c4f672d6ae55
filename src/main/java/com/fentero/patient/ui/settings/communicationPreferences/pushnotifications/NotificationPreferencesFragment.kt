/*
 * Hosts a Compose notification preferences screen and forwards its intents to the view model. It
 * reacts to one-shot navigation events in the state by showing dialogs, asking for the
 * POST_NOTIFICATIONS runtime permission, opening this app's system notification settings, or going
 * back. Outcomes from the permission and settings launchers, resume, back press and instructions
 * confirmation return to the view model as PushSettingsAction values. A denied flag stored in
 * PreferenceStore, together with shouldShowRationale, decides whether a switch-on asks for the
 * permission at runtime or shows the instructions dialog.
 */
package com.fentero.patient.ui.settings.communicationPreferences.pushnotifications

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.host.AppBarPresenter
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.weltenia.medcopharmacy.R
import androidx.fragment.compose.content as composeContent
import dagger.Lazy
import javax.inject.Inject
import app.navigation4.Navigator2
import app.common.PreferenceStore
import model.NotificationPreferencesState
import app.ui.theme.MobilePatientAndroidTheme
import app.ui.util.FragmentHelper
import app.ui.util.ViewModelFactoryProvider

class NotificationPreferencesFragment : Fragment(), AlertDialogFragment.AlertDialogListener,
    PushNotificationsInstructionsFragment.InstructionsListener {

    /**
     * Set just before each permission request and read by showPermissionDialog. It stays false
     * until the first request.
     */
    private var shouldShowRationale: Boolean = false

    private val viewModel: NotificationPreferencesViewModel by viewModels(
        factoryProducer = ViewModelFactoryProvider(this)
    )

    @Inject
    lateinit var dialogManager: DialogManager

    @Inject
    lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>

    @Inject
    lateinit var navigator: Navigator2

    @Inject
    lateinit var sharedPreferenceManager: PreferenceStore

    val appBar: AppBarPresenter
        get() = lazyAppBarHelper.get()

    /**
     * Registered in a property initializer, so registration happens before the fragment reaches
     * STARTED, as the Activity Result API requires. A denial sends no action.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it) {
            viewModel.handleIntent(PushSettingsAction.AcceptRuntimePermission.INSTANCE)
        }
    }

    private val settingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Only RESULT_CANCELED reports the return; any other result code is ignored.
        if (it.resultCode == Activity.RESULT_CANCELED) {
            viewModel.handleIntent(PushSettingsAction.NavigateBackFromDeviceSettings.INSTANCE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return composeContent {
            val notificationState =
                viewModel.state.collectAsState()
            MobilePatientAndroidTheme {
                NotificationPreferencesScreen(
                    viewState = notificationState.value,
                    onIntent = viewModel::handleIntent
                )
            }
            // Runs in the composable body, so it runs on every recomposition. Events are taken
            // through getAndConsume.
            notificationState.value.handleViewState()
        }
    }

    override fun onAttach(context: Context) {
        // Injection must come before the navigator use below, because that field is lateinit.
        FragmentHelper.getActivityPresenter(this)?.injectNotificationPreferencesFragment(
            this
        )
        super.onAttach(context)
        // Back goes through the view model, which can answer with ShowDiscardChangesDialog or
        // NavigateBack.
        navigator.registerOnBackPressedCallback(this) {
            viewModel.handleIntent(PushSettingsAction.ExitNotificationPreferencesScreen.INSTANCE)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including the return from device settings.
        viewModel.handleIntent(PushSettingsAction.AcceptPermissionsFromDeviceSettings.INSTANCE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupAppBar()
        updatePermissionRationale()
    }

    private fun NotificationPreferencesState.handleViewState() {
        when (navEvent.getAndConsume()) {
            is PushSettingsNavEvent.ShowDiscardChangesDialog -> {
                // Dialog id 0 is the one that onPositiveClick treats as confirming the discard.
                dialogManager.showDiscardChangesDialog(parentFragmentManager, 0)
            }

            is PushSettingsNavEvent.HandleNotificationPreferenceSwitchOn -> {
                showPermissionDialog()
            }

            is PushSettingsNavEvent.ShowRuntimePermissionDialog -> {
                // Below API 33 no runtime request is made.
                if (isPostNotificationsSupported()) {
                    requestPostNotificationsPermission()
                }
            }

            is PushSettingsNavEvent.ShowNotificationInstructionScreen -> {
                sharedPreferenceManager.setNotificationPermissionDenied(true)
            }

            is PushSettingsNavEvent.NavigateBack -> {
                navigator.navigateBack()
            }

            is PushSettingsNavEvent.NavigateToDeviceSettings -> {
                openNotificationSettings()
            }

            is PushSettingsNavEvent.CloseInstructionsDialog -> {

            }

            null -> {}
        }
    }

    fun isPostNotificationsSupported() =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    /**
     * True while no denial is recorded.
     */
    fun isNotificationsDisabled() =
        !sharedPreferenceManager.isNotificationPermissionDenied()

    private fun setupAppBar() {
        appBar.showNavigation()
        appBar.setTitle(getString(R.string.notifications_preference_title))
        appBar.prepareAnimation()
        appBar.clearMenu()
    }

    fun showPermissionDialog() {
        // On API 33 or higher, with no denial recorded, a rationale flag from the last request
        // leads to the instructions dialog plus DenyRuntimePermission. Without that flag the
        // runtime request is asked for. Below API 33, or once a denial is recorded, the
        // instructions dialog is shown.
        if (isPostNotificationsSupported() && isNotificationsDisabled()) {
            if (shouldShowRationale) {
                dialogManager.showDialog(childFragmentManager, PushNotificationsInstructionsFragment.newInstance())
                viewModel.handleIntent(PushSettingsAction.DenyRuntimePermission.INSTANCE)
            } else {
                viewModel.handleIntent(PushSettingsAction.ShowRuntimePermission.INSTANCE)
            }
        } else {
            dialogManager.showDialog(childFragmentManager, PushNotificationsInstructionsFragment.newInstance())
            viewModel.handleIntent(PushSettingsAction.DenyRuntimePermission.INSTANCE)
        }
    }

    /**
     * Runs in onViewCreated. When the system would show a rationale, any recorded denial is
     * cleared.
     */
    fun updatePermissionRationale() {
        val enabled = shouldShowRequestPermissionRationale(
            Manifest.permission.POST_NOTIFICATIONS
        )
        if (enabled)
            sharedPreferenceManager.setNotificationPermissionDenied(false)
    }

    fun requestPostNotificationsPermission() {
        // Read before launching, so it reflects the state ahead of this request.
        shouldShowRationale =
            shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
        permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    }

    override fun onPositiveClick(dialogId: Int) {
        if (dialogId == 0) {
            navigator.navigateBack()
        }
    }

    override fun onInstructionsConfirmed() {
        viewModel.handleIntent(PushSettingsAction.LaunchedDeviceSettingsFromInstructions.INSTANCE)
    }

    private fun openNotificationSettings() {
        val intent = Intent().apply {
            // Together with EXTRA_APP_PACKAGE this opens this app's own notification settings
            // page.
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
        }
        settingsLauncher.launch(intent)
    }

    companion object

}
