/*
 * Holds the push-notification settings screen state and turns user actions into state changes,
 * analytics calls and server syncs. Screen actions enter through handleIntent and go to one
 * handler each. Every handler changes the shared state by launching a coroutine on viewModelScope
 * that calls uiState.update, and the screen sees the result through state. The server value is
 * loaded when the model is created, and a successful save writes savedEnabled and pushEnabled back
 * from the server's response. hasChanges marks a toggle that differs from the saved value, and
 * onResume and checkPermissionsAfterDeviceSettings read it or the banner flag.
 */
package com.fentero.patient.ui.settings.communicationPreferences.pushnotifications

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.EsiAnalyticsTracker
import app.common.UIEvent
import app.core.error.CallResult
import com.fentero.core.data.remote.pushnotification.NotificationPreferencesResponse
import com.fentero.patient.notification.push.PushNotificationManager
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import store.StateStore
import store.StateStoreImpl
import notifications.NotificationPreferencesSync
import model.NotificationPreferencesState
import model.NotificationPreferencesStatus

class NotificationPreferencesViewModel(
    private val esiAnalyticsTracker: EsiAnalyticsTracker,
    private val pushNotificationRepository: NotificationPreferencesSync,
    private val pushNotificationManager: PushNotificationManager,
) : ViewModel() {

    /**
     * The single writable store, seeded with a default state. Every handler below changes it only
     * through update calls launched on viewModelScope.
     */
    private val uiState: StateStore<NotificationPreferencesState> =
        StateStoreImpl(NotificationPreferencesState(), viewModelScope)

    /**
     * Read-only view for the screen. WhileSubscribed keeps the upstream collection active only
     * while a collector is attached, and the default state is what a collector sees before the
     * first emission.
     */
    val state: StateFlow<NotificationPreferencesState> = uiState.flow.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        initialValue = NotificationPreferencesState()
    )

    /**
     * Runs once per view-model instance, so the screen view is tracked and the server value is
     * fetched only once, even across configuration changes.
     */
    init {
        esiAnalyticsTracker.trackScreenView()
        loadPreferences()
    }

    fun handleInstructionsDismissed() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    status = NotificationPreferencesStatus.NONE,
                    navEvent = UIEvent.of(PushSettingsNavEvent.CloseInstructionsDialog.INSTANCE)
                )
            }
        }
        // Runs right away, outside the launched update, so the tap is recorded without waiting for
        // the state change.
        esiAnalyticsTracker.trackNotNowTap()
    }

    fun handleRuntimePermissionReject() {
        viewModelScope.launch {
            // The toggle is forced off, so it differs from the saved value only when saved was on.
            // Example: savedEnabled=true gives hasChanges=true, and savedEnabled=false gives
            // false.
            uiState.update {
                it.copy(
                    navEvent = UIEvent.of(PushSettingsNavEvent.ShowNotificationInstructionScreen.INSTANCE),
                    pushEnabled = false,
                    hasChanges = it.savedEnabled
                )
            }
        }
    }

    fun handleRuntimePermissionAccept() {
        viewModelScope.launch {
            // Mirror of the reject case: the toggle becomes on, so a change is pending only when
            // the saved value was off.
            uiState.update {
                it.copy(
                    pushEnabled = true,
                    hasChanges = !it.savedEnabled
                )
            }
            esiAnalyticsTracker.trackRuntimePermissionAccepted()
        }
    }

    fun handleRuntimeDialogShown() {
        viewModelScope.launch {
            uiState.update {
                it.copy(navEvent = UIEvent.of(PushSettingsNavEvent.ShowRuntimePermissionDialog.INSTANCE))
            }
            esiAnalyticsTracker.trackOpenSettings()
        }
    }

    fun handleToggleWithoutSystemPermission(enabled: Boolean) {
        // Turning on while the system blocks notifications only emits the settings prompt and
        // leaves the toggle and hasChanges as they are. Turning off never checks the system
        // permission.
        if (enabled && !pushNotificationRepository.areNotificationsEnabled()) {
            showSystemSettingsPrompt()
            return
        }

        viewModelScope.launch {
            uiState.update {
                it.copy(
                    pushEnabled = enabled,
                    hasChanges = enabled != it.savedEnabled
                )
            }
        }
    }

    fun handlePermissionDeniedState() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    status = NotificationPreferencesStatus.NONE,
                    navEvent = UIEvent.of(PushSettingsNavEvent.NavigateToDeviceSettings.INSTANCE)
                )
            }
        }
    }

    fun checkPermissionsAfterDeviceSettings() {
        // Reads the current store value at once. With no pending change, returning from device
        // settings leaves the state untouched.
        if (!uiState.value.hasChanges) return

        // Both pushEnabled and hasChanges take the system result. Granted gives true/true, and
        // still blocked gives false/false. The banner flag is reset in both cases.
        val granted = pushNotificationRepository.areNotificationsEnabled()
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    pushEnabled = granted,
                    hasChanges = granted,
                    bannerDismissed = false
                )
            }
        }

        if (granted) {
            esiAnalyticsTracker.trackPermissionGranted()
        }
    }


    fun handleBannerDismissed() {
        viewModelScope.launch {
            uiState.update { it.copy(bannerDismissed = true) }
        }
    }

    fun onResume() {
        // bannerDismissed is set only by handleBannerDismissed, which handles
        // LaunchedDeviceSettingsFromInstructions. After that, leaving the screen asks about
        // discarding changes instead of navigating back.
        if (uiState.value.bannerDismissed) {
            handleDeviceSettingsReturn()
        } else {
            handleReturnToApp()
        }
    }


    fun handleReturnToApp() {
        viewModelScope.launch {
            uiState.update {
                it.copy(navEvent = UIEvent.of(PushSettingsNavEvent.NavigateBack.INSTANCE))
            }
        }
    }

    fun handleDeviceSettingsReturn() {
        viewModelScope.launch {
            uiState.update {
                it.copy(navEvent = UIEvent.of(PushSettingsNavEvent.ShowDiscardChangesDialog.INSTANCE))
            }
        }
    }

    private fun showGenericError() {
        viewModelScope.launch {
            uiState.update { it.copy(status = NotificationPreferencesStatus.GENERIC_ERROR) }
        }
    }

    private fun showLoading() {
        viewModelScope.launch {
            uiState.update {
                it.copy(status = NotificationPreferencesStatus.LOADING)
            }
        }
    }

    private fun showNetworkUnavailable() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    status = NotificationPreferencesStatus.NETWORK_UNAVAILABLE
                )
            }
        }
    }

    private fun clearError() {
        viewModelScope.launch {
            uiState.update {
                it.copy(status = NotificationPreferencesStatus.NONE)
            }
        }
    }

    fun loadPreferences() {
        viewModelScope.launch {
            // Success goes through onPreferencesLoaded. The !! throws if a successful result has a
            // null value. Network loss and every other result only set an error status.
            val result = pushNotificationRepository.fetchActivityStatus()
            when (result) {
                is CallResult.Success -> {
                    onPreferencesLoaded(result.value!!)
                }

                is CallResult.NetworkUnavailable -> {
                    showNetworkUnavailable()
                }

                else -> {
                    showGenericError()
                }
            }
        }
    }

    private fun onPreferencesLoaded(response: NotificationPreferencesResponse) {
        // The server value is checked against the device permission before it is shown.
        val serverEnabled = response.isPreferencesEnabled()

        // Enabled on the server but blocked on the device: switch it off on the server.
        if (!pushNotificationRepository.areNotificationsEnabled() && serverEnabled) {
            // The local state is left as it is here. It is replaced only when this update succeeds
            // and applyPreferences writes the server's reply.
            updatePreferences(false)
            return
        }

        // A loaded value is both the saved and the displayed value, so no change is pending right
        // after loading.
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    savedEnabled = serverEnabled,
                    pushEnabled = serverEnabled,
                    hasChanges = false
                )
            }
        }
    }

    private fun registerPushToken() {
        pushNotificationManager.requestFcmToken()
    }

    fun updatePreferences(enabled: Boolean) {
        // The loading status is launched before the request coroutine, so its update is queued
        // first.
        showLoading()
        viewModelScope.launch {
            val result = pushNotificationRepository.updatePreferences(enabled)
            when (result) {
                is CallResult.Success -> {
                    // The server's reply is applied first, and then a messaging token is
                    // requested. This happens after every successful save, whether the preference
                    // was turned on or off.
                    applyPreferences(result.value!!)
                    registerPushToken()
                }

                CallResult.NetworkUnavailable -> {
                    showNetworkUnavailable()
                }

                else -> {
                    showGenericError()
                }
            }
        }
    }

    private fun applyPreferences(response: NotificationPreferencesResponse) {
        // Uses the value the server returns rather than the requested one. If the server reports a
        // different value, that value is shown and saved, and the pending change is cleared.
        val actualState = response.isPreferencesEnabled()
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    status = NotificationPreferencesStatus.NONE,
                    savedEnabled = actualState,
                    pushEnabled = actualState,
                    hasChanges = false
                )
            }
        }
    }

    fun setPushEnabledAndSync(enabled: Boolean) {
        // Tracks the requested value before the request is sent, so a failed save is still
        // tracked.
        esiAnalyticsTracker.trackPushPreferenceSync(enabled)
        updatePreferences(enabled)
    }

    fun showPermissionPrompt() {
        // Coming back from device settings opens them no more: allowed, there is nothing left to
        // ask; still blocked, each return (RESULT_CANCELED) would send the user straight back.
    }

    /**
     * Used by the toggle handler when the system permission is missing. It only emits a navigation
     * event.
     */
    fun showSystemSettingsPrompt() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    navEvent = UIEvent.of(PushSettingsNavEvent.HandleNotificationPreferenceSwitchOn.INSTANCE)
                )
            }
        }
    }
    /**
     * Sets the INSTRUCTIONS status together with the navigation. handleInstructionsDismissed later
     * sets the status back to NONE and emits the close event.
     */
    fun handleInstructionsRequested() {
        viewModelScope.launch {
            uiState.update {
                it.copy(
                    status = NotificationPreferencesStatus.INSTRUCTIONS,
                    navEvent = UIEvent.of(PushSettingsNavEvent.ShowNotificationInstructionScreen.INSTANCE)
                )
            }
        }
    }
    /**
     * Maps each screen action to one handler. DismissFullScreenDialog clears only the status, and
     * ExitNotificationPreferencesScreen goes through onResume, so the banner flag decides whether
     * leaving goes back or shows the discard dialog.
     */
    fun handleIntent(intent: PushSettingsAction) {
        when (intent) {
            is PushSettingsAction.SaveNotificationPreference -> {
                setPushEnabledAndSync(intent.selectedPreferenceOption)
            }
            is PushSettingsAction.ChangeNotificationsPreference -> {
                handleToggleWithoutSystemPermission(intent.selectedPreferenceOption)
            }
            is PushSettingsAction.ShowRuntimePermission -> {
                handleRuntimeDialogShown()
            }
            is PushSettingsAction.NavigateToDeviceSettingsScreen -> {
                handlePermissionDeniedState()
            }
            is PushSettingsAction.ExitNotificationPreferencesScreen -> {
                onResume()
            }
            is PushSettingsAction.AcceptRuntimePermission -> {
                handleRuntimePermissionAccept()
            }
            is PushSettingsAction.DenyRuntimePermission -> {
                handleRuntimePermissionReject()
            }
            is PushSettingsAction.AcceptPermissionsFromDeviceSettings -> {
                checkPermissionsAfterDeviceSettings()
            }
            is PushSettingsAction.LaunchedDeviceSettingsFromInstructions -> {
                handleBannerDismissed()
            }
            is PushSettingsAction.CloseInstructionsDialog -> {
                handleInstructionsDismissed()
            }
            is PushSettingsAction.DismissFullScreenDialog -> {
                clearError()
            }
            is PushSettingsAction.ShowInstructionsDialog -> {
                handleInstructionsRequested()
            }
            is PushSettingsAction.NavigateBackFromDeviceSettings -> {
                showPermissionPrompt()
            }
        }
    }
}
