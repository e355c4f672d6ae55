/*
 * Reads the credit card update screen's navigation arguments from a Bundle. The two enrollment
 * flags and the destination id to return to are required, and each throws IllegalArgumentException
 * when its key is absent. The initial card is optional and stays null without its key. Keys are
 * read in a fixed order, with the card first and then autopay, extended plan and destination id,
 * so a bundle missing several keys reports the first missing one in that order.
 */
package app.cart.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.refill.PaymentMethod
import java.io.Serializable

data class UpdateCreditCardFragmentArgs(
  val isOtherPaymentEnrolledInAutopay: Boolean,
  val isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean,
  val navigateBackToDestinationId: Int,
  val initialCreditCard: PaymentMethod? = null
) : NavArgs {

  companion object {

    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateCreditCardFragmentArgs {
      // The class loader must be set before reading, so that a PaymentMethod stored in the bundle
      // can be unparcelled.
      bundle.classLoader = UpdateCreditCardFragmentArgs::class.java.classLoader
      val __initialCreditCard : PaymentMethod?
      if (bundle.containsKey("initialCreditCard")) {
        // If PaymentMethod were neither Parcelable nor Serializable, this would throw
        // UnsupportedOperationException whenever the key is present, even when the value is null.
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          __initialCreditCard = bundle.get("initialCreditCard") as PaymentMethod?
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __initialCreditCard = null
      }
      val __isOtherPaymentEnrolledInAutopay : Boolean
      if (bundle.containsKey("isOtherPaymentEnrolledInAutopay")) {
        // containsKey guards the read because getBoolean returns false for a missing key, which
        // would hide the fact that the argument is absent.
        __isOtherPaymentEnrolledInAutopay = bundle.getBoolean("isOtherPaymentEnrolledInAutopay")
      } else {
        throw IllegalArgumentException("Required argument \"isOtherPaymentEnrolledInAutopay\" is missing and does not have an android:defaultValue")
      }
      val __isOtherPaymentEnrolledInExtendedPaymentPlan : Boolean
      if (bundle.containsKey("isOtherPaymentEnrolledInExtendedPaymentPlan")) {
        __isOtherPaymentEnrolledInExtendedPaymentPlan =
            bundle.getBoolean("isOtherPaymentEnrolledInExtendedPaymentPlan")
      } else {
        throw IllegalArgumentException("Required argument \"isOtherPaymentEnrolledInExtendedPaymentPlan\" is missing and does not have an android:defaultValue")
      }
      val __navigateBackToDestinationId : Int
      if (bundle.containsKey("navigateBackToDestinationId")) {
        __navigateBackToDestinationId = bundle.getInt("navigateBackToDestinationId")
      } else {
        throw IllegalArgumentException("Required argument \"navigateBackToDestinationId\" is missing and does not have an android:defaultValue")
      }
      // The values are read in one order but passed by position in the constructor's declared
      // order, so reordering the fields means changing this call as well.
      return UpdateCreditCardFragmentArgs(__isOtherPaymentEnrolledInAutopay,
          __isOtherPaymentEnrolledInExtendedPaymentPlan, __navigateBackToDestinationId,
          __initialCreditCard)
    }
  }
}
