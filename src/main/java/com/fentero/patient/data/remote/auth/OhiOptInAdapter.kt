/*
 * Maps OhiOptIn to and from the strings "yes" and "no". Matching is case-sensitive, and any other
 * string decodes to NO, so "Yes" becomes NO, while toJson only ever writes the two lowercase
 * forms.
 */
package com.fentero.patient.data.remote.auth

import com.fentero.core.data.remote.auth.OhiOptIn

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class OhiOptInAdapter {

    companion object {
        private const val YES = "yes"
        private const val NO = "no"
    }

    @FromJson
    fun fromJson(ohiOptIn: String): OhiOptIn {
        return when (ohiOptIn) {
            NO -> OhiOptIn.NO
            YES -> OhiOptIn.YES
            else -> OhiOptIn.NO
        }
    }

    @ToJson
    fun toJson(ohiOptiIn: OhiOptIn): String {
        return when (ohiOptiIn) {
            OhiOptIn.NO -> NO
            OhiOptIn.YES -> YES
        }
    }
}
