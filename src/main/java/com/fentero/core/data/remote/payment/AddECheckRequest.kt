/*
 * Bank account, routing number and holder name for adding an e-check.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddECheckRequest(
    val accountNumber: String,
    val routingNumber: String,
    val accountHolderName: String
)
