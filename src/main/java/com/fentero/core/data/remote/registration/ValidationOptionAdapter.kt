/*
 * Maps ValidationOption to and from its JSON string through Moshi's @ToJson and @FromJson hooks.
 * The strings it uses equal the constant names.
 */
package com.fentero.core.data.remote.registration

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

class ValidationOptionAdapter {
    companion object {
        private const val SSN = "SSN"
        private const val MEMBER_ID = "MEMBER_ID"
        private const val PRIME_MEMBER_ID = "PRIME_MEMBER_ID"
        private const val DOD_DBN = "DOD_DBN"
        private const val RX_NUMBER = "RX_NUMBER"
        private const val UNKNOWN = "UNKNOWN"
    }

    /**
     * The when is exhaustive over the enum, so adding a constant forces a new branch here.
     */
    @ToJson
    fun toJson(validationOption: ValidationOption): String =
        when(validationOption) {
            ValidationOption.SSN -> SSN
            ValidationOption.MEMBER_ID -> MEMBER_ID
            ValidationOption.PRIME_MEMBER_ID -> PRIME_MEMBER_ID
            ValidationOption.DOD_DBN -> DOD_DBN
            ValidationOption.RX_NUMBER -> RX_NUMBER
            ValidationOption.UNKNOWN -> UNKNOWN
        }

    /**
     * Matching is exact and case-sensitive. Any other text, such as "ssn", becomes UNKNOWN instead
     * of failing, so the string "UNKNOWN" and any unrecognised input both read back as UNKNOWN.
     */
    @FromJson
    fun fromJson(validationOption: String): ValidationOption =
        when(validationOption) {
            SSN -> ValidationOption.SSN
            MEMBER_ID -> ValidationOption.MEMBER_ID
            PRIME_MEMBER_ID -> ValidationOption.PRIME_MEMBER_ID
            DOD_DBN -> ValidationOption.DOD_DBN
            RX_NUMBER -> ValidationOption.RX_NUMBER
            else -> ValidationOption.UNKNOWN
        }
}
