/*
 * Maps the open protocol code strings in order status JSON to OrderStatusResponse.OpenProtocol
 * values and back, as a Moshi adapter built from @FromJson and @ToJson methods. Both directions
 * use the same private constants in the companion, so a code added to one when must also be added
 * to the other to round-trip.
 */
package com.fentero.core.data.remote.order

import app.raltetra.CrashReporter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OpenProtocolAdapter {
    /**
     * Codes must match exactly, including case; for example "ad" does not match and falls into the
     * else branch.
     */
    @FromJson
    fun fromJson(openProtocol: String): OrderStatusResponse.OpenProtocol =
        when (openProtocol) {
            ADDRESS_PEND -> OrderStatusResponse.OpenProtocol.ADDRESS_PEND
            DEPLOYED_PEND_CAN_FILL -> OrderStatusResponse.OpenProtocol.DEPLOYED_PEND_CAN_FILL
            DRUG_NOW_AVAILABLE -> OrderStatusResponse.OpenProtocol.DRUG_NOW_AVAILABLE
            PAYMENT_METHOD_ISSUE -> OrderStatusResponse.OpenProtocol.PAYMENT_METHOD_ISSUE
            PAST_DUE_BALANCE -> OrderStatusResponse.OpenProtocol.PAST_DUE_BALANCE
            AUTHORIZATION_LIMIT_EXCEEDED -> OrderStatusResponse.OpenProtocol.AUTHORIZATION_LIMIT_EXCEEDED
            ADDRESS_VERIFICATION -> OrderStatusResponse.OpenProtocol.ADDRESS_VERIFICATION
            else -> {
                // An unrecognised code is reported and becomes NONE instead of failing the parse.
                // If CrashReporter.instance is null, the report is skipped but NONE is still
                // returned.
                CrashReporter.instance?.recordException(Exception("Unknown Open Protocol: $openProtocol"))
                OrderStatusResponse.OpenProtocol.NONE
            }
        }

    /**
     * NONE and any value without a code here serialize as an empty string, so an unknown code read
     * earlier is written back as "" rather than its original text.
     */
    @ToJson
    fun toJson(openProtocol: OrderStatusResponse.OpenProtocol): String =
        when (openProtocol) {
            OrderStatusResponse.OpenProtocol.ADDRESS_PEND -> ADDRESS_PEND
            OrderStatusResponse.OpenProtocol.DEPLOYED_PEND_CAN_FILL -> DEPLOYED_PEND_CAN_FILL
            OrderStatusResponse.OpenProtocol.DRUG_NOW_AVAILABLE -> DRUG_NOW_AVAILABLE
            OrderStatusResponse.OpenProtocol.PAYMENT_METHOD_ISSUE -> PAYMENT_METHOD_ISSUE
            OrderStatusResponse.OpenProtocol.PAST_DUE_BALANCE -> PAST_DUE_BALANCE
            OrderStatusResponse.OpenProtocol.AUTHORIZATION_LIMIT_EXCEEDED -> AUTHORIZATION_LIMIT_EXCEEDED
            OrderStatusResponse.OpenProtocol.ADDRESS_VERIFICATION -> ADDRESS_VERIFICATION
            else -> ""
        }

    companion object {
        // Open protocol codes as they appear in order status JSON.
        private const val ADDRESS_PEND = "AD"

        private const val DEPLOYED_PEND_CAN_FILL = "DD"

        private const val DRUG_NOW_AVAILABLE = "DA"

        private const val PAYMENT_METHOD_ISSUE = "ARC01"

        private const val PAST_DUE_BALANCE = "ARH02"

        private const val AUTHORIZATION_LIMIT_EXCEEDED = "ARH03"

        private const val ADDRESS_VERIFICATION = "AVPOL"
    }
}
