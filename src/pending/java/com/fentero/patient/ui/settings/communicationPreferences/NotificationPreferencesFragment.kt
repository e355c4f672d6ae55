/*
 * Hosts the notification preferences screen as Compose content driven by
 * NotificationPreferencesViewModel. Lifecycle callbacks, back presses, permission grants and the
 * instructions dialog's done action are sent to it as intents. Each composition reads the latest
 * ScreenState. It acts on any pending one-shot event to show dialogs, request POST_NOTIFICATIONS,
 * store the push flag or navigate back, and it syncs a loading dialog with isLoading.
 * shouldShowRationale links launchPermissionRequest, which records it, to
 * requestNotificationPermission, which reads it to choose between the instructions dialog and
 * system settings.
 */
package com.fentero.patient.ui.settings.communicationPreferences

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelLazy
import app.ui.host.AppBarPresenter
import com.fentero.core.ui.dialog.AlertDialogFragment
import com.fentero.patient.ui.dialog.DialogManager
import com.fentero.patient.ui.settings.pushnotifications.PushNotificationsInstructionsFragment
import com.weltenia.medcopharmacy.R
import dagger.Lazy
import app.ui.util.ViewModelFactoryProvider
import app.ui.util.getActivityPresenter
import javax.inject.Inject
import app.navigation4.Navigator2 as Navigator
import preferences.SharedPreferenceManager
import theme.EsruToTheme
import viewstate.ScreenState

class NotificationPreferencesFragment : Fragment(), AlertDialogFragment.Listener,
    PushNotificationsInstructionsFragment.Listener {

    @Inject lateinit var lazyAppBarHelper: Lazy<AppBarPresenter>
    @Inject lateinit var navigator: Navigator
    @Inject lateinit var sharedPreferenceManager: SharedPreferenceManager

    /**
     * Holds the rationale flag captured just before the latest permission launch. It stays false
     * until a launch happens, so the first request on API 33 or later with push disabled goes to
     * OpenSettings.
     */
    private var shouldShowRationale = false

    @Inject lateinit var dialogManager: DialogManager

    private val viewModel: NotificationPreferencesViewModel by ViewModelLazy(
        NotificationPreferencesViewModel::class,
        { viewModelStore },
        ViewModelFactoryProvider(this),
    )

    /**
     * registerForActivityResult must be called before the fragment is created, hence the field
     * initializer. Only a grant is reported; a denial sends no intent.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) viewModel.onIntent(NotificationPreferencesIntent.PermissionGranted)
        }

    override fun onAttach(context: Context) {
        getActivityPresenter()?.inject(this)
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle and replaces the default back
        // handling. Leaving the screen happens only when the view model emits Back.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            viewModel.onIntent(NotificationPreferencesIntent.BackPressed)
        }

    }

    // Lifecycle handlers
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return ComposeView(requireContext()).apply {
            setContent {
                val viewState by viewModel.state.collectAsState()
                EsruToTheme {
                    NotificationPreferencesContent(
                        onIntent = viewModel::onIntent,
                        viewState = viewState,
                    )
                }
                // These run inside composition, so they repeat on every recomposition with the
                // newest state.
                observeIntents(viewState)
                observePermission(viewState)
            }
        }


    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from other screens or system settings.
        viewModel.onIntent(NotificationPreferencesIntent.Resume)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupAppBar()
        // The rationale check runs once per view creation, before any permission launch.
        checkPermissionRationale()
    }

    override fun onDone() {
        viewModel.onIntent(NotificationPreferencesIntent.Done)
    }
    // Compose
    private fun observeIntents(viewState: ScreenState) {
        viewState.event.getContentIfNotHandled()?.let { event ->
            when (event) {
                is NotificationPreferencesState.ShowSettingsDialog -> dialogManager.showSettingsDialog()
                is NotificationPreferencesState.ShowErrorDialog -> dialogManager.showErrorDialog()
                is NotificationPreferencesState.ShowConfirmDialog -> dialogManager.showConfirmDialog(parentFragmentManager, 0)
                is NotificationPreferencesState.RequestPermission -> requestNotificationPermission()
                is NotificationPreferencesState.LaunchPermissionRequest -> launchPermissionRequest()
                is NotificationPreferencesState.SetPushEnabled -> sharedPreferenceManager.setPushEnabled(true)
                is NotificationPreferencesState.Back -> navigator.goBack()
            }
        }
    }
    private fun observePermission(viewState: ScreenState) {
        // The loading dialog is shown or dismissed on each composition so that it matches
        // isLoading.
        if (viewState.isLoading) dialogManager.showLoadingDialog() else dialogManager.dismissLoadingDialog()
    }

    // UI Helper methods.
    private fun setupAppBar() {
        appBarHelper.reset()
        appBarHelper.setTitle(getString(R.string.notifications_preference_title))
        appBarHelper.showBackButton()
        appBarHelper.showAppBar()
    }

    /**
     * Resolved through the Dagger Lazy on each access, so the presenter is not fetched until the
     * app bar is first set up.
     */
    private val appBarHelper: AppBarPresenter
        get() = lazyAppBarHelper.get()

    private fun requestNotificationPermission() {
        // On API 33 or later with push disabled: if the last launch recorded a rationale of true,
        // the instructions dialog is shown plus ShowPermissionDialog; if false, OpenSettings is
        // sent. Below API 33, or with push enabled, the instructions path always runs.
        if (isTiramisuOrLater() && isNotificationsDisabled()) {
            if (shouldShowRationale) {
                dialogManager.showPushNotificationsInstructions(this, this)
                viewModel.onIntent(NotificationPreferencesIntent.ShowPermissionDialog)
            } else {
                viewModel.onIntent(NotificationPreferencesIntent.OpenSettings)
            }
        } else {
            dialogManager.showPushNotificationsInstructions(this, this)
            viewModel.onIntent(NotificationPreferencesIntent.ShowPermissionDialog)
        }
    }

    private fun isTiramisuOrLater(): Boolean =
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU

    private fun launchPermissionRequest() {
        // The flag is captured before the launch, so it reflects the state before this request's
        // outcome.
        shouldShowRationale =
            shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)
        permissionLauncher.launch(android.Manifest.permission.POST_NOTIFICATIONS)
    }

    private fun checkPermissionRationale() {
        if (shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS)) {
            // This only clears the stored flag and never sets it to true.
            sharedPreferenceManager.setPushEnabled(false)
        }
    }

    private fun isNotificationsDisabled(): Boolean =
        sharedPreferenceManager.isPushEnabled().not()


    // Listener
    override fun onDialogResult(which: Int) {
        // Only a result of 0 navigates back; other values are ignored.
        if (which == 0) navigator.goBack()
    }

    companion object
}
