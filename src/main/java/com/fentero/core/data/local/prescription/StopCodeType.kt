/*
 * Mirrors the remote StopCodeTypeResponse as a local enum whose from maps each constant to the
 * value of the same name.
 */
package com.fentero.core.data.local.prescription

import com.fentero.core.data.remote.prescription.StopCodeTypeResponse

enum class StopCodeType {
    LESS_THAN_35_DAYS_SUPPLY, GLP1_DRUGS, A83_DRUGS, UNKNOWN;

    companion object {
        /**
         * The exhaustive when has no else, so a new response constant fails to compile rather than
         * landing on UNKNOWN.
         */
        fun from(stopCodeTypeResponse: StopCodeTypeResponse) = when (stopCodeTypeResponse) {
            StopCodeTypeResponse.LESS_THAN_35_DAYS_SUPPLY -> LESS_THAN_35_DAYS_SUPPLY
            StopCodeTypeResponse.GLP1_DRUGS -> GLP1_DRUGS
            StopCodeTypeResponse.A83_DRUGS -> A83_DRUGS
            StopCodeTypeResponse.UNKNOWN -> UNKNOWN
        }
    }
}
