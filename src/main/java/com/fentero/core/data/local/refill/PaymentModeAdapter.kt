/*
 * Maps PaymentMode to and from JSON strings using the enum name, except EXTENDED_PAY_PROGRAM,
 * which uses the constant defined below.
 */
package com.fentero.core.data.local.refill

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class PaymentModeAdapter {

    @FromJson
    fun fromJson(paymentMode: String): PaymentMode {
        return when (paymentMode) {
            EXTENDED_PAY_PROGRAM -> PaymentMode.EXTENDED_PAY_PROGRAM
            else -> try {
                PaymentMode.valueOf(paymentMode)
            } catch (e: IllegalArgumentException) {
                throw JsonDataException("Unknown PaymentMode")
            }
        }
    }

    @ToJson
    fun toJson(paymentMode: PaymentMode): String {
        return when (paymentMode) {
            PaymentMode.EXTENDED_PAY_PROGRAM -> EXTENDED_PAY_PROGRAM
            else -> paymentMode.name
        }
    }

    companion object {
        // JSON value that differs from the enum name
        private const val EXTENDED_PAY_PROGRAM = "EPP"
    }
}
