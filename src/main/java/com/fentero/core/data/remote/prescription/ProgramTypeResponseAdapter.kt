/*
 * Moshi adapter that turns program type strings into ProgramTypeResponse values and writes them
 * back as the same text. Six exact, case-sensitive strings map to their matching constant. Any
 * other string, including "UNKNOWN", is reported through CrashReporter when its instance is set
 * and is decoded as UNKNOWN instead of throwing. Writing is the inverse, so each of the six known
 * values round-trips unchanged.
 */
package com.fentero.core.data.remote.prescription

import app.raltetra.CrashReporter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class ProgramTypeResponseAdapter {

    @FromJson
    fun fromJson(programType: String): ProgramTypeResponse {
        return when (programType) {
            MTF_MILITARY_DOC -> ProgramTypeResponse.MTF_MILITARY_DOC
            MTF_NETWORK_DOC -> ProgramTypeResponse.MTF_NETWORK_DOC
            MTF_AUTO_TRANSFER_PHARMACY -> ProgramTypeResponse.MTF_AUTO_TRANSFER_PHARMACY
            EHD -> ProgramTypeResponse.EHD
            RTM -> ProgramTypeResponse.RTM
            SAVINGS_ADVISOR -> ProgramTypeResponse.SAVINGS_ADVISOR
            else -> {
                CrashReporter.instance
                    ?.recordException(Exception("Unknown Program Type: $programType"))
                ProgramTypeResponse.UNKNOWN
            }
        }
    }

    @ToJson
    fun toJson(programType: ProgramTypeResponse): String {
        // This when has no else, so it must name every ProgramTypeResponse constant, and adding a
        // constant fails to compile until it gets a branch here; without a matching branch in
        // fromJson, its text would still decode as UNKNOWN.
        return when (programType) {
            ProgramTypeResponse.MTF_MILITARY_DOC -> MTF_MILITARY_DOC
            ProgramTypeResponse.MTF_NETWORK_DOC -> MTF_NETWORK_DOC
            ProgramTypeResponse.MTF_AUTO_TRANSFER_PHARMACY -> MTF_AUTO_TRANSFER_PHARMACY
            ProgramTypeResponse.EHD -> EHD
            ProgramTypeResponse.RTM -> RTM
            ProgramTypeResponse.SAVINGS_ADVISOR -> SAVINGS_ADVISOR
            ProgramTypeResponse.UNKNOWN -> UNKNOWN
        }
    }

    companion object {
        private const val MTF_MILITARY_DOC = "MTF_MILITARY_DOC"
        private const val MTF_NETWORK_DOC = "MTF_NETWORK_DOC"
        private const val MTF_AUTO_TRANSFER_PHARMACY = "MTF_AUTO_TRANSFER_PHARMACY"
        private const val EHD = "EHD"
        private const val UNKNOWN = "UNKNOWN"
        private const val RTM = "RTM"
        private const val SAVINGS_ADVISOR = "SAVINGS_ADVISOR"
    }
}
