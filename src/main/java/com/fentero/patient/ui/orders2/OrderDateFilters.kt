/*
 * Keeps the order-date period filters as an immutable list. toggleFilter returns a new instance
 * instead of changing this one, or the shared empty instance built from PeriodFilter.options.
 */
package com.fentero.patient.ui.orders2

import com.fentero.patient.ui.orders2.OrderFilter.PeriodFilter

class OrderDateFilters(val filters: List<OrderFilter.PeriodFilter>) {

    fun toggleFilter(orderDateFilter: PeriodFilter): OrderDateFilters {
        val newFilterList: List<PeriodFilter> =
            if (orderDateFilter is PeriodFilter.All) {
                PeriodFilter.options
            } else {
                // The picked filter, found by equality, is toggled. Every other enabled filter is
                // toggled too, and disabled ones are kept.
                filters.map { filter ->
                    when {
                        filter == orderDateFilter -> orderDateFilter.toggle()
                        filter.isEnabled -> filter.toggle()
                        else -> filter
                    }
                }
            }

        // With nothing enabled, fall back to the shared default instance
        return if (newFilterList.any { it.isEnabled }) {
            OrderDateFilters(newFilterList)
        } else {
            empty
        }
    }

    companion object {
        val empty: OrderDateFilters = OrderDateFilters(PeriodFilter.options)
    }
}
