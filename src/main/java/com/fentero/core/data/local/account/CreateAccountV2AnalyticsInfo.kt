/*
 * Holds fourteen strings that must all be non-null. The JsonClass annotation makes Moshi resolve
 * CreateAccountV2AnalyticsInfoJsonAdapter, which rejects any key that is absent or JSON null.
 */
package com.fentero.core.data.local.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateAccountV2AnalyticsInfo(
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
