/*
 * Lays out chips from a list of ChipToggleState in two forms: a single horizontally scrolling row
 * of dismissible chips, and a titled block of selectable chips that wrap onto new lines. Both call
 * a composable displayName lambda to turn each state into its label. They pass the tapped state
 * back to the caller's callbacks rather than changing it, so the caller holds the state. Spacing
 * comes from LocalAppDimens.
 */
package app.ui.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppDimens
import composables.text.HeadlineText

/**
 * A horizontally scrolling section of dismissible assist chips.
 *
 * @param filters The chip states to display.
 * @param displayName Composable that converts a [ChipToggleState] into a display label.
 * @param onFilterClick Optional click handler for a chip. If `null`, no click handler is passed to the chip.
 * @param onDismissFilterClick Callback invoked when a chip is dismissed.
 */
@Composable
fun ScrollingDismissibleAssistChipSection(
    modifier: Modifier = Modifier,
    filters: List<ChipToggleState>,
    displayName: @Composable (ChipToggleState) -> String,
    onFilterClick: ((ChipToggleState) -> Unit)? = null,
    onDismissFilterClick: (ChipToggleState) -> Unit,
    contentPadding: PaddingValues = PaddingValues(horizontal = LocalAppDimens.current.horizontalPadding),
) {
    LazyRow(
        modifier = modifier,
        contentPadding = contentPadding,
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
    ) {
        // Since displayName is itself composable, it is called here inside the item's composable
        // scope.
        items(filters) { filter ->
            val name = displayName(filter)
            // The ?.let turns a null onFilterClick into a null onClick, not an empty lambda. Each
            // chip's lambdas capture the filter of that item, so a tap reports the right state.
            ChipComposables.dismissibleAssistChip(
                onClick = onFilterClick?.let { handler -> { handler(filter) } },
                onDismissFilterClick = { onDismissFilterClick(filter) },
                name = name,
            )
        }
    }
}

/**
 * The opt-in is needed because FlowRow belongs to the experimental layout API.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SelectableChipSection(
    modifier: Modifier = Modifier,
    header: String,
    filters: List<ChipToggleState>,
    displayName: @Composable (ChipToggleState) -> String,
    onFilterClick: (ChipToggleState) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HeadlineText(text = header)
        // Keeps the header and the chips apart by the theme's section spacing.
        Spacer(modifier = Modifier.height(LocalAppDimens.current.sectionSpacing))
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
        ) {
            // Unlike the LazyRow above, every chip is composed at once, and FlowRow starts a new
            // row when the width runs out.
            filters.forEach { filter ->
                val isEnabled = filter.isEnabled()
                val name = displayName(filter)
                // The selected value comes from isEnabled() during composition, and a click only
                // reports the filter. The chip shows a new state only after the caller updates it
                // and recomposes.
                ChipComposables.selectableFilterChip(
                    modifier = Modifier.wrapContentWidth(),
                    selected = isEnabled,
                    onClick = { onFilterClick(filter) },
                    name = name,
                )
            }
        }
    }
}
