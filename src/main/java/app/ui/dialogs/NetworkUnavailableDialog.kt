/*
 * Shows the shared full-screen warning dialog with a localized network-unavailable title and
 * message. The close button and the close icon both call onCloseClick, so either one dismisses the
 * dialog in the same way.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R

@Composable
fun NetworkUnavailableDialog(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit,
) {
    FullScreenWarningDialog(
        modifier = modifier,
        titleText = stringResource(R.string.network_connection_unavailable),
        primaryDescriptionText = stringResource(R.string.network_unavailable),
        primaryButtonText = stringResource(R.string.close),
        onPrimaryButtonClick = onCloseClick,
        onCloseIconClick = onCloseClick
    )
}
