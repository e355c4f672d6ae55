/*
 * Defines the line-of-business values and a Moshi adapter that converts them to and from their
 * string names; any unrecognized string decodes as UNKNOWN instead of failing.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import app.logging.Logger

enum class LineOfBusiness {
    EVERNORTH_ENGUIDE_PHARMACY_CHD,
    FENTERO_PHARMACY,
    VALVAREX_PHARMACY,
    NOT_APPLICABLE,
    UNKNOWN;

    /**
     * Moshi uses the annotated methods only when an instance is registered with it as an adapter
     * object.
     */
    class Adapter {
        @FromJson
        fun fromJson(lineOfBusiness: String): LineOfBusiness {
            // Matching is exact and case-sensitive; the four names equal the enum names, which
            // lets these values round-trip.
            return when (lineOfBusiness) {
                FENTERO_PHARMACY -> LineOfBusiness.FENTERO_PHARMACY
                VALVAREX_PHARMACY -> LineOfBusiness.VALVAREX_PHARMACY
                EVERNORTH_ENGUIDE_PHARMACY_CHD -> LineOfBusiness.EVERNORTH_ENGUIDE_PHARMACY_CHD
                NOT_APPLICABLE -> LineOfBusiness.NOT_APPLICABLE
                else -> {
                    Logger.log("Unknown line of business")
                    LineOfBusiness.UNKNOWN
                }
            }
        }

        @ToJson
        fun toJson(lineOfBusiness: LineOfBusiness) = when (lineOfBusiness) {
            LineOfBusiness.EVERNORTH_ENGUIDE_PHARMACY_CHD -> EVERNORTH_ENGUIDE_PHARMACY_CHD
            LineOfBusiness.FENTERO_PHARMACY -> FENTERO_PHARMACY
            LineOfBusiness.VALVAREX_PHARMACY -> VALVAREX_PHARMACY
            LineOfBusiness.NOT_APPLICABLE -> NOT_APPLICABLE
            else -> ""
        }

        private companion object {
            const val FENTERO_PHARMACY = "FENTERO_PHARMACY"
            const val VALVAREX_PHARMACY = "VALVAREX_PHARMACY"
            const val EVERNORTH_ENGUIDE_PHARMACY_CHD = "EVERNORTH_ENGUIDE_PHARMACY_CHD"
            const val NOT_APPLICABLE = "NOT_APPLICABLE"
        }
    }
}
