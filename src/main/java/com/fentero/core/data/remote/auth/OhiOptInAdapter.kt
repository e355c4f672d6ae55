/*
 * Maps the strings "no" and "yes" to OhiOptIn values and back for Moshi.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OhiOptInAdapter {

    @FromJson
    fun fromJson(ohiOptIn: String): OhiOptIn {
        // Matching is exact and case-sensitive, so "YES" or any other string falls back to NO.
        return when (ohiOptIn) {
            NO -> OhiOptIn.NO
            YES -> OhiOptIn.YES
            else -> OhiOptIn.NO
        }
    }

    @ToJson
    fun toJson(ohiOptiIn: OhiOptIn): String {
        return when(ohiOptiIn) {
            OhiOptIn.NO -> "no"
            OhiOptIn.YES -> "yes"
        }
    }

    companion object {
        private const val NO = "no"
        private const val YES = "yes"
    }

}
