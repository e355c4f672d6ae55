package statusprogressbar

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme
import app.ui.theme.TextStyles
import com.weltenia.medcopharmacy.R

/**
 * Stateless holder of default style values.
 */
object StatusProgressBarDefaults {

    /**
     * Builds a status progress bar style; every argument left out takes its default. Both text
     * style defaults take the default typography and replace only its color, and a defaulted tint
     * is null, not a color.
     */
    @Composable
    fun defaultStyle(
        baseColor: Color = AppTheme.colors.ink,
        primaryColor: Color = MaterialTheme.colors.primary,
        progressLineColor: Color = AppTheme.colors.surface,
        labelPadding: Dp = 10.dp,
        lineThickness: Dp = 2.dp,
        indicatorSize: Dp = 20.dp,
        borderWidth: Dp = 2.dp,
        itemHeight: Dp = 48.dp,
        iconSize: Dp = 32.dp,
        titleStyle: TextStyle = TextStyles.typography.body1.copy(color = AppTheme.colors.ink),
        descriptionStyle: TextStyle = TextStyles.typography.body1.copy(color = AppTheme.colors.onSurface),
        completedIcon: ImageVector = ImageVector.vectorResource(R.drawable.icon_circled_checkmark),
        statusCompleteColor: Color? = null,
        indicatorIcon: ImageVector = ImageVector.vectorResource(R.drawable.indicator_selected),
        indicatorIconTint: Color? = null,
    ): StatusProgressBarStyle = DefaultStatusProgressBarColors(
        baseColor, primaryColor, progressLineColor, labelPadding, lineThickness, indicatorSize,
        borderWidth, itemHeight, iconSize, descriptionStyle, titleStyle, completedIcon,
        statusCompleteColor, indicatorIcon, indicatorIconTint
    )
}
