/*
 * Builds the content of an info bottom sheet about the personal health information opt-in and
 * exposes it through two composable lambdas stored once in an object, so every caller passes the
 * same lambda instances. The sheet body scrolls vertically. It stacks a centered link-colored
 * line, two headline-and-message blocks and a closing footnote, with spacers from the dimension
 * tokens between them. Each message has two styled substrings. The second lambda renders the close
 * label for the dismiss button.
 */
package app.communication.preferences

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import composables.text.BodyText
import composables.text.FootnoteText
import composables.text.HeadlineText
import com.weltenia.medcopharmacy.R
import app.ui.theme.LocalAppDimens
import app.ui.theme.AppTheme
import androidx.compose.ui.text.style.TextAlign
import ui.composables.buildStyledText
import ui.composables.extendStyledText

object PersonalHealthInfoOptInSheetSingletons {
    /**
     * Typed as a ColumnScope extension so it can fill a column-scoped slot; it only forwards to
     * the private composable below.
     */
    val infoBottomSheetContent: @Composable ColumnScope.() -> Unit = {
        InfoBottomSheetContent()
    }

    val dismissButtonContent: @Composable () -> Unit = {
        DismissButtonContent()
    }

    @Composable
    private fun ColumnScope.InfoBottomSheetContent() {
        // The scroll modifier comes before the padding, so the padding belongs to the scrolled
        // content and moves with it rather than staying fixed around the viewport.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(
                    start = LocalAppDimens.current.spacingMedium,
                    end = LocalAppDimens.current.spacingMedium,
                    bottom = LocalAppDimens.current.verticalPadding
                )
        ) {
            // Help Link
            BodyText(
                text = stringResource(R.string.personal_health_information_opt_in_help_link),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.link,
                textAlign = TextAlign.Center
            )

            Spacer(Modifier.height(LocalAppDimens.current.spacingTiny))

            HeadlineText(text = stringResource(R.string.personal_health_information_opt_in_info_sheet_title_1))

            Spacer(Modifier.height(LocalAppDimens.current.spacingSmall))

            val text1 = stringResource(R.string.personal_health_information_opt_in_info_sheet_message_1)
            val subStr1 = stringResource(R.string.personal_health_information_opt_in_info_sheet_message_1_styled_1)
            // The start offset passed below is the end of the first occurrence of subStr1. With
            // text1 "a BC d EF" and subStr1 "BC", indexOf gives 2 and the offset is 4. If subStr1
            // is missing, indexOf gives -1 and the offset drops to subStr1.length - 1.
            val subStr2 = stringResource(R.string.personal_health_information_opt_in_info_sheet_message_1_styled_2)
            // The second styled part is searched for after the end of the first one
            BodyText(
                text1.buildStyledText(subStr1)
                    .extendStyledText(subStr2, text1.indexOf(subStr1) + subStr1.length)
            )

            Spacer(Modifier.height(LocalAppDimens.current.spacingMedium))

            HeadlineText(text = stringResource(R.string.personal_health_information_opt_in_info_sheet_title_2))

            Spacer(Modifier.height(LocalAppDimens.current.spacingSmall))

            val text2 = stringResource(R.string.personal_health_information_opt_in_info_sheet_message_2)
            val subStr3 = stringResource(R.string.personal_health_information_opt_in_info_sheet_message_2_styled_1)
            val subStr4 = stringResource(R.string.personal_health_information_opt_in_info_sheet_message_2_styled_2)
            // Same offset rule as the first message, measured from the end of the first occurrence
            // of subStr3 in text2.
            BodyText(
                text2.buildStyledText(subStr3)
                    .extendStyledText(subStr4, text2.indexOf(subStr3) + subStr3.length)
            )

            Spacer(Modifier.height(LocalAppDimens.current.spacingMedium))

            // Note
            FootnoteText(
                text = stringResource(R.string.personal_health_information_opt_in_info_sheet_disclaimer)
            )
        }
    }

    /** The label of the sheet's dismiss button. */
    @Composable
    private fun DismissButtonContent() {
        BodyText(text = stringResource(R.string.common_close))
    }
}
