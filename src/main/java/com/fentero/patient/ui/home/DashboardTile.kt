/*
 * Builds the home dashboard's tile cards: a general tile with a coloured stripe, an icon, an
 * optional badge, a title and a subtitle; an order tile that maps an order's status to a colour
 * and drawable; and a shimmering placeholder. All three use the same frame. A PrimaryCard fills
 * the width at IntrinsicSize.Min height, so each child that uses fillMaxHeight, such as the narrow
 * stripe Box, stretches to the tallest content. The public order tile only resolves status data
 * and passes it to a private overload that does the layout. Spacing comes from LocalAppDimens,
 * read during composition.
 */
package com.fentero.patient.ui.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.home.dashboard.DashboardBadge
import app.measurement.throttle.shimmer
import app.ui.theme.AppColors
import app.ui.theme.LocalAppDimens
import app.common.OrderContentResolver
import app.ui.text.getThemeAttrData
import composables.text.FootnoteText
import composables.text.HeadlineText
import composables.text.SubHeadlineText
import composables.title.CardTitleText
import composables.text.TitleText
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderStatus
import com.weltenia.medcopharmacy.R
import ui.composables.PrimaryCard
import androidx.compose.material3.VerticalDivider

/**
 * Used as the width of the coloured stripe at the start of every tile, not as a gap between
 * elements.
 */
private val TileSpacing = 10.dp
/**
 * Used as the corner radius of the badge background, not as padding.
 */
private val BadgePadding = 4.dp

/**
 * Draws the text on a rounded, filled rectangle. Its inner padding is spacingMedium across and
 * spacingLarge up and down.
 */
@Composable
private fun Badge(
    text: String,
    backgroundColor: Color,
    contentColor: Color,
) {
    val d = LocalAppDimens.current
    Box(
        modifier = Modifier
            .background(backgroundColor, RoundedCornerShape(BadgePadding))
            .padding(horizontal = d.spacingMedium, vertical = d.spacingLarge)
    ) {
        SubHeadlineText(
            text = text,
            color = contentColor
        )
    }
}

/**
 * Lays out the stripe in `color`, an icon, a weighted text column and a trailing divider. The icon
 * is an Image or an Icon, depending on the IconSpec case. The badge and subtitle appear only when
 * they are present.
 */
@Composable
fun DashboardTile(
    modifier: Modifier = Modifier,
    color: Color,
    dashboardTileImage: IconSpec,
    badge: DashboardBadge? = null,
    title: String,
    subtitle: String? = null,
    onTileClick: () -> Unit
) {
    val d = LocalAppDimens.current
    // Without the intrinsic height, the fillMaxHeight stripe and column would have no bounded
    // height to fill inside the card.
    PrimaryCard(modifier = modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min),
        onClick = onTileClick) {
        Row(verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .width(TileSpacing)
                    .fillMaxHeight()
                    .background(color)
            )
            Spacer(modifier = Modifier.width(d.spacingSmall))
            // Both branches pad the icon by spacingSmall plus spacingLarge above and below. That
            // padding, plus IconSize, sets the smallest height the tile can have.
            when(dashboardTileImage) {
                is IconSpec.Image -> {
                    // Image draws the drawable in its own colours, while the Icon branch
                    // tints it.
                    Image(
                        painter = painterResource(dashboardTileImage.resId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = d.spacingSmall + d.spacingLarge)
                            .align(Alignment.CenterVertically)
                            .size(IconSize)
                    )
                }
                is IconSpec.Icon -> {
                    // When the spec has no tint, the theme's primary colour is used.
                    Icon(
                        painter = painterResource(dashboardTileImage.resId),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(vertical = d.spacingSmall + d.spacingLarge)
                            .align(Alignment.CenterVertically)
                            .size(IconSize),
                        tint = dashboardTileImage.tint ?: MaterialTheme.colors.primary
                    )
                }
            }

            Spacer(modifier = Modifier.width(d.spacingSmall))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(vertical = d.spacingSmall),
                verticalArrangement = Arrangement.Center
            ) {
                // Inside apply, text, backgroundColor and contentColor resolve to the badge's own
                // members, because the tile has no parameters with those names. The spacer is
                // added only when a badge exists.
                badge?.apply {
                    Badge(
                        text = text,
                        backgroundColor = backgroundColor,
                        contentColor = contentColor
                    )
                    Spacer(modifier = Modifier.height(d.spacingMedium))
                }
                TitleText(text = title,
                    color = MaterialTheme.colors.primary)
                // Animates the subtitle in and out as it switches between blank and non-blank. The
                // content is still composed while it animates out, so the null subtitle needs the
                // empty-string fallback.
                AnimatedVisibility(visible = !subtitle.isNullOrBlank()) {
                    Column {
                        Spacer(modifier = Modifier.height(d.spacingMedium))
                        SubHeadlineText(text = subtitle ?: "",
                            color = MaterialTheme.colors.primary)
                    }
                }
            }
            VerticalDivider(modifier = Modifier.align(Alignment.CenterVertically))
        }
    }
}

/**
 * Turns an Order into a stripe colour, an icon, a title, status text and a message, then delegates
 * to the private overload. Both `when` expressions have no else branch, so every status value must
 * be listed or the code does not compile.
 */
@Composable
fun OrderDetailsDashboardTile(
    modifier: Modifier = Modifier,
    order: Order,
    onTileClick: () -> Unit
) {
    val context = LocalContext.current
    val statusObj =  order.orderStatus.status

    // Statuses are grouped in pairs or a triple that share one theme colour attribute. For
    // example, DELAYED, STOPPED and UNKNOWN all get orderStatusDelayed. CANCELLED and
    // ACTION_REQUIRED share the canceled colour but get different icons below.
    val color = when (statusObj) {
        OrderStatus.Status.DELAYED,
        OrderStatus.Status.STOPPED,
        OrderStatus.Status.UNKNOWN  -> Color(context.getThemeAttrData(R.attr.orderStatusDelayed))
        OrderStatus.Status.DELIVERED,
        OrderStatus.Status.SHIPPED -> Color(context.getThemeAttrData( R.attr.orderStatusShipped))
        OrderStatus.Status.CHECK_INVOICE,
        OrderStatus.Status.IN_PROCESS -> Color(context.getThemeAttrData(R.attr.orderStatusProcessed))
        OrderStatus.Status.RECEIVED,
        OrderStatus.Status.SCHEDULED -> Color(context.getThemeAttrData(R.attr.orderStatusPlaced))
        OrderStatus.Status.CANCELLED,
        OrderStatus.Status.ACTION_REQUIRED -> Color(context.getThemeAttrData(R.attr.orderStatusCanceled))
    }

    // This mapping follows the same groups as the colour mapping, except that CANCELLED and
    // ACTION_REQUIRED are split into two drawables.
    val iconRes = when (statusObj) {
        OrderStatus.Status.DELAYED,
        OrderStatus.Status.STOPPED,
        OrderStatus.Status.UNKNOWN -> R.drawable.icon_orders_stopped_delayed
        OrderStatus.Status.DELIVERED,
        OrderStatus.Status.SHIPPED -> R.drawable.icon_orders_shipped_delivered
        OrderStatus.Status.CHECK_INVOICE,
        OrderStatus.Status.IN_PROCESS -> R.drawable.icon_orders_processing
        OrderStatus.Status.RECEIVED,
        OrderStatus.Status.SCHEDULED -> R.drawable.icon_orders_scheduled
        OrderStatus.Status.CANCELLED -> R.drawable.icon_orders_canceled
        OrderStatus.Status.ACTION_REQUIRED -> R.drawable.icon_action_required
    }
    // The named arguments iconRes and message select the private overload below, not this
    // function.
    OrderDetailsDashboardTile(
        modifier = modifier,
        color = color,
        iconRes =  iconRes,
        title = order.drugName,
        subtitle = OrderContentResolver.getStatusText(order.orderStatus, context),
        message = order.orderStatus.message,
        onTileClick = onTileClick
    )
}


/**
 * Shared by the general tile's icon and the skeleton's icon block, so the placeholder takes the
 * same space as a loaded tile.
 */
private val IconSize = 36.dp

/**
 * Stacks, centred, the drug name, a large status image, the status text and the message, next to
 * the status stripe.
 */
@Composable
private fun OrderDetailsDashboardTile(
    modifier: Modifier = Modifier,
    color: Color,
    iconRes: Int,
    title: String,
    subtitle: String,
    message: String? = null, // Optional, may be null
    onTileClick: () -> Unit
) {
    val d = LocalAppDimens.current
    PrimaryCard(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        onClick = onTileClick
    ) {
        Row(verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .width(TileSpacing)
                    .fillMaxHeight()
                    .background(color)
            )
            Spacer(modifier = Modifier.width(d.spacingMedium))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(vertical = d.spacingSmall),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The title and the status text are each limited to one line.
                CardTitleText(
                    text = title,
                    color = MaterialTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )

                Image(
                    painter = painterResource(iconRes),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = d.spacingSmall + d.spacingLarge)
                        .size(TileImageSize),
                )

                HeadlineText(
                    text = subtitle,
                    color = MaterialTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    maxLines = 1
                )

                Spacer(modifier = Modifier.height(d.spacingMedium))
                // With both minLines and maxLines set to 2, two lines of space are always kept. A
                // null message, shown as an empty string, leaves a tile as tall as one with a
                // two-line message.
                FootnoteText(text = message ?: "",
                    color = MaterialTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                    minLines = 2)
            }
            // Matches the spacer before the column, so the centred content sits evenly between the
            // stripe and the card edge.
            Spacer(modifier = Modifier.width(d.spacingMedium))
        }
    }
}

/**
 * The order tile's image is 64dp, larger than the 36dp IconSize used by the general tile.
 */
private val TileImageSize = 64.dp

/**
 * Copies the general tile's geometry with solid blocks: a stripe, an icon-sized square and two
 * bars. No click handler is passed, so the placeholder does nothing when tapped.
 */
@Composable
fun SkeletonDashboardTile(modifier: Modifier = Modifier) {
    val d = LocalAppDimens.current
    // Picks the block colour from the system dark-mode setting, not from the app's theme values.
    val color = if (isSystemInDarkTheme()) {
        AppColors.skeletonDark
    } else {
        AppColors.skeletonLight
    }
    PrimaryCard(modifier = modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Min)) {
        // The shimmer modifier is on the Row, so it covers every placeholder block together.
        Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.shimmer()) {
            Box(
                modifier = Modifier
                    .width(TileSpacing)
                    .fillMaxHeight()
                    .background(color)
            )
            Spacer(modifier = Modifier.width(d.spacingSmall))
            Box(
                modifier = Modifier
                    .size(IconSize)
                    .clip(RoundedCornerShape(SkeletonPadding))
                    .background(color)
            )
            Spacer(modifier = Modifier.width(d.spacingSmall))
            Column(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .padding(vertical = d.spacingSmall),
                verticalArrangement = Arrangement.Center
            ) {
                // A 24dp bar that stands in for the title line.
                Box(
                    modifier = Modifier
                        .height(SkeletonBarHeight)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(SkeletonPadding))
                        .background(color)
                )
                Spacer(modifier = Modifier.height(d.spacingSmall))
                // This bar is 16dp tall because it uses SkeletonBarSpacing as its height. It is
                // shorter than the 24dp bar above, like a subtitle under a title.
                Box(
                    modifier = Modifier
                        .height(SkeletonBarSpacing)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(SkeletonPadding))
                        .background(color)
                )
            }
            Spacer(modifier = Modifier.width(d.spacingSmall))
        }
    }
}

/**
 * Used as the corner radius of the skeleton blocks, not as padding.
 */
private val SkeletonPadding = 4.dp
private val SkeletonBarHeight = 24.dp
private val SkeletonBarSpacing = 16.dp
