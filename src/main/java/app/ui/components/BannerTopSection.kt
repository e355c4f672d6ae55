package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens

/**
 * The top section of a success banner: a full-width strip in the success colour, as tall as the
 * banner spacing.
 */
@Composable
fun BannerTopSection() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.success)
            .height(LocalAppDimens.current.bannerSpacing)
    )
}
