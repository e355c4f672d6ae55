/*
 * Renders one product category as a section: a title, an item count, an optional view-all button,
 * then either one full-width card or a horizontal row of compact cards. CategorySection picks the
 * layout from the product count and passes the same maxItems to SectionHeader and
 * MultipleItemsSection, so the button appears whenever the row leaves products out. Card taps and
 * view-all taps go back to the caller through onCardClick and onViewAllClick. Colors and spacing
 * come from AppTheme and LocalAppDimens.
 */
package app.selbeto.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppTheme
import app.ui.theme.LocalAppDimens
import app.result.None
import app.result.Some
import buttons.TextButtonWithIcon
import com.fentero.core.data.local.selbeto.SelbeToCategory
import com.fentero.core.data.local.selbeto.SelbeToProduct
import com.weltenia.medcopharmacy.R
import app.icon.IconPosition
import androidx.compose.material3.Text
import app.selbeto.composables.ProductCard as productCard
import composables.text.SubHeadlineText

/**
 * Entry point for a category section; maxItems defaults to 3 and limits only the multi-item row,
 * not the single-card layout.
 */
@Composable
fun CategorySection(
    modifier: Modifier = Modifier,
    selbeToCategory: SelbeToCategory,
    maxItems: Int = 3,
    onCardClick: (SelbeToProduct) -> Unit,
    onViewAllClick: (SelbeToCategory) -> Unit,
) {
    val productCount = selbeToCategory.products.size
    // An empty category emits nothing at all, not even the header, so callers can pass every
    // category without filtering.
    if (productCount == 0) return

    Column(
        modifier = modifier
            .background(
                if (isSystemInDarkTheme()) AppTheme.colors.sectionBackgroundDark
                else AppTheme.colors.sectionBackgroundLight
            )
            .padding(
                top = LocalAppDimens.current.sectionTopPadding,
                bottom = LocalAppDimens.current.sectionBottomPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header is drawn before the cards in both layouts and always sees the full product
        // list.
        SectionHeader(selbeToCategory, maxItems, onViewAllClick)

        when {
            // Exactly one product gets a full-width card, and maxItems is not applied here.
            productCount == 1 -> {
                SingleItemSection(selbeToCategory.products.first(), onCardClick)
            }

            else -> {
                // Two or more products go to the scrolling row, which shows at most maxItems of
                // them.
                MultipleItemsSection(selbeToCategory, maxItems, onCardClick)
            }
        }
    }
}

@Composable
private fun MultipleItemsSection(
    category: SelbeToCategory,
    maxItems: Int,
    onCardClick: (SelbeToProduct) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(LocalAppDimens.current.itemSpacing),
        contentPadding = PaddingValues(horizontal = LocalAppDimens.current.itemSpacing),
    ) {
        // take keeps the first maxItems products in list order: 5 products with maxItems 3 shows
        // the first 3, and maxItems 0 shows none.
        val displayProducts = category.products.take(maxItems)
        // No key is passed, so the lazy row identifies each card by its position in
        // displayProducts.
        items(displayProducts) { product ->
            productCard(
                cardSize = CardSize.SQUISHED,
                product = product,
                isCompact = true,
                onCardClick = onCardClick
            )
        }
    }
}

@Composable
private fun SectionHeader(
    category: SelbeToCategory,
    maxItems: Int,
    onViewAllClick: (SelbeToCategory) -> Unit
) {
    // This counts the whole list, not the truncated one, so the label can read 5 items while only
    // 3 cards are shown.
    val itemCount = category.products.size
    Text(
        text = category.categoryName,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppDimens.current.horizontalPadding)
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = LocalAppDimens.current.headerMinHeight)
            .padding(
                horizontal = LocalAppDimens.current.horizontalPadding,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // The singular label is used only for a count of one, and every other count goes into the
        // plural string.
        SubHeadlineText(
            if (itemCount == 1) stringResource(R.string.over_the_counter_item_label)
            else stringResource(R.string.over_the_counter_items_label, itemCount)
        )
        // With 5 products and maxItems 3 the button shows because 5 > 3, and with 3 products it
        // stays hidden.
        if (itemCount > maxItems) {
            TextButtonWithIcon(
                text = stringResource(R.string.over_the_counter_view_all),
                icon = R.drawable.icon_native_chevron_right,
                iconPosition = IconPosition.RIGHT,
                onClick = { onViewAllClick(category) }
            )
        }
    }
    // Fixed gap between the header block and the cards that follow.
    Spacer(modifier = Modifier.height(LocalAppDimens.current.headerSpacerHeight))
}

@Composable
private fun SingleItemSection(
    product: SelbeToProduct,
    onCardClick: (SelbeToProduct) -> Unit
) {
    // The card fills the width, minus horizontal padding, and uses the full-size, non-compact
    // style.
    productCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppDimens.current.horizontalPadding),
        cardSize = CardSize.FULL_SCREEN,
        product = product,
        isCompact = false,
        onCardClick = onCardClick
    )
}

/**
 * A fixed product with no image, a strength wrapped in Some and a quantity range of 1 to 5.
 */
private val sampleProduct = SelbeToProduct(
    ndc = "0987654321",
    productName = "Advil",
    chemicalName = "Ibuprofen",
    strength = Some("100mg"),
    packageQuantity = "50",
    form = "Tablet",
    imageUrl = None,
    minQuantity = 1,
    maxQuantity = 5
)
