/*
 * Builds the navigation actions that open the checking-account and credit-card update screens.
 * Each action is a data class that pairs a fixed action id with a Bundle made from its fields.
 * Callers create them through the Factory companion, which types them only as NavDirections. The
 * Bundle key strings are the contract with the receiving screens, so renaming a key here needs the
 * same change where it is read.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.core.data.local.refill.PaymentMethod
import com.weltenia.medcopharmacy.R
import java.io.Serializable

/**
 * The private constructor means the outer class is never instantiated; it only groups the action
 * types and the factory.
 */
abstract class PaymentMethodDirections private constructor() {
    data class ToUpdateCheckingAccount(
        val isOtherPaymentEnrolledInAutopay: Boolean,
        val isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean,
        val navigateBackToDestinationId: Int,
        val initialCheckingAccount: PaymentMethod? = null
    ) : NavDirections {
        override val actionId: Int = R.id.toUpdateCheckingAccount

        override val arguments: Bundle
            get() = Bundle().apply {
                // Chooses the put method from the type of PaymentMethod; if that type were neither
                // Parcelable nor Serializable, the key would be left out entirely. A null
                // initialCheckingAccount is still stored under the key, as a null value.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putParcelable("initialCheckingAccount", initialCheckingAccount as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putSerializable("initialCheckingAccount", initialCheckingAccount as Serializable?)
                }
                putBoolean("isOtherPaymentEnrolledInAutopay", isOtherPaymentEnrolledInAutopay)
                putBoolean("isOtherPaymentEnrolledInExtendedPaymentPlan", isOtherPaymentEnrolledInExtendedPaymentPlan)
                putInt("navigateBackToDestinationId", navigateBackToDestinationId)
            }
    }

    data class ToUpdateCreditCard(
        val isOtherPaymentEnrolledInAutopay: Boolean,
        val isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean,
        val navigateBackToDestinationId: Int,
        val initialCreditCard: PaymentMethod? = null
    ) : NavDirections {
        override val actionId: Int = R.id.toUpdateCreditCard

        override val arguments: Bundle
            get() = Bundle().apply {
                // Same type-based choice as for the checking account, keyed as initialCreditCard.
                if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putParcelable("initialCreditCard", initialCreditCard as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
                    putSerializable("initialCreditCard", initialCreditCard as Serializable?)
                }
                putBoolean("isOtherPaymentEnrolledInAutopay", isOtherPaymentEnrolledInAutopay)
                putBoolean("isOtherPaymentEnrolledInExtendedPaymentPlan", isOtherPaymentEnrolledInExtendedPaymentPlan)
                // The destination id goes through as a plain Int, so the receiver gets whatever id
                // the caller passed, with no check that it names a real destination.
                putInt("navigateBackToDestinationId", navigateBackToDestinationId)
            }
    }

    companion object Factory {
        /**
         * Returns the action typed as NavDirections so callers can hand it straight to navigation;
         * the initial account defaults to null.
         */
        fun toUpdateCheckingAccount(

            isOtherPaymentEnrolledInAutopay: Boolean,
            isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean,
            navigateBackToDestinationId: Int,
            initialCheckingAccount: PaymentMethod? = null
        ): NavDirections = ToUpdateCheckingAccount(
            isOtherPaymentEnrolledInAutopay = isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan = isOtherPaymentEnrolledInExtendedPaymentPlan,
            navigateBackToDestinationId = navigateBackToDestinationId,
            initialCheckingAccount = initialCheckingAccount
        )

        fun toUpdateCreditCard(

            isOtherPaymentEnrolledInAutopay: Boolean,
            isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean,
            navigateBackToDestinationId: Int,
            initialCreditCard: PaymentMethod? = null
        ): NavDirections = ToUpdateCreditCard(
            isOtherPaymentEnrolledInAutopay = isOtherPaymentEnrolledInAutopay,
            isOtherPaymentEnrolledInExtendedPaymentPlan = isOtherPaymentEnrolledInExtendedPaymentPlan,
            navigateBackToDestinationId = navigateBackToDestinationId,
            initialCreditCard = initialCreditCard
        )
    }
}
