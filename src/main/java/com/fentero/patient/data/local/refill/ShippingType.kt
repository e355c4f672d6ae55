/*
 * Shipping speeds, with UNKNOWN for values that match none.
 */
package com.fentero.patient.data.local.refill

enum class ShippingType {
  STANDARD,
  TWO_DAY,
  ONE_DAY,
  UNKNOWN
}
