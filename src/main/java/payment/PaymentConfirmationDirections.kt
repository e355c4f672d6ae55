/*
 * Describes one navigation action that opens the payment confirmation dialog and carries its three
 * values. The companion factory builds a ShowPaymentConfirmationDialog, and the navigation library
 * reads its actionId and arguments when it navigates.
 */
package payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.weltenia.medcopharmacy.R
import java.io.Serializable
import java.math.BigDecimal

abstract class PaymentConfirmationDirections private constructor() {
    data class ShowPaymentConfirmationDialog(
        val amountPaid: BigDecimal,
        val paymentConfirmation: String?,
        val navigateBackToDestinationId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.showPaymentConfirmationDialog

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // BigDecimal implements Serializable and not Parcelable, so amountPaid is stored
                // through putSerializable.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("amountPaid", this.amountPaid as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("amountPaid", this.amountPaid as Serializable)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A null paymentConfirmation is stored as a null entry under its key, not left
                // out.
                result.putString("paymentConfirmation", this.paymentConfirmation)
                result.putInt("navigateBackToDestinationId", this.navigateBackToDestinationId)
                return result
            }
    }

    companion object {
        /**
         * Returns the NavDirections type, so callers see only actionId and arguments.
         */
        fun toShowPaymentConfirmationDialog(
            amountPaid: BigDecimal,
            paymentConfirmation: String?,
            navigateBackToDestinationId: Int
        ): NavDirections =
           ShowPaymentConfirmationDialog(amountPaid, paymentConfirmation, navigateBackToDestinationId)
    }
}
