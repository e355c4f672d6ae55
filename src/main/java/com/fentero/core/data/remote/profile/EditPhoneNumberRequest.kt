/*
 * Request body holding one non-null string, number, serialized by
 * EditPhoneNumberRequestJsonAdapter.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPhoneNumberRequest(
    val number: String
)
