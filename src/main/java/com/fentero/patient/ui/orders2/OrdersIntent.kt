package com.fentero.patient.ui.orders2

import com.fentero.core.data.local.order.Order

/**
 * What the orders list screen (and the list observer of its view model) asks the view model to do;
 * OrdersViewModel2.handleIntent handles each one.
 */
sealed interface OrdersIntent {
    data class OrdersLoaded(val orders: List<Order>) : OrdersIntent
    data object Reload : OrdersIntent
    data object NetworkRetry : OrdersIntent
    data object ErrorRetry : OrdersIntent
    data object NetworkError : OrdersIntent
    data object GenericError : OrdersIntent
    data object OpenFilterSheet : OrdersIntent
    data object CloseFilterSheet : OrdersIntent
    data object ClearFilters : OrdersIntent
    data class FilterToggle(val filter: OrderFilter) : OrdersIntent
    data class FilterRemove(val filter: OrderFilter) : OrdersIntent
    data class SearchQuery(val query: String) : OrdersIntent
    data class OrderClick(val order: Order) : OrdersIntent
}
