/*
 * Renders one list row with the label at the start and the description aligned to the end,
 * followed by a divider below the row. The two columns have equal weights, so each gets half the
 * width left after the gap. The LocalAppDimens spacing sets both the row's padding and the gap
 * between the columns.
 */
package ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.dividers.DividerPrimary
import app.ui.theme.LocalAppDimens
import composables.text.BodyText

@Composable
fun TwoColumnListItem(
    modifier: Modifier = Modifier,
    label: String,
    description: String,
) {
    Row(
        modifier = modifier
            .background(MaterialTheme.colors.surface)
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(LocalAppDimens.current.spacing),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing),
        verticalAlignment = Alignment.Top,
    ) {
        // With the width fixed by weight, long text wraps within its own half rather than pushing
        // the other column.
        BodyText(
            text = label,
            modifier = Modifier.weight(1.0f),
        )
        BodyText(
            text = description,
            modifier = Modifier.weight(1.0f),
            textAlign = TextAlign.End,
        )
    }
    // Emitted as a sibling after the Row, so the parent layout places the divider outside the
    // row's background and padding.
    DividerPrimary()
}
