/*
 * Rebuilds the review-payment screen arguments from a Bundle, checking each key in declaration
 * order. accountBalance, paymentAmount and paymentMethods must be present and non-null, and
 * navigateBackToDestinationId must be present, while accountCredit and verifyOrderData fall back
 * to null. A missing or null required value throws IllegalArgumentException, and a type that is
 * neither Parcelable nor Serializable throws UnsupportedOperationException, so the first failing
 * argument stops the read before later ones are looked at.
 */
package payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethods
import java.io.Serializable
import java.math.BigDecimal

data class ReviewPaymentFragmentArgs(
        val accountBalance: BigDecimal,
        val paymentAmount: BigDecimal,
        val paymentMethods: PaymentMethods,
        val navigateBackToDestinationId: Int,
        val accountCredit: BigDecimal?,
        val verifyOrderData: VerifyOrderData?
) : NavArgs {

    companion object {
        /**
         * Lets Java callers use fromBundle as a static method on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ReviewPaymentFragmentArgs {
            // Sets the class loader before any read so that the bundle can unmarshal the app's own
            // classes stored in it when it unparcels.
            bundle.classLoader = ReviewPaymentFragmentArgs::class.java.classLoader
            // Each object argument follows the same pattern: containsKey decides between reading
            // and the missing case, the type check guards the read, and an untyped get is cast to
            // the nullable type.
            val __accountBalance : BigDecimal?
            if (bundle.containsKey("accountBalance")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // BigDecimal is Serializable, so this branch is taken; a value of another type
                    // under the key fails the cast with ClassCastException, while a stored null
                    // passes the cast and is rejected below.
                    __accountBalance = bundle.get("accountBalance") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key present with a null value is rejected just like a missing key, because the
                // property is non-null.
                if (__accountBalance == null) {
                    throw IllegalArgumentException("Argument \"accountBalance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"accountBalance\" is missing and does not have an android:defaultValue")
            }
            val __paymentAmount : BigDecimal?
            if (bundle.containsKey("paymentAmount")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __paymentAmount = bundle.get("paymentAmount") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentAmount == null) {
                    throw IllegalArgumentException("Argument \"paymentAmount\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentAmount\" is missing and does not have an android:defaultValue")
            }
            val __paymentMethods : PaymentMethods?
            if (bundle.containsKey("paymentMethods")) {
                // This passes if PaymentMethods implements either interface; otherwise the read
                // ends with UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethods::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentMethods::class.java)) {
                    __paymentMethods = bundle.get("paymentMethods") as PaymentMethods?
                } else {
                    throw UnsupportedOperationException(PaymentMethods::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__paymentMethods == null) {
                    throw IllegalArgumentException("Argument \"paymentMethods\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"paymentMethods\" is missing and does not have an android:defaultValue")
            }
            // The presence check comes first because getInt returns 0 for an absent key, so a
            // missing id would otherwise silently become destination 0.
            if (!bundle.containsKey("navigateBackToDestinationId")) {
                throw IllegalArgumentException("Required argument \"navigateBackToDestinationId\" is missing and does not have an android:defaultValue")
            }
            val __navigateBackToDestinationId : Int =
                    bundle.getInt("navigateBackToDestinationId")
            // Optional: an absent key and a stored null both give null, and neither throws.
            val __accountCredit : BigDecimal?
            if (bundle.containsKey("accountCredit")) {
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    __accountCredit = bundle.get("accountCredit") as BigDecimal?
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __accountCredit = null
            }
            val __verifyOrderData : VerifyOrderData?
            if (bundle.containsKey("verifyOrderData")) {
                if (Parcelable::class.java.isAssignableFrom(VerifyOrderData::class.java) ||
                        Serializable::class.java.isAssignableFrom(VerifyOrderData::class.java)) {
                    __verifyOrderData = bundle.get("verifyOrderData") as VerifyOrderData?
                } else {
                    throw UnsupportedOperationException(VerifyOrderData::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __verifyOrderData = null
            }
            // Arguments are passed positionally in constructor order, so reordering the class's
            // properties means changing this call too.
            return ReviewPaymentFragmentArgs(__accountBalance, __paymentAmount, __paymentMethods,
                    __navigateBackToDestinationId, __accountCredit, __verifyOrderData)
        }
    }
}
