package ui.composables

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ui.theme.DefaultIconTint
import com.weltenia.medcopharmacy.R

/**
 * The chevron at the end of a tappable row. It is decorative: screen readers skip it and read the
 * row instead.
 */
@Composable
fun ChevronIcon(modifier: Modifier = Modifier) {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.icon_native_chevron_right),
        contentDescription = null,
        modifier = modifier,
        tint = DefaultIconTint,
    )
}
