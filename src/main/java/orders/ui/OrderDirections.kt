/*
 * Builds navigation directions for two order screens. Each nested data class holds its arguments
 * and packs them into a Bundle under keys equal to the property names, and the companion factories
 * only construct them. For each object argument, the getter tests at runtime whether the declared
 * class implements Parcelable, then Serializable. Required arguments throw if neither applies,
 * while nullable ones are skipped. The receiving destination must read the same keys with matching
 * types.
 */
package orders.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethods
import com.weltenia.medcopharmacy.R
import java.io.Serializable
import java.math.BigDecimal

sealed class OrderDirections {

    /**
     * Directions to the order-details screen with one nullable argument; when OrderDetails is
     * Parcelable or Serializable, a null orderDetails is still stored under its key.
     */
    data class ToOrderDetails(val orderDetails: OrderDetails?) : NavDirections {
        override val actionId = R.id.toOrderDetails

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                // A new Bundle is built on every read of arguments, from the current property
                // values.
                val result = Bundle()
                // Parcelable is checked first, so a type implementing both interfaces is written
                // with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(OrderDetails::class.java)) {
                    result.putParcelable("orderDetails", orderDetails as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(OrderDetails::class.java)) {
                    result.putSerializable("orderDetails", orderDetails as Serializable?)
                }
                return result
            }
    }

    /**
     * Directions to the review-payment screen; the two amounts, the payment methods and the
     * destination id are required, while the credit and verify data may be null.
     */
    data class ToReviewPayment(
        val accountBalance: BigDecimal,
        val paymentAmount: BigDecimal,
        val paymentMethods: PaymentMethods,
        val navigateBackToDestinationId: Int,
        val accountCredit: BigDecimal?,
        val verifyOrderData: VerifyOrderData?
    ) : NavDirections {
        override val actionId = R.id.toReviewPayment

        override val arguments: Bundle
            @Suppress("UNCHECKED_CAST")
            get() {
                val result = Bundle()
                // BigDecimal implements Serializable but not Parcelable, so this and the other
                // BigDecimal branches end in putSerializable.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("accountBalance", accountBalance as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("accountBalance", accountBalance as Serializable)
                } else {
                    // Reached only when a required argument's type implements neither interface,
                    // so building arguments fails here instead of returning a Bundle without that
                    // key.
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("paymentAmount", paymentAmount as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("paymentAmount", paymentAmount as Serializable)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(PaymentMethods::class.java)) {
                    result.putParcelable("paymentMethods", paymentMethods as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethods::class.java)) {
                    result.putSerializable("paymentMethods", paymentMethods as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentMethods::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A primitive Int goes straight in with putInt and needs no type check.
                result.putInt("navigateBackToDestinationId", navigateBackToDestinationId)
                // Nullable arguments have no else branch: if the type implements neither
                // interface, the key is left out instead of throwing.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("accountCredit", accountCredit as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("accountCredit", accountCredit as Serializable?)
                }
                if (Parcelable::class.java.isAssignableFrom(VerifyOrderData::class.java)) {
                    result.putParcelable("verifyOrderData", verifyOrderData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(VerifyOrderData::class.java)) {
                    result.putSerializable("verifyOrderData", verifyOrderData as Serializable?)
                }
                return result
            }
    }

    companion object {
        /**
         * The factories return the NavDirections interface type, so callers can pass the result to
         * navigation without naming the nested class.
         */
        fun toOrderDetails(orderDetails: OrderDetails?): NavDirections {
            return ToOrderDetails(orderDetails)
        }

        fun toReviewPayment(
            accountBalance: BigDecimal,
            paymentAmount: BigDecimal,
            paymentMethods: PaymentMethods,
            navigateBackToDestinationId: Int,
            accountCredit: BigDecimal?,
            verifyOrderData: VerifyOrderData?
        ): NavDirections {
            return ToReviewPayment(
                accountBalance, paymentAmount, paymentMethods,
                navigateBackToDestinationId, accountCredit, verifyOrderData
            )
        }
    }
}
