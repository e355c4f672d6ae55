package com.fentero.core.data.remote.profile

import com.squareup.moshi.JsonClass

/**
 * Response should contain data about a person's first and last name
 * */
@JsonClass(generateAdapter = true)
data class PersonNameResponse(
    val first: String,
    val last: String,
)
