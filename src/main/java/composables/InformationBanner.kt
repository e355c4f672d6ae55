package composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.AppTheme
import composables.text.CalloutText
import ui.composables.ClickableString
import ui.composables.InlineBanner
import ui.composables.InlineBannerComposables
import ui.composables.typographyLocal

/**
 * The information banner (the kit's inline banner in its information colours) whose message
 * carries clickable [links].
 */
@Composable
fun InformationBanner(
    modifier: Modifier = Modifier,
    message: String,
    links: List<ClickableString> = emptyList(),
) = InlineBanner(
    modifier = modifier,
    color = AppTheme.colors.informationBackground,
    icon = InlineBannerComposables.primaryBannerContent,
    message = {
        CalloutText(
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            text = message,
            color = typographyLocal.current,
            links = links
        )
    }
)
