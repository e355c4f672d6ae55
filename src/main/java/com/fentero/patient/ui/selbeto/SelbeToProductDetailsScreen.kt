/*
 * Draws a product-details screen entirely from ProductDetailsViewState and reports every user
 * action as a ProductDetailsIntent through onIntent. The load state picks at most one overlay,
 * shown alongside a scrollable column with the product card, quantity picker, cart button and
 * disclaimers. Apart from scroll position the screen holds no state, so quantity and cart status
 * only change once the caller supplies a new view state after handling an intent.
 */
package com.fentero.patient.ui.selbeto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import buttons.ButtonPrimary
import buttons.ButtonSecondary
import com.fentero.patient.ui.selbeto.ProductDetailsViewState.LoadState
import com.weltenia.medcopharmacy.R
import app.ui.dialogs.GenericErrorDialog
import app.ui.dialogs.LoadingDialog as loadingDialog
import app.ui.dialogs.NetworkUnavailableDialog as networkUnavailableDialog
import ui.composables.PrimaryDropdownMenu
import app.selbeto.MoreInformationBottomSheetDialog
import app.selbeto.composables.DetailedProductCard as detailedProductCard
import composables.text.CalloutText
import composables.text.FootnoteText
import app.ui.theme.LocalAppDimens

@Composable
fun ProductDetailsScreen(
    modifier: Modifier = Modifier,
    viewState: ProductDetailsViewState,
    onIntent: (ProductDetailsIntent) -> Unit
) {
    val dialogLoadState = viewState.loadState
    val details = viewState.details

    // LoadState.None shows no overlay; every other state adds exactly one overlay while the column
    // below is still composed.
    when (dialogLoadState) {
        LoadState.None -> {}
        LoadState.Loading -> loadingDialog()
        // The sheet is filled from details.monographs, and its callback is reported as the
        // MoreInformation intent.
        LoadState.MoreInformationSheet -> MoreInformationBottomSheetDialog(details.monographs) {
            onIntent(ProductDetailsIntent.MoreInformation)
        }
        // Both error dialogs map closing to Retry, so dismissing an error also asks for a retry.
        LoadState.GenericError -> {
            GenericErrorDialog(onCloseClick = { onIntent(ProductDetailsIntent.Retry) })
        }
        LoadState.UnavailableNetwork -> {
            networkUnavailableDialog(onCloseClick = { onIntent(ProductDetailsIntent.Retry) })
        }
    }

    Column(
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .padding(horizontal = LocalAppDimens.current.screenPadding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        // When details.monographs is empty, onMoreInformation is null and the card gets no
        // more-information action; otherwise tapping it sends ViewMonographs.
        detailedProductCard(
            productDetails = details,
            onMoreInformation = if (details.monographs.isNotEmpty()) {
                { onIntent(ProductDetailsIntent.ViewMonographs) }
            } else null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = LocalAppDimens.current.screenPadding)
        )

        CalloutText(text = stringResource(R.string.over_the_counter_product_details_quantity))

        // Choices are the inclusive range minQuantity..maxQuantity, so min 1 and max 5 gives [1,
        // 2, 3, 4, 5], and min greater than max gives an empty list; the picker is disabled once
        // the product is in the cart.
        PrimaryDropdownMenu(
            items = (details.minQuantity..details.maxQuantity).toList(),
            selectedItem = viewState.quantity,
            onSelect = { onIntent(ProductDetailsIntent.QuantityChanged(it)) },
            enabled = !viewState.isInCart,
            modifier = Modifier.fillMaxWidth()
        )

        // The cart status decides which button appears, so only one cart action is offered at a
        // time.
        if (viewState.isInCart) {
            ButtonSecondary(
                text = stringResource(R.string.over_the_counter_product_details_remove_from_cart_button),
                onClick = { onIntent(ProductDetailsIntent.RemoveFromCart) },
                modifier = Modifier.fillMaxWidth()
            )
        } else {
            // AddToCart carries the quantity from the view state at the time of the click.
            ButtonPrimary(
                text = stringResource(R.string.over_the_counter_product_details_add_to_cart_button),
                onClick = { onIntent(ProductDetailsIntent.AddToCart(viewState.quantity)) },
                modifier = Modifier.fillMaxWidth()
            )
        }

        FootnoteText(
            text = stringResource(R.string.over_the_counter_disclaimer_paragraph_1)
        )

        FootnoteText(
            text = stringResource(R.string.over_the_counter_disclaimer_paragraph_2)
        )

        // Adds empty space after the last disclaimer at the end of the scrolling content.
        Spacer(modifier = Modifier.height(LocalAppDimens.current.bottomSpacing))
    }
}
