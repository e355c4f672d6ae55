package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.ui.theme.AppTheme

/**
 * The strip along a banner's top edge, in the information colour, across the banner's full width.
 */
@Composable
fun BannerTopEdge(
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.informationBackground,
) {
    Spacer(
        modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(color),
    )
}
