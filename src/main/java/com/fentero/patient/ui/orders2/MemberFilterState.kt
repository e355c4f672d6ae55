package com.fentero.patient.ui.orders2

import com.fentero.core.data.local.profile.Member
import com.fentero.patient.ui.orders2.OrderFilter.PersonFilter as OrderMemberFilter

/**
 * Immutable: each toggle returns a new state. members is kept so the default list can be rebuilt
 * on reset.
 */
class MemberFilterState private constructor(
    private val members: List<Member>,
    val memberFilters: List<OrderMemberFilter>,
) {

    fun toggleMember(orderMemberFilter: OrderMemberFilter): MemberFilterState {
        val newOptions = if (orderMemberFilter is OrderMemberFilter.All) {
            // Choosing the "all" filter discards individual selections and rebuilds the default
            // list from members.
            OrderMemberFilter.createFilters(this.members)
        } else {
            this.memberFilters.map { option ->
                when {
                    // reflexive equality, the option we clicked on
                    option == orderMemberFilter -> {
                        // Only the clicked option flips; the other member options keep their
                        // state.
                        orderMemberFilter.toggle()
                    }
                    option is OrderMemberFilter.All -> {
                        // if the AllMemberFilter is currently active, and we are clicking on
                        // some other filter, the AllMemberFilter needs to be disabled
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
            MemberFilterState(this.members, newOptions)
        } else {
            // If every option ends up disabled, fall back to the default list so the filter is
            // never left with nothing selected.
            default(members)
        }
    }

    companion object {
        fun default(members: List<Member>): MemberFilterState {
            // the default state is the filter list built from the given members
            val defaultState = OrderMemberFilter.createFilters(members)

            return MemberFilterState(members, defaultState)
        }
    }
}
