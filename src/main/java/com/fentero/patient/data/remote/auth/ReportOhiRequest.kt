/*
 * Request body whose three fields are all non-null, so decoding rejects any that is missing.
 */
package com.fentero.patient.data.remote.auth

import com.fentero.core.data.remote.auth.OhiOptIn

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReportOhiRequest(
        val firstName: String,
        val lastName: String,
        val ohiOptIn: OhiOptIn
)
