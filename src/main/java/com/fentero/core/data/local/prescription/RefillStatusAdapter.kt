/*
 * Converts refill status strings to and from RefillStatus values for Moshi, using the string
 * constants in the companion object. Several wire strings differ from the enum names: PENDABLE
 * maps to REFILL_TOO_SOON, RENEWAL to RENEWABLE, TRANSFER_TO_MAIL to TRANSFER_TO_HOME_DELIVERY,
 * and the MAIL_NOT_ACTIONABLE constant holds a differently spelled string. The two functions
 * mirror each other for every status except UNKNOWN.
 */
package com.fentero.core.data.local.prescription

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.raltetra.CrashReporter

class RefillStatusAdapter {
    @FromJson
    fun fromJson(refillStatus: String): RefillStatus {
        // Matching is exact and case-sensitive, so a string such as "refill" falls to the else
        // branch.
        return when (refillStatus) {
            NEW_RX -> RefillStatus.NEW_RX
            PENDED -> RefillStatus.PENDED
            REFILL -> RefillStatus.REFILL
            RETAIL -> RefillStatus.RETAIL
            TRANSFER_TO_MAIL -> RefillStatus.TRANSFER_TO_HOME_DELIVERY
            AUTO_REFILL -> RefillStatus.AUTO_REFILL
            PENDABLE -> RefillStatus.REFILL_TOO_SOON
            MAIL_NOT_ACTIONABLE -> RefillStatus.MAIL_NOT_ACTIONABLE
            RENEWAL -> RefillStatus.RENEWABLE
            MEDD_NEW_REFILL -> RefillStatus.MEDD_NEW_REFILL
            else -> {
                // An unmatched string is reported only when a crash reporter instance exists, and
                // it is then decoded as UNKNOWN instead of failing the whole parse.
                CrashReporter.instance?.recordException(Exception("Unknown RxType: $refillStatus"))
                RefillStatus.UNKNOWN
            }
        }
    }

    @ToJson
    fun toJson(refillStatus: RefillStatus): String {
        // Only UNKNOWN reaches the else branch. It is written as an empty string, which fromJson
        // would report and read back as UNKNOWN.
        return when (refillStatus) {
            RefillStatus.AUTO_REFILL -> AUTO_REFILL
            RefillStatus.NEW_RX -> NEW_RX
            RefillStatus.PENDED -> PENDED
            RefillStatus.REFILL -> REFILL
            RefillStatus.RETAIL -> RETAIL
            RefillStatus.TRANSFER_TO_HOME_DELIVERY -> TRANSFER_TO_MAIL
            RefillStatus.REFILL_TOO_SOON -> PENDABLE
            RefillStatus.RENEWABLE -> RENEWAL
            RefillStatus.MAIL_NOT_ACTIONABLE -> MAIL_NOT_ACTIONABLE
            RefillStatus.MEDD_NEW_REFILL -> MEDD_NEW_REFILL
            else -> ""
        }
    }

    companion object {
        const val AUTO_REFILL = "AUTO_REFILL"
        const val NEW_RX = "NEW_RX"
        const val PENDABLE = "PENDABLE"
        const val PENDED = "PENDED"
        const val REFILL = "REFILL"
        const val RENEWAL = "RENEWAL"
        const val RETAIL = "RETAIL"
        const val TRANSFER_TO_MAIL = "TRANSFER_TO_MAIL"
        const val MAIL_NOT_ACTIONABLE = "MAIL_NONACTIONABLE"
        const val MEDD_NEW_REFILL = "MEDD_NEW_REFILL"
    }
}
