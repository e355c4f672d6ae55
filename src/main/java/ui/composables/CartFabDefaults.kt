package ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Default cart button colours: the empty cart is the lighter button, the filled cart the darker
 * one (the AppTheme values of backgroundButtonFabEmpty / backgroundButtonFabActive), swapped in
 * dark theme; text stays readable on each.
 */
object CartFabDefaults {
    @Composable
    fun lightColors(): CartFloatingActionButtonColors = DefaultCartFloatingActionButtonColors(
        emptyCartBackground = Color(0xFFBDBDBD),
        emptyCartForeground = Color(0xFF212121),
        filledCartBackground = Color(0xFF424242),
        filledCartForeground = Color.White,
    )

    @Composable
    fun darkColors(): CartFloatingActionButtonColors = DefaultCartFloatingActionButtonColors(
        emptyCartBackground = Color(0xFF424242),
        emptyCartForeground = Color.White,
        filledCartBackground = Color(0xFFBDBDBD),
        filledCartForeground = Color(0xFF212121),
    )
}
