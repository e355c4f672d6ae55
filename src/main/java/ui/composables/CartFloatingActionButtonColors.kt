package ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

/**
 * Colours of the cart button: background and foreground for an empty and a filled cart.
 */
interface CartFloatingActionButtonColors {
    @Composable
    fun emptyCartBackgroundColor(): State<Color>

    @Composable
    fun emptyCartForegroundColor(): State<Color>

    @Composable
    fun filledCartBackgroundColor(): State<Color>

    @Composable
    fun filledCartForegroundColor(): State<Color>
}
