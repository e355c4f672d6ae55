/*
 * Renders the orders list from a NewOrdersViewState and turns every user action into an
 * OrdersIntent passed to onIntent, without changing any state itself. NewOrdersListScreen works
 * out which filter options the bottom sheet offers and which of them appear as selected chips,
 * shows the one dialog picked by dialogStatus, and hosts a pull-to-refresh LazyColumn.
 * buildOrdersLazyColumn fills that column with a header chosen by error and empty state, an
 * optional no-results card, and one OrderInfoCard per filtered order. displayName gives each
 * OrderFilter variant its chip label.
 */
package com.fentero.patient.ui.orders2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.chip.ScrollingDismissibleAssistChipSection as ChipSection
import com.fentero.patient.ui.orders2.OrderFilter.PeriodFilter
import com.fentero.patient.ui.orders2.OrderFilter.PersonFilter
import com.fentero.patient.ui.orders2.OrderFilter.StatusFilter
import com.weltenia.medcopharmacy.R
import ui.composables.PrimaryCard
import ui.composables.SearchField
import app.ui.dialogs.GenericErrorDialog
import app.ui.dialogs.LoadingDialog
import app.ui.dialogs.NetworkUnavailableDialog
import orders.DialogStatus
import orders.OrderInfoCard
import app.ui.theme.LocalAppDimens
import composables.text.BodyText

/**
 * Each send helper wraps exactly one OrdersIntent, so the callbacks below read as named actions;
 * none of them keeps state.
 */
private fun sendReload(onIntent: (OrdersIntent) -> Unit) {
    onIntent(OrdersIntent.Reload)
}

private fun sendNetworkRetry(onIntent: (OrdersIntent) -> Unit) {
    onIntent(OrdersIntent.NetworkRetry)
}

private fun sendErrorRetry(onIntent: (OrdersIntent) -> Unit) {
    onIntent(OrdersIntent.ErrorRetry)
}

private fun sendOpenFilterSheet(onIntent: (OrdersIntent) -> Unit) {
    onIntent(OrdersIntent.OpenFilterSheet)
}

private fun sendCloseFilterSheet(onIntent: (OrdersIntent) -> Unit) {
    onIntent(OrdersIntent.CloseFilterSheet)
}

/**
 * FilterToggle comes from taps in the bottom sheet, while dismissing a chip in the header sends
 * FilterRemove, so the two paths reach the handler as different intents.
 */
private fun sendFilterToggle(onIntent: (OrdersIntent) -> Unit, filter: OrderFilter) {
    onIntent(OrdersIntent.FilterToggle(filter))
}

private fun sendSearchQuery(onIntent: (OrdersIntent) -> Unit, query: String) {
    onIntent(OrdersIntent.SearchQuery(query))
}

/**
 * Clearing the search reuses SearchQuery with an empty string, so whatever handles SearchQuery
 * receives both typed text and the clear action.
 */
private fun sendClearSearch(onIntent: (OrdersIntent) -> Unit) {
    onIntent(OrdersIntent.SearchQuery(""))
}

private fun sendClearFilters(onIntent: (OrdersIntent) -> Unit) {
    onIntent(OrdersIntent.ClearFilters)
}

private fun sendFilterRemove(onIntent: (OrdersIntent) -> Unit, filter: OrderFilter) {
    onIntent(OrdersIntent.FilterRemove(filter))
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NewOrdersListScreen(
    modifier: Modifier = Modifier,
    viewState: NewOrdersViewState,
    onIntent: (OrdersIntent) -> Unit,
) {
    // refreshing follows isOrderListRefreshing, so a pull sends Reload but the spinner keeps
    // turning until the state reports the reload as finished.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = viewState.isOrderListRefreshing,
        onRefresh = { sendReload(onIntent) },
    )

    // Status filters are only offered when at least one order matches them
    val availableFilters by remember(
        viewState.orderDateFilters,
        viewState.orderStatusFilters,
        viewState.orderMemberFilters,
        viewState.orders,
    ) {
        // Keying on orders as well as the three filter groups rebuilds the options when order data
        // arrives. The list is dates, then statuses, then members. For example, if no order
        // matches Delayed, the sheet has no Delayed option. Date and member filters pass through
        // unchanged.
        mutableStateOf(
            viewState.orderDateFilters.filters +
                viewState.orderStatusFilters.statuses.filter { statusFilter ->
                    viewState.orders.any { order -> statusFilter.matches(order) }
                } +
                viewState.orderMemberFilters.memberFilters,
        )
    }

    // "All" filters are not shown as selected chips
    val selectedFilters by remember(availableFilters) {
        // Derived only from availableFilters, so a selected status filter that matches no order
        // never becomes a chip, because it was already dropped above.
        mutableStateOf(
            availableFilters.filter { filter ->
                filter.selected &&
                    filter !is PeriodFilter.All &&
                    filter !is StatusFilter.All &&
                    filter !is PersonFilter.All
            },
        )
    }

    // Only one dialog can show at a time, and NONE draws nothing. The sheet receives
    // availableFilters rather than selectedFilters, so it can still list the All entries and the
    // unselected options.
    when (viewState.dialogStatus) {
        DialogStatus.NONE -> Unit
        DialogStatus.LOADING -> LoadingDialog()
        DialogStatus.NETWORK_UNAVAILABLE -> NetworkUnavailableDialog {
            sendNetworkRetry(onIntent)
        }
        DialogStatus.GENERIC_ERROR -> GenericErrorDialog {
            sendErrorRetry(onIntent)
        }
        DialogStatus.ORDER_FILTERS_BOTTOM_SHEET -> OrderListFilterBottomSheet(
            onDismissRequest = { sendCloseFilterSheet(onIntent) },
            onResetFiltersRequest = { sendClearFilters(onIntent) },
            onFilterClick = { filter -> sendFilterToggle(onIntent, filter) },
            filters = availableFilters,
        )
    }

    // pullRefresh sits on the caller's modifier so the gesture covers the whole box. The indicator
    // is placed after the list, so it draws on top of it at the top centre.
    Box(modifier = modifier.pullRefresh(pullRefreshState)) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            buildOrdersLazyColumn(
                viewState = viewState,
                onIntent = onIntent,
                filters = selectedFilters,
            )
        }
        PullRefreshIndicator(
            refreshing = viewState.isOrderListRefreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter),
        )
    }
}

/**
 * Shows the same string as NoOrdersResultCard, but as plain padded text; the header uses it when
 * there are no orders at all, not when a search or filter leaves none.
 */
@Composable
internal fun NoOrdersAvailableText() {
    BodyText(
        text = stringResource(R.string.order_list_no_orders),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppDimens.current.textPadding),
        textAlign = TextAlign.Center,
    )
}

/**
 * Card form of the empty message, added as its own list item when the search text or selected
 * chips filter every order away.
 */
@Composable
internal fun NoOrdersResultCard() {
    PrimaryCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppDimens.current.contentPadding,
                vertical = LocalAppDimens.current.itemSpacing,
            ),
    ) {
        BodyText(
            text = stringResource(R.string.order_list_no_orders),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * Shown in the header when showOrderListError is set, which takes the place of the search field
 * and chips.
 */
@Composable
internal fun ServiceErrorText() {
    BodyText(
        text = stringResource(R.string.order_list_service_error),
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppDimens.current.textPadding),
        textAlign = TextAlign.Center,
    )
}

/**
 * For AllFilters, count fills the format string; with three selected filters the leading chip is
 * built with count 3. A Person label is member.preferredName.first followed by the birth year in
 * parentheses, so a member born in 1980 ends with "(1980)".
 */
@Composable
internal fun OrderFilter.displayName(): String = when (this) {
    is OrderFilter.AllFilters ->
        stringResource(R.string.prescription_list_filter_chip, count)
    is OrderFilter.PeriodFilter -> when (this) {
        is PeriodFilter.All -> stringResource(R.string.order_list_filter_all_dates)
        is PeriodFilter.LastNinetyDays -> stringResource(R.string.order_list_filter_last_ninety_days)
        is PeriodFilter.LastSixMonths -> stringResource(R.string.order_list_filter_last_six_months)
        is PeriodFilter.LastTwelveMonths -> stringResource(R.string.order_list_filter_last_twelve_months)
    }
    is OrderFilter.StatusFilter -> when (this) {
        is StatusFilter.ActionRequired -> stringResource(R.string.order_list_filter_action_required)
        is StatusFilter.All -> stringResource(R.string.order_list_filter_all_statuses)
        is StatusFilter.Canceled -> stringResource(R.string.order_list_filter_canceled)
        is StatusFilter.Delayed -> stringResource(R.string.order_list_filter_delayed)
        is StatusFilter.Delivered -> stringResource(R.string.order_list_filter_delivered)
        is StatusFilter.Placed -> stringResource(R.string.order_list_filter_placed)
        is StatusFilter.Processing -> stringResource(R.string.order_list_filter_processing)
        is StatusFilter.Scheduled -> stringResource(R.string.order_list_filter_scheduled)
        is StatusFilter.Shipped -> stringResource(R.string.order_list_filter_shipped)
        is StatusFilter.Stopped -> stringResource(R.string.order_list_filter_stopped)
    }
    is OrderFilter.PersonFilter -> when (this) {
        is PersonFilter.All -> stringResource(R.string.order_list_filter_all_members)
        is PersonFilter.Person ->
            "${member.preferredName.first} (${member.birthDate.year})"
    }
}

/**
 * The three branches exclude each other, and the error branch is checked first, so an error hides
 * the search field even when orders exist. The search field and chips appear only when orders is
 * not empty.
 */
@Composable
private fun buildHeaderItem(
    viewState: NewOrdersViewState,
    onIntent: (OrdersIntent) -> Unit,
    filters: List<OrderFilter>,
) {
    if (viewState.showOrderListError) {
        Spacer(modifier = Modifier.height(LocalAppDimens.current.messageTopSpacing))
        ServiceErrorText()
    } else if (viewState.orders.isEmpty()) {
        // While a refresh is running with no orders yet, the header stays blank, so the no-orders
        // text does not flash during loading.
        if (!viewState.isOrderListRefreshing) {
            Spacer(modifier = Modifier.height(LocalAppDimens.current.messageTopSpacing))
            NoOrdersAvailableText()
        }
    } else {
        Spacer(modifier = Modifier.height(LocalAppDimens.current.itemSpacing))
        SearchField(
            modifier = Modifier.padding(horizontal = LocalAppDimens.current.contentPadding),
            title = stringResource(R.string.order_list_v2_order_search_instruction_text),
            placeholder = stringResource(R.string.price_a_med_medication_name_placeholder),
            value = viewState.searchBarString,
            onValueChange = {
                sendSearchQuery(onIntent, it)
            },
            onCancelClick = {
                sendClearSearch(onIntent)
            },
            onClearClick = {
                sendOpenFilterSheet(onIntent)
            },
        )
        Spacer(modifier = Modifier.height(LocalAppDimens.current.itemSpacing))

        // The row is led by an AllFilters chip whose count is the number of selected filters; two
        // selected filters give three chips. The casts hold because every item in this list is an
        // OrderFilter built here.
        if (filters.isNotEmpty()) {
            ChipSection(
                filters = listOf(OrderFilter.AllFilters(filters.size, true)) + filters,
                displayName = { filter -> (filter as OrderFilter).displayName() },
                onDismissFilterClick = { filter -> sendFilterRemove(onIntent, filter as OrderFilter) },
            )
            Spacer(modifier = Modifier.height(LocalAppDimens.current.chipSpacing))
        }
    }
}

/**
 * Adds the header as one item, then the optional no-results card, then the order rows, and that
 * order fixes their position in the column.
 */
private fun LazyListScope.buildOrdersLazyColumn(
    viewState: NewOrdersViewState,
    onIntent: (OrdersIntent) -> Unit,
    filters: List<OrderFilter>,
) {
    item {
        buildHeaderItem(
            viewState = viewState,
            onIntent = onIntent,
            filters = filters,
        )
    }

    // filters here holds only the selected, non-All chips, so having only the All options selected
    // does not count as filtering. A blank search together with no chips never shows this card.
    if (viewState.filteredOrders.isEmpty() &&
        (viewState.searchBarString.isNotEmpty() || filters.isNotEmpty())
    ) {
        item {
            NoOrdersResultCard()
        }
    }

    val newOrders = viewState.filteredOrders
    items(newOrders) { order ->
        val modifier = Modifier.padding(
            horizontal = LocalAppDimens.current.contentPadding,
        )
        // Matches the order to a member by personNumber; when none matches, member is null and is
        // passed on as null.
        val member = viewState.members.firstOrNull {
            it.personNumber == order.personNumber
        }
        val name = order.drugName
        // Passing null hides the pharmacy name whenever shouldShowPharmacyName is false, even if
        // the order has one.
        val pharmacyName = if (viewState.shouldShowPharmacyName) {
            order.pharmacyName
        } else {
            null
        }
        val strength = order.drugStrength
        val orderStatus = order.orderStatus
        val date = order.placedDate
        // Prefers displayableRxNumber and falls back to rxNumber only when it is null.
        val prescription = order.displayableRxNumber ?: order.rxNumber

        // A click sends OrderClick with the whole order object, so the handler gets every field of
        // the order, not just an id.
        OrderInfoCard(
            modifier = modifier,
            member = member,
            drugName = name,
            strength = strength,
            rxNumber = prescription,
            orderStatus = orderStatus,
            orderPlacedDate = date,
            pharmacyName = pharmacyName,
            onClick = { onIntent(OrdersIntent.OrderClick(order)) },
        )
    }
}
