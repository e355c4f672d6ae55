/*
 * Rebuilds the three required factor setup arguments from a Bundle, failing with
 * IllegalArgumentException at the first key that is missing or holds null. It reads the keys
 * written by the factor setup action in MfaNavDirections, so the key names in both files must
 * match.
 */
package app.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.core.data.local.mfa.FactorType
import java.io.Serializable

data class FactorSetupFragmentArgs(
  val factorType: FactorType,
  val `value`: String,
  val phoneId: String
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FactorSetupFragmentArgs {
      // Lets the Bundle resolve FactorType with this class's loader before factorType is read.
      bundle.classLoader = FactorSetupFragmentArgs::class.java.classLoader
      val __factorType : FactorType?
      if (bundle.containsKey("factorType")) {
        // Checks the declared class; an enum passes the Serializable test.
        if (Parcelable::class.java.isAssignableFrom(FactorType::class.java) ||
            Serializable::class.java.isAssignableFrom(FactorType::class.java)) {
          __factorType = bundle.get("factorType") as FactorType?
        } else {
          throw UnsupportedOperationException(FactorType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__factorType == null) {
          throw IllegalArgumentException("Argument \"factorType\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"factorType\" is missing and does not have an android:defaultValue")
      }
      val __value : String?
      if (bundle.containsKey("value")) {
        // An empty string passes; only null is rejected.
        __value = bundle.getString("value")
        if (__value == null) {
          throw IllegalArgumentException("Argument \"value\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
      }
      val __phoneId : String?
      if (bundle.containsKey("phoneId")) {
        // Same rule as value: the key must exist and hold a non-null string, though it may be
        // empty.
        __phoneId = bundle.getString("phoneId")
        if (__phoneId == null) {
          throw IllegalArgumentException("Argument \"phoneId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"phoneId\" is missing and does not have an android:defaultValue")
      }
      return FactorSetupFragmentArgs(__factorType, __value, __phoneId)
    }
  }
}
