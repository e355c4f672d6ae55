/*
 * Drives the order list screen by keeping one NewOrdersViewState in a StateStore and exposing it
 * as uiState. Order lists arrive through an observer registered on the repository's orderListState
 * in init. Each Value outcome is tracked and passed through handleIntent to filterOrders, which
 * narrows the list by search text and by the date, status and member filters, then stores both the
 * full and the filtered lists. UI actions enter through handleIntent. Filter and search changes
 * update state in a coroutine whose completion handler reruns filterOrders against the new state.
 * Tapping an order shows a loading dialog, then fetches details whose callback posts an IdCardTab
 * event or an error dialog.
 */
package com.fentero.patient.ui.orders2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.FeatureFlags
import app.analytics.SessionAnalytics
import app.callbacks.ResultCallback
import app.common.OrderFilter as OrderListFilter
import app.common.UIEvent
import app.core.error.ApiError
import app.core.error.Outcome
import app.navigation3.Observer
import app.orders.OrderRepository
import app.profile2.ProfileRepository
import store.StateStore
import store.StateStoreImpl
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.patient.ui.orders2.OrderFilter.PeriodFilter
import com.fentero.patient.ui.orders2.OrderFilter.PersonFilter
import com.fentero.patient.ui.orders2.OrderFilter.StatusFilter
import com.fentero.patient.ui.orders2.OrdersEvent.IdCardTab
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import orders.DialogStatus

class OrdersViewModel2(
    ordersTracking: SessionAnalytics,
    profileRepository: ProfileRepository,
    appFeatureFlags: FeatureFlags,
    orderRepository: OrderRepository,
    orderListFilter: OrderListFilter,
) : ViewModel() {

    private val ordersTracking = ordersTracking

    private val orderRepository = orderRepository

    private val orderListFilter = orderListFilter
    /**
     * Members are read from the profile repository once, when the view model is built. Filter
     * resets and reloads later use this list as held in state.
     */
    private val stateHolder: StateStore<NewOrdersViewState> = StateStoreImpl(
        initialState = NewOrdersViewState(
            orders = emptyList(),
            members = profileRepository.getMembers(),
            shouldShowPharmacyName = appFeatureFlags.isPharmacyNameEnabled
        ),
        viewModelScope = viewModelScope
    )

    /**
     * Until a collector subscribes, uiState.value stays at the store value taken here.
     */
    val uiState: StateFlow<NewOrdersViewState> = stateHolder.flow
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), stateHolder.value)

    /**
     * Maps the three outcomes of an order-details request onto state: a failure shows the generic
     * error dialog, no connection shows the network dialog, and a result becomes an IdCardTab
     * event.
     */
    inner class OrderDetailsCallback : ResultCallback<OrderDetails>() {
        override fun onError(error: ApiError) {
            viewModelScope.launch {
                showGenericError()
            }
        }

        override fun onNoConnection() {
            viewModelScope.launch {
                showNetworkError()
            }
        }

        override fun onValue(result: OrderDetails) {
            viewModelScope.launch {
                applyOrderDetails(result)
            }
        }
    }

    /**
     * Runs as the completion handler after a search update. The throwable is ignored, and the list
     * is re-filtered from whatever is now in state, so the new query takes effect.
     */
    fun recoverFromError(throwable: Throwable?) {
        filterOrders(
            stateHolder.value.orders,
            stateHolder.value.orderDateFilters,
            stateHolder.value.orderStatusFilters,
            stateHolder.value.orderMemberFilters
        )
    }

    /**
     * Runs as the completion handler of loadOrder, so the request starts only once the coroutine
     * that sets LOADING has completed. The order's invoice, rx and pharmacy numbers identify it.
     */
    fun fetchDetailsOnError(order: Order, throwable: Throwable?) {
        orderRepository.fetchOrderDetailsByOrderNumber(
            order.invoiceNumber,
            order.rxNumber,
            order.pharmacyNumber,
            OrderDetailsCallback()
        )
    }

    /**
     * Completion handler for resetFilters: re-filters with the cleared filters once they are in
     * state.
     */
    fun recoverFromDetailsError(throwable: Throwable?) {
        filterOrders(
            stateHolder.value.orders,
            stateHolder.value.orderDateFilters,
            stateHolder.value.orderStatusFilters,
            stateHolder.value.orderMemberFilters
        )
    }

    /**
     * Completion handler for period toggles, re-filtering with the updated date filters.
     */
    fun recoverFromFilterError(throwable: Throwable?) {
        filterOrders(
            stateHolder.value.orders,
            stateHolder.value.orderDateFilters,
            stateHolder.value.orderStatusFilters,
            stateHolder.value.orderMemberFilters
        )
    }

    /**
     * Completion handler for member toggles, re-filtering with the updated member filters.
     */
    fun recoverFromOrderError(throwable: Throwable?) {
        filterOrders(
            stateHolder.value.orders,
            stateHolder.value.orderDateFilters,
            stateHolder.value.orderStatusFilters,
            stateHolder.value.orderMemberFilters
        )
    }

    /**
     * Completion handler for status toggles, re-filtering with the updated status filters.
     */
    fun recoverFromListError(throwable: Throwable?) {
        filterOrders(
            stateHolder.value.orders,
            stateHolder.value.orderDateFilters,
            stateHolder.value.orderStatusFilters,
            stateHolder.value.orderMemberFilters
        )
    }

    /**
     * The cast checks only that the value is an Outcome; the list element type is not checked at
     * runtime.
     */
    private val orderObserver: Observer = object : Observer {
        override fun onChanged(value: Any?) {
            handleOutcome(value as Outcome<List<Order>>?)
        }

        fun handleOutcome(value: Outcome<List<Order>>?) {
            // Every outcome first stops the refresh spinner, so Value, Done, Failure and null all
            // end a loading state started by reloadOrders.
            clearError()
            when (value) {
                is Outcome.Value -> {
                    ordersTracking.trackOrderList((value as Outcome.Value).value)
                    handleIntent(OrdersIntent.OrdersLoaded(value.value))
                }
                is Outcome.Done -> startRefresh()
                is Outcome.Failure -> {
                    val error = (value as Outcome.Failure).error
                    // Only the network-unavailable error gets the network dialog, found by
                    // equality with a fresh factory instance. Other failures, like Done, set
                    // showOrderListError through startRefresh.
                    if (error == ApiError.factory.networkUnavailable()) {
                        showNetworkError()
                    } else {
                        startRefresh()
                    }
                }
                // A null outcome triggers a reload, which shows loading and asks the repository to
                // refresh for the current members.
                null -> handleIntent(OrdersIntent.Reload)
            }
        }
    }

    /**
     * orderObserver is declared above this block, so it is already initialized when registered,
     * because property initializers and init blocks run in source order. The observer is
     * unregistered when the view model is cleared.
     */
    init {
        ordersTracking.trackOrderListView()
        orderRepository.orderListState.registerObserver(orderObserver)
        addCloseable { orderRepository.orderListState.unregisterObserver(orderObserver) }
    }

    fun reloadOrders() {
        showLoadingState()
        orderRepository.refreshOrders(uiState.value.members)
    }

    fun resetFilters() {
        viewModelScope.launch {
            // Dates go to empty, statuses to their default, and members to a default built from
            // the current member list.
            stateHolder.update {
                it.copy(
                    orderDateFilters = OrderDateFilters.empty,
                    orderStatusFilters = OrderStatusFilterState.default,
                    orderMemberFilters = MemberFilterState.default(it.members)
                )
            }
        }.invokeOnCompletion(::recoverFromDetailsError)
    }

    private fun showGenericError() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    isOrderListRefreshing = false,
                    dialogStatus = DialogStatus.GENERIC_ERROR
                )
            }
        }
    }

    fun showNetworkError() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    isOrderListRefreshing = false,
                    dialogStatus = DialogStatus.NETWORK_UNAVAILABLE
                )
            }
        }
    }

    /**
     * Sets showOrderListError without starting any load. filterOrders clears the flag again.
     */
    fun startRefresh() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(showOrderListError = true)
            }
        }
    }

    fun showFiltersSheet() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(dialogStatus = DialogStatus.ORDER_FILTERS_BOTTOM_SHEET)
            }
        }
    }

    fun showLoadingState() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(isOrderListRefreshing = true)
            }
        }
    }

    fun applyStatusFilter(periodFilter: PeriodFilter) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(orderDateFilters = it.orderDateFilters.toggleFilter(periodFilter))
            }
        }.invokeOnCompletion(::recoverFromFilterError)
    }

    /**
     * Toggles whichever filter kind was passed. AllFilters is ignored here, unlike in
     * handleFilterUpdate, which resets on it.
     */
    fun handleFilterChange(filter: OrderFilter) {
        when (filter) {
            is PeriodFilter -> applyStatusFilter(filter)
            is StatusFilter -> applyDeliveryFilter(filter)
            is PersonFilter -> applyPharmacyFilter(filter)
            is OrderFilter.AllFilters -> {}
        }
    }

    fun applyPharmacyFilter(personFilter: PersonFilter) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(orderMemberFilters = it.orderMemberFilters.toggleMember(personFilter))
            }
        }.invokeOnCompletion(::recoverFromOrderError)
    }

    fun applyDeliveryFilter(statusFilter: StatusFilter) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(orderStatusFilters = it.orderStatusFilters.toggleStatus(statusFilter))
            }
        }.invokeOnCompletion(::recoverFromListError)
    }

    fun filterOrders(
        orders: List<Order>,
        orderDateFilters: OrderDateFilters,
        orderStatusFilters: OrderStatusFilterState,
        orderMemberFilters: MemberFilterState
    ) {
        // Each break stops at the first match, since later matches cannot change the result. For
        // example, an order matched by an enabled period filter and an enabled status filter, but
        // only by a disabled member filter, is dropped. An empty filter list of any kind drops
        // every order.
        val filteredOrders = mutableListOf<Order>()
        // An order is kept when an enabled date, status and member filter each match it.
        for (order in (orderListFilter.filter(orders, stateHolder.value.searchBarString))) {
            for (periodFilter in (orderDateFilters.filters)) {
                if (periodFilter.isEnabled && periodFilter.matches(order)) {
                    for (statusFilter in (orderStatusFilters.statuses)) {
                        if (statusFilter.isEnabled && statusFilter.matches(order)) {
                            for (personFilter in (orderMemberFilters.memberFilters)) {
                                if (personFilter.isEnabled && personFilter.matches(order)) {
                                    filteredOrders.add(order)
                                    break
                                }
                            }
                            break
                        }
                    }
                    break
                }
            }
        }
        // Both the unfiltered and the filtered lists are stored, so later re-filters start again
        // from the full list.
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    orders = orders,
                    filteredOrders = filteredOrders,
                    showOrderListError = false
                )
            }
        }
    }

    /**
     * Stores the query only, with no tracking and no re-filter, unlike the SearchQuery intent.
     */
    fun onSearchQueryChanged(query: String) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(searchBarString = query)
            }
        }
    }

    /**
     * Dismisses any dialog and stops the refresh spinner. handleIntent uses it for NetworkRetry,
     * and clearMessageB makes the same update for ErrorRetry.
     */
    fun clearMessageA() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    isOrderListRefreshing = false,
                    dialogStatus = DialogStatus.NONE
                )
            }
        }
    }

    fun clearMessageB() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    isOrderListRefreshing = false,
                    dialogStatus = DialogStatus.NONE
                )
            }
        }
    }

    /**
     * Dismisses the dialog but leaves the refresh spinner alone; handleIntent uses it to close the
     * filter sheet.
     */
    fun clearMessageC() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(dialogStatus = DialogStatus.NONE)
            }
        }
    }

    fun handleFilterUpdate(filter: OrderFilter) {
        // Disabled filters are ignored. An enabled one goes to the same toggle as in
        // handleFilterChange, and AllFilters resets every filter.
        if (!filter.isEnabled) return
        when (filter) {
            is PeriodFilter -> applyStatusFilter(filter)
            is StatusFilter -> applyDeliveryFilter(filter)
            is PersonFilter -> applyPharmacyFilter(filter)
            is OrderFilter.AllFilters -> resetFilters()
        }
    }

    fun clearError() {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(isOrderListRefreshing = false)
            }
        }
    }

    /**
     * Replaces the LOADING dialog with none and hands the details to the UI as a one-shot
     * IdCardTab event.
     */
    fun applyOrderDetails(orderDetails: OrderDetails) {
        viewModelScope.launch {
            stateHolder.update {
                it.copy(
                    consumableEvent = UIEvent.of(IdCardTab(orderDetails)),
                    dialogStatus = DialogStatus.NONE
                )
            }
        }
    }

    fun handleIntent(intent: OrdersIntent) {
        when (intent) {
            is OrdersIntent.OrdersLoaded -> filterOrders(
                intent.orders,
                stateHolder.value.orderDateFilters,
                stateHolder.value.orderStatusFilters,
                stateHolder.value.orderMemberFilters
            )
            is OrdersIntent.SearchQuery -> {
                // Tracks a search only when the query goes from empty to non-empty: typing "a"
                // into an empty bar is tracked, while extending "a" to "ab" is not.
                if (stateHolder.value.searchBarString.isEmpty() && intent.query.isNotEmpty()) {
                    ordersTracking.trackOrderSearch()
                }
                // Re-filtering happens in the completion handler, so it reads the updated query.
                viewModelScope.launch {
                    stateHolder.update {
                        it.copy(searchBarString = intent.query)
                    }
                }.invokeOnCompletion(::recoverFromError)
            }

            is OrdersIntent.OrderClick -> loadOrder(intent.order)
            OrdersIntent.Reload -> reloadOrders()
            OrdersIntent.OpenFilterSheet -> showFiltersSheet()
            OrdersIntent.CloseFilterSheet -> clearMessageC()
            OrdersIntent.ClearFilters -> resetFilters()
            is OrdersIntent.FilterToggle -> handleFilterChange(intent.filter)
            is OrdersIntent.FilterRemove -> handleFilterUpdate(intent.filter)
            OrdersIntent.NetworkError -> showNetworkError()
            OrdersIntent.ErrorRetry -> clearMessageB()
            OrdersIntent.GenericError -> showGenericError()
            OrdersIntent.NetworkRetry -> clearMessageA()
        }
    }

    fun loadOrder(order: Order) {
        // Tracks the tap, shows the LOADING dialog, and requests the details only once that
        // update's coroutine completes. The completion throwable is passed along, but
        // fetchDetailsOnError does not use it.
        ordersTracking.trackOrderTile(order)
        viewModelScope.launch {
            stateHolder.update {
                it.copy(dialogStatus = DialogStatus.LOADING)
            }
        }.invokeOnCompletion {
            fetchDetailsOnError(
                order,
                it
            )
        }
    }
}
