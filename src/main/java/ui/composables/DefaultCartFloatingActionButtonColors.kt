/*
 * Holds the four colors a cart floating action button uses, split by whether the cart is empty or
 * filled. Each color is exposed through the CartFloatingActionButtonColors methods as composable
 * State. Equality and hashing compare only these four values, so two instances built from the same
 * colors are interchangeable.
 */
package ui.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.graphics.Color

internal class DefaultCartFloatingActionButtonColors(
    val emptyCartBackground: Color,
    val emptyCartForeground: Color,
    val filledCartBackground: Color,
    val filledCartForeground: Color,
) : CartFloatingActionButtonColors {
    /**
     * rememberUpdatedState keeps one State across recompositions of the caller and sets its value
     * to the latest color, so readers see changes without a new State being made.
     */
    @Composable
    override fun emptyCartBackgroundColor(): State<Color> =
        rememberUpdatedState(emptyCartBackground)

    @Composable
    override fun emptyCartForegroundColor(): State<Color> =
        rememberUpdatedState(emptyCartForeground)

    @Composable
    override fun filledCartBackgroundColor(): State<Color> =
        rememberUpdatedState(filledCartBackground)

    @Composable
    override fun filledCartForegroundColor(): State<Color> =
        rememberUpdatedState(filledCartForeground)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefaultCartFloatingActionButtonColors

        if (emptyCartBackground != other.emptyCartBackground) return false
        if (emptyCartForeground != other.emptyCartForeground) return false
        if (filledCartBackground != other.filledCartBackground) return false
        if (filledCartForeground != other.filledCartForeground) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same four fields that equals compares, using a multiplier of 31, so equal
        // instances always produce equal hash codes.
        var result = emptyCartBackground.hashCode()
        result = 31 * result + emptyCartForeground.hashCode()
        result = 31 * result + filledCartBackground.hashCode()
        result = 31 * result + filledCartForeground.hashCode()
        return result
    }
}
