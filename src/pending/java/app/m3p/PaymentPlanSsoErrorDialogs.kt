package app.m3p

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R
import app.ui.dialogs.FullScreenWarningDialog

@Composable
fun SsoErrorDialog(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    val title = stringResource(R.string.medicare_plan_sso_error_dialog_title)
    val message = stringResource(R.string.medicare_plan_sso_error_dialog_message)

    // Both dialog buttons call onCloseClick, so either one only closes the dialog.
    FullScreenWarningDialog(
        modifier = modifier,
        title = title,
        message = message,
        onPrimaryButtonClick = onCloseClick,
        onSecondaryButtonClick = onCloseClick,
    )
}
