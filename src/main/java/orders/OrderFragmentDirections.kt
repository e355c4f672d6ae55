/*
 * Defines the navigation actions that lead out of an order screen. Each action is a data class
 * holding its arguments, paired with a companion factory that returns it as NavDirections. The
 * navigation component reads actionId to pick the destination and reads arguments to get a Bundle.
 * That Bundle is built anew on each read by storing each object as Parcelable if its class
 * implements that interface, as Serializable otherwise, and by throwing if it implements neither.
 */
package orders

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.OrderSummary
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethods
import com.weltenia.medcopharmacy.R
import java.io.Serializable
import java.math.BigDecimal

/**
 * The private constructor and abstract modifier mean this class is never instantiated; only its
 * nested classes and companion factories are used.
 */
abstract class OrderFragmentDirections private constructor() {
    /**
     * Being a data class, two ToCancelOrder values with equal order and member compare equal. The
     * "orderDetails" and "member" keys must match the names the receiving screen reads.
     */
    data class ToCancelOrder(
        val orderDetails: OrderDetails,
        val member: Member
    ) : NavDirections {
        /**
         * Each read builds a fresh Bundle, so changing the returned Bundle does not affect this
         * object or later reads.
         */
        override val arguments: Bundle
                /**
                 * Each cast is reached only after the class check just above it shows the cast
                 * holds.
                 */
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    // Parcelable is tested first, so a class that implements both interfaces is
                    // stored with putParcelable.
                    if (Parcelable::class.java.isAssignableFrom(OrderDetails::class.java)) {
                        result.putParcelable("orderDetails", this.orderDetails as Parcelable)
                    }
                    else if (Serializable::class.java.isAssignableFrom(OrderDetails::class.java)) {
                        result.putSerializable("orderDetails", this.orderDetails as Serializable)
                    }
                    else {
                        // This is thrown when the Bundle is read during navigation, not when the
                        // action object is created.
                        throw
                        UnsupportedOperationException(OrderDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    if (Parcelable::class.java.isAssignableFrom(Member::class.java)) {
                        result.putParcelable("member", this.member as Parcelable)
                    }
                    else if (Serializable::class.java.isAssignableFrom(Member::class.java)) {
                        result.putSerializable("member", this.member as Serializable)
                    }
                    else {
                        throw
                        UnsupportedOperationException(Member::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                    }
                    return result
                }

        /**
         * The id names the action in the navigation graph resource, which determines the
         * destination.
         */
        override val actionId: Int
            get() = R.id.toCancelOrder
    }

    /**
     * Holds a single summary, stored under "orderSummary" by the same Parcelable-then-Serializable
     * rule.
     */
    data class ToOrderSummary(
        val orderSummary: OrderSummary
    ) : NavDirections {
        override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(OrderSummary::class.java)) {
                        result.putParcelable("orderSummary", this.orderSummary as Parcelable)
                    }
                    else if (Serializable::class.java.isAssignableFrom(OrderSummary::class.java)) {
                        result.putSerializable("orderSummary", this.orderSummary as Serializable)
                    }
                    else {
                        throw
                        UnsupportedOperationException(OrderSummary::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    return result
                }

        override val actionId: Int
            get() = R.id.toOrderSummary
    }

    /**
     * Carries three required objects, one plain Int, and two nullable values that may be null.
     */
    data class ToReviewPayment(
        val accountBalance: BigDecimal,
        val paymentAmount: BigDecimal,
        val paymentMethods: PaymentMethods,
        val navigateBackToDestinationId: Int,
        val accountCredit: BigDecimal?,
        val verifyOrderData: VerifyOrderData?
    ) : NavDirections {
        override val arguments: Bundle
                @Suppress("CAST_NEVER_SUCCEEDS")
                get() {
                    val result = Bundle()
                    // BigDecimal implements Serializable but not Parcelable, so this amount,
                    // paymentAmount and accountCredit all reach putSerializable.
                    if (Parcelable::class.java.isAssignableFrom(java.math.BigDecimal::class.java)) {
                        result.putParcelable("accountBalance", this.accountBalance as Parcelable)
                    }
                    else if (Serializable::class.java.isAssignableFrom(
                            java.math.BigDecimal::class.java
                        )
                    ) {
                        result.putSerializable(
                            "accountBalance",
                            this.accountBalance as Serializable
                        )
                    }
                    else {
                        throw
                        UnsupportedOperationException(java.math.BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // Same rule as accountBalance, under the "paymentAmount" key.
                    if (Parcelable::class.java.isAssignableFrom(java.math.BigDecimal::class.java)) {
                        result.putParcelable("paymentAmount", this.paymentAmount as Parcelable)
                    }
                    else if (Serializable::class.java.isAssignableFrom(
                            java.math.BigDecimal::class.java
                        )
                    ) {
                        result.putSerializable("paymentAmount", this.paymentAmount as Serializable)
                    }
                    else {
                        throw
                        UnsupportedOperationException(java.math.BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    if (Parcelable::class.java.isAssignableFrom(PaymentMethods::class.java)) {
                        result.putParcelable("paymentMethods", this.paymentMethods as Parcelable)
                    }
                    else if (Serializable::class.java.isAssignableFrom(
                            PaymentMethods::class.java
                        )
                    ) {
                        result.putSerializable(
                            "paymentMethods",
                            this.paymentMethods as Serializable
                        )
                    }
                    else {
                        throw
                        UnsupportedOperationException(PaymentMethods::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    // A primitive Int is stored directly, with no class check needed.
                    result.putInt("navigateBackToDestinationId", this.navigateBackToDestinationId)
                    // The nullable casts let null through, so a null credit is stored as a null
                    // entry under "accountCredit" instead of being left out. Unlike the required
                    // fields, there is no throwing else branch; a type with neither interface
                    // would leave the key absent.
                    if (Parcelable::class.java.isAssignableFrom(java.math.BigDecimal::class.java)) {
                        result.putParcelable("accountCredit", this.accountCredit as Parcelable?)
                    }
                    else if (Serializable::class.java.isAssignableFrom(
                            java.math.BigDecimal::class.java
                        )
                    ) {
                        result.putSerializable("accountCredit", this.accountCredit as Serializable?)
                    }
                    // Follows the same nullable handling as accountCredit, under the
                    // "verifyOrderData" key.
                    if (Parcelable::class.java.isAssignableFrom(VerifyOrderData::class.java)) {
                        result.putParcelable("verifyOrderData", this.verifyOrderData as Parcelable?)
                    }
                    else if (Serializable::class.java.isAssignableFrom(VerifyOrderData::class.java)) {
                        result.putSerializable(
                            "verifyOrderData", this.verifyOrderData as Serializable?
                        )
                    }
                    return result
                }

        /**
         * Resolves to R.id.toReviewPayment.
         */
        override val actionId: Int
            get() = R.id.toReviewPayment
    }

    /**
     * The factories return the NavDirections interface, so callers depend only on actionId and
     * arguments. For example, toOrderSummary(s).actionId equals R.id.toOrderSummary.
     */
    companion object {
        fun toCancelOrder(orderDetails: OrderDetails, member: Member): NavDirections =
            ToCancelOrder(orderDetails, member)

        fun toOrderSummary(orderSummary: OrderSummary): NavDirections =
            ToOrderSummary(orderSummary)

        /**
         * Arguments are passed on by position. accountBalance and paymentAmount share the
         * BigDecimal type, so swapping them at a call site still compiles.
         */
        fun toReviewPayment(
            accountBalance: BigDecimal,
            paymentAmount: BigDecimal,
            paymentMethods: PaymentMethods,
            navigateBackToDestinationId: Int,
            accountCredit: BigDecimal?,
            verifyOrderData: VerifyOrderData?
        ): NavDirections = ToReviewPayment(
            accountBalance,
            paymentAmount,
            paymentMethods,
            navigateBackToDestinationId,
            accountCredit,
            verifyOrderData
        )
    }
}
