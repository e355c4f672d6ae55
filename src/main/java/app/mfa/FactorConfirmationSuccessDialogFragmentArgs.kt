/*
 * Holds the five arguments a confirmation dialog receives and rebuilds them from a Bundle.
 * fromBundle reads each key in turn and throws IllegalArgumentException at the first one that is
 * missing, so every argument is required. The fields have the same names as the constructor
 * parameters of SetupInteractorImpl, apart from its preference store.
 */
package app.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.ui.mfa.Authenticator
import java.io.Serializable

data class FactorConfirmationSuccessDialogFragmentArgs(
    val authenticator: Authenticator,
    val shouldSetupBiometric: Boolean,
    val isTextConfigured: Boolean,
    val isLoginFlow: Boolean,
    val isFromIntro: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FactorConfirmationSuccessDialogFragmentArgs {
      // Set before any read so the Bundle can unmarshal Authenticator with this class's loader
      // when it is Parcelable or Serializable.
      bundle.classLoader = FactorConfirmationSuccessDialogFragmentArgs::class.java.classLoader
      val __authenticator : Authenticator?
      if (bundle.containsKey("authenticator")) {
        // Checks the declared class, not the stored value; an enum passes because every enum is
        // Serializable.
        if (Parcelable::class.java.isAssignableFrom(Authenticator::class.java) ||
            Serializable::class.java.isAssignableFrom(Authenticator::class.java)) {
          __authenticator = bundle.get("authenticator") as Authenticator?
        } else {
          throw UnsupportedOperationException(Authenticator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just as a missing key is.
        if (__authenticator == null) {
          throw IllegalArgumentException("Argument \"authenticator\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"authenticator\" is missing and does not have an android:defaultValue")
      }
      val __shouldSetupBiometric : Boolean
      // containsKey is needed because getBoolean returns false for an absent key, which would hide
      // a missing argument.
      if (bundle.containsKey("shouldSetupBiometric")) {
        __shouldSetupBiometric = bundle.getBoolean("shouldSetupBiometric")
      } else {
        throw IllegalArgumentException("Required argument \"shouldSetupBiometric\" is missing and does not have an android:defaultValue")
      }
      val __isTextConfigured : Boolean
      if (bundle.containsKey("isTextConfigured")) {
        __isTextConfigured = bundle.getBoolean("isTextConfigured")
      } else {
        throw IllegalArgumentException("Required argument \"isTextConfigured\" is missing and does not have an android:defaultValue")
      }
      val __isLoginFlow : Boolean
      if (bundle.containsKey("isLoginFlow")) {
        __isLoginFlow = bundle.getBoolean("isLoginFlow")
      } else {
        throw IllegalArgumentException("Required argument \"isLoginFlow\" is missing and does not have an android:defaultValue")
      }
      val __isFromIntro : Boolean
      if (bundle.containsKey("isFromIntro")) {
        __isFromIntro = bundle.getBoolean("isFromIntro")
      } else {
        throw IllegalArgumentException("Required argument \"isFromIntro\" is missing and does not have an android:defaultValue")
      }
      // Only reached when all five keys were present and authenticator was non-null.
      return FactorConfirmationSuccessDialogFragmentArgs(__authenticator, __shouldSetupBiometric, __isTextConfigured,
          __isLoginFlow, __isFromIntro)
    }
  }
}
