/*
 * Draws a banner whose title is paired with a clickable button. A top edge, a padded block and a
 * divider are stacked vertically, and the block's info icon and title sit side by side above the
 * button. Sizes and spacing come from LocalAppDimens, so the banner follows the app's dimension
 * theme.
 */
package app.m3p

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import buttons.TextButtonPlain
import app.ui.components.BannerTopEdge
import app.ui.dividers.DividerPrimary
import composables.text.HeadlineText
import app.ui.theme.LocalAppDimens
import com.weltenia.medcopharmacy.R

@Composable
fun InformationMessageBannerContent(
    modifier: Modifier = Modifier,
    bannerTitle: String,
    bannerButtonMessage: String,
    handleButtonClick: () -> Unit,
) {
    val dimens = LocalAppDimens.current
    // The outer column always gets a plain Modifier, while the caller's modifier is passed only to
    // the button further down.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        BannerTopEdge()
        Column(
            modifier = Modifier.padding(dimens.contentSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                verticalAlignment = Alignment.Top
            ) {
                // With a null content description the icon is treated as decorative, so
                // accessibility services read only the title text.
                Icon(
                    modifier = Modifier.size(dimens.iconSize),
                    painter = painterResource(id = R.drawable.icon_native_outline_info),
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.width(dimens.iconTextSpacing))
                HeadlineText(text = bannerTitle)
            }
            Spacer(modifier = Modifier.height(dimens.contentSpacing))
            // The caller's modifier is extended with fillMaxWidth here, so the button spans the
            // padded content width even if the caller gives no width.
            TextButtonPlain(
                modifier = modifier.fillMaxWidth(),
                text = bannerButtonMessage,
                onClick = { handleButtonClick() }
            )
        }
        DividerPrimary()
    }
}
