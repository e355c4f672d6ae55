/*
 * Draws a list-style tile: a coloured square holding an icon, a header with an optional subtitle,
 * and a chevron when the tile is tappable. The tile is framed by hairline dividers above and
 * below. Sizes come from the app dimension set. A non-null onClick both makes the whole tile a
 * button and shows the chevron, so the two always appear together.
 */
package ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.dividers.DividerPrimary
import app.ui.theme.DefaultIconTint
import app.ui.theme.LocalAppDimens
import composables.text.HeadlineText as HeaderText
import composables.text.BodyText

@Composable
fun IconTile(
    modifier: Modifier = Modifier,
    icon: Painter,
    iconColor: Color = DefaultIconTint,
    backgroundColor: Color,
    header: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Brings iconSize, paddingSmall and spacingSmall into scope from the current app dimensions.
    with(LocalAppDimens.current) {
        // With no onClick the plain Modifier adds nothing, so the tile gets no click handling and
        // no button role for accessibility.
        Column(
            modifier = modifier
                .background(MaterialTheme.colorScheme.surface)
                .then(
                    if (onClick != null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            DividerPrimary(thickness = Dp.Hairline)

            // Row takes the height of its tallest child so the icon area can fill it
            Row(
                modifier = Modifier.height(IntrinsicSize.Min),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // The fixed 64dp width stays constant. fillMaxHeight stretches to the row's
                // intrinsic height: if header plus subtitle need 90dp, the coloured area grows to
                // 90dp; otherwise it stays at the 64dp minimum.
                Box(
                    modifier = Modifier
                        .width(64.dp)
                        .heightIn(min = 64.dp)
                        .fillMaxHeight()
                        .background(color = backgroundColor),
                    contentAlignment = Alignment.Center,
                ) {
                    // Null description marks the icon as decorative; the header text carries the
                    // meaning.
                    Icon(
                        painter = icon,
                        contentDescription = null,
                        modifier = Modifier.size(iconSize),
                        tint = iconColor,
                    )
                }

                // weight(1f) gives the text all width left after the icon area and chevron, so
                // long text wraps instead of pushing the chevron out.
                Column(
                    modifier = Modifier
                        .padding(paddingSmall)
                        .weight(1f),
                    horizontalAlignment = Alignment.Start,
                ) {
                    HeaderText(text = header)

                    // The spacer is added only with a subtitle, so a header-only tile has no
                    // trailing gap.
                    if (subtitle != null) {
                        Spacer(modifier = Modifier.height(spacingSmall))
                        BodyText(text = subtitle)
                    }
                }

                // With no onClick this Box is empty and takes no space.
                Box {
                    if (onClick != null) {
                        ChevronIcon(
                            modifier = Modifier.padding(spacingSmall),
                        )
                    }
                }

            }

            DividerPrimary(thickness = Dp.Hairline)
        }
    }
}
