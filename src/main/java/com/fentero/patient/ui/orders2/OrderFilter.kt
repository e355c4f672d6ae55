/*
 * Models the chips of an order-list filter bar as immutable values, where each chip's only state
 * is its selected flag, which also answers isEnabled for the chip toggle contract. Chips come in
 * three families (person, period and status), each with an All member, a matches test against an
 * Order and a toggle that returns a flipped copy instead of mutating. Companion members supply the
 * starting chip sets, with All selected and every other chip off. Callers swap a chip for its
 * toggle result and run orders through matches.
 */
package com.fentero.patient.ui.orders2

import app.ui.chip.ChipToggleState
import com.fentero.core.data.local.order.Order
import com.fentero.core.data.local.order.OrderStatus
import com.fentero.core.data.local.profile.Member
import java.time.LocalDate

sealed interface OrderFilter : ChipToggleState {
    val selected: Boolean

    override fun isEnabled(): Boolean = selected

    /**
     * Unlike the three families, this type defines no matches or toggle here, and count is stored
     * exactly as passed in.
     */
    data class AllFilters(
        val count: Int,
        override val selected: Boolean,
    ) : OrderFilter

    sealed interface PersonFilter : OrderFilter {
        data class Person(
            val member: Member,
            override val selected: Boolean,
        ) : PersonFilter

        data class All(
            override val selected: Boolean,
        ) : PersonFilter

        /**
         * matches ignores the selected flag, so whoever calls it decides which chips count. A
         * Person chip matches only orders whose personNumber equals its member's, and All matches
         * every order.
         */
        fun matches(order: Order): Boolean {
            return when (this) {
                is All -> true
                is Person -> order.personNumber == member.personNumber
            }
        }

        /**
         * The sealed interface has no copy, so each branch smart-casts to its data class and
         * copies it, keeping the member. Because when must stay exhaustive, a new subtype needs a
         * branch here.
         */
        fun toggle(): PersonFilter {
            return when (this) {
                is All -> copy(selected = !this.selected)
                is Person -> copy(selected = !this.selected)
            }
        }

        companion object {
            // "All" comes first and starts selected, followed by one unselected chip per member.
            fun createFilters(members: List<Member>): List<PersonFilter> {
                // With an empty member list this yields just the single All chip.
                return listOf(All(true)) + members
                    .map { Person(it, false) }
            }
        }
    }

    sealed interface PeriodFilter : OrderFilter {
        data class LastNinetyDays(
            override val selected: Boolean,
        ) : PeriodFilter

        data class LastSixMonths(
            override val selected: Boolean,
        ) : PeriodFilter

        data class LastTwelveMonths(
            override val selected: Boolean,
        ) : PeriodFilter

        data class All(
            override val selected: Boolean,
        ) : PeriodFilter

        /**
         * The !isBefore test makes each cutoff inclusive, so an order placed exactly 90 days ago
         * matches and one placed 91 days ago does not. minusMonths clamps to the end of a shorter
         * month, so from the 31st the six-month cutoff lands on that month's last day.
         * LocalDate.now() uses the system zone and is read on every call, so results can shift
         * across midnight.
         */
        fun matches(order: Order): Boolean {
            return when (this) {
                is All -> true
                is LastNinetyDays -> !order.placedDate.isBefore(LocalDate.now().minusDays(90))
                is LastSixMonths -> !order.placedDate.isBefore(LocalDate.now().minusMonths(6))
                is LastTwelveMonths -> !order.placedDate.isBefore(LocalDate.now().minusMonths(12))
            }
        }

        /**
         * This flips only this chip and leaves any other selected period chips as they are.
         */
        fun toggle(): PeriodFilter {
            return when (this) {
                is All -> copy(selected = !this.selected)
                is LastNinetyDays -> copy(selected = !this.selected)
                is LastSixMonths -> copy(selected = !this.selected)
                is LastTwelveMonths -> copy(selected = !this.selected)
            }
        }

        companion object {
            /**
             * The list is built once and shared, and because its entries are immutable, toggling
             * makes new objects and this list keeps the initial state.
             */
            val options: List<PeriodFilter> = listOf(
                All(true),
                LastNinetyDays(false),
                LastSixMonths(false),
                LastTwelveMonths(false),
            )
        }
    }

    sealed interface StatusFilter : OrderFilter {
        data class ActionRequired(
            override val selected: Boolean,
        ) : StatusFilter

        data class Scheduled(
            override val selected: Boolean,
        ) : StatusFilter

        data class Delayed(
            override val selected: Boolean,
        ) : StatusFilter

        data class Stopped(
            override val selected: Boolean,
        ) : StatusFilter

        data class Placed(
            override val selected: Boolean,
        ) : StatusFilter

        data class Processing(
            override val selected: Boolean,
        ) : StatusFilter

        data class Shipped(
            override val selected: Boolean,
        ) : StatusFilter

        data class Delivered(
            override val selected: Boolean,
        ) : StatusFilter

        data class Canceled(
            override val selected: Boolean,
        ) : StatusFilter

        data class All(
            override val selected: Boolean,
        ) : StatusFilter

        /**
         * Each non-All chip matches exactly one status. Three names differ from their status:
         * Placed matches RECEIVED, Processing matches IN_PROCESS and Canceled matches CANCELLED.
         */
        fun matches(order: Order): Boolean = when (this) {
            is StatusFilter.All -> true
            is StatusFilter.ActionRequired ->
                order.orderStatus.status == OrderStatus.Status.ACTION_REQUIRED
            is StatusFilter.Canceled ->
                order.orderStatus.status == OrderStatus.Status.CANCELLED
            is StatusFilter.Delayed ->
                order.orderStatus.status == OrderStatus.Status.DELAYED
            is StatusFilter.Delivered ->
                order.orderStatus.status == OrderStatus.Status.DELIVERED
            is StatusFilter.Placed ->
                order.orderStatus.status == OrderStatus.Status.RECEIVED
            is StatusFilter.Processing ->
                order.orderStatus.status == OrderStatus.Status.IN_PROCESS
            is StatusFilter.Scheduled ->
                order.orderStatus.status == OrderStatus.Status.SCHEDULED
            is StatusFilter.Shipped ->
                order.orderStatus.status == OrderStatus.Status.SHIPPED
            is StatusFilter.Stopped ->
                order.orderStatus.status == OrderStatus.Status.STOPPED
        }

        fun toggle(): StatusFilter {
            return when (this) {
                is StatusFilter.All -> copy(selected = !this.selected)
                is StatusFilter.ActionRequired -> copy(selected = !this.selected)
                is StatusFilter.Canceled -> copy(selected = !this.selected)
                is StatusFilter.Delayed -> copy(selected = !this.selected)
                is StatusFilter.Delivered -> copy(selected = !this.selected)
                is StatusFilter.Placed -> copy(selected = !this.selected)
                is StatusFilter.Processing -> copy(selected = !this.selected)
                is StatusFilter.Scheduled -> copy(selected = !this.selected)
                is StatusFilter.Shipped -> copy(selected = !this.selected)
                is StatusFilter.Stopped -> copy(selected = !this.selected)
            }
        }

        companion object {
            /**
             * This order, not the declaration order above, sets the chip sequence, for example
             * with Delivered placed last.
             */
            val options: List<StatusFilter> = listOf(
                All(true),
                ActionRequired(false),
                Scheduled(false),
                Delayed(false),
                Stopped(false),
                Placed(false),
                Processing(false),
                Shipped(false),
                Canceled(false),
                Delivered(false),
            )
        }
    }
}
