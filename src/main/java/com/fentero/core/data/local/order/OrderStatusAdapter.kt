package com.fentero.core.data.local.order

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

/**
 * An Adapter for [OrderStatus.Status]. This converts its representation in the API to the representation internal to the mobile app,
 * reducing that knowledge to this single class.
 */
class OrderStatusAdapter {
    /**
     * Converts the [OrderStatus.Status] to its API representation.
     */
    @ToJson
    fun toJson(status: OrderStatus.Status): String =
        when (status) {
            OrderStatus.Status.DELAYED -> DELAYED
            OrderStatus.Status.DELIVERED -> DELIVERED
            OrderStatus.Status.IN_PROCESS -> IN_PROCESS
            OrderStatus.Status.RECEIVED -> RECEIVED
            OrderStatus.Status.SCHEDULED -> SCHEDULED
            OrderStatus.Status.SHIPPED -> SHIPPED
            OrderStatus.Status.STOPPED -> STOPPED
            OrderStatus.Status.CANCELLED -> CANCELLED
            OrderStatus.Status.CHECK_INVOICE -> CHECK_INVOICE
            OrderStatus.Status.ACTION_REQUIRED -> ACTION_REQUIRED
            // UNKNOWN is written as an empty string. fromJson has no case for it, so reading it
            // back logs an unknown status and yields UNKNOWN again.
            OrderStatus.Status.UNKNOWN -> ""
        }

    /**
     * Converts its API representation to the [OrderStatus.Status]. If an unknown value is encountered,
     * [OrderStatus.Status.UNKNOWN] is returned and the [CrashReporter] reports an error.
     */
    @FromJson
    @Suppress("ComplexMethod")
    fun fromJson(status: String): OrderStatus.Status {
        return when (status) {
            DELAYED -> OrderStatus.Status.DELAYED
            DELIVERED -> OrderStatus.Status.DELIVERED
            SCHEDULED -> OrderStatus.Status.SCHEDULED
            SHIPPED -> OrderStatus.Status.SHIPPED
            STOPPED -> OrderStatus.Status.STOPPED
            CANCELLED -> OrderStatus.Status.CANCELLED
            ACTION_REQUIRED -> OrderStatus.Status.ACTION_REQUIRED
            CHECK_INVOICE -> OrderStatus.Status.CHECK_INVOICE
            IN_PROCESS -> OrderStatus.Status.IN_PROCESS
            RECEIVED -> OrderStatus.Status.RECEIVED
            else -> {
                // An unrecognised status never throws. The logger, if present, records the raw
                // value, and the order falls back to UNKNOWN.
                CrashReporter.instance?.recordException(Exception("Unknown Order Status: $status"))
                OrderStatus.Status.UNKNOWN
            }
        }
    }

    /**
     * These strings must equal the API values exactly, including case, because the same constant
     * serves toJson and fromJson.
     */
    companion object {
        private const val DELAYED = "DELAYED"
        private const val DELIVERED = "DELIVERED"
        private const val SCHEDULED = "SCHEDULED"
        private const val SHIPPED = "SHIPPED"
        private const val STOPPED = "STOPPED"
        private const val CANCELLED = "CANCELLED"
        private const val ACTION_REQUIRED = "ACTION_REQUIRED"
        private const val IN_PROCESS = "IN_PROCESS"
        private const val RECEIVED = "RECEIVED"
        private const val CHECK_INVOICE = "CHECK_INVOICE"
    }
}
