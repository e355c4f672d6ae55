/*
 * Wraps the Material 3 assist and filter chips so that each shares a ChipColors bundle, a 1 dp
 * border in colors.getBorderColor(), a circle shape by default and a label whose color follows the
 * enabled and selected state. DismissibleAssistChip and SelectableFilterChip fill in defaults and
 * delegate to PrimaryAssistChip and PrimaryFilterChip. Those pass the label through a private
 * content function that picks its color. The ChipComposables object exposes the same two entry
 * points, with the label parameter named name.
 */
package app.ui.chip

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ripple
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import composables.text.SubHeadlineText
import icons.HostIcons
import host.StringResources

/**
 * Displays an assist chip with a dismiss icon.
 *
 * @see ChipColors
 *
 * @param modifier A [Modifier] to apply.
 * @param onClick The action to perform when the chip is clicked; the chip is disabled when null.
 * @param onDismissClick The dismiss handler.
 * @param label The chip label.
 * @param colors The colors to apply.
 */
@Composable
public fun DismissibleAssistChip(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onDismissClick: () -> Unit,
    label: String,
    colors: ChipColors = ChipDefaults.dismissibleAssistChipColors
) {
    // Enabled is derived from whether onClick is present, and selected is fixed to false, so the
    // label color is only ever disabled or unselected. The wrapper lambda exists only because
    // PrimaryAssistChip needs a non-null onClick.
    PrimaryAssistChip(
        modifier = modifier,
        label = label,
        selected = false,
        enabled = onClick != null,
        colors = colors,
        onClick = { onClick?.invoke() },
        trailingIcon = {
            dismissibleAssistChipContent(
                onClick = onDismissClick,
                label = label
            )
        }
    )
}

@Composable
private fun dismissibleAssistChipContent(label: String, onClick: () -> Unit) {
    // Remembering the interaction source keeps the same instance across recompositions, so a press
    // in progress is not lost when the chip recomposes.
    val interactionSource = remember { MutableInteractionSource() }
    // An unbounded ripple with a 16 dp radius draws a circle around the small icon that can extend
    // past the icon's own bounds.
    val rippleIndication = ripple(bounded = false, radius = 16.dp)

    // The content description includes the label, so screen readers can tell apart the dismiss
    // icons of several chips shown together.
    Icon(
        modifier = Modifier.clickable(
            indication = rippleIndication,
            interactionSource = interactionSource,
            onClick = onClick
        ),
        imageVector = ImageVector.vectorResource(HostIcons.Dismiss),
        contentDescription = stringResource(StringResources.dismissChipDescription, label)
    )
}

@Composable
public fun PrimaryAssistChip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    shape: Shape = CircleShape,
    colors: ChipColors
) {
    // The label color is chosen separately in primaryAssistChipContent, while
    // colors.assistChipColors supplies the chip's other colors; the border is rebuilt from
    // colors.getBorderColor() on each composition.
    AssistChip(
        modifier = modifier,
        onClick = onClick,
        label = { primaryAssistChipContent(label, enabled, colors, selected) },
        colors = colors.assistChipColors,
        enabled = enabled,
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        elevation = AssistChipDefaults.assistChipElevation(),
        border = BorderStroke(width = 1.dp, color = colors.getBorderColor())
    )
}

@Composable
private fun primaryAssistChipContent(
    label: String,
    enabled: Boolean,
    colors: ChipColors,
    selected: Boolean
) {
    // Disabled takes priority over selected, so enabled=false with selected=true gives
    // disabledLabelColor; only an enabled chip distinguishes selectedLabelColor from
    // unselectedLabelColor.
    val color = if (enabled.not()) {
        colors.disabledLabelColor
    } else if (selected) {
        colors.selectedLabelColor
    } else {
        colors.unselectedLabelColor
    }
    SubHeadlineText(label, color = color)
}

@Composable
public fun PrimaryFilterChip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    enabled: Boolean = true,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    shape: Shape = CircleShape,
    colors: ChipColors
) {
    // Unlike the assist variant, selected is also forwarded to FilterChip itself, so
    // colors.filterChipColors can follow the selection, not just the label.
    FilterChip(
        modifier = modifier,
        selected = selected,
        colors = colors.filterChipColors,
        enabled = enabled,
        border = BorderStroke(width = 1.dp, color = colors.getBorderColor()),
        elevation = FilterChipDefaults.filterChipElevation(),
        leadingIcon = leadingIcon,
        trailingIcon = trailingIcon,
        shape = shape,
        onClick = onClick,
        label = { primaryFilterChipContent(label, enabled, colors, selected) }
    )
}

@Composable
private fun primaryFilterChipContent(
    label: String,
    enabled: Boolean,
    colors: ChipColors,
    selected: Boolean
) {
    // Uses the same priority as primaryAssistChipContent: disabled first, then selected, then
    // unselected.
    val color = if (enabled.not()) {
        colors.disabledLabelColor
    } else if (selected) {
        colors.selectedLabelColor
    } else {
        colors.unselectedLabelColor
    }
    SubHeadlineText(label, color = color)
}

/**
 * Displays a filter chip.
 *
 * @see ChipColors
 *
 * @param modifier A [Modifier] to apply.
 * @param selected Whether the chip is selected.
 * @param onClick The action to perform when the chip is clicked.
 * @param label The chip label.
 * @param colors The colors to apply.
 */
@Composable
public fun SelectableFilterChip(
    modifier: Modifier = Modifier,
    selected: Boolean,
    onClick: () -> Unit,
    label: String,
    colors: ChipColors = ChipDefaults.selectableFilterChipColors
) {
    // The chip is left enabled with no icons, relying on PrimaryFilterChip's defaults.
    PrimaryFilterChip(
        label = label,
        modifier = modifier,
        selected = selected,
        colors = colors,
        onClick = onClick
    )
}

/** The chip sections' call forms of [DismissibleAssistChip] and [SelectableFilterChip]. */
object ChipComposables {

    /**
     * Maps onDismissFilterClick and name onto DismissibleAssistChip's parameters; onClick has no
     * default here, so callers must pass it explicitly, with null giving a disabled chip.
     */
    @Composable
    fun dismissibleAssistChip(
        modifier: Modifier = Modifier,
        onClick: (() -> Unit)?,
        onDismissFilterClick: () -> Unit,
        name: String,
    ) = DismissibleAssistChip(modifier = modifier, onClick = onClick, onDismissClick = onDismissFilterClick, label = name)

    /**
     * Passes name as the label and leaves colors at ChipDefaults.selectableFilterChipColors.
     */
    @Composable
    fun selectableFilterChip(
        modifier: Modifier = Modifier,
        selected: Boolean,
        onClick: () -> Unit,
        name: String,
    ) = SelectableFilterChip(modifier = modifier, selected = selected, onClick = onClick, label = name)
}
