/*
 * Request body whose three fields, including the OhiOptIn value, must all be non-null.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReportOhiRequest(
    val firstName: String,
    val lastName: String,
    val ohiOptIn: OhiOptIn,
)
