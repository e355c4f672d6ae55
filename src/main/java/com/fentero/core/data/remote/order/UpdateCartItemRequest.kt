/*
 * Holds an rxNumber and an enrollInAutoRefill flag, both required when read from JSON.
 */
package com.fentero.core.data.remote.order

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateCartItemRequest(val rxNumber: String, val enrollInAutoRefill: Boolean)
