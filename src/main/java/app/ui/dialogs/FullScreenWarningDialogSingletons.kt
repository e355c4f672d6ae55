/*
 * Holds the composable lambdas that FullScreenWarningDialog uses for its slots, together with
 * preview entry points. Each val wraps a function defined below, and since the object is
 * initialised once, every read returns the same lambda instance. The preview path starts at
 * backdropLambda, which places previewLambda in a Surface. previewLambda renders
 * FullScreenWarningDialog, which in turn reads emptyContentLambda and titleContentLambda back from
 * this object.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import components.DialogCloseIcon
import com.weltenia.medcopharmacy.R
import androidx.compose.foundation.layout.ColumnScope
import app.ui.theme.LocalAppDimens
import app.ui.theme.AppTheme.colors

// Composable lambdas used by FullScreenWarningDialog and its preview.
internal object FullScreenWarningDialogSingletons {
    /**
     * Despite the name, this draws DialogCloseIcon and fills FullScreenDialog's first content
     * slot.
     */
    val emptyContentLambda: @Composable ColumnScope.() -> Unit = { warningDialogContent() }
    val titleContentLambda: @Composable ColumnScope.() -> Unit = { titleContent() }
    val closeIconLambda: @Composable ColumnScope.() -> Unit = { closeIconContent() }
    val bodyLambda: @Composable ColumnScope.() -> Unit = { titleContentPreview() }
    val previewLambda: @Composable () -> Unit = { previewErrorDialog() }
    val backdropLambda: @Composable () -> Unit = { snackbarContent() }

    @Composable
    fun ColumnScope.warningDialogContent() {
        DialogCloseIcon()
    }

    /**
     * Draws the warning vector icon with no content description, padded and tinted from the theme.
     */
    @Composable
    fun ColumnScope.titleContent() {
        Icon(
            ImageVector.vectorResource(id = R.drawable.warningIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(LocalAppDimens.current.padding),
            tint = colors.iconTint
        )
    }

    @Composable
    fun ColumnScope.closeIconContent() {
        DialogCloseIcon()
    }

    @Composable
    fun ColumnScope.titleContentPreview() {
        Icon(
            ImageVector.vectorResource(id = R.drawable.warningIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(LocalAppDimens.current.padding),
            tint = colors.iconTint
        )
    }

    /**
     * Uses fixed text and no-op callbacks. Because primaryButtonText is omitted, the button label
     * comes from the closeIconContentDescription string resource.
     */
    @Composable
    fun previewErrorDialog() = FullScreenWarningDialog(
        titleText = "You Done Messed Up, A-A-Ron",
        primaryDescriptionText = "Say your name right, or we're gonna have war.",
        onCloseIconClick = { },
        onPrimaryButtonClick = { },
        onSecondaryButtonClick = { }
    )

    /**
     * Wraps the preview dialog in a Surface by reading previewLambda when it runs.
     */
    @Composable
    fun snackbarContent() {
        Surface(
            content = FullScreenWarningDialogSingletons.previewLambda
        )
    }
}
