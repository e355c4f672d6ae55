package com.fentero.patient.ui.prescriptions

import app.refill.getRemainingDays
import com.fentero.core.data.local.prescription.Prescription

/**
 * Days-supply indicator of a prescription tile and the detail screen: the estimated days of
 * supply left since the last fill, and how urgent that is. Null when there is no last fill date.
 */
object DaysSupplyIndicators {
    enum class DaySupplyStatus { ERROR, SUCCESS, WARNING }

    fun indicatorFor(prescription: Prescription): Pair<DaySupplyStatus, Long>? =
        prescription.getRemainingDays(0)?.let { days ->
            val status = when {
                days <= 0 -> DaySupplyStatus.ERROR
                days <= 10 -> DaySupplyStatus.WARNING
                else -> DaySupplyStatus.SUCCESS
            }
            status to days
        }
}
