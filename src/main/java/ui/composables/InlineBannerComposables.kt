/*
 * Holds reusable composable lambdas for inline banners and standalone banner icons. The two column
 * lambdas call the same four banners with the same messages in the same order. One keeps the
 * default icons and the other passes showIcon = false, so the only difference between them is
 * whether icons appear. The surface lambdas wrap those columns in a Surface so they draw on the
 * themed background. The icon lambdas size each icon from the theme's medium spacing dimension.
 */
package ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import icons.HostIcons
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens

/** Composable lambdas shared by the inline banners and their previews. */
object InlineBannerComposables {

    /**
     * Every banner kind with its default icon. The two warnings differ in emphasis and message
     * length, so you can compare wrapping of a short and a long message.
     */
    val textBannerContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.paddingLarge),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingSmall),
            horizontalAlignment = Alignment.Start
        ) {
            // Information banner with only a message; its icon stays at the default.
            InlineInformationBanner(message = "Nobody puts Baby in the corner.")
            // Non-emphasized warning with a one-line subtitle, for comparison with the emphasized
            // one below.
            InlineWarningBanner(
                title = "A League of Their Own (1992)",
                subtitle = "There's no crying in baseball!",
                emphasized = false
            )
            // Emphasized warning whose long subtitle makes the banner wrap over several lines.
            InlineWarningBanner(
                title = "Willy Wonka & the Chocolate Factory (1971)",
                subtitle = "You bumped into the ceiling which now has to be washed and sterilized, so you get nothing! You lose! Good day, sir!",
                emphasized = true
            )
            InlineErrorBanner(message = "I'm mad as hell and I'm not going to take this anymore!")
        }
    }

    /**
     * Repeats the banners in textBannerContent with icons turned off. Comparing the two columns
     * shows how the icon affects spacing and wrapping.
     */
    val columnBannerContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.fillMaxWidth().padding(LocalAppDimens.current.paddingLarge),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingSmall),
            horizontalAlignment = Alignment.Start
        ) {
            // Every call here passes showIcon = false; a call without it would show that banner's
            // default icon and break the comparison.
            InlineInformationBanner(message = "Nobody puts Baby in the corner.", showIcon = false)
            InlineWarningBanner(
                title = "A League of Their Own (1992)",
                subtitle = "There's no crying in baseball!",
                emphasized = false,
                showIcon = false
            )
            InlineWarningBanner(
                title = "Willy Wonka & the Chocolate Factory (1971)",
                subtitle = "You bumped into the ceiling which now has to be washed and sterilized, so you get nothing! You lose! Good day, sir!",
                emphasized = true,
                showIcon = false
            )
            InlineErrorBanner(message = "I'm mad as hell and I'm not going to take this anymore!", showIcon = false)
        }
    }

    /**
     * Warning icon tinted with the background color, for drawing on a filled banner. A null
     * contentDescription makes it decorative for accessibility.
     */
    val primaryBannerContent: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(LocalAppDimens.current.spacingMedium),
            imageVector = ImageVector.vectorResource(HostIcons.Warning),
            contentDescription = null,
            tint = AppTheme.colors.background
        )
    }

    /**
     * Info icon tinted with the theme's error color, sized like the other icons from the medium
     * spacing dimension.
     */
    val iconBannerContent: @Composable () -> Unit = {
        Icon(
            modifier = Modifier.size(LocalAppDimens.current.spacingMedium),
            imageVector = ImageVector.vectorResource(HostIcons.Info),
            contentDescription = null,
            tint = AppTheme.colors.error
        )
    }

    /**
     * The system theme decides which composable draws the error vector.
     */
    val themedIconBannerContent: @Composable () -> Unit = {
        if (isSystemInDarkTheme()) {
            // Dark theme uses an Icon, so a tint is applied over the vector.
            Icon(
                modifier = Modifier.size(LocalAppDimens.current.spacingMedium),
                imageVector = ImageVector.vectorResource(HostIcons.Error),
                contentDescription = null,
                tint = typographyLocal.current
            )
        } else {
            // Light theme uses an Image, which applies no tint, so the vector keeps its own
            // colors.
            Image(
                modifier = Modifier.size(LocalAppDimens.current.spacingMedium),
                imageVector = ImageVector.vectorResource(HostIcons.Error),
                contentDescription = null
            )
        }
    }

    /**
     * The Surface supplies a background and content color, so the banners don't render over
     * whatever lies behind them.
     */
    val textBannerSurfaceContent: @Composable () -> Unit = {
        Surface(content = textBannerContent)
    }

    /**
     * Same Surface wrapping as above, applied to the column without icons.
     */
    val columnBannerSurfaceContent: @Composable () -> Unit = {
        Surface(content = columnBannerContent)
    }
}
