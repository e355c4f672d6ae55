package components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme.colors
import com.weltenia.medcopharmacy.R

/** The close cross shown at the top of the full-screen dialogs, tinted like the other icons. */
@Composable
fun DialogCloseIcon() {
    Icon(
        Icons.Filled.Close,
        contentDescription = stringResource(R.string.closeIconContentDescription),
        tint = colors.iconTint
    )
}
