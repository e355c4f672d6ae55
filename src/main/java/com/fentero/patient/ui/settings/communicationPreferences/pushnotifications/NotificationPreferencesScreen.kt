/*
 * Renders the push notification preference screen from a NotificationPreferencesState and turns
 * user input into PushSettingsAction values passed to onIntent. The status chooses an overlay
 * dialog, and a column below shows one switch bound to pushEnabled and a save button that is
 * enabled only when hasChanges is true. The screen keeps no state of its own: each change goes out
 * through onIntent and comes back as a new viewState.
 */
package com.fentero.patient.ui.settings.communicationPreferences.pushnotifications

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import model.NotificationPreferencesStatus.GENERIC_ERROR
import model.NotificationPreferencesStatus.INSTRUCTIONS
import model.NotificationPreferencesStatus.LOADING
import model.NotificationPreferencesStatus.NETWORK_UNAVAILABLE
import model.NotificationPreferencesStatus.NONE
import model.NotificationPreferencesState
import buttons.ButtonPrimary
import app.ui.dialogs.GenericErrorDialog
import app.ui.dialogs.LoadingDialog
import app.ui.dialogs.NetworkUnavailableDialog
import app.ui.dividers.DividerPrimary
import ui.switches.SwitchRow
import app.ui.theme.LocalAppDimens
import com.weltenia.medcopharmacy.R

@Composable
fun NotificationPreferencesScreen(
    viewState: NotificationPreferencesState,
    onIntent: (intent: PushSettingsAction) -> Unit,
) {
    // The status only adds a dialog. The column below is composed in every status, including while
    // a dialog is showing, and NONE adds nothing.
    when (viewState.status) {
        NONE -> Unit
        LOADING -> LoadingDialog()
        // Both error dialogs close through the same DismissFullScreenDialog action, so one handler
        // clears either of them.
        GENERIC_ERROR -> GenericErrorDialog(onCloseClick = { onIntent(PushSettingsAction.DismissFullScreenDialog.INSTANCE) })
        NETWORK_UNAVAILABLE -> NetworkUnavailableDialog(onCloseClick = { onIntent(PushSettingsAction.DismissFullScreenDialog.INSTANCE) })
        // INSTRUCTIONS draws nothing here; when this branch enters composition it asks once for the
        // instructions dialog through onIntent.
        INSTRUCTIONS -> LaunchedEffect(viewState.status) { onIntent(PushSettingsAction.ShowInstructionsDialog.INSTANCE) }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Spacer(modifier = Modifier.padding(LocalAppDimens.current.sectionSpacing))
        DividerPrimary()
        // The checked value comes from viewState and is not held locally. A toggle shows on the
        // switch only after viewState comes back with pushEnabled changed.
        SwitchRow(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .padding(horizontal = LocalAppDimens.current.horizontalPadding),
            label = stringResource(id = R.string.notifications_preference_allow_all_notifications),
            checked = viewState.pushEnabled,
            onCheckChanged = {
                onIntent(PushSettingsAction.ChangeNotificationsPreference(it))
            })
        DividerPrimary()
        // The weighted spacer takes all leftover height, which pushes the save button to the
        // bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))
        ButtonPrimary(
            text = stringResource(id = R.string.common_save),
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalAppDimens.current.buttonPadding),
            enabled = viewState.hasChanges,
            onClick = {
                onIntent(PushSettingsAction.SaveNotificationPreference(viewState.pushEnabled))
            }
        )
    }
}
