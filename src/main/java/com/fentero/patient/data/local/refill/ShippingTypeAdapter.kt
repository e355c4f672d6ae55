/*
 * Maps ShippingType values to and from their JSON strings for Moshi. Any string it does not
 * recognise decodes to UNKNOWN, so decoding never fails here, and encoding covers every enum
 * value.
 */
package com.fentero.patient.data.local.refill

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ShippingTypeAdapter {

  companion object {
    private const val STANDARD = "STANDARD_SHIPPING"
    private const val TWO_DAY = "TWO_DAY_SHIPPING"
    private const val ONE_DAY = "ONE_DAY_SHIPPING"
    private const val UNKNOWN = "UNKNOWN"
  }

  @FromJson
  fun fromJson(shippingType: String): ShippingType =
    when (shippingType) {
      // Matching is exact and case-sensitive, so "standard_shipping" becomes UNKNOWN.
      STANDARD -> ShippingType.STANDARD
      TWO_DAY -> ShippingType.TWO_DAY
      ONE_DAY -> ShippingType.ONE_DAY
      else -> ShippingType.UNKNOWN
    }

  @ToJson
  fun toJson(shippingType: ShippingType): String = when (shippingType) {
    ShippingType.STANDARD -> STANDARD
    ShippingType.TWO_DAY -> TWO_DAY
    ShippingType.ONE_DAY -> ONE_DAY
    // UNKNOWN is written as "UNKNOWN", which decodes back to UNKNOWN.
    ShippingType.UNKNOWN -> UNKNOWN
  }
}
