/*
 * Draws one saved savings-card row for a payment list, with a divider above and below it. The row
 * holds a label made of a localized prefix, the card's drug name and a short member name in
 * secondary text, plus an edit icon on the right that calls the supplied callback when tapped. The
 * label sits in a FlowRow, so long text wraps onto further lines instead of squeezing the icon.
 */
package app.payment

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import app.ui.dividers.DividerPrimary
import composables.text.BodyText
import com.fentero.core.data.local.savingscards.DraveRio
import com.weltenia.medcopharmacy.R

/**
 * The opt-in is needed because FlowRow is marked with ExperimentalLayoutApi.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
 fun DraveRioItem(draveRio: DraveRio, onEditButtonClick: () -> Unit) {

    // Painting the surface colour behind the column keeps the row opaque over whatever lies
    // beneath it in the list.
    Column(
        modifier = Modifier
            .background(color = MaterialTheme.colorScheme.surface),
        horizontalAlignment = Alignment.Start
    ) {
        DividerPrimary()
        // End padding is small because the icon adds its own horizontal padding. Children are
        // centred vertically, but the icon overrides this with align(Top), so it stays level with
        // the first line when the label wraps.
        Row(
                modifier = Modifier
                    .padding(
                        start = LocalAppDimens.current.standardPadding,
                        end = LocalAppDimens.current.smallPadding,
                        top = LocalAppDimens.current.standardPadding,
                        bottom = LocalAppDimens.current.standardPadding
                    )
                    .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
        ) {

            // weight(1f) gives the label all the width the icon leaves over. When the two texts do
            // not fit on one line, the second one moves to the next line; when they do fit,
            // spacedBy puts the item spacing between them.
            FlowRow( modifier = Modifier.weight(1f),
                horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing)
            ) {
                val cardName = draveRio.drugName
                // For example, a drug name of Xyz gives the localized prefix, then " - ", then
                // Xyz.
                BodyText(text = stringResource(R.string.payment_method_savings_card_display) + " - " + cardName)
                // Shows the `first` value of the member's preferredName in parentheses after the
                // card label.
                BodyText(
                    text = "(${draveRio.member.preferredName.first})",
                    color = AppTheme.colors.secondaryText
                )
            }
            // Edit button: unbounded ripple around the icon
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.icon_native_edit),
                contentDescription = stringResource(R.string.savings_card_edit_card_title),
                modifier = Modifier
                    .clickable(
                        indication = ripple(bounded = false),
                        interactionSource = remember { MutableInteractionSource() },
                        onClick = onEditButtonClick
                    )
                    .padding(horizontal = LocalAppDimens.current.smallPadding)
                    .size(LocalAppDimens.current.iconSize)
                    .align(Alignment.Top),
                tint = AppTheme.colors.actionIcon
            )
        }
        // This closing divider, together with the opening one, gives each item its own top and
        // bottom rule.
        DividerPrimary()
    }
}
