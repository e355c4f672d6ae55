/*
 * Extension helpers over prescriptions: estimating days of supply left since the last fill,
 * checking a list for consent flags or savings opportunities, filtering cash or mail-transferable
 * entries, and summing positive annual savings.
 */
package app.refill

import app.navigation3.NumberUtils
import app.ui.text.addNullable
import app.ui.text.parseLocalDate
import com.fentero.core.data.local.prescription.Opportunity
import com.fentero.core.data.local.prescription.Prescription
import java.math.BigDecimal
import java.time.Duration
import java.time.LocalDateTime
import java.time.LocalTime
import kotlin.math.max
import kotlin.math.min

/**
 * Returns null when lastFillDate is missing or does not parse, and a negative actualDaysSupply
 * counts as zero.
 */
fun Prescription.getRemainingDays(actualDaysSupply: Long): Long? {
    val actualSupply = max(0L, actualDaysSupply)
    return lastFillDate?.let {
        it.parseLocalDate()?.let {
            val newFillDateTime = LocalDateTime.of(it, LocalTime.MIN)
            val now = LocalDateTime.now()
            val daysUntilNow = Duration.between(newFillDateTime, now).toDays()
            val prescribedDaysSupply = drug.daysSupply.toLong()
            // For example, a 30-day supply filled 10 days ago with 5 extra days gives 30-10+5=25;
            // filled today it gives 35, which is capped at 30; once overdue the result goes
            // negative.
            val daysRemaining = prescribedDaysSupply - daysUntilNow + actualSupply
            min(daysRemaining, prescribedDaysSupply)
        }
    }
}

fun Prescription.getFormattedRxNumber(): String {
    return NumberUtils.sha1Hex(this.rxNumber)
}

fun List<Prescription>.filterCashPrescriptions(): List<Prescription> {
    return this.filter { it.isCashType }
}

fun List<Prescription>.hasConsentRequired(): Boolean {
    return this.any {
        it.isStateConsentRequiredToContinueRenewal
                || it.isStateConsentRequiredToContinueRefill
                || it.isDodRenewalConsentRequired
                || it.isDodRefillConsentRequired
    }
}

fun List<Prescription>.hasSavingsAdvisor(): Boolean {
    return this.any { it.opportunity?.programType == Opportunity.ProgramType.SAVINGS_ADVISOR }
}

fun List<Prescription>.hasSavingsOpportunity(): Boolean {
    return this.any { it.opportunity?.type == Opportunity.Type.SAVINGS }
}

fun List<Prescription>.filterTransferableWithOpportunity(): List<Prescription> {
    return this.filter { it.isTransferToMail && it.opportunity != null }
}

fun List<Prescription>.totalAnnualSavings(): BigDecimal {
    // Null or non-positive savings are dropped before summing, so 120, null and -5 give 120.
    return this
        .filter { BigDecimal.ZERO < it.opportunity?.pricing?.annualSavings ?: BigDecimal.ZERO }
        .fold(BigDecimal.ZERO) { acc, prescription ->
            acc.addNullable(prescription.opportunity?.pricing?.annualSavings)
        }
}
