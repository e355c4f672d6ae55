/*
 * Draws a clickable product card in which an image area of fixed height sits above the product
 * name, the chemical name and a strength, quantity and form line, stacked top to bottom inside a
 * PrimaryCard. The caller picks the sizing through CardSize and may replace the image slot. Colors
 * follow the system dark theme unless passed in. A click hands the whole product back to the
 * caller.
 */
package app.selbeto.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.result.None
import app.result.Option
import app.result.Some
import com.fentero.core.data.local.selbeto.SelbeToProduct
import ui.composables.PrimaryCard
import app.ui.theme.LocalAppDimens
import composables.text.HeadlineText as HeadlineText2
import composables.text.SubHeadlineText
import app.ui.theme.AppTheme

/**
 * Fixed product data with a strength and no image, so the image slot would receive None.
 */
private val sampleProduct = SelbeToProduct(
    ndc = "1234567890",
    productName = "NICOTINE PATCH",
    chemicalName = "NICOTINE",
    strength = Some("50MG"),
    packageQuantity = "1",
    form = "PATCH, TRANSDERMAL 24 HOURS",
    imageUrl = None,
    minQuantity = 1,
    maxQuantity = 5
)

@Composable
internal fun ProductCard(
    modifier: Modifier = Modifier,
    cardSize: CardSize = CardSize.FULL_SCREEN,
    colors: ProductCardColors = if (isSystemInDarkTheme()) {
        // Picked from the system theme only when the caller passes no colors. The default
        // imageContent below captures this same colors value, so custom colors also reach the
        // default ProductImage.
        ProductCardDefaults.darkModeCardColors()
    } else {
        ProductCardDefaults.lightModeCardColors()
    },
    imageContent: @Composable (Option<String>) -> Unit = { imageUrl ->
        ProductImage(
            imageUrl = imageUrl,
            cardColors = colors
        )
    },
    product: SelbeToProduct,
    isCompact: Boolean,
    onCardClick: (SelbeToProduct) -> Unit
) {
    // FULL_SCREEN bounds the height by the content's maximum intrinsic height, while SQUISHED
    // fixes the width at 300dp. This is chained after the caller's modifier.
    val sizeModifier =
        when (cardSize) {
            CardSize.FULL_SCREEN -> Modifier.height(IntrinsicSize.Max)
            CardSize.SQUISHED -> Modifier.width(300.dp)
        }

    // Keyed on both onCardClick and product, so the click lambda stays the same object across
    // recompositions and is rebuilt when either key changes, which keeps it from reporting an
    // outdated product.
    val handleCardClick =
        remember(onCardClick, product) {
            {
                onCardClick(product)
            }
        }

    PrimaryCard(
        modifier = modifier.then(sizeModifier),
        onClick = handleCardClick
    ) {
        Column(
            modifier = Modifier.padding(LocalAppDimens.current.cardSpacing),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Image Area
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.imageBackground)
                    .height(162.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The Option is passed through unchanged, so the slot content alone decides what
                // to show for None.
                imageContent(product.imageUrl)
            }

            // Product Information
            Spacer(modifier = Modifier.height(LocalAppDimens.current.cardSpacing))
            HeadlineText2(
                text = product.productName,
                color = colors.productNameColor
            )

            Spacer(modifier = Modifier.height(LocalAppDimens.current.lineSpacing))

            SubHeadlineText(
                text = product.chemicalName,
                color = colors.productDetailsColor
            )

            // isCompact only switches StrengthQuantityForm to a single line. It works apart from
            // cardSize, so a SQUISHED card can still wrap these details.
            Spacer(modifier = Modifier.height(LocalAppDimens.current.lineSpacing))

            // Strength, Quantity, Form
            StrengthQuantityForm(
                strength = product.strength,
                packageQuantity = product.packageQuantity,
                form = product.form,
                singleLine = isCompact,
                color = colors.productDetailsColor
            )
        }
    }
}
