/*
 * A Moshi adapter that maps action-required strings in JSON to OrderStatus.ActionRequired and
 * back. Each known string matches the name of its enum constant. Any string it does not recognise
 * becomes NONE instead of failing the parse. The adapter takes effect only once it is added to a
 * Moshi builder.
 */
package com.fentero.patient.data.local.order

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OrderActionRequiredAdapter {

    @FromJson
    fun fromJson(actionRequired: String): OrderStatus.ActionRequired {
        // Matching is exact and case-sensitive, so "shipping_issue" becomes NONE. The string
        // "NONE" has no branch of its own and also reaches NONE through else.
        return when (actionRequired) {
            SHIPPING_ISSUE -> OrderStatus.ActionRequired.SHIPPING_ISSUE
            BILLING_ISSUE -> OrderStatus.ActionRequired.BILLING_ISSUE
            PAYMENT_METHOD_ISSUE -> OrderStatus.ActionRequired.PAYMENT_METHOD_ISSUE
            RELEASE_PRESCRIPTION -> OrderStatus.ActionRequired.RELEASE_PRESCRIPTION
            AUTHORIZATION_LIMIT_EXCEEDED -> OrderStatus.ActionRequired.AUTHORIZATION_LIMIT_EXCEEDED
            PAYMENT_REQUIRED -> OrderStatus.ActionRequired.PAYMENT_REQUIRED
            else -> OrderStatus.ActionRequired.NONE
        }
    }

    @ToJson
    fun toJson(actionRequired: OrderStatus.ActionRequired): String {
        // This when covers every constant, so adding a constant to ActionRequired will not compile
        // until a branch is added here. NONE is written as "NONE" and read back as NONE through
        // the fallback.
        return when (actionRequired) {
            OrderStatus.ActionRequired.NONE -> NONE
            OrderStatus.ActionRequired.SHIPPING_ISSUE -> SHIPPING_ISSUE
            OrderStatus.ActionRequired.BILLING_ISSUE -> BILLING_ISSUE
            OrderStatus.ActionRequired.PAYMENT_METHOD_ISSUE -> PAYMENT_METHOD_ISSUE
            OrderStatus.ActionRequired.RELEASE_PRESCRIPTION -> RELEASE_PRESCRIPTION
            OrderStatus.ActionRequired.AUTHORIZATION_LIMIT_EXCEEDED -> AUTHORIZATION_LIMIT_EXCEEDED
            OrderStatus.ActionRequired.PAYMENT_REQUIRED -> PAYMENT_REQUIRED
        }
    }

    companion object {
        /**
         * These strings are used for both reading and writing, so changing one changes both
         * directions together.
         */
        private const val SHIPPING_ISSUE = "SHIPPING_ISSUE"
        private const val BILLING_ISSUE = "BILLING_ISSUE"
        private const val PAYMENT_METHOD_ISSUE = "PAYMENT_METHOD_ISSUE"
        private const val PAYMENT_REQUIRED = "PAYMENT_REQUIRED"
        private const val RELEASE_PRESCRIPTION = "RELEASE_PRESCRIPTION"
        private const val AUTHORIZATION_LIMIT_EXCEEDED = "AUTHORIZATION_LIMIT_EXCEEDED"
        private const val NONE = "NONE"
    }
}
