/*
 * Draws one product as a full-width card in a single column, top to bottom: image area, name,
 * chemical name, strength line, optional description, optional "more information" button,
 * disclaimer banner and price. The card colors default to the dark or light set according to the
 * system theme, and the default image slot draws ProductImage with those same colors. Optional
 * parts are left out when their data is absent, and the spacing around them changes to suit.
 */
package app.selbeto.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.LocalAppDimens
import app.result.Option
import app.result.Some
import app.result.isSome
import com.fentero.core.data.local.selbeto.SelbeToProductDetails
import com.weltenia.medcopharmacy.R
import app.ui.theme.AppTheme
import pricing.CurrencyFormatter
import composables.InformationBanner
import ui.composables.PrimaryCard
import ui.composables.buildStyledText
import buttons.TextButtonPlain
import composables.text.BodyText
import composables.text.SubHeadlineText
import java.util.Locale

@Composable
fun DetailedProductCard(
    modifier: Modifier = Modifier,
    colors: ProductCardColors =
        if (androidx.compose.foundation.isSystemInDarkTheme()) {
            ProductCardDefaults.darkModeCardColors()
        } else {
            ProductCardDefaults.lightModeCardColors()
        },
    productImage: @Composable (imageUrl: Option<String>) -> Unit = @Composable { imageUrl ->
        ProductImage(imageUrl = imageUrl, cardColors = colors)
    },
    productDetails: SelbeToProductDetails,
    onMoreInformation: (() -> Unit)?,
) {
    val resources = LocalContext.current.resources
    // A new formatter is built on each recomposition, always with the US locale, so the price
    // format doesn't follow the device locale.
    val currencyFormatter = CurrencyFormatter(resources, Locale.US)

    PrimaryCard(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(LocalAppDimens.current.spacingMedium)) {
            // The image slot is centered in a full-width box whose height is fixed at 162dp,
            // whatever the slot draws.
            Box(
                modifier = Modifier
                    .background(AppTheme.colors.imageBackground)
                    .height(162.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center,
            ) {
                productImage(productDetails.imageUrl)
            }
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
            SubHeadlineText(
                text = productDetails.productName,
                color = colors.productNameColor,
            )
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))
            BodyText(
                text = productDetails.chemicalName,
                color = colors.productDetailsColor,
            )
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingSmall))
            // singleLine = false lets this line wrap onto as many lines as it needs, because
            // StrengthQuantityForm then passes Int.MAX_VALUE as maxLines.
            StrengthQuantityForm(
                strength = productDetails.strength,
                packageQuantity = productDetails.packageQuantity,
                form = productDetails.form,
                singleLine = false,
                color = colors.productDetailsColor,
            )

            val description = productDetails.description
            // When the description is absent, neither the text nor its spacer is added. The cast
            // below relies on isSome being true only for Some.
            if (description.isSome()) {
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
                BodyText(text = (description as Some<String>).value)
            }

            // With a button there is a large gap on each side of it. Without one, a single medium
            // gap separates the details from the banner.
            if (onMoreInformation != null) {
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingLarge))
                TextButtonPlain(
                    text = stringResource(R.string.over_the_counter_product_details_more_information),
                    contentPadding = PaddingValues(horizontal = 0.dp),
                    onClick = onMoreInformation,
                )
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingLarge))
            } else {
                Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingMedium))
            }

            InformationBanner(
                message = stringResource(R.string.over_the_counter_product_details_disclaimer),
            )
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingExtraLarge))
            // The formatted price is substituted into the price string resource, and
            // buildStyledText is then given a second, separate resource that controls the styling.
            BodyText(
                text = stringResource(
                    R.string.over_the_counter_product_details_price,
                    currencyFormatter.format(productDetails.price)
                ).buildStyledText(
                    stringResource(R.string.over_the_counter_product_details_price_styled)
                )
            )
            Spacer(modifier = Modifier.height(LocalAppDimens.current.spacingLarge))
        }
    }
}
