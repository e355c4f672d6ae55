package com.fentero.patient.ui.legal

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import buttons.ButtonPrimary
import com.weltenia.medcopharmacy.R
import bottomsheet.BottomSheetDragHandle
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import composables.text.TitleText

/**
 * Dialog content for displaying legal notices, including the non-discrimination notice,
 * privacy policy, and terms of use.
 *
 * This dialog presents a list of legal document links with consistent UI patterns
 * matching the app's design system. It includes a close button, a header icon,
 * the links, and a footer with a close action button.
 *
 * @param modifier Modifier to apply to the dialog container for customization
 * @param onIntent Callback for link interactions, receives the selected [LegalLinkEvent]
 * @param onCloseClick Callback for closing the dialog
 */
@Composable
fun LegalNoticesDialog(
    modifier: Modifier = Modifier,
    onIntent: (LegalLinkEvent) -> Unit,
    onCloseClick: () -> Unit
) {
    val dimens = LocalAppDimens.current
    // The whole dialog scrolls as one column, so long localized titles stay reachable on short
    // screens.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetDragHandle()

        // Header section with close button
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // The parent column's Alignment.End places this button at the trailing edge, right in
            // right-to-left locales.
            IconButton(
                onClick = onCloseClick,
                modifier = Modifier.padding(dimens.contentPadding).size(dimens.iconButtonSize)
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(R.string.common_close)
                )
            }
        }

        // Content section with legal notice links
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(dimens.contentPadding))

            // The null contentDescription marks this icon as decorative, so accessibility services
            // skip it; the titles below carry the meaning.
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.icon_info),
                contentDescription = null,
                modifier = Modifier.size(dimens.headerIconSize),
                tint = AppTheme.colors.iconTint
            )

            Spacer(modifier = Modifier.height(dimens.itemSpacing))

            // Clickable link items for each legal document

            TitleText(
                text = stringResource(R.string.legal_notices_non_discrimination_and_language_assistance),
                modifier = Modifier
                    .clickable {
                        // Links only report an intent; opening the matching dialog is left to
                        // whoever handles onIntent. Here that is the view model, which turns it
                        // into a one-time event.
                        onIntent(LegalLinkEvent.NonDiscriminationNoticeClick.INSTANCE)
                    }
                    .padding(horizontal = dimens.contentPadding),
                color = AppTheme.colors.linkText,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(dimens.itemSpacing))

            TitleText(
                text = stringResource(R.string.legal_notices_privacy_policy),
                modifier = Modifier
                    .clickable {
                        onIntent(LegalLinkEvent.PrivacyPolicyClick.INSTANCE)
                    }
                    .padding(horizontal = dimens.contentPadding),
                color = AppTheme.colors.linkText
            )

            Spacer(modifier = Modifier.height(dimens.itemSpacing))

            TitleText(
                text = stringResource(R.string.legal_notices_terms_of_use),
                modifier = Modifier
                    .clickable {
                        onIntent(LegalLinkEvent.TermsOfUseClick.INSTANCE)
                    }
                    .padding(horizontal = dimens.contentPadding),
                color = AppTheme.colors.linkText
            )
        }

        Spacer(modifier = Modifier.weight(1f))

        // Footer section with close button
        Column(
            modifier = Modifier
                .padding(dimens.contentPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ButtonPrimary(
                text = stringResource(R.string.common_close),
                modifier = Modifier.fillMaxWidth(),
                onClick = onCloseClick
            )
        }
    }
}
