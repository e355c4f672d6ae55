/*
 * Builds a payment plan info banner: a top divider, an info icon beside a headline and optional
 * body text, and an optional link section. The banner shows ButtonSection only when it has both a
 * link label and a click handler. ButtonSection draws an inset divider and then the link text
 * between two equal spacers. A full-width divider always closes the banner.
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ui.dividers.DividerPrimary
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import composables.text.HeadlineText
import ui.composables.TopDivider

@Composable
fun ButtonSection(
    text: String,
    onClick: () -> Unit,
) {
    val dimens = LocalAppDimens.current

    // This divider is inset by the horizontal padding, unlike the banner's closing divider, which
    // spans the full width.
    DividerPrimary(modifier = Modifier.padding(horizontal = dimens.horizontalPadding))

    Spacer(modifier = Modifier.height(dimens.textSpacing))
    ExternalLinkTextContent(
        modifier = Modifier
            .padding(horizontal = dimens.horizontalPadding)
            .fillMaxWidth(),
        text = text,
        onClick = onClick,
    )
    Spacer(modifier = Modifier.height(dimens.textSpacing))
}

@Composable
fun PaymentPlanInfoBannerWithLink(
    modifier: Modifier = Modifier,
    headerText: String,
    bodyText: String? = null,
    linkText: String? = null,
    onLinkClick: (() -> Unit)? = null,
) {
    val dimens = LocalAppDimens.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopDivider()

        Spacer(modifier = Modifier.height(dimens.itemSpacing))

        Row(
            modifier = Modifier
                .padding(horizontal = dimens.horizontalPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(dimens.itemSpacing),
            verticalAlignment = Alignment.Top
        ) {
            // The icon has no content description, so screen readers announce only the texts
            // beside it.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.icon_native_outline_info),
                contentDescription = null,
                modifier = Modifier
                    .size(dimens.iconSize),
                tint = AppTheme.colors.iconTint
            )

            // Inside the Row, fillMaxWidth takes only the width left after the icon and its
            // spacing.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(dimens.textSpacing),
                horizontalAlignment = Alignment.Start
            ) {
                HeadlineText(
                    text = headerText,
                )
                // With no body text the column holds only the headline, so spacedBy adds no
                // textSpacing gap.
                bodyText?.let {
                    BodyText(
                        text = bodyText,
                    )
                }
            }
        }

        Spacer(modifier = Modifier.height(dimens.contentSpacing))

        // If only one of linkText and onLinkClick is given, the link section is left out.
        if (linkText != null && onLinkClick != null) {
            ButtonSection(
                text = linkText,
                onClick = onLinkClick
            )
        }

        DividerPrimary()
    }
}
