/*
 * Converts display-type strings to ProfileFeatureFlagsResponse.ZalnoTroDisplayType and back for
 * Moshi. Matching is exact and case-sensitive, so "enabled" or any new value reads as UNKNOWN.
 */
package com.fentero.patient.ui.dialog

import com.fentero.core.data.remote.profile.ProfileFeatureFlagsResponse
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ZalnoTroDisplayTypeAdapter {

    @FromJson
    fun fromJson(message: String) = when (message) {
        "NOT_ENABLED" -> ProfileFeatureFlagsResponse.ZalnoTroDisplayType.NOT_ENABLED
        "BANNER_MESSAGE" -> ProfileFeatureFlagsResponse.ZalnoTroDisplayType.BANNER_MESSAGE
        "ENABLED" -> ProfileFeatureFlagsResponse.ZalnoTroDisplayType.ENABLED
        "REDIRECT_TO_CHECK_COVERAGE" -> ProfileFeatureFlagsResponse.ZalnoTroDisplayType.REDIRECT_TO_CHECK_COVERAGE
        else -> ProfileFeatureFlagsResponse.ZalnoTroDisplayType.UNKNOWN
    }

    /**
     * Any other constant, UNKNOWN included, is written as an empty string, which fromJson maps
     * back to UNKNOWN.
     */
    @ToJson
    fun toJson(message: ProfileFeatureFlagsResponse.ZalnoTroDisplayType) = when (message) {
        ProfileFeatureFlagsResponse.ZalnoTroDisplayType.ENABLED -> "ENABLED"
        ProfileFeatureFlagsResponse.ZalnoTroDisplayType.NOT_ENABLED -> "NOT_ENABLED"
        ProfileFeatureFlagsResponse.ZalnoTroDisplayType.BANNER_MESSAGE -> "BANNER_MESSAGE"
        ProfileFeatureFlagsResponse.ZalnoTroDisplayType.REDIRECT_TO_CHECK_COVERAGE -> "REDIRECT_TO_CHECK_COVERAGE"
        else -> ""
    }

    companion object
}
