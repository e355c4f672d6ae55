/*
 * Shows ID card images in a swipeable pager, with an optional two-tab selector above it and a
 * share button below it. IdCardsPagerSection hands non-null card data to TabbedPager, which stacks
 * Tabs over Pager. Each user action leaves as a SybeTroIntent through onIntent, so tab selection
 * and sharing take effect only when new state comes back. Inside Pager, a single pager state is
 * shared by the pages, the indicator and the tab-change effect.
 */
package sybetro.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fentero.patient.ui.sybetro.main.SybeTroIntent
import com.fentero.patient.ui.sybetro.main.SybeTroState
import com.weltenia.medcopharmacy.R
import viewpager.Indicator
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.snapshotFlow
import app.ui.theme.LocalAppDimens as LocalDimens
import app.ui.theme.appColors

/**
 * When tabs is null, the tab row and pager are left out and only the share button is composed.
 */
@Composable
fun IdCardsPagerSection(
    modifier: Modifier = Modifier,
    onIntent: (SybeTroIntent) -> Unit,
    tabs: SybeTroState.CardData?
) {
    Column(
        modifier = modifier,
    ) {
        tabs?.let {
            TabbedPager(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                tabs = it,
                onIntent = onIntent,
            )
        }
        // The button is composed whether or not card data exists, and each click sends
        // ShareSybeTro.
        GetIDCardButton(
            modifier = Modifier.fillMaxWidth().padding(horizontal = LocalDimens.current.paddingMedium),
            onClick = { onIntent(SybeTroIntent.ShareSybeTro) }
        )

    }
}


/**
 * Page count and page content both come from tabs.cards, so page index n always draws cards[n].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Pager(
    modifier: Modifier = Modifier,
    onIntent: (SybeTroIntent) -> Unit,
    tabs: SybeTroState.CardData,
) {
    Column(modifier = modifier) {

        // The count lambda is read again on each access, so the pager follows the current list
        // size; an empty list gives zero pages.
        val pagerState = rememberPagerState {
            tabs.cards.size
        }
        // This scope runs the indicator-click and tab-change scrolls, because animateScrollToPage
        // is a suspend call.
        val scope = rememberCoroutineScope()

        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth().wrapContentHeight()
        ) { page ->

            val card = tabs.cards[page]

            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                Image(
                    bitmap = card.bitmap.asImageBitmap(),
                    contentDescription = stringResource(id = R.string.digitalID_main_screen_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(LocalDimens.current.cornerRadius)),
                    contentScale = ContentScale.FillWidth,
                )
                // The badge sits over the image's top-end corner, inset 16dp from the right and
                // top edges, on a rounded gray background.
                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .align(Alignment.TopEnd)
                        .offset(x = (-16).dp, y = 16.dp)
                        .clip(RoundedCornerShape(LocalDimens.current.cornerRadius))
                        .background(Color.Gray)
                        .padding(
                            PaddingValues(
                                horizontal = LocalDimens.current.paddingMedium,
                                vertical = LocalDimens.current.paddingSmall
                            )
                        ),
                    color = Color.White,
                    fontSize = LocalDimens.current.textSizeSmall,
                    text = tabs.badgeText(card).render(),
                )
            }
            // Each composed page starts its own collector. A collector reports only when the
            // current page equals its own index, so a swipe to index 2 sends one
            // TrackIdCardSwipeClick, carrying cards[2].
            LaunchedEffect(key1 = pagerState) {
                // The first emission is the current page on start; only later page changes count as swipes.
                var isInitialPage = true
                // snapshotFlow emits only when currentPage changes to a different value, so
                // settling on the same page does not report again.
                snapshotFlow { pagerState.currentPage }.collect {
                    if (!isInitialPage && it == page) {
                        onIntent(SybeTroIntent.TrackIdCardSwipeClick(card))
                    }
                    // The flag is cleared after every emission, including the skipped first one.
                    isInitialPage = false
                }
            }
        }

        // A tap on the indicator animates the pager to the tapped index through the remembered
        // scope.
        Indicator(
            count = tabs.cards.size,
            pagerState = pagerState,
            onClick = {
                scope.launch { pagerState.animateScrollToPage(it) }
            }
        )

        // Keyed on selectedTab, this runs on first composition and on every tab change, so
        // switching tabs returns to the first card. The scroll is launched in the remembered scope
        // rather than the effect's own coroutine, so it is not cancelled when the key changes
        // again.
        LaunchedEffect(key1 = tabs.selectedTab) {
            scope.launch { pagerState.animateScrollToPage(0) }
        }

    }
}

@Composable
fun TabbedPager(
    modifier: Modifier = Modifier,
    onIntent: (SybeTroIntent) -> Unit,
    tabs: SybeTroState.CardData,
) {

    Column(
        modifier = modifier
    ) {
        Tabs(
            onIntent = onIntent,
            tabs = tabs
        )
        // The pager is padded on all sides, while the tab row above it spans the full width.
        Pager(
            modifier = Modifier
                .fillMaxWidth()
                .padding(LocalDimens.current.paddingMedium),
            tabs = tabs,
            onIntent = onIntent,
        )
    }
}


/**
 * Nothing is drawn unless isActive is true. When it is, exactly two tabs are shown, built from
 * firstTab and secondTab.
 */
@Composable
fun Tabs(
    modifier: Modifier = Modifier,
    onIntent: (SybeTroIntent) -> Unit,
    tabs: SybeTroState.CardData
) {
    if (tabs.isActive) {
        // The row's highlight comes from selectedTab.tabIndex, while each tab's selected flag
        // compares selectedTab with that tab's kind.
        TabRow(
            selectedTabIndex = tabs.selectedTab.tabIndex,
            modifier = modifier.fillMaxWidth().height(LocalDimens.current.tabRowHeight),
            containerColor = appColors().tabContainer,
            contentColor = appColors().tabSelected,
        ) {
            val firstTab = tabs.firstTab
            // A click only sends UpdateCurrentTab; the highlight moves once the updated
            // selectedTab comes back in tabs.
            Tab(
                selected = tabs.selectedTab == firstTab.kind,
                onClick = { onIntent(SybeTroIntent.UpdateCurrentTab(firstTab)) },
                modifier = Modifier,
                text = { Text(text = stringResource(id = firstTab.label)) },
                selectedContentColor = appColors().tabSelected,
                unselectedContentColor = appColors().tabUnselected
            )

            val secondTab = tabs.secondTab
            Tab(
                selected = tabs.selectedTab == secondTab.kind,
                onClick = { onIntent(SybeTroIntent.UpdateCurrentTab(secondTab)) },
                modifier = Modifier,
                text = { Text(text = stringResource(id = secondTab.label)) },
                selectedContentColor = appColors().tabSelected,
                unselectedContentColor = appColors().tabUnselected
            )
        }
    }
}
