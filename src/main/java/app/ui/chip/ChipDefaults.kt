package app.ui.chip

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

/**
 * The chips' colour sets (the Kotlin form of the decompiled ChipDefaults: each getter reads the
 * theme, so it runs inside composition). Colours not given keep [ChipColors]' defaults.
 */
object ChipDefaults {

    /** Selectable filter chips: the app theme's chip colours, selected and not. */
    val selectableFilterChipColors: ChipColors
        @Composable get() = ChipColors(
            containerColor = AppTheme.colors.chipBackground,
            selectedContainerColor = AppTheme.colors.chipSelectedBackground,
            unselectedLabelColor = AppTheme.colors.chipText,
            selectedLabelColor = AppTheme.colors.chipSelectedText,
            borderColor = AppTheme.colors.chipBorder,
        )

    /**
     * Dismissible assist chips: MaterialTheme's scheme colours with the app theme's chip icon
     * colour. The decompiled form read the scheme's obfuscated getters n() and e(): taken as
     * onSurface (container) and inversePrimary (label), a guess.
     */
    val dismissibleAssistChipColors: ChipColors
        @Composable get() = ChipColors(
            containerColor = MaterialTheme.colorScheme.onSurface,
            disabledContainerColor = MaterialTheme.colorScheme.onSurface,
            unselectedLabelColor = MaterialTheme.colorScheme.inversePrimary,
            disabledLabelColor = MaterialTheme.colorScheme.inversePrimary,
            leadingIconColor = AppTheme.colors.chipIcon,
            trailingIconColor = AppTheme.colors.chipIcon,
        )
}
