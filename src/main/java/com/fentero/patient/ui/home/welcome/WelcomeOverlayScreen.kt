/*
 * Lays out the welcome overlay's content: two tinted logos, a centered message, a left-aligned
 * headline with two bullet paragraphs, and two full-width buttons. It holds no state of its own
 * and reports taps only through onIntent, as UpdateAccountSettingsClicked or SkipForNowClicked.
 * The whole column scrolls vertically, so every part stays reachable when the sheet is shorter
 * than its content.
 */
package com.fentero.patient.ui.home.welcome

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import buttons.ButtonPrimary
import buttons.ButtonSecondary
import com.weltenia.medcopharmacy.R
import app.m3p.BulletPointParagraph
import composables.text.HeadlineText
import app.ui.welcome.WelcomeOverlaySingletons
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import composables.text.TitleText

@Composable
fun WelcomeOverlayScreen(
    onIntent: (event: WelcomeScreenEvent) -> Unit,
    modifier: Modifier = Modifier
) {
    val dimens = LocalAppDimens.current

    // The caller's modifier is applied first, and the full width, scrolling and vertical padding
    // are chained after it.
    Column(
            modifier = modifier
                    .fillMaxWidth()
                    .verticalScroll(state = rememberScrollState())
                    .padding(vertical = dimens.spacingMedium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Height comes before the top padding, so the padding is taken from inside the fixed box:
        // with an iconWidth of 40 dp and a spacingMedium of 16 dp, the logo draws in 24 dp. A null
        // contentDescription marks both logos as decorative to accessibility services, and the
        // tint repaints each one in a theme colour.
        Image(
                modifier = Modifier
                        .height(dimens.iconWidth)
                        .padding(top = dimens.spacingMedium),
                painter = painterResource(id = R.drawable.icon_evernorth_health_services),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.primary),
        )

        // Here padding comes before height, so the box grows instead: an iconWidth of 40 dp plus a
        // spacingLarge of 24 dp above and below gives 88 dp, with the full 40 dp left for the
        // logo.
        Image(
                modifier = Modifier
                        .padding(vertical = dimens.spacingLarge)
                        .height(dimens.iconWidth),
                painter = painterResource(id = R.drawable.fentero_pharmacy_benefit_services),
                contentDescription = null,
                colorFilter = ColorFilter.tint(AppTheme.colors.secondary),
        )

        TitleText(
                text = stringResource(R.string.welcome_overlay_message),
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = dimens.spacingSmall),
                textAlign = TextAlign.Center,
        )

        // The inner column left-aligns the headline and the bullet paragraphs, while the outer
        // column centers everything else.
        Column(
                modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = dimens.spacingSmall),
                horizontalAlignment = Alignment.Start,
        ) {
            HeadlineText(
                    text = stringResource(R.string.welcome_overlay_title),
                    modifier = Modifier
                            .padding(vertical = dimens.spacingMedium)
                            .align(Alignment.Start),
            )
            // Both bullet paragraphs take their content from WelcomeOverlaySingletons, not from
            // string resources.
            BulletPointParagraph(content = WelcomeOverlaySingletons.subtitleOneContent)

            Spacer(modifier = Modifier.height(dimens.spacingXSmall))

            BulletPointParagraph(content = WelcomeOverlaySingletons.subtitleTwoContent)
        }

        Spacer(modifier = Modifier.height(dimens.spacingXLarge))

        // Each button sends the shared INSTANCE of its event; the view model maps update to
        // navigation and skip to a plain dismiss.
        ButtonPrimary(
            text = stringResource(R.string.welcome_overlay_update_button_text),
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.spacingMedium),
            onClick = { onIntent(WelcomeScreenEvent.UpdateAccountSettingsClicked.INSTANCE) }
        )

        Spacer(modifier = Modifier.height(dimens.spacingMedium))

        ButtonSecondary(
            text = stringResource(R.string.welcome_overlay_skip_button_text),
            modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimens.spacingMedium),
            onClick = { onIntent(WelcomeScreenEvent.SkipForNowClicked.INSTANCE) }
        )

        Spacer(modifier = Modifier.height(dimens.spacingSmall))
    }
}
