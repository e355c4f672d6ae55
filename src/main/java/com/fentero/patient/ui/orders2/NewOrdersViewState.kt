/*
 * Holds the orders screen state: loaded orders and members, the date, status and member filters,
 * the filtered list, search text, refresh and error flags, and dialog status.
 */
package com.fentero.patient.ui.orders2

import app.common.UIEvent
import orders.DialogStatus
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.profile.Member

/**
 * Kotlin fills defaults after earlier parameters, so the default orderMemberFilters is built from
 * whatever members was passed in the same call.
 */
data class NewOrdersViewState(
    val consumableEvent: UIEvent = UIEvent(),
    val orders: List<Order> = emptyList(),
    val members: List<Member> = emptyList(),
    val orderDateFilters: OrderDateFilters = OrderDateFilters.empty,
    val orderStatusFilters: OrderStatusFilterState = OrderStatusFilterState.default,
    val orderMemberFilters: MemberFilterState = MemberFilterState.default(members),
    val filteredOrders: List<Order> = emptyList(),
    val searchBarString: String = "",
    val isOrderListRefreshing: Boolean = false,
    val showOrderListError: Boolean = false,
    val dialogStatus: DialogStatus = DialogStatus.NONE,
    val shouldShowPharmacyName: Boolean = false,
)
