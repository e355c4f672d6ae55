/*
 * Shows an info bottom sheet about the cart's total due: a headline, then an optional Medicare
 * payment plan notice and an optional description, each switched on by its own flag from the
 * caller. Dismissing the sheet calls onCloseClick.
 */
package app.cart.paymentsummary

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import bottomsheet.InfoBottomSheet
import com.weltenia.medcopharmacy.R
import ui.composables.buildStyledText
import composables.text.BodyText
import composables.text.HeadlineText
import app.ui.theme.LocalAppDimens

/**
 * The modifier goes to the inner column, not to the sheet itself; with both flags false only the
 * title shows.
 */
@Composable
fun CartPaymentSummaryTotalDueInfoBottomSheet(modifier: Modifier = Modifier, showDescription: Boolean, isMedicare: Boolean, onCloseClick: () -> Unit) {
    InfoBottomSheet(
        onDismissRequest = { onCloseClick.invoke() },
    ) {
        // Horizontal and bottom padding come from the theme dimensions; no top padding is added.
        Column(
            modifier = modifier.padding(start = LocalAppDimens.current.medium, end = LocalAppDimens.current.medium, bottom = LocalAppDimens.current.small),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            HeadlineText(stringResource(R.string.cart_review_total_due_info_bottom_sheet_title))
            Spacer(Modifier.height(LocalAppDimens.current.medium))
            // Medicare payment plan notice, with its styled part highlighted
            if (isMedicare) {
                BodyText(stringResource(R.string.cart_review_medicare_payment_plan_total_due_message).buildStyledText(stringResource(R.string.cart_review_medicare_payment_plan_total_due_message_styled)))
                // This larger gap sets the notice apart from the description that may follow.
                Spacer(Modifier.height(LocalAppDimens.current.large))
            }
            if (showDescription) {
                BodyText(stringResource(R.string.cart_review_total_due_info_bottom_sheet_description))
            }
        }
    }
}
