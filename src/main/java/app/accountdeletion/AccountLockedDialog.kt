/*
 * Shows a full-screen error dialog with a title, a message and one close button, all read from
 * string resources.
 */
package app.accountdeletion

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.dialogs.FullScreenErrorDialog
import com.weltenia.medcopharmacy.R

@Composable
fun AccountLockedDialogContent(
    onCloseClick: () -> Unit
) {
    // Both the primary button and the close icon call onCloseClick, so the dialog has a single
    // exit and the caller decides how to dismiss it.
    FullScreenErrorDialog(
        titleText = stringResource(id = R.string.delete_account_locked_error_title),
        primaryDescriptionText = stringResource(id = R.string.delete_account_locked_error_message),
        primaryButtonText = stringResource(id = R.string.common_close),
        onPrimaryButtonClick = { onCloseClick() },
        onCloseIconClick = { onCloseClick() }
    )
}
