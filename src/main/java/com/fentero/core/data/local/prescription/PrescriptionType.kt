/*
 * Mirrors the remote PrescriptionTypeResponse as a local enum; from maps each constant by name,
 * and UNKNOWN here comes only from the response's own UNKNOWN, never as a fallback.
 */
package com.fentero.core.data.local.prescription

import com.fentero.core.data.remote.prescription.PrescriptionTypeResponse

enum class PrescriptionType {
    MAIL_CASH, MAIL_COVERED, RETAIL, UNKNOWN;

    companion object {
        fun from(prescriptionTypeResponse: PrescriptionTypeResponse) = when (prescriptionTypeResponse) {
            PrescriptionTypeResponse.MAIL_CASH -> MAIL_CASH
            PrescriptionTypeResponse.MAIL_COVERED -> MAIL_COVERED
            PrescriptionTypeResponse.RETAIL -> RETAIL
            PrescriptionTypeResponse.UNKNOWN -> UNKNOWN
        }
    }
}
