/*
 * Extends Material ButtonDefaults with the app's primary, secondary and text-button styles. Each
 * reads AppTheme.colors() during composition, so the styles follow the current theme. The
 * button-color helpers pass background, content, disabled background and disabled content to
 * buttonColors in that positional order. The icon helpers pair an enabled tint with a disabled
 * one.
 */
package app.ui.theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.SolidColor
import app.color.IconColor

@Composable
fun ButtonDefaults.primaryButtonColors(): ButtonColors {
    return buttonColors(
        AppTheme.colors().primaryBackground,
        AppTheme.colors().primaryContent,
        AppTheme.colors().primaryDisabledBackground,
        AppTheme.colors().primaryDisabledContent
    )
}

@Composable
fun ButtonDefaults.primaryIconColors(): IconColor {
    return IconColor(
        AppTheme.colors().primaryContent,
        AppTheme.colors().primaryDisabledContent
    )
}

@Composable
fun ButtonDefaults.secondaryButtonBorderStroke(enabled: Boolean): BorderStroke {
    // Only the border color depends on enabled; the width is always OutlinedBorderSize.
    val accentColor = if (enabled) {
        AppTheme.colors().secondaryBorder
    } else {
        AppTheme.colors().secondaryDisabledBorder
    }
    return BorderStroke(OutlinedBorderSize, SolidColor(accentColor))
}

@Composable
fun ButtonDefaults.secondaryButtonColors(): ButtonColors {
    return buttonColors(
        AppTheme.colors().secondaryBackground,
        AppTheme.colors().secondaryContent,
        AppTheme.colors().secondaryDisabledBackground,
        AppTheme.colors().secondaryDisabledContent
    )
}

@Composable
fun ButtonDefaults.textButtonIconColors(): IconColor {
    return IconColor(
        AppTheme.colors().textButtonContent,
        AppTheme.colors().textButtonContent.copy(alpha = ContentAlpha.disabled)
    )
}
