/*
 * Rebuilds the typed navigation arguments of the payment-method chooser screen from a Bundle.
 * fromBundle reads four required keys in a fixed order and checks that each one is present. It
 * returns an immutable args object, or throws at the first missing or null value, so the caller
 * gets either a complete object or none. The key strings must match the ones the sender put into
 * the Bundle.
 */
package app.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.ui.refill.ChoosePaymentMethodType
import java.io.Serializable

/**
 * Holds the four values the screen receives. As a data class it compares by value, and none of its
 * fields is optional.
 */
data class ChoosePaymentMethodFragmentArgs(
    val choosePaymentMethodType: ChoosePaymentMethodType,

    val navigateBackToDestinationId: Int,

    val cartContainsNonCoveredPrescriptions: Boolean,

    val showPaymentServices: Boolean,
) : NavArgs {
    @SuppressWarnings("CyclomaticComplexMethod", "LongMethod")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChoosePaymentMethodFragmentArgs {
            // Sets the class loader before any read so the Bundle can unmarshal
            // ChoosePaymentMethodType with the app's classes; without it, the get below could fail
            // to find the class.
            bundle.classLoader = ChoosePaymentMethodFragmentArgs::class.java.classLoader
            val __choosePaymentMethodType : ChoosePaymentMethodType?
            if (bundle.containsKey("choosePaymentMethodType")) {
                // An enum is Serializable, so an enum type passes this check and is read with
                // bundle.get and a cast.
                if (Parcelable::class.java.isAssignableFrom(ChoosePaymentMethodType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChoosePaymentMethodType::class.java)) {
                    __choosePaymentMethodType = bundle.get("choosePaymentMethodType") as ChoosePaymentMethodType?
                } else {
                    throw UnsupportedOperationException(ChoosePaymentMethodType::class.java
                        .name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The key can exist with a null value; that is rejected because the field is
                // non-null.
                if(__choosePaymentMethodType == null) {
                    throw IllegalArgumentException("Argument \"choosePaymentMethodType\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"choosePaymentMethodType\" is missing and does not have an android:defaultValue")
            }
            val __navigateBackToDestinationId : Int
            // For example, a Bundle holding only choosePaymentMethodType fails here with the
            // navigateBackToDestinationId message, and the later keys are never checked.
            if (bundle.containsKey("navigateBackToDestinationId")) {
                __navigateBackToDestinationId = bundle.getInt("navigateBackToDestinationId")
            } else {
                throw IllegalArgumentException("Required argument \"navigateBackToDestinationId\" is missing and does not have an android:defaultValue")
            }
            val __cartContainsNonCoveredPrescriptions : Boolean
            if (bundle.containsKey("cartContainsNonCoveredPrescriptions")) {
                __cartContainsNonCoveredPrescriptions = bundle.getBoolean("cartContainsNonCoveredPrescriptions")
            } else {
                throw IllegalArgumentException("Required argument \"cartContainsNonCoveredPrescriptions\" is missing and does not have an android:defaultValue")
            }
            val __showPaymentServices : Boolean
            if (bundle.containsKey("showPaymentServices")) {
                __showPaymentServices = bundle.getBoolean("showPaymentServices")
            } else {
                throw IllegalArgumentException("Required argument \"showPaymentServices\" is missing and does not have an android:defaultValue")
            }
            return ChoosePaymentMethodFragmentArgs(
               choosePaymentMethodType = __choosePaymentMethodType,
                navigateBackToDestinationId = __navigateBackToDestinationId,
                cartContainsNonCoveredPrescriptions = __cartContainsNonCoveredPrescriptions,
                showPaymentServices = __showPaymentServices
            )
        }
    }
}
