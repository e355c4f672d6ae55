/*
 * Shows a bottom sheet about the Medicare payment plan: a headline above a sentence that
 * buildStyledText builds from two string resources. Dismissing the sheet calls onCloseClick.
 */
package app.m3p

import androidx.compose.foundation.layout.Arrangement
import composables.text.BodyText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.LocalAppDimens
import bottomsheet.BasicBottomSheet
import com.weltenia.medcopharmacy.R
import composables.text.HeadlineText
import ui.composables.buildStyledText

@Composable
fun InfoBottomSheet(
    modifier: Modifier = Modifier,
    onCloseClick: () -> Unit
) {
    // title and body are read outside the sheet content and combined by buildStyledText below.
    // body is the same resource the headline shows.
    val title = stringResource(R.string.cart_review_medicare_payment_plan_info_bottom_sheet_text)
    val body = stringResource(R.string.cart_review_medicare_payment_plan_text)

    BasicBottomSheet(
        onDismissRequest = { onCloseClick() },
    ) {
        val dimens = LocalAppDimens.current

        Column(
            modifier = modifier.padding(
                start = dimens.contentSpacing,
                end = dimens.contentSpacing,
                bottom = dimens.bottomPadding,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeadlineText(
                text = stringResource(R.string.cart_review_medicare_payment_plan_text),
            )

            Spacer(modifier = Modifier.height(dimens.contentSpacing))

            // title is the sentence; the part of it that reads as body is set in bold.
            BodyText(
                text = title.buildStyledText(body),
            )
        }
    }
}
