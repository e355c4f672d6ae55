/*
 * Shows a full-width warning banner with a warning icon beside a message, drawn on the theme
 * background with medium padding. How the icon is drawn depends on the system dark-theme setting:
 * in dark mode it is tinted with the warning tint, and otherwise it keeps the vector's own colors.
 */
package ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.weltenia.medcopharmacy.R
import composables.text.CalloutText
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens

/**
 * User can show different types of warning according to message.
 *
 * @param modifier Modifier applied to the layout.
 * @param message: Show warning message to user.
 */
@Composable
fun InlineWarning(
    modifier: Modifier = Modifier,
    message: String
) {

    // Background is applied before padding, so the color also fills the padded area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = MaterialTheme.colors.background
            )
            .padding(
                all = LocalAppDimens.current.spacingMedium
            )
    ) {

        // Top alignment keeps the icon level with the first line when the message wraps onto
        // several lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingMedium),
            verticalAlignment = Alignment.Top
        ) {
            // Icon applies a tint over the vector, while Image draws the vector's own colors. The
            // same drawable is used in both branches, and only the color treatment differs.
            if (isSystemInDarkTheme()) {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = Modifier
                        .size(LocalAppDimens.current.warningIconSize),
                    tint = AppTheme.colors.warningIconTint
                )
            } else {
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_warning),
                    contentDescription = null,
                    modifier = Modifier
                        .size(LocalAppDimens.current.warningIconSize),
                )
            }


            // The text has no weight, so the Row measures it after the icon and it gets the
            // remaining width.
            CalloutText(
                text = message
            )
        }
    }
}
