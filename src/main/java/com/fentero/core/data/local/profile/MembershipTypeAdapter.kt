/*
 * Maps membership type strings in JSON to Profile.MembershipType values and back, one fixed string
 * per value, through Moshi's @FromJson and @ToJson hooks.
 */
package com.fentero.core.data.local.profile

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.json.JSONException

class MembershipTypeAdapter {
    /**
     * Any string other than the three constants, compared case-sensitively, throws JSONException
     * instead of falling back to a default.
     */
    @Suppress("ThrowsCount")
    @FromJson
    fun fromJson(membershipType: String): Profile.MembershipType =
        when (membershipType) {
            MAIL -> Profile.MembershipType.MAIL_ONLY
            RETAIL -> Profile.MembershipType.RETAIL_ONLY
            INTEGRATED -> Profile.MembershipType.INTEGRATED
            else -> throw JSONException("Unknown membership type: $membershipType")
        }

    @ToJson
    fun toJson(membershipType: Profile.MembershipType): String =
        when (membershipType) {
            Profile.MembershipType.MAIL_ONLY -> MAIL
            Profile.MembershipType.RETAIL_ONLY -> RETAIL
            Profile.MembershipType.INTEGRATED -> INTEGRATED
        }

    companion object {
        private const val MAIL = "MAIL"
        private const val RETAIL = "RETAIL"
        private const val INTEGRATED = "INTEGRATED"
    }
}
