/*
 * Renders one non-prescription line of the order confirmation as a column: the drug name as a
 * title, a quantity line, then a spacer and a divider that separate it from the next item. All
 * padding and spacing come from the theme's dimension set, so changing those dimensions changes
 * every item at once.
 */
package app.cart.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.dividers.DividerPrimary
import app.ui.theme.LocalAppDimens
import com.weltenia.medcopharmacy.R
import composables.text.BodyText
import composables.text.TitleText

@Composable
fun OrderConfirmationNonPrescriptionItem(
    modifier: Modifier = Modifier,
    drugName : String,
    quantity : Int
) {
    Column(
        modifier = modifier.padding(horizontal = LocalAppDimens.current.contentPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TitleText(
            text = drugName,
            modifier = Modifier.padding(top = LocalAppDimens.current.contentPadding)
        )
        // The quantity is turned into text before formatting, so a value of 3 is passed to the
        // shared quantity string as "3".
        BodyText(stringResource(R.string.common_quantity, quantity.toString()))
        Spacer(modifier = Modifier.height(LocalAppDimens.current.contentPadding))
        DividerPrimary()

    }

}
