/*
 * A Moshi adapter that maps short open-protocol codes in JSON to OrderStatus.OpenProtocol and
 * back. Each known code turns into exactly one constant, and the same constant turns back into
 * that code. An unknown code does not fail the parse: it is reported as an exception object and
 * becomes NONE. NONE is written as an empty string, and reading that string back takes the
 * unknown-code path again.
 */
package com.fentero.patient.data.local.order

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import m1.d.a.e.a

class OpenProtocolAdapter {

    @FromJson
    fun fromJson(openProtocol: String): OrderStatus.OpenProtocol {
        // Codes must match exactly, including case.
        return when (openProtocol) {
            ADDRESS_PEND -> OrderStatus.OpenProtocol.ADDRESS_PEND
            ADDRESS_VERIFICATION -> OrderStatus.OpenProtocol.ADDRESS_VERIFICATION
            AUTHORIZATION_LIMIT_EXCEEDED -> OrderStatus.OpenProtocol.AUTHORIZATION_LIMIT_EXCEEDED
            DEPLOYED_PEND_CAN_FILL -> OrderStatus.OpenProtocol.DEPLOYED_PEND_CAN_FILL
            DRUG_NOW_AVAILABLE -> OrderStatus.OpenProtocol.DRUG_NOW_AVAILABLE
            PAST_DUE_BALANCE -> OrderStatus.OpenProtocol.PAST_DUE_BALANCE
            PAYMENT_METHOD_ISSUE -> OrderStatus.OpenProtocol.PAYMENT_METHOD_ISSUE
            else -> {
                // Report the unknown value, if a reporter is set, and fall back to NONE
                a.a?.a(Exception("Unknown Open Protocol: $openProtocol"))
                // Returning NONE here keeps one unexpected code from breaking the whole order
                // list.
                OrderStatus.OpenProtocol.NONE
            }
        }
    }

    @ToJson
    fun toJson(openProtocol: OrderStatus.OpenProtocol): String {
        return when (openProtocol) {
            // An empty string matches no constant, so reading this value back reports it as
            // unknown before it returns NONE.
            OrderStatus.OpenProtocol.NONE -> ""
            OrderStatus.OpenProtocol.ADDRESS_PEND -> ADDRESS_PEND
            OrderStatus.OpenProtocol.ADDRESS_VERIFICATION -> ADDRESS_VERIFICATION
            OrderStatus.OpenProtocol.AUTHORIZATION_LIMIT_EXCEEDED -> AUTHORIZATION_LIMIT_EXCEEDED
            OrderStatus.OpenProtocol.DEPLOYED_PEND_CAN_FILL -> DEPLOYED_PEND_CAN_FILL
            OrderStatus.OpenProtocol.DRUG_NOW_AVAILABLE -> DRUG_NOW_AVAILABLE
            OrderStatus.OpenProtocol.PAST_DUE_BALANCE -> PAST_DUE_BALANCE
            OrderStatus.OpenProtocol.PAYMENT_METHOD_ISSUE -> PAYMENT_METHOD_ISSUE
        }
    }

    companion object {
        /**
         * The same constants are used in both directions, so editing one code keeps reading and
         * writing in step.
         */
        private const val DRUG_NOW_AVAILABLE = "DA"
        private const val AUTHORIZATION_LIMIT_EXCEEDED = "ARH03"
        private const val PAST_DUE_BALANCE = "ARH02"
        private const val PAYMENT_METHOD_ISSUE = "ARC01"
        private const val DEPLOYED_PEND_CAN_FILL = "DD"
        private const val ADDRESS_VERIFICATION = "AVPOL"
        private const val ADDRESS_PEND = "AD"
    }
}
