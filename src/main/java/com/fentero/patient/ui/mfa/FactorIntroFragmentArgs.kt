/*
 * Rebuilds the intro screen's navigation arguments from a Bundle and checks each key before
 * reading it. name and emailAuthenticator must be present and non-null. smsAuthenticator must be
 * present but may hold null. Any missing key or null required value throws an
 * IllegalArgumentException, so a caller gets either a complete object or an exception.
 */
package com.fentero.patient.ui.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs

data class FactorIntroFragmentArgs(
    val name: String,
    val emailAuthenticator: Authenticator.Email,
    val smsAuthenticator: Authenticator.Sms?
):NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle):FactorIntroFragmentArgs{
            // The bundle's class loader is set to this class's loader so that unparcelling can
            // find the app's own authenticator classes.
            bundle.classLoader = FactorIntroFragmentArgs::class.java.classLoader

            val __name : String? =
                if (bundle.containsKey("name")){
                    bundle.getString("name")
                }else{
                    throw IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
                }
            if (__name == null) {
                throw IllegalArgumentException("Argument \"name\" is marked as non-null but was passed a null value.")
            }

            val __emailAuthenticator: Authenticator.Email?
            if (bundle.containsKey("emailAuthenticator")){
                // This runtime type check reads through bundle.get and a cast only when the class
                // is Parcelable or Serializable; otherwise it throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Authenticator.Email::class.java)
                    || java.io.Serializable::class.java.isAssignableFrom(Authenticator.Email::class.java)){
                    __emailAuthenticator = bundle.get("emailAuthenticator") as Authenticator.Email?
                }else{
                    throw UnsupportedOperationException(Authenticator.Email::class.java.name + " must implement " +
                    "Parcelable or Serializable or must be an Enum.")
                }
            }else{
                throw IllegalArgumentException(
                    "Required argument \"emailAuthenticator\" is missing " +
                    "and does not have an android:defaultValue"
                )
            }
            // A key that is present but holds null still fails here, unlike smsAuthenticator
            // below.
            if (__emailAuthenticator == null) {
                throw IllegalArgumentException("Argument \"emailAuthenticator\" is marked as non-null but was passed a null value.")
            }

            val __smsAuthenticator: Authenticator.Sms?
            if (bundle.containsKey("smsAuthenticator")) {
                if (Parcelable::class.java.isAssignableFrom(Authenticator.Sms::class.java)
                    || java.io.Serializable::class.java.isAssignableFrom(Authenticator.Sms::class.java)
                ){
                    __smsAuthenticator = bundle.get("smsAuthenticator") as Authenticator.Sms?
                }else{
                    throw UnsupportedOperationException(Authenticator.Sms::class.java.name + " must implement " +
                    "Parcelable or " + "Serializable or must be an Enum.")
                }
            }else{
                throw IllegalArgumentException("Required argument \"smsAuthenticator\" is missing " +
                "and does not have an android:defaultValue")
            }
            return FactorIntroFragmentArgs(__name, __emailAuthenticator, __smsAuthenticator)

        }
    }

}
