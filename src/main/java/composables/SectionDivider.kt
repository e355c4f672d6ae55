/*
 * Draws a divider, then a full-width band one spacing unit high in the theme background colour,
 * then a second divider.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.dividers.DividerPrimary
import app.ui.theme.LocalAppDimens

/**
 * A band between two sections: two dividers with a background-coloured spacer between them.
 */
@Composable
fun SectionDivider() {
    // The three elements are emitted straight into the caller's layout, so they stack only inside
    // a Column or a similar layout.
    DividerPrimary()
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalAppDimens.current.spacing)
            .background(MaterialTheme.colorScheme.background)
    )
    DividerPrimary()
}
