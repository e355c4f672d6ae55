package app.communication.preferences

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import composables.text.BodyText
import composables.text.FootnoteText
import androidx.compose.ui.Alignment
import com.weltenia.medcopharmacy.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.MaterialTheme
import app.ui.theme.LocalAppDimens
import app.ui.theme.appColors
import androidx.compose.material3.Icon
import app.ui.dividers.DividerPrimary

/**
 * A single selectable option: its title, a checkmark when selected and,
 * if present, its description shown while the option is selected.
 *
 * @param modifier Modifier to be applied to the component.
 * @param option The option to display.
 * @param onOptionClick Callback invoked with the option's value when the row is clicked.
 */
@Composable
fun <T> PreferenceOptionRow(
    modifier: Modifier = Modifier,
    option: PreferenceOption<T>,
    onOptionClick: (T) -> Unit
) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = LocalAppDimens.current.rowMinHeight)
                .clickable { onOptionClick(option.value) },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            BodyText(
                option.label,
                Modifier
                    .padding(
                        horizontal = LocalAppDimens.current.verticalPadding,
                        vertical = LocalAppDimens.current.rowVerticalPadding
                    )
                    .weight(1f)
            )
            // The box keeps its icon size even with no checkmark, so titles line up and nothing
            // shifts when an option becomes selected.
            Box(
                modifier = Modifier
                    .padding(end = LocalAppDimens.current.verticalPadding)
                    .size(LocalAppDimens.current.iconSize)
            ) {
                if (option.isSelected) {
                    Icon(
                        painterResource(R.drawable.icon_native_checkmark),
                        stringResource(R.string.common_accessibility_cell_selected),
                        Modifier,
                        appColors().selectedIconTint
                    )
                }
            }
        }
        // Options without a description get no animated area. A description slides in and out as
        // isSelected changes.
        if (option.disclaimer != null) {
            AnimatedVisibility(visible = option.isSelected) {
                FootnoteText(
                    option.disclaimer,
                    Modifier
                        .padding(horizontal = LocalAppDimens.current.verticalPadding)
                        .padding(bottom = LocalAppDimens.current.spacingSmall)
                )
            }
        }
    }
}

/**
 * Represents a group of selectable options.
 *
 * @param modifier Modifier to be applied to the component.
 * @param header The header content displayed at the top of the section.
 * @param options The list of available options.
 * @param onOptionClick Callback invoked when an option is chosen.
 */
@Composable
fun <T> PreferenceSection(
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit,
    options: List<PreferenceOption<T>>,
    onOptionClick: (T) -> Unit
) {
    Column(
        modifier = modifier
            .background(MaterialTheme.colorScheme.surface)
    ) {
        // Dividers sit above and below the header and after every option, so n options give n + 2
        // dividers. An empty list leaves the header between two dividers.
        DividerPrimary()
        Box(modifier = Modifier.padding(LocalAppDimens.current.spacingSmall)) {
            header()
        }
        DividerPrimary()
        options.forEach { option ->
            PreferenceOptionRow(
                option = option,
                onOptionClick = onOptionClick
            )
            DividerPrimary()
        }
    }
}
