/*
 * Renders one submitted prescription on the order confirmation screen as a column. It always shows
 * the drug name and Rx number, then up to three optional rows chosen by the item's fields, and it
 * ends with a spacer and divider. The optional rows appear in a fixed order: the pharmacy name,
 * then the savings-card notice, then the payment-plan message. Spacing and colors come from the
 * theme.
 */
package app.cart.review

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import app.ui.dividers.DividerPrimary
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import com.fentero.core.data.local.prescription.DraveRioStatus
import com.fentero.core.data.remote.cart.CartItemDetails
import com.fentero.core.data.remote.cart.SubmittedCartItem
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import composables.text.SubHeadlineText
import composables.text.TitleText

/**
 * The pharmacy name is hidden by default, so callers must pass true for showPharmacyName to get
 * the filled-by line.
 */
@Composable
fun OrderConfirmationPrescriptionItem(
    modifier: Modifier = Modifier,
    submittedCartItem : SubmittedCartItem,
    showPharmacyName: Boolean = false
) {
    Column(
        modifier = modifier.padding(horizontal = LocalAppDimens.current.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(
            text = submittedCartItem.drugName,
            modifier = Modifier.padding(top = LocalAppDimens.current.contentPadding)
        )
        BodyText(stringResource(R.string.common_rx_number, submittedCartItem.rxNumber))
        // The pharmacy line shows only when the caller asks for it and the name is neither null
        // nor blank. The !! below depends on this check, so the two conditions must stay together.
        if (submittedCartItem.pharmacyName.isNullOrBlank().not() && showPharmacyName) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.itemSpacing))
            BodyText(
                stringResource(R.string.common_filled_by, submittedCartItem.pharmacyName!!),
                color = AppTheme.localExtendedColors.current.filledBy
            )
        }
        // Only the ADDED savings-card status draws the dollar icon and its notice. Any other
        // status adds nothing here.
        if (submittedCartItem.draveRio == DraveRioStatus.ADDED) {
            Row(
                modifier = Modifier.padding(top = LocalAppDimens.current.itemSpacing),
                horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The icon has no content description because the text beside it carries the
                // meaning.
                Image(
                    imageVector = ImageVector.vectorResource(R.drawable.icon_dollar_sign_round),
                    contentDescription = null,
                    modifier = Modifier.size(LocalAppDimens.current.iconSize)
                )
                SubHeadlineText(
                    text = stringResource(R.string.savings_card_added),
                    color = AppTheme.colors.highlight
                )
            }
        }
        // Only the ALREADY_ENROLLED election shows the payment-plan message. Other values of that
        // status add no row.
        if (submittedCartItem.iraM3pElection == CartItemDetails.PrescriptionMedicarePaymentPlanStatus.ALREADY_ENROLLED) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.itemSpacing))
            SubHeadlineText(
                stringResource(R.string.medicare_plan_opted_in_cart_item_message),
                color = AppTheme.localExtendedColors.current.highlight
            )
        }
        // The trailing spacer and divider are drawn for every item, so consecutive items stay
        // visually separated.
        Spacer(modifier = Modifier.height(LocalAppDimens.current.contentPadding))
        DividerPrimary()
    }

}
