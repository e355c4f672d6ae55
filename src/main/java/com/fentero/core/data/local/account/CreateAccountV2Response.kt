/*
 * Pairs six nullable properties (three Strings, a Long and two Booleans) with a non-null
 * analyticsInfo of the fourteen-string type above.
 */
package com.fentero.core.data.local.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountV2Response(
    val accessToken: String?,
    val accessTokenSecret: String?,
    val timeToLiveSeconds: Long?,
    val accessTokenGuid: String?,
    val isDOD: Boolean?,
    val isPartial: Boolean?,
    val analyticsInfo: CreateAccountV2AnalyticsInfo
)
