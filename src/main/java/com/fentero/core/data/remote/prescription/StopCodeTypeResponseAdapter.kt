/*
 * Maps stop code strings in JSON to StopCodeTypeResponse and back when registered with Moshi.
 * Three known strings decode to their constants. Any other text, including "UNKNOWN", is logged
 * through CrashReporter if an instance is available and becomes UNKNOWN instead of throwing.
 */
package com.fentero.core.data.remote.prescription

import app.raltetra.CrashReporter
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

internal class StopCodeTypeResponseAdapter {

    @FromJson
    fun fromJson(stopCode: String): StopCodeTypeResponse {
        return when (stopCode) {
            LESS_THAN_35_DAYS_SUPPLY -> StopCodeTypeResponse.LESS_THAN_35_DAYS_SUPPLY
            GLP1_DRUGS -> StopCodeTypeResponse.GLP1_DRUGS
            A83_DRUGS -> StopCodeTypeResponse.A83_DRUGS
            else -> {
                CrashReporter.instance
                    ?.recordException(Exception("Unknown Stop Code: $stopCode"))
                StopCodeTypeResponse.UNKNOWN
            }
        }
    }

    @ToJson
    fun toJson(stopCode: StopCodeTypeResponse): String {
        // Exhaustive over the enum with no else, so a new StopCodeTypeResponse constant must get a
        // branch here before this compiles.
        return when (stopCode) {
            StopCodeTypeResponse.LESS_THAN_35_DAYS_SUPPLY -> LESS_THAN_35_DAYS_SUPPLY
            StopCodeTypeResponse.GLP1_DRUGS -> GLP1_DRUGS
            StopCodeTypeResponse.A83_DRUGS -> A83_DRUGS
            StopCodeTypeResponse.UNKNOWN -> UNKNOWN
        }
    }

    companion object {
        private const val LESS_THAN_35_DAYS_SUPPLY = "LESS_THAN_35_DAYS_SUPPLY"
        private const val GLP1_DRUGS = "GLP1_DRUGS"
        private const val A83_DRUGS = "A83_DRUGS"
        private const val UNKNOWN = "UNKNOWN"
    }
}
