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
import j0.z_2
import app.ui.theme.LocalAppDimens
import app.ui.theme.AppTheme.colors

// Composable lambdas used by FullScreenWarningDialog and its preview.
internal object FullScreenWarningDialogSingletons {
    /**
     * Object vals are created once, so callers pass the same lambda instances on every
     * recomposition instead of new ones.
     */
    val emptyContentLambda: @Composable z_2.() -> Unit = { warningDialogContent() }
    val titleContentLambda: @Composable z_2.() -> Unit = { titleContent() }
    val closeIconLambda: @Composable z_2.() -> Unit = { closeIconContent() }
    val bodyLambda: @Composable z_2.() -> Unit = { titleContentPreview() }
    val previewLambda: @Composable () -> Unit = { previewErrorDialog() }
    val backdropLambda: @Composable () -> Unit = { snackbarContent() }

    @Composable
    fun z_2.warningDialogContent() {
        DialogCloseIcon()
    }

    /**
     * The warning icon's contentDescription is null, so screen readers skip it.
     */
    @Composable
    fun z_2.titleContent() {
        Icon(
            ImageVector.vectorResource(id = R.drawable.warningIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(LocalAppDimens.current.padding),
            tint = colors.iconTint
        )
    }

    @Composable
    fun z_2.closeIconContent() {
        DialogCloseIcon()
    }

    @Composable
    fun z_2.titleContentPreview() {
        Icon(
            ImageVector.vectorResource(id = R.drawable.warningIcon),
            contentDescription = null,
            modifier = Modifier
                .padding(LocalAppDimens.current.padding),
            tint = colors.iconTint
        )
    }

    /**
     * The preview uses the defaults for the button texts and close description. Its handlers do
     * nothing.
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
     * Hosts previewLambda inside a Material Surface, which draws a themed background behind it.
     */
    @Composable
    fun snackbarContent() {
        Surface(
            content = FullScreenWarningDialogSingletons.previewLambda
        )
    }
}
