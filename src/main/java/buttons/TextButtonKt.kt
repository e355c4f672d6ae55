/*
 * Builds the app's rectangular text buttons on top of Material's TextButton. Every public variant
 * except the container passes its modifier, colors, enabled flag, click handler and padding to
 * TextButtonContainer. It then fills the button's row with a label and, optionally, an icon from a
 * drawable resource id or an ImageVector. The label's color comes from the ButtonColors for the
 * current enabled state, while icons get a separate IconColor and the same enabled flag.
 */
package buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.width
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.color.IconColor
import app.icon.IconPosition
import app.ui.theme.LocalAppDimens
import app.ui.theme.appColors
import app.ui.theme.textButtonIconColors
import composables.text.CalloutText

/**
 * Passes every argument straight to TextButton. The only changes are that the shape is always
 * RectangleShape and the caller's modifier gets a minimum height; content runs in a RowScope, so
 * the children sit side by side.
 */
@Composable
public fun TextButtonContainer(
    modifier: Modifier = Modifier,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    enabled: Boolean = true,
    onClick: () -> Unit,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Rectangular text button with a minimum touch height of 48dp
    TextButton(
        onClick = onClick,
        modifier = modifier.defaultMinSize(minHeight = 48.dp),
        enabled = enabled,
        shape = RectangleShape,
        colors = colors,
        contentPadding = contentPadding,
        content = content
    )
}

/**
 * The icon is a drawable resource id. The default colors draw the text in appColors.primary, and
 * when the button is disabled they use the same color at ContentAlpha.disabled.
 */
@Composable
public fun TextButtonWithIcon(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = appColors.primary,
        disabledContentColor = appColors.primary.copy(alpha = ContentAlpha.disabled)
    ),
    icon: Int,
    iconPosition: IconPosition,
    iconColor: IconColor = ButtonDefaults.textButtonIconColors(),
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    onClick: () -> Unit
) {
    // The arguments are passed by position, so they must keep TextButtonContainer's order:
    // modifier, colors, enabled, onClick, contentPadding.
    TextButtonContainer(modifier, colors, enabled, onClick, contentPadding) {
        TextButtonIconContent(iconPosition, text, colors, enabled, icon, iconColor)
    }
}

/**
 * Same as TextButtonWithIcon, except that the icon is an ImageVector rather than a resource id.
 */
@Composable
public fun TextButtonWithIconVector(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = appColors.primary,
        disabledContentColor = appColors.primary.copy(alpha = ContentAlpha.disabled)
    ),
    iconVector: ImageVector,
    iconPosition: IconPosition,
    iconColor: IconColor = ButtonDefaults.textButtonIconColors(),
    enabled: Boolean = true,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    onClick: () -> Unit
) {
    TextButtonContainer(modifier, colors, enabled, onClick, contentPadding) {
        TextButtonVectorContent(iconPosition, text, colors, enabled, iconVector, iconColor)
    }
}

/**
 * Draws only the label, with no icon or spacer.
 */
@Composable
public fun TextButtonPlain(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.textButtonColors(
        contentColor = appColors.primary,
        disabledContentColor = appColors.primary.copy(alpha = ContentAlpha.disabled)
    ),
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    onClick: () -> Unit
) {
    TextButtonContainer(modifier, colors, enabled, onClick, contentPadding) {
        TextButtonLabel(text, colors, enabled)
    }
}

@Composable
private fun TextButtonLabel(
    text: String,
    colors: ButtonColors,
    enabled: Boolean
) {
    // contentColor(enabled) returns a State, and reading .value gives the color for the current
    // enabled state. With the default colors, a disabled button shows primary at disabled alpha.
    CalloutText(text, color = colors.contentColor(enabled).value)
}

// Places the icon on the side given by iconPosition, separated from the label by a spacer
@Composable
private fun TextButtonIconContent(
    iconPosition: IconPosition,
    text: String,
    colors: ButtonColors,
    enabled: Boolean,
    icon: Int,
    iconColor: IconColor
) {
    // Only LEFT and RIGHT are checked, so any other IconPosition value shows just the label. Each
    // branch puts the spacer between the icon and the label, never on the outer edge.
    if (iconPosition == IconPosition.LEFT) {
        TextButtonIcon(icon, iconColor, enabled)
        // The gap width is read from LocalAppDimens, so it follows whatever dimensions the
        // enclosing composition provides.
        Spacer(Modifier.width(LocalAppDimens.current.spacingSmall))
    }
    TextButtonLabel(text, colors, enabled)
    if (iconPosition == IconPosition.RIGHT) {
        Spacer(Modifier.width(LocalAppDimens.current.spacingSmall))
        TextButtonIcon(icon, iconColor, enabled)
    }
}

@Composable
private fun TextButtonIcon(
    icon: Int,
    iconColor: IconColor,
    enabled: Boolean
) {
    // The resource id goes to ButtonIcon through the named iconRes argument.
    ButtonIcon(iconRes = icon, iconColor = iconColor, enabled = enabled)
}

/**
 * Same layout as TextButtonIconContent, but for an ImageVector; keep the two in step when changing
 * the spacing or order.
 */
@Composable
private fun TextButtonVectorContent(
    iconPosition: IconPosition,
    text: String,
    colors: ButtonColors,
    enabled: Boolean,
    vector: ImageVector,
    iconColor: IconColor
) {
    if (iconPosition == IconPosition.LEFT) {
        TextButtonVectorIcon(vector, iconColor, enabled)
        Spacer(Modifier.width(LocalAppDimens.current.spacingSmall))
    }
    TextButtonLabel(text, colors, enabled)
    if (iconPosition == IconPosition.RIGHT) {
        Spacer(Modifier.width(LocalAppDimens.current.spacingSmall))
        TextButtonVectorIcon(vector, iconColor, enabled)
    }
}

@Composable
private fun TextButtonVectorIcon(
    vector: ImageVector,
    iconColor: IconColor,
    enabled: Boolean
) {
    // The vector goes to ButtonIcon through the named imageVector argument.
    ButtonIcon(imageVector = vector, iconColor = iconColor, enabled = enabled)
}
