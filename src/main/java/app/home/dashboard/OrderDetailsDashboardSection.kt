package app.home.dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import app.ui.theme.LocalAppDimens
import com.fentero.core.data.local.order.Order
import com.fentero.patient.ui.home.OrderDetailsDashboardTile
import com.weltenia.medcopharmacy.R
import composables.text.HeadlineText

/**
 * A horizontally scrolling section that displays order summaries on the home screen.
 *
 * The tile width changes based on total order count:
 * - 1 order: tile spans the screen width minus the side padding
 * - 2 orders: each tile is 64% of the screen width
 * - any other count: each tile is 40% of the screen width, about 2.5 tiles visible
 *
 * @param orders Orders currently shown in the dashboard.
 * @param onTileClick Callback invoked when a tile is pressed, providing order index and data.
 */
@Composable
fun OrderDetailsDashboardSection(
    modifier: Modifier = Modifier,
    orders: List<Order>,
    onTileClick: (index: Int, order: Order) -> Unit,
) {
    val dimens = LocalAppDimens.current
    // Width is computed once from the full list size, so every tile in the row gets the same
    // width. An empty list falls to the 40% case, but no tiles are drawn.
    val tileWidth = widthForTileCount(dimens, orders.size)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(dimens.tileSpacing),
        horizontalAlignment = Alignment.Start,
    ) {
        HeadlineText(
            text = stringResource(R.string.home_orders_status_title),
            modifier = Modifier.fillMaxWidth()
                .padding(horizontal = dimens.horizontalPadding)
        )

        // Padding goes in contentPadding rather than the modifier, so tiles scroll through the
        // padded edges. The first and last tiles still line up with the headline at rest.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = dimens.horizontalPadding),
            horizontalArrangement = Arrangement.spacedBy(dimens.tileSpacing),
        ) {
            itemsIndexed(
                items = orders,
            ) { index, order ->
                OrderDetailsDashboardTile(
                    modifier = Modifier
                        .width(tileWidth),
                    order = order,
                    onTileClick = { onTileClick(index, order) },
                )
            }
        }
    }
}

// Tile width for the given number of orders, based on the screen width in dp.
@Composable
fun widthForTileCount(dimens: AppDimens, count: Int): Dp {
    val resources = LocalContext.current.resources

    // Pixels divided by density gives dp. For example, 1080 px at density 2.75 is about 392.7 dp.
    val screenWidthDp = resources.displayMetrics.widthPixels / resources.displayMetrics.density

    // Screen width minus the side padding on both ends.
    val leftParentWidth = (screenWidthDp - dimens.horizontalPadding.value * 2).dp

    // Zero orders and three or more orders both take the else branch.
    return when (count) {
        1 -> {
            // A single tile fills the row between the side paddings.
            leftParentWidth
        }

        // Padding is not subtracted here. On a 400 dp screen each tile is 256 dp, so the second
        // tile runs past the edge and the row scrolls.
        2 -> {
            // Two tiles: each is 64% of the screen width.
            (screenWidthDp * 0.64).dp
        }

        else -> {
            // 2.5 tiles visible means width is 40% of the screen width.
            (screenWidthDp * 0.4).dp
        }
    }
}
