package app.selbeto.composables

import androidx.compose.runtime.Composable
import app.ui.theme.AppTheme

object ProductCardDefaults {

    /**
     * The colors are read from the app theme, which already follows dark mode, so both modes build
     * the same colors.
     */
    @Composable
    fun darkModeCardColors(): ProductCardColors =
        ProductCardColors(AppTheme.colors.textPrimary, AppTheme.colors.secondaryText, AppTheme.colors.iconColor)

    /**
     * Builds the same colors as darkModeCardColors.
     */
    @Composable
    fun lightModeCardColors(): ProductCardColors =
        ProductCardColors(AppTheme.colors.textPrimary, AppTheme.colors.secondaryText, AppTheme.colors.iconColor)
}
