/*
 * Wraps caller content in a PrimaryCard with a 10dp colored strip along its start edge, the two
 * side by side in a top-aligned Row. The card's height is IntrinsicSize.Min, so the strip's
 * fillMaxHeight stretches to the height the content needs instead of being unbounded.
 */
package ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ColorBarCard(
    modifier: Modifier = Modifier,
    color: Color,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) = PrimaryCard(
    modifier = modifier.height(IntrinsicSize.Min),
    onClick = onClick,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.Top,
    ) {
        // The strip has no content of its own. Its height comes only from fillMaxHeight against
        // the intrinsic height, and its color fills the 10dp width.
        Spacer(
            Modifier
                .fillMaxHeight()
                .width(10.dp)
                .background(color),
        )
        content()
    }
}
