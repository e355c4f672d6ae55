package app.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/**
 * Reads the colours [MobilePatientAndroidTheme] provides.
 */
object AppTheme {
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = LocalExtendedColorsScheme.current

    @Composable
    @ReadOnlyComposable
    fun colors(): AppColors = LocalExtendedColorsScheme.current

    val localExtendedColors = LocalExtendedColorsScheme

    val switchColors: SwitchColors
        @Composable
        @ReadOnlyComposable
        get() = SwitchColors(
            checkedThumb = colors.primary,
            checkedTrack = colors.primary.copy(alpha = 0.54f),
            uncheckedThumb = colors.secondaryText,
            uncheckedTrack = colors.secondaryText
        )
}

@Immutable
data class SwitchColors(
    val checkedThumb: Color,
    val checkedTrack: Color,
    val uncheckedThumb: Color,
    val uncheckedTrack: Color
)

@Composable
@ReadOnlyComposable
fun appColors(): AppColors = LocalExtendedColorsScheme.current

val appColors: AppColors
    @Composable
    @ReadOnlyComposable
    get() = LocalExtendedColorsScheme.current
