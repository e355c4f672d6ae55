package app.ui.chip

import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.SelectableChipColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import app.ui.theme.AppColors

/**
 * Colours of the app's chips, in the order of the decompiled ChipDefaults' constructor calls
 * (eleven colours). Unspecified colours fall back to Material's chip defaults.
 */
@Immutable
class ChipColors(
    val containerColor: Color = Color.Unspecified,
    val selectedContainerColor: Color = Color.Unspecified,
    val disabledContainerColor: Color = Color.Unspecified,
    val disabledSelectedContainerColor: Color = Color.Unspecified,
    val unselectedLabelColor: Color = Color.Unspecified,
    val selectedLabelColor: Color = Color.Unspecified,
    val disabledLabelColor: Color = Color.Unspecified,
    val leadingIconColor: Color = Color.Unspecified,
    val disabledLeadingIconColor: Color = Color.Unspecified,
    val trailingIconColor: Color = Color.Unspecified,
    val borderColor: Color = Color.Unspecified,
) {
    /** These colours as Material's assist chip colours. */
    val assistChipColors: androidx.compose.material3.ChipColors
        @Composable get() = AssistChipDefaults.assistChipColors(
            containerColor = containerColor,
            labelColor = unselectedLabelColor,
            leadingIconContentColor = leadingIconColor,
            trailingIconContentColor = trailingIconColor,
            disabledContainerColor = disabledContainerColor,
            disabledLabelColor = disabledLabelColor,
            disabledLeadingIconContentColor = disabledLeadingIconColor,
        )

    /** These colours as Material's filter chip colours. */
    val filterChipColors: SelectableChipColors
        @Composable get() = FilterChipDefaults.filterChipColors(
            containerColor = containerColor,
            labelColor = unselectedLabelColor,
            iconColor = leadingIconColor,
            disabledContainerColor = disabledContainerColor,
            disabledLabelColor = disabledLabelColor,
            disabledLeadingIconColor = disabledLeadingIconColor,
            selectedContainerColor = selectedContainerColor,
            disabledSelectedContainerColor = disabledSelectedContainerColor,
            selectedLabelColor = selectedLabelColor,
        )

    /** The chip's outline; none (transparent) when no border colour is set. */
    @Composable
    fun getBorderColor(): Color = borderColor.takeOrElse { Color.Transparent }
}

/*
 * The theme's chip colours, which the decompiled ChipDefaults read from AppTheme.colors: taken
 * from the theme's surface/primary/text/outline/icon colours (a guess; no chip colours stand).
 */
val AppColors.chipBackground: Color get() = surface
val AppColors.chipSelectedBackground: Color get() = primary
val AppColors.chipText: Color get() = text
val AppColors.chipSelectedText: Color get() = onPrimary
val AppColors.chipBorder: Color get() = outline
val AppColors.chipIcon: Color get() = iconColor
