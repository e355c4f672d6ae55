/*
 * Five constants with no mapping, fields or methods.
 */
package com.fentero.core.data.local.prescription

enum class CategoryFilter {
  AUTOMATIC_REFILL,
  DELIVERY_AVAILABLE,
  HIDDEN,
  REFILLS_AVAILABLE,
  SAVINGS_AVAILABLE
}
