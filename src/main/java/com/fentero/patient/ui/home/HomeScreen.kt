/*
 * Builds the home dashboard from a HomeViewState and turns every user action into a HomeUiEvent
 * passed to onIntent; the screen keeps no state of its own. HomeScreen picks the dialog overlay
 * from dialogState, then lays out a scrolling column with the emergency banner, the carousel and
 * either skeleton tiles or real tiles. The cobrand logo sits pinned below that column. CobrandLogo
 * tracks Coil's load state locally, sizes itself from it, and reports its pixel height upward
 * through onCobrandLogoHeightChange.
 */
package com.fentero.patient.ui.home

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.carousel.CarouselPager
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import com.fentero.core.data.local.emergency.EmergencyMessage
import com.fentero.patient.ui.widget.EmergencyMessageHeader
import com.weltenia.medcopharmacy.R
import app.ui.dialogs.GenericErrorDialog
import app.ui.dialogs.PrimaryAlertDialog
import app.ui.dialogs.LoadingDialog
import app.ui.dialogs.NetworkUnavailableDialog
import androidx.compose.material.Divider
import app.logging.Logger
import app.result.Some
import app.result.isSome
import dashboard.LoadingState
import app.ui.theme.LocalAppDimens

/**
 * Dashboard (home) container screen with pull-to-refresh, the emergency message banner,
 * the carousel, the dashboard tiles and the cobrand logo.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    viewState: HomeViewState,
    onIntent: (HomeUiEvent) -> Unit,
    onCobrandLogoHeightChange: (Float) -> Unit,
) {
    val dimens = LocalAppDimens.current
    // The refreshing flag is true only while loadingState is Refresh, and the indicator below uses
    // the same test. Pulling the list sends RefreshDashboard, and the view model is expected to
    // move loadingState to Refresh.
    val swipeRefreshState =
        rememberPullRefreshState(
            refreshing = viewState.loadingState == LoadingState.Refresh,
            onRefresh = { onIntent(HomeUiEvent.RefreshDashboard) },
        )

    // Dialog overlay
    when (viewState.dialogState) {
        // Exactly one overlay is composed for each dialogState, and None composes nothing.
        DialogState.None -> Unit

        DialogState.Loading -> LoadingDialog()

        // Error and NetworkError both close through DismissDialog, so the view model decides what
        // state follows.
        DialogState.Error -> GenericErrorDialog(onCloseClick = { onIntent(HomeUiEvent.DismissDialog) })

        DialogState.NetworkError -> NetworkUnavailableDialog(onCloseClick = { onIntent(HomeUiEvent.DismissDialog) })

        // Yes sends NavigateToLogin and No sends DismissDialog. The dialog is built with
        // dismissible = false.
        DialogState.LogoutConfirmation ->
            PrimaryAlertDialog(
                title = stringResource(R.string.navigation_menu_logout),
                message = stringResource(R.string.navigation_dialog_logout),
                positiveButtonText = stringResource(R.string.common_yes),
                positiveButtonClickListener = { onIntent(HomeUiEvent.NavigateToLogin) },
                dismissButtonText = stringResource(R.string.common_no),
                dismissButtonClickListener = { onIntent(HomeUiEvent.DismissDialog) },
                dismissible = false,
            )

        else -> Unit
    }

    // The indicator is the Box's last child, so it draws over the content, centred at the top.
    Box(modifier = Modifier.pullRefresh(swipeRefreshState).fillMaxSize()) {
        // The outer column is not scrollable, so the cobrand logo stays below the scrolling area
        // and is always visible.
        Column {
            // With weight(1f) this column takes whatever height the logo leaves, and only this
            // part scrolls.
            Column(
                modifier =
                    Modifier
                        .weight(1f)
                        .verticalScroll(rememberScrollState())
                        .padding(bottom = dimens.tileSpacing),
            ) {
                // Emergency message banner
                val emergencyMessage = viewState.emergencyMessage
                // The cast to Some is sound only because isSome() was checked just before it.
                // Dismissal and link taps are forwarded as events and are not handled here.
                if (emergencyMessage.isSome()) {
                    EmergencyMessageBanner(
                        message = (emergencyMessage as Some).value,
                        onDismiss = { msg ->
                            onIntent(HomeUiEvent.DismissEmergencyMessage(msg))
                        },
                        onLinkClicked = { url ->
                            onIntent(HomeUiEvent.ActivateEmergencyMessageUrl(url))
                        },
                    )
                }

                // Spacing below the emergency message banner
                Spacer(Modifier.height(dimens.sectionSpacing))

                // Carousel
                val carouselData = viewState.carouselData
                // An empty carousel list composes no pager at all, so no empty gap is left.
                if (carouselData.isNotEmpty()) {
                    CarouselPager(
                        contentPadding = PaddingValues(horizontal = dimens.tileSpacing),
                        carouselItems = carouselData,
                        onCardClicked = { item -> onIntent(HomeUiEvent.ActivateCarouselCard(item)) },
                        onCardRemoved = { item -> onIntent(HomeUiEvent.RemoveCarouselCard(item)) },
                    )
                }

                // Dashboard tiles or skeleton
                if (viewState.loadingState == LoadingState.Skeleton) {
                    // While loadingState is Skeleton, six fixed placeholder tiles stand in for the
                    // real tiles, whatever number of tiles later arrives.
                    LoadingTilesSection(count = 6)
                } else {
                    DashboardTilesSection(tiles = viewState.dashboardTiles)
                }
            }

            // Cobrand logo
            val cobrandLogoUrl = viewState.cobrandLogoUrl
            // The logo is composed only while the url is present. HomeScreen passes a lambda that
            // sends RemoveCobrandLogo as onLoaded, and CobrandLogo calls it from its error
            // callback.
            if (cobrandLogoUrl.isSome()) {
                CobrandLogo(
                    url = (cobrandLogoUrl as Some).value,
                    onHeightChange = onCobrandLogoHeightChange,
                    onLoaded = { onIntent(HomeUiEvent.RemoveCobrandLogo) },
                )
            }
        }

        PullRefreshIndicator(
            refreshing = viewState.loadingState == LoadingState.Refresh,
            state = swipeRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

@Composable
fun ColumnScope.DashboardTilesSection(tiles: List<SingleItemData>) {
    // sortedBy is stable, so it orders tiles by ascending priority and keeps the list order among
    // tiles with equal priority. Each tile renders itself and receives the shared padding.
    tiles.sortedBy { it.priority }.forEach { tile ->
        tile.content(
            PaddingValues(
                horizontal = LocalAppDimens.current.tileSpacing,
                vertical = LocalAppDimens.current.tileVerticalSpacing,
            ),
        )
    }
}

@Composable
fun EmergencyMessageBanner(
    message: EmergencyMessage,
    onDismiss: (EmergencyMessage) -> Unit,
    onLinkClicked: (String) -> Unit,
) {
    // The factory creates the legacy header view once. Update runs again on each recomposition, so
    // the current message and listeners are re-applied to the same view.
    AndroidView(
        factory = { context -> EmergencyMessageHeader(context) },
        update = { view ->
            view.setMessage(message)
            view.setOnDismissListener { onDismiss(it) }
            view.setOnLinkClickedListener { onLinkClicked(it) }
        },
    )
}

@Composable
fun ColumnScope.LoadingTilesSection(count: Int) {
    // Each placeholder uses the same horizontal and vertical padding as the real tiles in
    // DashboardTilesSection, so the layout keeps its spacing when real tiles replace them.
    repeat(count) {
        SkeletonDashboardTile(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppDimens.current.tileSpacing,
                        vertical = LocalAppDimens.current.tileVerticalSpacing,
                    ),
        )
    }
}

@Composable
fun CobrandLogo(
    url: String,
    onHeightChange: (Float) -> Unit,
    onLoaded: () -> Unit,
) {
    // Keyed on url, so a new url resets the state to null. A null state reads as not loaded yet
    // and gives a 1dp height.
    var loadState: AsyncImagePainter.State? by remember(url) { mutableStateOf(null) }
    // The target height is 0dp after an error, 48dp after success and 1dp otherwise. A zero-length
    // tween makes the value jump straight to its target.
    val logoHeight by
        animateDpAsState(
            targetValue =
                when (loadState) {
                    is AsyncImagePainter.State.Error -> 0.dp
                    is AsyncImagePainter.State.Success -> 48.dp
                    else -> 1.dp
                },
            animationSpec = tween(durationMillis = 0),
        )

    // Report the logo height in pixels whenever it changes
    val density = LocalDensity.current
    // The effect restarts on every height change and reports the height in pixels. At density 2.0,
    // for example, 48dp reports 96f, 1dp reports 2f, and an error reports 0f.
    LaunchedEffect(logoHeight) {
        onHeightChange(with(density) { logoHeight.toPx() })
    }

    // After an error the whole column, AsyncImage included, leaves composition. It stays gone
    // until the url changes and resets loadState.
    if (loadState !is AsyncImagePainter.State.Error) {
        Column(
            modifier =
                Modifier
                    .testTag("CobrandLogo")
                    .height(logoHeight)
                    .background(MaterialTheme.colorScheme.background),
        ) {
            // The 5dp divider above the logo appears only once the image has loaded successfully.
            Divider(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(if (loadState is AsyncImagePainter.State.Success) 5.dp else 0.dp),
            )

            // The image itself switches between 1dp and 48dp using the same Success test. Its
            // callbacks are the only writers of loadState. The error path logs the throwable with
            // the url, then calls onLoaded, then stores the Error state, which removes this
            // column.
            AsyncImage(
                model = url,
                contentDescription = stringResource(R.string.cobrand_logo_content_description),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(if (loadState is AsyncImagePainter.State.Success) 48.dp else 1.dp),
                onLoading = { state -> loadState = state },
                onSuccess = { state -> loadState = state },
                onError = { state ->
                    Logger.e(state.result.throwable, "Failed to load image: $url")
                    onLoaded()
                    loadState = state
                },
                contentScale = ContentScale.Fit,
            )
        }
    }
}
