package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.ui.theme.appColors

/**
 * Background of the icon square of an order tile (IconTile's backgroundColor): the theme's surface
 * variant, light or dark.
 */
val TileBackgroundColor: Color
    @Composable get() = appColors().surfaceVariant
