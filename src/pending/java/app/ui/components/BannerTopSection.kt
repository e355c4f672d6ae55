package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.theme.LocalAppDimens

/**
 * The gap above a banner: a full-width strip in the background colour, as tall as the banner
 * spacing (the same strip the cart header puts between its banners).
 */
@Composable
fun BannerTopSection() {
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)
            .height(LocalAppDimens.current.bannerSpacing)
    )
}
