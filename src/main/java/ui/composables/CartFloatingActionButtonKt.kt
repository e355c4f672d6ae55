/*
 * Draws a shopping-cart extended floating action button whose appearance follows an item count.
 * The count decides three things: whether the button expands to show its label, which of the empty
 * or filled color pairs it uses, and the localized description read by accessibility services. The
 * default colors come from the dark or light set, depending on the system theme. A private helper
 * draws the label and repeats the same count test.
 */
package ui.composables

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.ExtendedFloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ids.CartIds
import composables.text.BodyText

val FabSize = 32.dp

/**
 * Any count of zero or below is handled like an empty cart, so the button stays collapsed and uses
 * the empty colors.
 */
@Composable
fun CartFloatingActionButton(
    modifier: Modifier = Modifier,
    colors: CartFloatingActionButtonColors = if (isSystemInDarkTheme()) CartFabDefaults.darkColors() else CartFabDefaults.lightColors(),
    shape: Shape = CircleShape,
    count: Int,
    onClick: () -> Unit,
) {
    // The count fills the cart-count string resource, and the result becomes the whole button's
    // description, which is why the icon passes a null description.
    val contentDescription = stringResource(CartIds.cartCount, count)
    // The "filled" colors apply while the cart holds items; the button only expands then.
    ExtendedFloatingActionButton(
        text = { CartCountText(count = count, colors = colors) },
        icon = { Icon(imageVector = Icons.Filled.ShoppingCart, contentDescription = null) },
        onClick = onClick,
        modifier = modifier.semantics { this.contentDescription = contentDescription },
        expanded = count > 0,
        shape = shape,
        containerColor = if (count > 0) colors.filledCartBackgroundColor().value else colors.emptyCartBackgroundColor().value,
        contentColor = if (count > 0) colors.filledCartForegroundColor().value else colors.emptyCartForegroundColor().value,
    )
}

@Composable
private fun CartCountText(count: Int, colors: CartFloatingActionButtonColors) {
    // For example, a count of 3 shows "3", while 0 shows an empty label.
    val text = if (count > 0) count.toString() else ""
    // This makes the same choice as the button's content color, so the label tint matches the icon
    // in both states.
    val fontColor = if (count > 0) colors.filledCartForegroundColor().value else colors.emptyCartForegroundColor().value
    BodyText(
        text = text,
        color = fontColor
    )
}
