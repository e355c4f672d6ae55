package com.fentero.core.data.local.account

import com.squareup.moshi.JsonClass

/**
 * Analytics info for account creation.
 */
@JsonClass(generateAdapter = true)
data class CreateAccountAnalyticsInfo(
    val addressStateCode: String,
    val carrierId: String,
    val clientOrgID: String,
    val cmsContractID: String,
    val coBrandCode: String,
    val coBrandType: String,
    val contractNumber: String,
    val groupId: String,
    val medDInd: String,
    val medicaidIndicator: String,
    val memberId: String,
    val personNbr: String,
    val personResourceID: String,
    val profileId: String
)
