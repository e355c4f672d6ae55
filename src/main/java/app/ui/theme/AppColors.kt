package app.ui.theme

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * The app's colours beyond Material's [androidx.compose.material.Colors], read through
 * [AppTheme.colors] or [appColors]; [lightExtendedColors] and [darkExtendedColors] hold the two sets.
 */
@Immutable
data class AppColors(
    // Primary button
    val primaryBackground: Color,
    val primaryContent: Color,
    val primaryDisabledBackground: Color,
    val primaryDisabledContent: Color,
    // Secondary (outlined) button
    val secondaryBackground: Color,
    val secondaryContent: Color,
    val secondaryDisabledBackground: Color,
    val secondaryDisabledContent: Color,
    val secondaryBorder: Color,
    val secondaryDisabledBorder: Color,
    // Text button
    val textButtonContent: Color,
    // Material roles
    val primary: Color,
    val primaryColor: Color,
    val onPrimary: Color,
    val secondary: Color,
    val secondaryColor: Color,
    val background: Color,
    val surface: Color,
    val onSurface: Color,
    val surfaceVariant: Color,
    val onSurfaceVariant: Color,
    val outline: Color,
    val divider: Color,
    val dividerColor: Color,
    // Text
    val text: Color,
    val textPrimary: Color,
    val ink: Color,
    val label: Color,
    val secondaryText: Color,
    val labelText: Color,
    val onLight: Color,
    val onDark: Color,
    val pureWhite: Color,
    // Links
    val link: Color,
    val linkText: Color,
    val linkPressedBackground: Color,
    val linkHoveredBackground: Color,
    val linkFocusedBackground: Color,
    // Icons
    val icon: Color,
    val iconColor: Color,
    val iconTint: Color,
    val iconFillDefault: Color,
    val iconPrimary: Color,
    val iconSecondary: Color,
    val actionIcon: Color,
    val actionColor: Color,
    val selectedIconTint: Color,
    val searchIconTint: Color,
    val warningIconTint: Color,
    // States
    val error: Color,
    val errorText: Color,
    val errorContainer: Color,
    val errorBackground: Color,
    val warning: Color,
    val warningEmphasized: Color,
    val success: Color,
    val actionRequiredColor: Color,
    val highlight: Color,
    val filledBy: Color,
    val informationBackground: Color,
    // Backgrounds
    val sectionBackground: Color,
    val sectionBackgroundLight: Color,
    val sectionBackgroundDark: Color,
    val imageBackground: Color,
    // Tabs
    val tabContainer: Color,
    val tabSelected: Color,
    val tabUnselected: Color
) {
    companion object {
        /** Placeholder blocks of loading (skeleton) tiles: the light and dark themes' divider greys. */
        val skeletonLight = Color(0xFFD0D0D5)
        val skeletonDark = Color(0xFF3A3A3C)
    }
}

val LocalExtendedColorsScheme = staticCompositionLocalOf { lightExtendedColors() }
