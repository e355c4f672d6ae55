/*
 * Describes one stored payment method that can be passed as a Parcelable and read or written as
 * JSON. Its kind is inferred from which card field is set, or from the PayPal id.
 */
package com.fentero.core.data.local.refill

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.math.BigDecimal

@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentMethod(
    val id: String,
    val creditCard: CreditCard?,
    val eCheck: ECheck?,
    val mode: PaymentMode,
    val authorizationLimit: BigDecimal
) : Parcelable {
    companion object {
        const val PAYMENT_METHOD_ID_PAYPAL: String = "PAYPAL"
    }

    /**
     * Checks only creditCard, so a method with both creditCard and eCheck set is reported as both
     * a card and a check.
     */
    fun isCreditCard(): Boolean = creditCard != null

    fun isEcheck(): Boolean = eCheck != null

    fun isPayPal(): Boolean = id == PAYMENT_METHOD_ID_PAYPAL

    enum class PaymentMethodType {
        CHECKING_ACCOUNT, CREDIT_CARD, PAYPAL;
    }
}
