/*
 * Request body for paying a balance; when paymentMethod is omitted it defaults to null.
 */
package com.fentero.core.data.remote.account

import com.fentero.core.data.remote.payment.SubmitPaymentMethodRequest
import com.squareup.moshi.JsonClass
import java.math.BigDecimal

@JsonClass(generateAdapter = true)
data class PayBalanceRequest(
    val paymentId: String?,
    val paymentMethod: SubmitPaymentMethodRequest? = null,
    val amount: BigDecimal,
)
