/*
 * Defines the navigation actions of the order flow: a coupon bottom sheet, an approve-payment
 * success dialog, cancel order and review payment. Each data class pairs a fixed action id with an
 * argument Bundle that is rebuilt whenever arguments is read. The companion factory returns every
 * action typed as NavDirections. The receiving screens must read the same keys. For example,
 * ToCancelOrder writes "orderDetails" and "member", which CancelOrderFragmentArgs.fromBundle reads
 * back.
 */
package orders.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.core.data.local.order.OrderDetails
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.profile.Member
import com.fentero.core.data.local.refill.PaymentMethods
import com.weltenia.medcopharmacy.R
import java.io.Serializable
import java.math.BigDecimal

abstract class OrderFlowDirections {

    /**
     * Carries one string under the "message" key.
     */
    data class CouponBottomSheetDirections(val message: String) : NavDirections {
        override val actionId: Int = R.id.showCouponBottomSheet
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("message", this.message)
                return bundle
            }

        /**
         * Names the action rather than the class, for example "ShowCouponBottomSheet(message=Hi)".
         */
        override fun toString(): String = "ShowCouponBottomSheet(message=$message)"
    }

    data class ToCancelOrder(
        val orderDetails: OrderDetails,
        val member: Member,
    ) : NavDirections {
        override val actionId: Int = R.id.toCancelOrder
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    // The checks run each time arguments is read, and the first matching branch
                    // wins, so a type that is both Parcelable and Serializable is stored as
                    // Parcelable. An unsupported type throws on read, not on construction.
                    Parcelable::class.java.isAssignableFrom(OrderDetails::class.java) -> bundle.putParcelable("orderDetails", this.orderDetails as Parcelable)
                    Serializable::class.java.isAssignableFrom(OrderDetails::class.java) -> bundle.putSerializable("orderDetails", this.orderDetails as java.io.Serializable)
                    else -> throw UnsupportedOperationException(OrderDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                when {
                    // Member follows the same rule under the "member" key.
                    Parcelable::class.java.isAssignableFrom(Member::class.java) -> bundle.putParcelable("member", this.member as Parcelable)
                    Serializable::class.java.isAssignableFrom(Member::class.java) -> bundle.putSerializable("member", this.member as java.io.Serializable)
                    else -> throw UnsupportedOperationException(Member::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return bundle
            }
    }

    /**
     * Four required values plus two nullable ones. navigateBackToDestinationId travels as a plain
     * int.
     */
    data class ToReviewPayment(
        val accountBalance: BigDecimal,
        val paymentAmount: BigDecimal,
        val paymentMethods: PaymentMethods,
        val navigateBackToDestinationId: Int,
        val accountCredit: BigDecimal?,
        val verifyOrderData: VerifyOrderData?,
    ) : NavDirections {
        override val actionId: Int = R.id.toReviewPayment
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) -> bundle.putParcelable(
                        "accountBalance",
                        this.accountBalance as Parcelable
                    )
                    // BigDecimal is Serializable, so both amounts are stored through
                    // putSerializable and must be read back as Serializable.
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java) -> bundle.putSerializable(
                        "accountBalance",
                        this.accountBalance
                    )
                    else -> throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                when {
                    Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) -> bundle.putParcelable(
                        "paymentAmount",
                        this.paymentAmount as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java) -> bundle.putSerializable(
                        "paymentAmount",
                        this.paymentAmount
                    )
                    else -> throw UnsupportedOperationException(BigDecimal::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                when {
                    Parcelable::class.java.isAssignableFrom(PaymentMethods::class.java) -> bundle.putParcelable(
                        "paymentMethods",
                        this.paymentMethods as Parcelable
                    )
                    Serializable::class.java.isAssignableFrom(PaymentMethods::class.java) -> bundle.putSerializable(
                        "paymentMethods",
                        this.paymentMethods as java.io.Serializable
                    )
                    else -> throw UnsupportedOperationException(PaymentMethods::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                bundle.putInt("navigateBackToDestinationId", this.navigateBackToDestinationId)
                // Unlike the required arguments, this when has no else branch. A null
                // accountCredit is still written under its key as a null entry.
                when {
                    Parcelable::class.java.isAssignableFrom(BigDecimal::class.java) -> bundle.putParcelable(
                        "accountCredit",
                        this.accountCredit as Parcelable?
                    )
                    Serializable::class.java.isAssignableFrom(BigDecimal::class.java) -> bundle.putSerializable(
                        "accountCredit",
                        this.accountCredit as java.io.Serializable?
                    )
                }

                when {
                    // verifyOrderData follows the same nullable pattern as accountCredit.
                    Parcelable::class.java.isAssignableFrom(VerifyOrderData::class.java) -> bundle.putParcelable(
                        "verifyOrderData",
                        this.verifyOrderData as Parcelable?
                    )
                    Serializable::class.java.isAssignableFrom(VerifyOrderData::class.java) -> bundle.putSerializable(
                        "verifyOrderData",
                        this.verifyOrderData as java.io.Serializable?
                    )
                }

                return bundle
            }
    }

    companion object DirectionsFactory {
        fun showCouponBottomSheet(message: String): NavDirections = CouponBottomSheetDirections(message)

        /**
         * The action carries only its id and an empty argument bundle.
         */
        fun showApprovePaymentSuccessDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.toApprovePaymentSuccessDialog)

        fun toCancelOrder(
            orderDetails: OrderDetails,
            member: Member,
        ): NavDirections = ToCancelOrder(orderDetails, member)

        /**
         * Arguments pass through in declaration order, so the two BigDecimal amounts must not be
         * swapped at call sites.
         */
        fun toReviewPayment(
            accountBalance: BigDecimal,
            paymentAmount: BigDecimal,
            paymentMethods: PaymentMethods,
            navigateBackToDestinationId: Int,
            accountCredit: BigDecimal?,
            verifyOrderData: VerifyOrderData?,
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
