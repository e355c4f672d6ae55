/*
 * Draws one contact row with a title on the left and a phone number on the right, then a divider
 * below it. The number becomes a tappable link only when a click handler is supplied, and tapping
 * it hands the same number string back to that handler.
 */
package app.digitalid.contactus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import composables.text.BodyText
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import ui.composables.ClickableString
import app.ui.dividers.DividerPrimary

@Composable
internal fun ContactUsListItem(
    modifier: Modifier = Modifier,
    title: String,
    phoneNumber: String,
    onClick: ((String) -> Unit)?,
) {
    // Both texts get weight 1f, so each takes half the row's width, and a long title wraps instead
    // of pushing the number aside.
    Row(
        modifier = modifier.wrapContentHeight().fillMaxWidth().background(AppTheme.colors.pureWhite).padding(
            LocalAppDimens.current.defaultSpacing
        ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.defaultSpacing),
        verticalAlignment = Alignment.Top,
    ) {
        BodyText(
            modifier = Modifier.weight(1f),
            text = title
        )
        BodyText(
            modifier = Modifier.weight(1f),
            text = phoneNumber,
            textAlign = TextAlign.End,
            // The number is only clickable when a click handler is given
            links = if (onClick != null) {
                listOf(ClickableString(phoneNumber, onClick = { onClick.invoke(phoneNumber) }))
            } else {
                emptyList()
            }
        )
    }
    // The divider sits outside the Row, so it is placed after the row in whatever layout calls
    // this item.
    DividerPrimary()
}
