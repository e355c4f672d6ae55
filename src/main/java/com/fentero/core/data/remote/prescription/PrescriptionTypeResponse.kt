/*
 * Enumerates the four constants that PrescriptionTypeResponseAdapter converts strings into.
 */
package com.fentero.core.data.remote.prescription

enum class PrescriptionTypeResponse {
  MAIL_CASH,
  MAIL_COVERED,
  RETAIL,
  UNKNOWN
}
