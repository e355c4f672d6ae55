/*
 * Holds an icon's tint color and the tint used when the icon is disabled.
 */
package app.color

import androidx.compose.ui.graphics.Color

data class IconColor(
    val tint: Color,
    val tintDisabled: Color
)
