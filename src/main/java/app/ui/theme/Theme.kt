/*
 * Wraps Compose content in the app theme: one dark flag, defaulting to the system setting, picks
 * both the Material palette and the extended color scheme, which are provided with dimensions
 * before MaterialTheme applies colors, typography and shapes.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

@Composable
fun MobilePatientAndroidTheme(
    isDarkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    val colors = if (isDarkTheme) {
        darkColorPalette()
    } else {
        lightColorPalette()
    }

    val customColors = if (isDarkTheme) {
        darkExtendedColors()
    } else {
        lightExtendedColors()
    }

    // These locals are provided outside MaterialTheme, so all content can read them; AppDimens is
    // constructed anew on each recomposition.
    CompositionLocalProvider(
        LocalExtendedColorsScheme provides customColors,
        LocalAppDimens provides AppDimens()
        ) {
        ThemeContent(
            colors = colors,
            content = content
        )
    }
}

@Composable
private fun ThemeContent(
    colors: Colors,
    content: @Composable () -> Unit
) {
    MaterialTheme(
        colors = colors,
        typography = TextStyles.appTypography(),
        shapes = appShapes(),
        content = content
    )
}
