/*
 * Draws a full-width clickable row holding a single label on the theme's surface color, followed
 * by a divider. The row and the divider are emitted as siblings, so the caller's layout places
 * them both.
 */
package ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.ui.theme.LocalAppDimens
import app.ui.dividers.DividerPrimary
import composables.text.BodyText

@Composable
fun OneColumnListItem(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    label: String,
) {
    // The click modifier comes before the background and padding, so the touch target covers the
    // whole row, padding included. Role.Button makes accessibility services announce the row as a
    // button.
    Row(
        modifier = modifier
            .clickable(role = Role.Button, onClick = onClick)
            .wrapContentHeight()
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surface)
            .padding(LocalAppDimens.current.listItemPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BodyText(label)
    }
    // The divider sits outside the row, so the caller's modifier and the click area do not include
    // it.
    DividerPrimary()
}
