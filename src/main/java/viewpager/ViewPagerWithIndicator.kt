package viewpager

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import kotlinx.coroutines.launch

/**
 * A horizontal pager of [count] pages with the dot [Indicator] under it; tapping a dot scrolls to
 * that page. [content] draws the page with the given index.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ViewPagerWithIndicator(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    count: Int,
    content: @Composable (page: Int) -> Unit,
) {
    val pagerState = rememberPagerState { count }
    val scope = rememberCoroutineScope()
    Column(modifier = modifier) {
        HorizontalPager(state = pagerState, contentPadding = contentPadding) { page ->
            content(page)
        }
        Indicator(
            count = count,
            pagerState = pagerState,
            onClick = { scope.launch { pagerState.animateScrollToPage(it) } },
        )
    }
}
