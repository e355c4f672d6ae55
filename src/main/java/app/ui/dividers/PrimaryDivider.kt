@file:JvmName("PrimaryDivider")

package app.ui.dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens

/**
 * A full-width divider in the theme's divider colour and thickness unless the caller passes its own.
 */
@Composable
fun DividerPrimary(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors().dividerColor,
    thickness: Dp = LocalAppDimens.current.dividerThickness
) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}
