/*
 * Shows a list of carousel items as swipeable pages with an indicator. It renders one card per
 * page and passes each card's click and remove callbacks through unchanged.
 */
package app.carousel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fentero.patient.ui.home.carousel.CarouselData
import viewpager.ViewPagerWithIndicator

@Composable
fun CarouselPager(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    carouselItems: List<CarouselData>,
    onCardClicked: (carouselItem: CarouselData) -> Unit,
    onCardRemoved: (carouselItem: CarouselData) -> Unit
) {
    // The page count is the list size, so page indexes line up one to one with carouselItems.
    ViewPagerWithIndicator(
        modifier = modifier,
        contentPadding = contentPadding,
        count = carouselItems.size
    ) { page ->
        renderCarouselCard(
            carouselData = carouselItems[page],
            onCardClicked = onCardClicked,
            onCardRemoved = onCardRemoved
        )
    }
}
