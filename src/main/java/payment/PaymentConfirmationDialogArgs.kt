/*
 * Navigation arguments for the payment confirmation dialog: an amount, an optional confirmation
 * string and a destination id to return to. fromBundle rebuilds them from a Bundle and throws when
 * any of the three keys is absent. equals and hashCode compare all three fields.
 */
package payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import java.math.BigDecimal

class PaymentConfirmationDialogArgs(
    public val amountPaid: BigDecimal,
    public val paymentConfirmation: String?,
    public val navigateBackToDestinationId: Int
) : NavArgs {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentConfirmationDialogArgs) return false
        // amountPaid uses BigDecimal.equals, which also compares scale, so 1.0 and 1.00 make
        // unequal args.
        if (this.amountPaid != other.amountPaid) return false
        if (this.paymentConfirmation != other.paymentConfirmation) return false
        if (this.navigateBackToDestinationId != other.navigateBackToDestinationId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = amountPaid.hashCode()
        // A null confirmation contributes 0; e.g. with amount hash h and id d, the result is
        // 31*(31*h + 0) + d, wrapping on Int overflow.
        result = 31 * result + (paymentConfirmation?.hashCode() ?: 0)
        result = 31 * result + navigateBackToDestinationId.hashCode()
        return result
    }

    override fun toString(): String {
        return ("PaymentConfirmationDialogFragmentArgs(amountPaid=" + amountPaid + ", paymentConfirmation=" + paymentConfirmation + ","
                + " navigateBackToDestinationId=" + navigateBackToDestinationId + ")")
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentConfirmationDialogArgs {
            bundle.setClassLoader(PaymentConfirmationDialogArgs::class.java.classLoader)
            val _amountPaid : BigDecimal
            if (bundle.containsKey("amountPaid")) {
                // BigDecimal implements Serializable, so the value is read with bundle.get and
                // cast.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) ||
                        Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    // A key that is present but holds null throws IllegalArgumentException, since
                    // amountPaid is non-null; a value of another type fails the cast with
                    // ClassCastException.
                    _amountPaid = bundle.get("amountPaid") as BigDecimal? ?:
                            throw IllegalArgumentException("Argument \"amountPaid\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"amountPaid\" is missing and does not have an android:defaultValue")
            }
            val _paymentConfirmation : String?
            if (bundle.containsKey("paymentConfirmation")) {
                _paymentConfirmation = bundle.getString("paymentConfirmation")
            } else {
                throw IllegalArgumentException("Required argument \"paymentConfirmation\" is missing and does not have an android:defaultValue")
            }
            val _navigateBackToDestinationId : Int
            if (bundle.containsKey("navigateBackToDestinationId")) {
                // getInt returns 0 if the stored value is not an Int.
                _navigateBackToDestinationId = bundle.getInt("navigateBackToDestinationId")
            } else {
                throw IllegalArgumentException("Required argument \"navigateBackToDestinationId\" is missing and does not have an android:defaultValue")
            }
            return PaymentConfirmationDialogArgs(_amountPaid, _paymentConfirmation, _navigateBackToDestinationId)
        }
    }
}
