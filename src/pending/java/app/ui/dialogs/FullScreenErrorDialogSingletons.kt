/*
 * Holds composable lambdas in an object so that each is built once, when the object initializes,
 * and the same instance is passed as content instead of a new lambda on every recomposition. The
 * two icon lambdas are identical: each draws the error drawable at the themed icon size, with the
 * error tint and a localized description. fatalErrorDialog shows FullScreenErrorDialog with fixed
 * text and click handlers that do nothing. fatalErrorDialogSurface wraps that same lambda in a
 * Surface. Properties initialize in declaration order, so fatalErrorDialog must stay declared
 * above fatalErrorDialogSurface, or Surface would receive null.
 */
package app.ui.dialogs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.ui.components.fullScreenProgressContent
import com.weltenia.medcopharmacy.R
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens

/**
 * Cached composable content lambdas to prevent recreation on every recomposition.
 * These static lambdas are created once at class load time and reused.
 */
internal object FullScreenErrorDialogSingletons {

    // Error icon content
    val errorIconContentAlt: @Composable ColumnScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_error),
            contentDescription = stringResource(R.string.error_icon_description),
            modifier = Modifier.size(LocalAppDimens.current.iconSize),
            tint = AppTheme.colors.error
        )
    }

    // Fatal error - dialog content
    val fatalErrorDialog: @Composable () -> Unit = {
        FullScreenErrorDialog(
            title = "Fatal Error",
            content = "We're no strangers to love. You know the rules and so do I (do I). A full commitment's what I'm thinking of. You wouldn't get this from any other guy. I just wanna tell you how I'm feeling. Gotta make you understand",
            primaryButtonText = "Never gonna give you up. Never gonna let you down",
            onPrimaryClick = {},
            onSecondaryClick = {},
            onTertiaryClick = {}
        )
    }

    // Fatal error dialog placed on a surface
    val fatalErrorDialogSurface: @Composable () -> Unit = {
        Surface(content = fatalErrorDialog)
    }

    // Error icon content
    val errorIconContent: @Composable ColumnScope.() -> Unit = {
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_error),
            contentDescription = stringResource(R.string.error_icon_description),
            modifier = Modifier.size(LocalAppDimens.current.iconSize),
            tint = AppTheme.colors.error
        )
    }

    // Progress indicators using cached fullScreenProgressContent
    val progressIndicatorContent: @Composable ColumnScope.() -> Unit = {
        fullScreenProgressContent()
    }

    /**
     * This lambda is identical to progressIndicatorContent: both call fullScreenProgressContent
     * with a ColumnScope receiver. Because of that receiver, they fit only content slots typed
     * ColumnScope.() -> Unit, the same type as the icon lambdas above.
     */
    val loadingIndicatorContent: @Composable ColumnScope.() -> Unit = {
        fullScreenProgressContent()
    }
}
