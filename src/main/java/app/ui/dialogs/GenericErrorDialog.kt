/*
 * Shows a fixed error dialog whose single close button and any dismiss request both call the same
 * onCloseClick callback.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.host.Strings

@Composable
fun GenericErrorDialog(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    PrimaryAlertDialog(
        modifier = modifier,
        title = stringResource(Strings.genericErrorTitle),
        message = stringResource(Strings.genericErrorMessage),
        positiveButtonText = stringResource(Strings.close),
        onDismissRequest = onCloseClick,
        positiveButtonClickListener = onCloseClick
    )
}
