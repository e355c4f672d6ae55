package com.fentero.core.data.local.order

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

/**
 * An Adapter for [OrderStatus.OpenProtocol]. This converts its representation in the API to the representation internal to the mobile app,
 * reducing that knowledge to this single class.
 */
class OpenProtocolAdapter {

    /**
     * Converts the [OrderStatus.OpenProtocol] to its API representation.
     */
    @ToJson
    fun toJson(openProtocol: OrderStatus.OpenProtocol): String =
        when (openProtocol) {
            // NONE is written as an empty string. fromJson has no case for that string, so reading
            // it back goes through the unknown branch and is logged before becoming NONE again.
            OrderStatus.OpenProtocol.NONE -> ""
            OrderStatus.OpenProtocol.ADDRESS_PEND -> ADDRESS_PEND
            OrderStatus.OpenProtocol.DRUG_NOW_AVAILABLE -> DRUG_NOW_AVAILABLE
            OrderStatus.OpenProtocol.PAYMENT_METHOD_ISSUE -> PAYMENT_METHOD_ISSUE
            OrderStatus.OpenProtocol.PAST_DUE_BALANCE -> PAST_DUE_BALANCE
            OrderStatus.OpenProtocol.AUTHORIZATION_LIMIT_EXCEEDED -> AUTHORIZATION_LIMIT_EXCEEDED
            OrderStatus.OpenProtocol.DEPLOYED_PEND_CAN_FILL -> DEPLOYED_PEND_CAN_FILL
            OrderStatus.OpenProtocol.ADDRESS_VERIFICATION -> ADDRESS_VERIFICATION
        }

    /**
     * Converts its API representation to the [OrderStatus.OpenProtocol]. If an unknown value is encountered,
     * [OrderStatus.OpenProtocol.NONE] is returned and the [CrashReporter] reports an error.
     */
    @FromJson
    @Suppress("ComplexMethod")
    fun fromJson(openProtocol: String): OrderStatus.OpenProtocol =
        when (openProtocol) {
            ADDRESS_PEND -> OrderStatus.OpenProtocol.ADDRESS_PEND
            ADDRESS_VERIFICATION -> OrderStatus.OpenProtocol.ADDRESS_VERIFICATION
            AUTHORIZATION_LIMIT_EXCEEDED -> OrderStatus.OpenProtocol.AUTHORIZATION_LIMIT_EXCEEDED
            DEPLOYED_PEND_CAN_FILL -> OrderStatus.OpenProtocol.DEPLOYED_PEND_CAN_FILL
            DRUG_NOW_AVAILABLE -> OrderStatus.OpenProtocol.DRUG_NOW_AVAILABLE
            PAST_DUE_BALANCE -> OrderStatus.OpenProtocol.PAST_DUE_BALANCE
            PAYMENT_METHOD_ISSUE -> OrderStatus.OpenProtocol.PAYMENT_METHOD_ISSUE
            else -> {
                // Logging is skipped when there is no CrashReporter instance. Either way an
                // unrecognised code never fails the read; it always becomes NONE.
                CrashReporter.instance?.recordException(Exception("Unknown Open Protocol: $openProtocol"))
                OrderStatus.OpenProtocol.NONE
            }
        }

    /**
     * Each code is used both to write and to match on read, so changing one changes both
     * directions. Matching is exact and case-sensitive.
     */
    companion object {
        private const val ADDRESS_PEND = "AD"
        private const val ADDRESS_VERIFICATION = "AVPOL"
        private const val AUTHORIZATION_LIMIT_EXCEEDED = "ARH03"
        private const val DEPLOYED_PEND_CAN_FILL = "DD"
        private const val DRUG_NOW_AVAILABLE = "DA"
        private const val PAST_DUE_BALANCE = "ARH02"
        private const val PAYMENT_METHOD_ISSUE = "ARC01"
    }
}
