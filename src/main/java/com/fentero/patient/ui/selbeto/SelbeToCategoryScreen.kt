/*
 * Renders one product category as a scrolling list: a header with the category name and a
 * product-count line, one card per product, then two fixed paragraphs. Everything comes from
 * SelbeToCategoryViewState, and clicks leave only through onIntent, so the screen keeps no state
 * of its own. A card click sends ViewProductDetails carrying that product and the state's
 * personNumber.
 */
package com.fentero.patient.ui.selbeto

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.selbeto.composables.ProductCard as productCard
import com.weltenia.medcopharmacy.R
import app.ui.dialogs.LoadingDialog as loadingDialog
import composables.text.HeadlineText
import app.selbeto.SelbeToCategoryViewState
import composables.text.SubHeadlineText
import app.ui.theme.LocalAppDimens

@Composable
fun CategoryDetailsScreen(
    modifier: Modifier = Modifier,
    viewState: SelbeToCategoryViewState,
    onIntent: (SelbeToProductsIntent) -> Unit
) {
    val productCount = viewState.category.products.size
    // While isLoading is true the loading dialog is composed; the list below is still composed
    // either way.
    if (viewState.isLoading) loadingDialog()
    // Padding and spacing between items both come from the current LocalAppDimens, so they change
    // with the theme's dimensions.
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(LocalAppDimens.current.contentSpacing),
        verticalArrangement = Arrangement.spacedBy(LocalAppDimens.current.contentSpacing)
    ) {
        item {
            Column {
                HeadlineText(viewState.category.categoryName)
                Spacer(modifier = Modifier.height(LocalAppDimens.current.textSpacing))
                // A count of exactly 1 uses the singular label; any other count, including 0, uses
                // the plural label with productCount as its format argument, so 3 products give
                // the plural string filled with 3.
                SubHeadlineText(
                    if (productCount == 1) {
                        stringResource(id = R.string.over_the_counter_item_label)
                    } else {
                        stringResource(
                            id = R.string.over_the_counter_items_label,
                            productCount
                        )
                    }
                )
                Spacer(modifier = Modifier.height(LocalAppDimens.current.textSpacing))
            }
        }
        // Items are built by index over the same products list that is read inside, so each index
        // is in range for this composition.
        items(viewState.category.products.size) { index ->
            val product = viewState.category.products[index]
            productCard(
                modifier = Modifier.fillMaxWidth(),
                product = product,
                isCompact = false,
                onCardClick = {
                    onIntent(
                        SelbeToProductsIntent.ViewProductDetails(
                            product,
                            viewState.personNumber
                        )
                    )
                }
            )
        }
        // The two paragraphs always follow the last product card, even when the list is empty.
        item { SelbeToParagraph1() }
        item { SelbeToParagraph2() }
    }
}
