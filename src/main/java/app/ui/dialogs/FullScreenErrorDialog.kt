/*
 * Builds a full-screen error dialog by handing a shared FullScreenDialog two composable slots. One
 * slot shows only DialogCloseIcon. The other shows the error vector icon, padded by the current
 * app padding and tinted with the theme icon tint. One overload takes title and description text;
 * the other takes caller-supplied column content. Both create the slot lambdas anew on every run
 * and pass each click callback through unchanged.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import components.DialogCloseIcon
import com.weltenia.medcopharmacy.R
import androidx.compose.foundation.layout.ColumnScope
import app.ui.theme.LocalAppDimens
import app.ui.theme.AppTheme.colors

@Composable
fun FullScreenErrorDialog(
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
    // Despite its name, this slot holds only the close icon, and it is passed as
    // FullScreenDialog's first content argument.
    val fullScreenProgressContent: @Composable ColumnScope.() -> Unit = {
        DialogCloseIcon()
    }
    val fullScreenTitleAndCloseIconContent: @Composable ColumnScope.() -> Unit = {
        Icon(
            ImageVector.vectorResource(id = R.drawable.errorIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(LocalAppDimens.current.padding),
            tint = colors.iconTint
        )
    }

    // The null fills the argument between description and button text. When primaryButtonText is
    // null, the label falls back to closeContentDescription, so a caller who passes neither gets
    // the close-icon string resource.
    FullScreenDialog(
        modifier,
        fullScreenProgressContent,
        fullScreenTitleAndCloseIconContent,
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

@Composable
fun FullScreenErrorDialog(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
    closeContentDescription: String = stringResource(R.string.closeIconContentDescription),
    primaryButtonText: String? = null,
    onCloseIconClick: () -> Unit,
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: (() -> Unit)? = null
) {
    val fullScreenProgressContent: @Composable ColumnScope.() -> Unit = {
        DialogCloseIcon()
    }
    val fullScreenDialogContent: @Composable ColumnScope.() -> Unit = {
        Icon(
            ImageVector.vectorResource(id = R.drawable.errorIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(LocalAppDimens.current.padding),
            tint = colors.iconTint
        )
    }

    // This calls the other FullScreenDialog form, where the caller's content replaces title and
    // description. Secondary button text is always null here, yet onSecondaryButtonClick is still
    // forwarded.
    FullScreenDialog(
        modifier,
        fullScreenProgressContent,
        fullScreenDialogContent,
        content,
        primaryButtonText ?: closeContentDescription,
        null,
        onCloseIconClick,
        onPrimaryButtonClick,
        onSecondaryButtonClick
    )
}
