/*
 * Builds a full-screen warning dialog with the same text, button and callback arguments as the
 * error dialog's text form. Its two slots, the close icon and the warning icon, come from
 * FullScreenWarningDialogSingletons.
 */
package app.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.weltenia.medcopharmacy.R

@Composable
fun FullScreenWarningDialog(
    modifier: Modifier = Modifier,
    titleText: String,
    primaryDescriptionText: String,
    primaryButtonText: String? = null,
    closeContentDescription: String = stringResource(R.string.closeIconContentDescription),
    secondaryButtonText: String? = null,
    onCloseIconClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: (() -> Unit)? = null
) {
    // Both slots are object-held lambdas, so every recomposition passes FullScreenDialog the same
    // instances.
    val emptyTitleContent = FullScreenWarningDialogSingletons.emptyContentLambda

    val titleContent = FullScreenWarningDialogSingletons.titleContentLambda

    FullScreenDialog(
        modifier,
        emptyTitleContent,
        titleContent,
        titleText,
        primaryDescriptionText,
        null,
        primaryButtonText ?: closeContentDescription,
        secondaryButtonText,
        onCloseIconClick,
        onPrimaryButtonClick,
        onSecondaryButtonClick
    )
}
