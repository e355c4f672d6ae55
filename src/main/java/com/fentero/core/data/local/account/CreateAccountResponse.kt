/*
 * Holds token, lifetime and flag fields, all nullable, plus a required non-null analyticsInfo
 * object.
 */
package com.fentero.core.data.local.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountResponse(
    val accessToken: String?,
    val accessTokenSecret: String?,
    val timeToLiveSeconds: Long?,
    val accessTokenGuid: String?,
    val isDOD: Boolean?,
    val isPartial: Boolean?,
    val analyticsInfo: CreateAccountAnalyticsInfo,
)
