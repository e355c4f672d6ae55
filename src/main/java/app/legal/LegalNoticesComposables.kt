/*
 * Holds two reusable composable lambdas: the legal-notices dialog with no-op intent and close
 * handlers, and an outlined close icon. The icon is tinted from the app theme and announces the
 * common close string.
 */
package app.legal

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import com.fentero.patient.ui.legal.LegalNoticesDialog
import com.weltenia.medcopharmacy.R

object LegalNoticesComposables {
    val dialogComposable: @Composable () -> Unit = {
        LegalNoticesDialog(
            onIntent = {},
            onCloseClick = {},
        )
    }

    val closeButtonComposable: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Close,
            contentDescription = stringResource(R.string.common_close),
            tint = AppTheme.colors.icon,
        )
    }
}
