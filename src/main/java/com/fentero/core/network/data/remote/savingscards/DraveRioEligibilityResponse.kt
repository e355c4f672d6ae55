/*
 * Carries one required flag that says whether eligibility was granted.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraveRioEligibilityResponse(val eligibleForDraveRio: Boolean)
