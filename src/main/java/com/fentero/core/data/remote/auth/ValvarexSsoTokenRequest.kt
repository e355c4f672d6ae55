/*
 * Pairs an rxNumber with a pharmacyNumber, both required strings, for JSON.
 */
package com.fentero.core.data.remote.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValvarexSsoTokenRequest(val rxNumber: String,
                                  val pharmacyNumber: String)
