package com.fentero.patient.ui.orders2

import com.fentero.patient.ui.orders2.OrderFilter.StatusFilter as OrderStatusFilter

/**
 * Immutable: each toggle returns a new state rather than changing statuses.
 */
class OrderStatusFilterState private constructor(
    val statuses: List<OrderStatusFilter>
) {

    fun toggleStatus(orderStatusFilter: OrderStatusFilter): OrderStatusFilterState {
        val newOptions = if (orderStatusFilter is OrderStatusFilter.All) {
            // Choosing the "all" status filter discards individual selections and resets to the
            // full option list.
            OrderStatusFilter.options
        } else {
            statuses.map { option ->
                when {
                    // reflexive equality, the option we clicked on
                    option == orderStatusFilter -> {
                        orderStatusFilter.toggle()
                    }
                    option is OrderStatusFilter.All -> {
                        // if the AllStatusFilter is currently active, and we are clicking on
                        // some other filter, the AllStatusFilter needs to be disabled
                        if (option.isEnabled()) {
                            option.toggle()
                        } else {
                            // otherwise leave the all filter disabled
                            option
                        }
                    }
                    // don't change any other options
                    else -> option
                }
            }
        }

        // if nothing is currently toggled on,  enable the default state
        return if (newOptions.any { it.isEnabled() }) {
            OrderStatusFilterState(newOptions)
        } else {
            // If every status ends up disabled, return the shared default instance instead of an
            // empty selection.
            default
        }
    }

    companion object {
        // the default state holds all status options
        val default = OrderStatusFilterState(OrderStatusFilter.options)
    }
}
