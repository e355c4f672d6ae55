/*
 * Builds the navigation action to the review-payment destination. The companion factory wraps its
 * six values in ToReviewPaymentAction. Each time its arguments getter is read, it writes every
 * value into a new Bundle under its parameter name. The action compares, hashes and prints by all
 * six values. accountCredit and verifyOrderData default to null and may be written as null
 * entries.
 */
package payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.order.VerifyOrderData
import com.fentero.core.data.local.refill.PaymentMethods
import com.weltenia.medcopharmacy.R.id as ViewIds
import java.io.Serializable
import java.math.BigDecimal

/**
 * The private constructor prevents instances of the outer class; callers use the companion
 * factory.
 */
public class PaymentDirections private constructor() {
    public companion object {
        /**
         * The optional trailing parameters let callers omit accountCredit and verifyOrderData,
         * e.g. toReviewPayment(balance, amount, methods, destId) leaves both null.
         */
        public fun toReviewPayment(
            accountBalance: BigDecimal,
            paymentAmount: BigDecimal,
            paymentMethods: PaymentMethods,
            navigateBackToDestinationId: Int,
            accountCredit: BigDecimal? = null,
            verifyOrderData: VerifyOrderData? = null
        ): NavDirections = ToReviewPaymentAction(accountBalance, paymentAmount, paymentMethods,
                navigateBackToDestinationId, accountCredit, verifyOrderData)
    }

    public class ToReviewPaymentAction(
        public val accountBalance: BigDecimal,
        public val paymentAmount: BigDecimal,
        public val paymentMethods: PaymentMethods,
        public val navigateBackToDestinationId: Int,
        public val accountCredit: BigDecimal?,
        public val verifyOrderData: VerifyOrderData?
    ) : NavDirections {
        /**
         * The action id is fixed to the toReviewPayment resource id for every instance.
         */
        public override val actionId: Int = ViewIds.toReviewPayment

        public override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so changes to a returned Bundle do not
                // affect the action.
                val result = Bundle()
                // BigDecimal is not Parcelable but is Serializable, so both amounts go through
                // putSerializable.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("accountBalance", this.accountBalance as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("accountBalance", this.accountBalance as Serializable)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("paymentAmount", this.paymentAmount as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("paymentAmount", this.paymentAmount as Serializable)
                } else {
                    throw UnsupportedOperationException(BigDecimal::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // PaymentMethods must be Parcelable or Serializable at runtime; otherwise reading
                // arguments throws UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethods::class.java)) {
                    result.putParcelable("paymentMethods", this.paymentMethods as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethods::class.java)) {
                    result.putSerializable("paymentMethods", this.paymentMethods as Serializable)
                } else {
                    throw UnsupportedOperationException(PaymentMethods::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A primitive Int is stored directly, so no type check is needed.
                result.putInt("navigateBackToDestinationId", this.navigateBackToDestinationId)
                // Unlike the required values, there is no throwing else branch: a type that is
                // neither Parcelable nor Serializable would simply leave the key out. A null
                // accountCredit is stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putParcelable("accountCredit", this.accountCredit as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(BigDecimal::class.java)) {
                    result.putSerializable("accountCredit", this.accountCredit as Serializable?)
                }
                // verifyOrderData follows the same optional pattern; null is written as a null
                // entry under the key.
                if (Parcelable::class.java.isAssignableFrom(VerifyOrderData::class.java)) {
                    result.putParcelable("verifyOrderData", this.verifyOrderData as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(VerifyOrderData::class.java)) {
                    result.putSerializable("verifyOrderData",
                            this.verifyOrderData as Serializable?)
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ToReviewPaymentAction) return false
            if (this.accountBalance != other.accountBalance) return false
            if (this.paymentAmount != other.paymentAmount) return false
            if (this.paymentMethods != other.paymentMethods) return false
            if (this.navigateBackToDestinationId != other.navigateBackToDestinationId) return false
            // Nullable fields compare with ==, so two null values count as equal.
            if (this.accountCredit != other.accountCredit) return false
            if (this.verifyOrderData != other.verifyOrderData) return false
            return true
        }

        public override fun hashCode(): Int {
            // The hash multiplies by 31 over all six fields in declaration order; null optionals
            // contribute 0, and Int arithmetic wraps on overflow.
            var result = accountBalance.hashCode()
            result = 31 * result + paymentAmount.hashCode()
            result = 31 * result + paymentMethods.hashCode()
            result = 31 * result + navigateBackToDestinationId.hashCode()
            result = 31 * result + (accountCredit?.hashCode() ?: 0)
            result = 31 * result + (verifyOrderData?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String {
            // The label reads ToReviewPayment, not the class name, e.g.
            // ToReviewPayment(accountBalance=10, paymentAmount=5, ...).
            return ("ToReviewPayment(accountBalance=" + accountBalance +
                    ", paymentAmount=" + paymentAmount +
                    ", paymentMethods=" + paymentMethods +
                    ", navigateBackToDestinationId=" + navigateBackToDestinationId +
                    ", accountCredit=" + accountCredit +
                    ", verifyOrderData=" + verifyOrderData +
                    ")")
        }
    }
}
