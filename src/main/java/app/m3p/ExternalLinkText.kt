/*
 * Renders a text button with an open-in-new icon placed to the right of its text, passing the
 * caller's modifier, text and click handler straight through.
 */
package app.m3p

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import buttons.TextButtonWithIconVector
import app.icon.IconPosition
import com.weltenia.medcopharmacy.R

@Composable
fun ExternalLinkTextContent(
    modifier: Modifier =  Modifier,
    text: String,
    onClick: () -> Unit
) {
    // Horizontal content padding is set to zero, so the text starts flush with the modifier's
    // bounds instead of being inset like a default text button.
    TextButtonWithIconVector(
        modifier = modifier,
        text = text,
        iconVector = ImageVector.vectorResource(id = R.drawable.icon_native_open_in_new),
        iconPosition = IconPosition.RIGHT,
        contentPadding = PaddingValues(horizontal = 0.dp),
        onClick = onClick
    )
}
