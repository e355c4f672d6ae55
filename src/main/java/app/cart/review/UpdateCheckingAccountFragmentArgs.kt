/*
 * Rebuilds the update-checking-account navigation arguments from a Bundle. The optional initial
 * account is read first and defaults to null. The two Boolean flags and the destination id are
 * then required in order, and the first missing key throws IllegalArgumentException before later
 * keys are checked.
 */
package app.cart.review

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.refill.PaymentMethod
import java.io.Serializable

data class UpdateCheckingAccountFragmentArgs(
  val isOtherPaymentEnrolledInAutopay: Boolean,
  val isOtherPaymentEnrolledInExtendedPaymentPlan: Boolean,
  val navigateBackToDestinationId: Int,
  val initialCheckingAccount: PaymentMethod? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): UpdateCheckingAccountFragmentArgs {
      var initialCheckingAccount: PaymentMethod? = null
      // Set before reading so that a PaymentMethod stored as Parcelable or Serializable is rebuilt
      // with this class's loader.
      bundle.setClassLoader(UpdateCheckingAccountFragmentArgs::class.java.classLoader)
      if (bundle.containsKey("initialCheckingAccount")) {
        if (Parcelable::class.java.isAssignableFrom(PaymentMethod::class.java) ||
            Serializable::class.java.isAssignableFrom(PaymentMethod::class.java)) {
          // A present key holding null is accepted; a value of another type fails the cast with
          // ClassCastException.
          initialCheckingAccount = bundle.get("initialCheckingAccount") as PaymentMethod?
        } else {
          throw UnsupportedOperationException(PaymentMethod::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
      if (!bundle.containsKey("isOtherPaymentEnrolledInAutopay")) {
        throw IllegalArgumentException("Required argument \"isOtherPaymentEnrolledInAutopay\" is missing and does not have an android:defaultValue")
      }
      // Presence is checked, but getBoolean still yields false if the key holds a non-Boolean
      // value.
      val isOtherPaymentEnrolledInAutopay : Boolean = bundle.getBoolean("isOtherPaymentEnrolledInAutopay")
      if (!bundle.containsKey("isOtherPaymentEnrolledInExtendedPaymentPlan")) {
        throw IllegalArgumentException("Required argument \"isOtherPaymentEnrolledInExtendedPaymentPlan\" is missing and does not have an android:defaultValue")
      }
      val isOtherPaymentEnrolledInExtendedPaymentPlan : Boolean =
          bundle.getBoolean("isOtherPaymentEnrolledInExtendedPaymentPlan")
      if (!bundle.containsKey("navigateBackToDestinationId")) {
        throw IllegalArgumentException("Required argument \"navigateBackToDestinationId\" is missing and does not have an android:defaultValue")
      }
      // getInt yields 0 when the key holds a non-Int value, and that 0 is then passed on as the
      // destination id.
      val navigateBackToDestinationId : Int = bundle.getInt("navigateBackToDestinationId")
      return UpdateCheckingAccountFragmentArgs(isOtherPaymentEnrolledInAutopay,
          isOtherPaymentEnrolledInExtendedPaymentPlan, navigateBackToDestinationId, initialCheckingAccount)
    }
  }
}
