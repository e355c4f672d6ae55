/*
 * Moves the terms dialog's single argument to and from a Bundle as a Serializable stored under
 * "paymentMethodType".
 */
package app.cart.review

import android.os.Bundle
import androidx.navigation.NavArgs
import com.fentero.core.data.local.refill.PaymentMethod

/** Argument of the payment method terms dialog: the type whose terms it shows (required). */
data class PaymentMethodTermsArgs(
    val paymentMethodType: PaymentMethod.PaymentMethodType,
) : NavArgs {
    fun toBundle(): Bundle =
        Bundle().apply { putSerializable("paymentMethodType", paymentMethodType) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentMethodTermsArgs {
            // Set before reading so that the enum is deserialized with this app's class loader.
            bundle.classLoader = PaymentMethodTermsArgs::class.java.classLoader
            // An absent key gives null, which throws. A value of another type fails the cast with
            // ClassCastException.
            val paymentMethodType = bundle.get("paymentMethodType") as PaymentMethod.PaymentMethodType?
                ?: throw IllegalArgumentException("Required argument \"paymentMethodType\" is missing and does not have an android:defaultValue")
            return PaymentMethodTermsArgs(paymentMethodType)
        }
    }
}
