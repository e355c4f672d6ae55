/*
 * Draws a fixed-size tinted icon for buttons, with one overload taking a drawable resource id and
 * one taking an ImageVector. Both read the icon size from the LocalAppDimens composition local and
 * pick the tint from IconColor by the enabled flag.
 */
package buttons

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource

import app.color.IconColor
import app.ui.theme.LocalAppDimens

@Composable
fun ButtonIcon(
    modifier: Modifier = Modifier,
    iconRes: Int,
    iconColor: IconColor,
    contentDescription: String? = null,
    enabled: Boolean = true
) {
    val dimens = LocalAppDimens.current
    // The theme size is chained after the caller's modifier, so a size the caller already set
    // takes precedence over it.
    val finalModifier = modifier
        .size(dimens.iconSize)

    // Here enabled only switches between tint and tintDisabled; nothing in this function handles
    // clicks.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = finalModifier,
        tint = if (enabled) iconColor.tint else iconColor.tintDisabled
    )
}

/**
 * The ImageVector overload keeps the same sizing and tint rules as the resource overload above.
 */
@Composable
fun ButtonIcon(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    iconColor: IconColor,
    contentDescription: String? = null,
    enabled: Boolean = true
) {
    val dimens = LocalAppDimens.current
    val finalModifier = modifier
        .size(dimens.iconSize)

    Icon(
        imageVector = imageVector,
        contentDescription = contentDescription,
        modifier = finalModifier,
        tint = if (enabled) iconColor.tint else iconColor.tintDisabled
    )
}
