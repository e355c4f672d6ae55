/*
 * Moshi-mapped extra error information: a required list of DraveRioValidationIssue entries.
 */
package com.fentero.core.network.data.remote.savingscards

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DraveRioAdditionalErrorInfo(
    val validationIssues: List<DraveRioValidationIssue>
)
