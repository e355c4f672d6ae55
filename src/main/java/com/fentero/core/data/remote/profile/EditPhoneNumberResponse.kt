/*
 * Response body holding one non-null string, number, parsed by EditPhoneNumberResponseJsonAdapter.
 */
package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditPhoneNumberResponse(
  val number: String
)
