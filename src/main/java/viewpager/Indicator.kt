/*
 * Draws the pager's page dots and reports taps by page index; it scrolls nothing itself, and
 * ViewPagerWithIndicator animates the pager to the tapped page.
 */
package viewpager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.theme.appColors

/**
 * A row of [count] dots under a pager, the current page's dot in the selected colour. Tapping a
 * dot hands its page index to [onClick].
 */
@Composable
fun Indicator(
    modifier: Modifier = Modifier,
    count: Int,
    pagerState: PagerState,
    onClick: (Int) -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Center,
    ) {
        // There is one dot per index from 0 until count, taken from count rather than from the
        // pager's own page count, and count 0 draws an empty row. With count 3 and currentPage 1,
        // only the middle dot gets tabSelected. Reading currentPage here recomposes the dots when
        // the page changes.
        repeat(count) { page ->
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(if (pagerState.currentPage == page) appColors().tabSelected else appColors().tabUnselected)
                    .clickable { onClick(page) }
            )
        }
    }
}
