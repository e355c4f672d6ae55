/*
 * Maps PaymentStatus to and from its JSON string for Moshi through the annotated methods, using
 * one string constant per enum value.
 */
package com.fentero.core.data.remote.account

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.ToJson

class PaymentStatusAdapter {

    /**
     * With no else branch, a new enum value will not compile until it is mapped here, and fromJson
     * needs the same string or it will throw.
     */
    @ToJson fun toJson(paymentStatus: PaymentStatus): String = when (paymentStatus) {
        PaymentStatus.ACCEPTED -> ACCEPTED
        PaymentStatus.TIMEOUT -> TIMEOUT
        PaymentStatus.DECLINED -> DECLINED
        PaymentStatus.REFERRAL -> REFERRAL
    }

    /**
     * Matching is exact and case-sensitive, so "accepted" or any unlisted string throws
     * JsonDataException instead of falling back to a default.
     */
    @FromJson fun fromJson(paymentStatus: String): PaymentStatus = when (paymentStatus) {
        ACCEPTED -> PaymentStatus.ACCEPTED
        TIMEOUT -> PaymentStatus.TIMEOUT
        DECLINED -> PaymentStatus.DECLINED
        REFERRAL -> PaymentStatus.REFERRAL
        else -> throw JsonDataException("Payment status unknown: $paymentStatus")
    }

    companion object {
        private const val ACCEPTED = "ACCEPTED"
        private const val TIMEOUT = "TIMEOUT"
        private const val DECLINED = "DECLINED"
        private const val REFERRAL = "REFERRAL"
    }
}
