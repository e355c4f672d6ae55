/*
 * Holds the arguments for a covered-with-limitations dialog and rebuilds them from a navigation
 * Bundle. fromBundle reads six Boolean flags, each false when its key is absent, and requires the
 * retailRefillLimit key, whose value may still be null. The order in which fields are read does
 * not matter; only the positional order of the final constructor call does.
 */
package app.zalnotro

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.remote.zalnotro.RetailRefillLimit
import java.io.Serializable

data class ZalnoTroCoveredWithLimitationsDialogFragmentArgs(
  val retailRefillLimit: RetailRefillLimit?,
  val limitedDaysSupply: Boolean = false,
  val limitedFills: Boolean = false,
  val limitedQuantity: Boolean = false,
  val priorAuthorizationRequired: Boolean = false,
  val clinicalReviewRequired: Boolean = false,
  val stepTherapyRequired: Boolean = false
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ZalnoTroCoveredWithLimitationsDialogFragmentArgs {
      // Set so that Parcelable or Serializable values taken from the Bundle are loaded with this
      // class's class loader.
      bundle.classLoader =
          ZalnoTroCoveredWithLimitationsDialogFragmentArgs::class.java.classLoader
      val __limitedDaysSupply : Boolean
      // For example, a Bundle holding only retailRefillLimit yields all six flags as false.
      __limitedDaysSupply = if (bundle.containsKey("limitedDaysSupply")) {
        bundle.getBoolean("limitedDaysSupply")
      } else {
        false
      }
      val __limitedFills : Boolean
      __limitedFills = if (bundle.containsKey("limitedFills")) {
        bundle.getBoolean("limitedFills")
      } else {
        false
      }
      val __limitedQuantity : Boolean
      __limitedQuantity = if (bundle.containsKey("limitedQuantity")) {
        bundle.getBoolean("limitedQuantity")
      } else {
        false
      }
      val __priorAuthorizationRequired : Boolean
      __priorAuthorizationRequired = if (bundle.containsKey("priorAuthorizationRequired")) {
        bundle.getBoolean("priorAuthorizationRequired")
      } else {
        false
      }
      val __clinicalReviewRequired : Boolean
      __clinicalReviewRequired = if (bundle.containsKey("clinicalReviewRequired")) {
        bundle.getBoolean("clinicalReviewRequired")
      } else {
        false
      }
      val __retailRefillLimit : RetailRefillLimit?
      if (bundle.containsKey("retailRefillLimit")) {
        // The check is on the class, not the value, so its outcome is the same on every call; if
        // the class is neither type, every Bundle containing the key throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(RetailRefillLimit::class.java) ||
            Serializable::class.java.isAssignableFrom(RetailRefillLimit::class.java)) {
          // The cast throws ClassCastException if the stored value is of another type.
          __retailRefillLimit = bundle.get("retailRefillLimit") as RetailRefillLimit?
        } else {
          throw UnsupportedOperationException(RetailRefillLimit::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"retailRefillLimit\" is missing and does not have an android:defaultValue")
      }
      val __stepTherapyRequired : Boolean
      __stepTherapyRequired = if (bundle.containsKey("stepTherapyRequired")) {
        bundle.getBoolean("stepTherapyRequired")
      } else {
        false
      }
      // Values are passed positionally, so this order must match the constructor:
      // retailRefillLimit first, then the six flags in declaration order.
      return ZalnoTroCoveredWithLimitationsDialogFragmentArgs(__retailRefillLimit,
          __limitedDaysSupply, __limitedFills, __limitedQuantity, __priorAuthorizationRequired,
          __clinicalReviewRequired, __stepTherapyRequired)
    }
  }
}
