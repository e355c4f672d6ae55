/*
 * Draws a full-width colored strip holding an optional icon and a message, and picks a text color
 * from the strip's background brightness. InlineBanner computes that color and publishes it
 * through typographyLocal. The error, information and warning variants pass message lambdas that
 * read typographyLocal.current to color their text. Each variant only chooses a background color,
 * an icon and a message layout, and the private CalloutText overload adds extra lines under the
 * information message.
 */
package ui.composables

import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import composables.text.BodyText
import composables.text.CalloutText
import composables.text.HeadlineText

// Content color provided to the banner's text
val typographyLocal = staticCompositionLocalOf { Color.Unspecified }

/**
 * When icon is null nothing is emitted for it, so no spacing gap appears before the message.
 */
@Composable
fun InlineBanner(
    modifier: Modifier = Modifier,
    color: Color,
    icon: (@Composable () -> Unit)?,
    message: @Composable RowScope.() -> Unit,
) {

    // Light text on dark backgrounds, dark text on light ones
    val textColor = when {
        // Relative luminance runs from 0 to 1: a background at 0.2 gets onDark text, while one at
        // exactly 0.5 falls to onLight.
        color.luminance() < 0.5F -> AppTheme.colors.onDark
        else -> AppTheme.colors.onLight
    }

    // typographyLocal holds textColor only for content composed inside this provider; read
    // anywhere else it stays Color.Unspecified.
    CompositionLocalProvider(
        typographyLocal provides textColor,
        content = {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .background(color)
                    .padding(LocalAppDimens.current.paddingHorizontal),
                horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacing),
                verticalAlignment = Alignment.Top,
            ) {
                icon?.invoke()
                // Passing this hands the Row's scope to the lambda, which is what lets the
                // variants call Modifier.align(Alignment.CenterVertically).
                message.invoke(this)
            }
        }
    )
}

/**
 * This call omits list, so it resolves to the imported CalloutText, because the private overload
 * below has no default for list.
 */
@Composable
fun InlineErrorBanner(
    modifier: Modifier = Modifier,
    message: String,
    showIcon: Boolean = true,
) = InlineBanner(
    modifier = modifier,
    color = AppTheme.colors.errorBackground,
    icon = if (showIcon) InlineBannerComposables.iconBannerContent else null,
    message = {
        CalloutText(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            text = message,
            color = typographyLocal.current
        )
    }
)

@Composable
fun InlineInformationBanner(
    modifier: Modifier = Modifier,
    message: String,
    list: List<String> = emptyList(),
    showIcon: Boolean = true,
) = InlineBanner(
    modifier = modifier,
    color = AppTheme.colors.informationBackground,
    icon = if (showIcon) InlineBannerComposables.primaryBannerContent else null,
    message = {
        CalloutText(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            text = message,
            color = typographyLocal.current,
            list = list
        )
    }
)

@Composable
fun InlineWarningBanner(
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String? = null,
    emphasized: Boolean = false,
    showIcon: Boolean = true,
) = InlineBanner(
    modifier = modifier,
    color = when (emphasized) {
        // Emphasized warnings only swap the background; the text color still follows from its
        // luminance in InlineBanner.
        true -> AppTheme.colors.warningEmphasized
        else -> AppTheme.colors.warning
    },
    icon = if (showIcon) InlineBannerComposables.themedIconBannerContent else null,
    message = {
        Column(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.spacingLarge),
            horizontalAlignment = Alignment.Start
        ) {

            HeadlineText(
                text = title,
                color = typographyLocal.current
            )

            // A null subtitle leaves only the headline, so the Column's spacingLarge gap never
            // appears.
            if (subtitle != null) {
                BodyText(
                    text = subtitle,
                    color = typographyLocal.current
                )
            }
        }
    }
)

/** The information banner's message followed by its list items, one callout line each. */
@Composable
private fun CalloutText(text: String, modifier: Modifier = Modifier, color: Color, list: List<String>) {
    // The inner calls omit list, so they resolve to the imported CalloutText rather than recursing
    // into this overload.
    Column(modifier = modifier) {
        CalloutText(text = text, color = color)
        list.forEach { item -> CalloutText(text = item, color = color) }
    }
}
