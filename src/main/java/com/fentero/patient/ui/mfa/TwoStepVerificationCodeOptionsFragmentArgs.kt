/*
 * Rebuilds the code options screen's arguments from a Bundle. All three keys must be present, and
 * only emailAuthenticator must also be non-null. A missing key or a null email ends in
 * IllegalArgumentException, and a type that is neither Parcelable nor Serializable ends in
 * UnsupportedOperationException.
 */
package com.fentero.patient.ui.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

public data class TwoStepVerificationCodeOptionsFragmentArgs(
  public val emailAuthenticator: Authenticator.Email,
  public val smsAuthenticator: Authenticator.Sms?,
  public val name: String?,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TwoStepVerificationCodeOptionsFragmentArgs {
      // Setting the class loader lets the Bundle unmarshal the app's own Parcelable or
      // Serializable classes when it reads them back.
      bundle.setClassLoader(TwoStepVerificationCodeOptionsFragmentArgs::class.java.classLoader)
      val __emailAuthenticator : Authenticator.Email?
      if (bundle.containsKey("emailAuthenticator")) {
        if (Parcelable::class.java.isAssignableFrom(Authenticator.Email::class.java) ||
            Serializable::class.java.isAssignableFrom(Authenticator.Email::class.java)) {
          __emailAuthenticator = bundle.get("emailAuthenticator") as Authenticator.Email?
        } else {
          throw UnsupportedOperationException(Authenticator.Email::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Having the key is not enough here: a stored null for the email is rejected as well.
        if (__emailAuthenticator == null) {
          throw IllegalArgumentException("Argument \"emailAuthenticator\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"emailAuthenticator\" is missing and does not have an android:defaultValue")
      }
      val __smsAuthenticator : Authenticator.Sms?
      if (bundle.containsKey("smsAuthenticator")) {
        if (Parcelable::class.java.isAssignableFrom(Authenticator.Sms::class.java) ||
            Serializable::class.java.isAssignableFrom(Authenticator.Sms::class.java)) {
          __smsAuthenticator = bundle.get("smsAuthenticator") as Authenticator.Sms?
        } else {
          throw UnsupportedOperationException(Authenticator.Sms::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"smsAuthenticator\" is missing and does not have an android:defaultValue")
      }
      val __name : String?
      if (bundle.containsKey("name")) {
        __name = bundle.getString("name")
      } else {
        throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
      }
      return TwoStepVerificationCodeOptionsFragmentArgs(__emailAuthenticator, __smsAuthenticator,
          __name)
    }
  }
}
