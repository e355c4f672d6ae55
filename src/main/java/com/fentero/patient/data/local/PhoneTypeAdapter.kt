/*
 * Moshi adapter for Address.PhoneType as uppercase strings.
 */
package com.fentero.patient.data.local

import com.fentero.core.data.local.order.Address
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * A [com.squareup.moshi.JsonAdapter] to convert [Address.PhoneType] values to desired String for
 * mapping to request
 */
class PhoneTypeAdapter {
  @FromJson
  fun fromJson(phoneType: String): Address.PhoneType? {
    // Matching is case-sensitive, so "mobile" or any unknown string reads as null instead of
    // failing.
    return when (phoneType) {
      "MOBILE" -> Address.PhoneType.MOBILE
      "HOME" -> Address.PhoneType.HOME
      "WORK" -> Address.PhoneType.WORK
      "OTHER" -> Address.PhoneType.OTHER
      else -> null
    }
  }

  @ToJson
  fun toJson(phoneType: Address.PhoneType?): String {
    // Both OTHER and null are written as "OTHER", so a null type does not come back as null.
    return when (phoneType) {
      Address.PhoneType.MOBILE -> "MOBILE"
      Address.PhoneType.WORK -> "WORK"
      Address.PhoneType.HOME -> "HOME"
      else -> "OTHER"
    }
  }
}
