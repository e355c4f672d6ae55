/*
 * Converts between the wire strings and ValidationOption values for Moshi, which finds the two
 * annotated methods once an instance is added to its builder. Reading and writing use the same
 * constants, so each of the five named options comes back unchanged after a write and a read.
 */
package com.fentero.patient.data.remote.registration

import com.fentero.core.data.remote.registration.ValidationOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ValidationOptionAdapter {

    @FromJson
    fun fromJson(validationOption: String): ValidationOption {
        // Matching is exact and case-sensitive, so "ssn" or any unlisted string becomes UNKNOWN
        // and the parse does not fail.
        return when (validationOption) {
            PRIME_MEMBER_ID -> ValidationOption.PRIME_MEMBER_ID
            DOD_DBN -> ValidationOption.DOD_DBN
            MEMBER_ID -> ValidationOption.MEMBER_ID
            SSN -> ValidationOption.SSN
            RX_NUMBER -> ValidationOption.RX_NUMBER
            else ->  ValidationOption.UNKNOWN
        }
    }

    @ToJson
    fun toJson(validationOption: ValidationOption): String {
        // Any other option, UNKNOWN included, is written as the string "UNKNOWN".
        return when (validationOption) {
            ValidationOption.PRIME_MEMBER_ID -> PRIME_MEMBER_ID
            ValidationOption.DOD_DBN -> DOD_DBN
            ValidationOption.MEMBER_ID -> MEMBER_ID
            ValidationOption.SSN -> SSN
            ValidationOption.RX_NUMBER -> RX_NUMBER
            else -> UNKNOWN
        }
    }

    companion object {
        private const val UNKNOWN = "UNKNOWN"
        private const val PRIME_MEMBER_ID = "PRIME_MEMBER_ID"
        private const val DOD_DBN = "DOD_DBN"
        private const val MEMBER_ID = "MEMBER_ID"
        private const val SSN = "SSN"
        private const val RX_NUMBER = "RX_NUMBER"
    }

}
