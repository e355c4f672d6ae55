package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * The theme's default icon colour (light or dark), for icons that take no colour of their own.
 */
val DefaultIconTint: Color
    @Composable get() = appColors().iconFillDefault
