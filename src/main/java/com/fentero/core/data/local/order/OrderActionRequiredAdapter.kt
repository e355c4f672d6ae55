/*
 * Converts between action-required strings in JSON and OrderStatus.ActionRequired values; Moshi
 * calls toJson when writing and fromJson when reading once the adapter is registered. The mapping
 * is lossy: a round trip of UNSUPPORTED_ISSUE or SHIPPING_ADDRESS_CONFIRMATION_REQUIRED comes back
 * as NONE.
 */
package com.fentero.core.data.local.order

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapter to convert between a JSON [String] actionRequired value and
 * Model class [OrderStatus.ActionRequired]. Unknown values map to [OrderStatus.ActionRequired.NONE].
 */
class OrderActionRequiredAdapter {

  @ToJson
  fun toJson(actionRequired: OrderStatus.ActionRequired): String {
    // The when has no else, so adding an enum value fails compilation until it gets a branch here.
    return when (actionRequired) {
      OrderStatus.ActionRequired.AUTHORIZATION_LIMIT_EXCEEDED -> AUTHORIZATION_LIMIT_EXCEEDED
      OrderStatus.ActionRequired.BILLING_ISSUE -> BILLING_ISSUE
      OrderStatus.ActionRequired.PAYMENT_METHOD_ISSUE -> PAYMENT_METHOD_ISSUE
      OrderStatus.ActionRequired.PAYMENT_REQUIRED -> PAYMENT_REQUIRED
      OrderStatus.ActionRequired.SHIPPING_ISSUE -> SHIPPING_ISSUE
      OrderStatus.ActionRequired.RELEASE_PRESCRIPTION -> RELEASE_PRESCRIPTION
      // These two values have no string of their own and are written as NONE.
      OrderStatus.ActionRequired.SHIPPING_ADDRESS_CONFIRMATION_REQUIRED,
      OrderStatus.ActionRequired.UNSUPPORTED_ISSUE,
      OrderStatus.ActionRequired.NONE -> NONE
    }
  }

  @FromJson
  fun fromJson(actionRequired: String): OrderStatus.ActionRequired {
    // Matching is exact and case-sensitive, so "shipping_issue" or an empty string reads as NONE
    // rather than failing.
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

  companion object {
    /**
     * NONE is only written, never matched in fromJson; reading it reaches the else branch.
     */
    private const val NONE = "NONE"
    private const val SHIPPING_ISSUE = "SHIPPING_ISSUE"
    private const val RELEASE_PRESCRIPTION = "RELEASE_PRESCRIPTION"
    private const val BILLING_ISSUE = "BILLING_ISSUE"
    private const val PAYMENT_METHOD_ISSUE = "PAYMENT_METHOD_ISSUE"
    private const val AUTHORIZATION_LIMIT_EXCEEDED = "AUTHORIZATION_LIMIT_EXCEEDED"
    private const val PAYMENT_REQUIRED = "PAYMENT_REQUIRED"
  }
}
