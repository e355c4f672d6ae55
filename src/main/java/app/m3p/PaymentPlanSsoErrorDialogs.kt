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

    // The close icon and both dialog buttons call onCloseClick, so each one only closes the dialog.
    FullScreenWarningDialog(
        modifier = modifier,
        titleText = title,
        primaryDescriptionText = message,
        onCloseIconClick = onCloseClick,
        onPrimaryButtonClick = onCloseClick,
        onSecondaryButtonClick = onCloseClick,
    )
}
