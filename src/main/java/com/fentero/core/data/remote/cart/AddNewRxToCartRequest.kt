/*
 * Request body that wraps one NewRxEntity under the JSON key newRx.
 */
package com.fentero.core.data.remote.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddNewRxToCartRequest(val newRx: NewRxEntity)
