/*
 * Request body carrying an encrypted card, its integrity check, the CVV and expiration month.
 */
package com.fentero.core.data.remote.payment

import com.squareup.moshi.JsonClass
import java.time.YearMonth

@JsonClass(generateAdapter = true)
data class AddCreditCardEncryptedRequest(
    val encryptedCreditCard: String,
    val encryptionIntegrityCheck: String,
    val cvv: String,
    val expiration: YearMonth
)
