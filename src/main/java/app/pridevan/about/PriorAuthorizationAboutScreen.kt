/*
 * Shows a static, scrollable explanation of prior authorization built only from string resources.
 * It has a title, a description and a divider, then four steps that each have a headline and a
 * body text. The outer column gives the white background and the scrolling, and the inner column
 * adds the screen padding. One spacing value sets every gap, so all blocks stay evenly separated.
 */
package app.pridevan.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import composables.text.BodyText
import composables.text.HeadlineText
import composables.text.TitleText
import com.weltenia.medcopharmacy.R
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import app.ui.dividers.DividerPrimary

@Composable
fun PriorAuthorizationAboutScreen(
    modifier: Modifier = Modifier,
) {
    // The background and scroll come after wrapContentSize, so they apply to the content's own
    // size, aligned top centre, rather than to any larger size the caller imposes.
    Column(
        modifier = modifier.wrapContentSize(Alignment.TopCenter)
            .background(AppTheme.colors.pureWhite)
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier.padding(LocalAppDimens.current.screenDefaultPadding),
        ) {
            TitleText(
                text = stringResource(R.string.prior_auth_about_screen_title)
            )
            // Changing this one value moves the spacers and the divider's padding together.
            val spacing = 16.dp
            Spacer(modifier = Modifier.height(spacing))
            BodyText(
                text = stringResource(R.string.prior_auth_about_screen_description)
            )
            // The divider's vertical padding is itself the gap above and below it, so no Spacer
            // surrounds it.
            DividerPrimary(modifier = Modifier.padding(vertical = spacing))

            // Step 1
            HeadlineText(
                text = stringResource(R.string.prior_auth_about_screen_step1_title)
            )
            BodyText(
                text = stringResource(R.string.prior_auth_about_screen_step1_description)
            )
            Spacer(modifier = Modifier.height(spacing))
            // Step 2
            HeadlineText(
                text = stringResource(R.string.prior_auth_about_screen_step2_title)
            )
            BodyText(
                text = stringResource(R.string.prior_auth_about_screen_step2_description)
            )
            Spacer(modifier = Modifier.height(spacing))
            // Step 3
            HeadlineText(
                text = stringResource(R.string.prior_auth_about_screen_step3_title)
            )
            BodyText(
                text = stringResource(R.string.prior_auth_about_screen_step3_description)
            )
            // No spacer follows step 4, so the content ends at its body text with only the inner
            // column's padding below.
            Spacer(modifier = Modifier.height(spacing))
            // Step 4
            HeadlineText(
                text = stringResource(R.string.prior_auth_about_screen_step4_title)
            )
            BodyText(
                text = stringResource(R.string.prior_auth_about_screen_step4_description)
            )

        }
    }
}
