/*
 * Holds composable lambdas for the non-covered price info sheet in one object, so the same
 * instances are reused. bodyLambda renders a Surface around closeButtonLambda, which shows the
 * more-info bottom sheet with a close handler that does nothing. The sheet's content is
 * infoBottomSheetLambda, a padded column with a callout title and body text.
 */
package viewholder

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import composables.text.BodyText
import composables.text.CalloutText

import com.weltenia.medcopharmacy.R

import androidx.compose.material3.Surface

import app.ui.theme.LocalAppDimens

object ComposableSingletons {
    /**
     * The receiver is ColumnScope because this lambda is passed as the content of InfoBottomSheet.
     */
    val infoBottomSheetLambda: @Composable() (ColumnScope.() -> Unit) = {
        infoBottomSheetContent()
    }
    val closeButtonLambda: @Composable() (() -> Unit) = {
        closeButtonContent()
    }
    val bodyLambda: @Composable() (() -> Unit) = {
        bodyContent()
    }

    @Composable
    private fun closeButtonContent() {
        moreInfoBottomSheet(
            onCloseClick = {}
        )
    }

    @Composable
    private fun bodyContent() {
        Surface(content = closeButtonLambda)
    }

    @Composable
    private fun ColumnScope.infoBottomSheetContent() {
        // Padding and spacer heights come from LocalAppDimens, so they follow the dimensions
        // provided by the surrounding composition.
        Column(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.horizontalPadding)
        ) {
            CalloutText(text = stringResource(id = R.string.cart_review_items_non_covered_price))
            Spacer(modifier = Modifier.height(LocalAppDimens.current.titleSpacing))
            BodyText(text = stringResource(id = R.string.cart_review_items_non_covered_price_more_info_description))
            Spacer(modifier = Modifier.height(LocalAppDimens.current.bottomSpacing))
        }
    }

}
