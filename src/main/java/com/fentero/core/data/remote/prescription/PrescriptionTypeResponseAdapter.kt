/*
 * Converts prescription type strings to enum constants and back, and Moshi finds the two methods
 * through their annotations. Reading is an exact, case-sensitive match, so "retail" falls through
 * to the else branch. Writing gives each constant the same text that reading expects.
 */
package com.fentero.core.data.remote.prescription

import app.raltetra.CrashReporter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi adapter that reads and writes [PrescriptionTypeResponse] as its name string.
 * Unrecognized values are reported and mapped to [PrescriptionTypeResponse.UNKNOWN].
 */
internal class PrescriptionTypeResponseAdapter {

  companion object {
    private const val RETAIL = "RETAIL"
    private const val MAIL_COVERED = "MAIL_COVERED"
    private const val MAIL_CASH = "MAIL_CASH"
    private const val UNKNOWN = "UNKNOWN"
  }

  @FromJson
  fun fromJson(prescriptionType: String): PrescriptionTypeResponse =
    when (prescriptionType) {
      RETAIL -> PrescriptionTypeResponse.RETAIL
      MAIL_COVERED -> PrescriptionTypeResponse.MAIL_COVERED
      MAIL_CASH -> PrescriptionTypeResponse.MAIL_CASH
      else -> {
        // With no reporter instance the report is skipped, but the value still maps to UNKNOWN.
        // Reading back the "UNKNOWN" that toJson writes also lands here.
        CrashReporter.instance?.recordException(Exception("Unknown Prescription Type: $prescriptionType"))
        PrescriptionTypeResponse.UNKNOWN
      }
    }

  @ToJson
  fun toJson(prescriptionType: PrescriptionTypeResponse): String = when (prescriptionType) {
    PrescriptionTypeResponse.RETAIL -> RETAIL
    PrescriptionTypeResponse.MAIL_COVERED -> MAIL_COVERED
    PrescriptionTypeResponse.MAIL_CASH -> MAIL_CASH
    PrescriptionTypeResponse.UNKNOWN -> UNKNOWN
  }
}
