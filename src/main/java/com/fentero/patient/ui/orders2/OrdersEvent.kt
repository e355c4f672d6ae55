package com.fentero.patient.ui.orders2

import com.fentero.core.data.local.order.OrderDetails

/** One-time events of the orders list, handed to the fragment through the view state's consumableEvent. */
sealed interface OrdersEvent {
    /** The tapped order's details are loaded: the fragment opens them. */
    data class IdCardTab(val orderDetails: OrderDetails) : OrdersEvent
}
