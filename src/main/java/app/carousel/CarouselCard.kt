/*
 * Renders a removable carousel card. renderCarouselCard wraps the content in a clickable rounded
 * PrimaryCard with a divider at the top, and renderCardInfo lays out the title and description
 * beside a close icon. Taps on the card body and taps on the icon go to separate callbacks. Both
 * callbacks receive the same CarouselData, so the caller knows which item was acted on.
 */
package app.carousel

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.fentero.patient.ui.home.carousel.CarouselData
import com.weltenia.medcopharmacy.R
import app.ui.dividers.DividerPrimary
import ui.composables.PrimaryCard
import composables.text.SubHeadlineText
import app.ui.theme.AppDimens
import app.ui.theme.appColors
import composables.text.TitleText

@Composable
fun renderCarouselCard(
    modifier: Modifier = Modifier,
    carouselData: CarouselData,
    onCardClicked: (CarouselData) -> Unit,
    onCardRemoved: (CarouselData) -> Unit
) {
    // The onClick lambda captures carouselData, so the parent learns which item was tapped without
    // tracking indices.
    PrimaryCard(
        modifier = modifier,
        shape = RoundedCornerShape(AppDimens().cornerRadius),
        onClick = { onCardClicked(carouselData) }
    ) {
        DividerPrimary(color = appColors().divider)
        // onRemove is wrapped in a no-argument lambda, so renderCardInfo never needs to know about
        // CarouselData.
        renderCardInfo(
            title = carouselData.title,
            description = carouselData.description,
            onRemove = { onCardRemoved(carouselData) },
        )
    }
}

/**
 * title and description are string resource IDs resolved through stringResource, so callers pass
 * IDs that must exist in the app's resources, not literal text.
 */
@Composable
fun renderCardInfo(
    title: Int,
    description: Int,
    onRemove: () -> Unit,
) {
    val dimens = AppDimens()
    Row(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxWidth()
            .padding(dimens.cardPadding),
    ) {
        // weight(1f) gives the text column all the width the icon leaves free, which keeps the
        // close icon at the row's end however long the text is.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(dimens.contentPadding),
            verticalArrangement = Arrangement.spacedBy(dimens.itemSpacing, Alignment.CenterVertically),
        ) {
            TitleText(stringResource(title))
            SubHeadlineText(stringResource(description))
        }
        // Close icon that removes the card
        Icon(
            painter = painterResource(R.drawable.icon_native_close),
            contentDescription = stringResource(R.string.remove_carousel_card_content_description),
            modifier = Modifier
                .padding(bottom = dimens.iconBottomPadding)
                .clickable(onClick = onRemove),
            tint = appColors().icon,
        )
    }
}
