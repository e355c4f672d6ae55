/*
 * Required account and routing numbers sent when adding an eCheck payment method.
 */
package com.fentero.patient.data.remote.payment

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddECheckRequest(
    val accountNumber: String,
    val routingNumber: String
)
