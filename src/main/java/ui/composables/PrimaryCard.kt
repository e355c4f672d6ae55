package ui.composables

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import app.measurement.throttle.ThrottledAction
import app.ui.theme.LocalAppDimens

/**
 * Standard card used within the application, providing a predefined background color, but with a customizable shape and
 * elevation.
 *
 * @param modifier The modifier to be applied to the card
 * @param onClick Optional callback for card taps.
 * @param colors Color set for this card
 * @param shape Shape of the card, defaults to a rounded rectangle with the card corner radius
 * @param elevation Elevation for the card, defaults to the card elevation
 * @param content Composable for the card's content
 */
@Composable
fun PrimaryCard(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    colors: CardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background),
    shape: Shape = RoundedCornerShape(LocalAppDimens.current.cardCornerRadius),
    elevation: CardElevation = CardDefaults.cardElevation(defaultElevation = LocalAppDimens.current.cardElevation),
    content: @Composable ColumnScope.() -> Unit,
) {
    // Without onClick the non-clickable Card overload is used, so the card gets no click handling
    // and no button role.
    if (onClick == null) {
        Card(
            modifier = modifier,
            shape = shape,
            colors = colors,
            elevation = elevation,
            content = content
        )
    } else {
        // Remembered so the last click time survives recomposition; ThrottledAction is rebuilt on
        // each recomposition but reads and writes this same state, so the throttle window is not
        // reset.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        val throttledOnClick = ThrottledAction(1000L, onClick, lastClickTime)
        // onClick is throttled (1 second) to prevent rapid duplicate invocations; the card is also given the button role.
        Card(
            onClick = { throttledOnClick() },
            modifier = modifier
                .semantics(mergeDescendants = false) {
                    role = Role.Button
                },
            shape = shape,
            colors = colors,
            elevation = elevation,
            content = content
        )
    }
}
