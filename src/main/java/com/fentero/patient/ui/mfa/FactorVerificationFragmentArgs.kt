/*
 * Rebuilds the verification screen's navigation arguments from a Bundle. fromBundle reads each key
 * in declaration order and fails fast. A missing required key throws IllegalArgumentException
 * before any later key is read, and an argument class that is neither Parcelable nor Serializable
 * throws UnsupportedOperationException. A nullable key must still be present but may hold null.
 * selectedAuthenticator alone rejects null, and deepLink alone may be absent, in which case it
 * defaults to null.
 */
package com.fentero.patient.ui.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.fentero.patient.data.local.deeplink.DeepLink
import java.io.Serializable

data class FactorVerificationFragmentArgs(
    val emailAuthenticator: Authenticator.Email?,
    val smsAuthenticator: Authenticator.Sms?,
    val selectedAuthenticator: Authenticator,
    val isFromIntro: Boolean,
    val challengeId: String?,
    val isLoginFlow: Boolean,
    val name: String?,
    val deepLink: DeepLink? = null,
) : NavArgs {

    companion object FactorVerificationFragmentArgsFactory {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FactorVerificationFragmentArgs {
            // Set first so that parcelled Authenticator and DeepLink values can be unmarshalled
            // with this module's class loader when the keys below are read.
            bundle.setClassLoader(FactorVerificationFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("emailAuthenticator")) {
                throw java.lang.IllegalArgumentException("Required argument \"emailAuthenticator\" is missing and does not have an android:defaultValue")
            }
            // Checks the declared class, not the stored value; the cast that follows is what
            // rejects a value of another type, with ClassCastException.
            if (false == Parcelable::class.java.isAssignableFrom(Authenticator.Email::class.java) && false == Serializable::class.java.isAssignableFrom(
                    Authenticator.Email::class.java
                )
            ) {
                throw java.lang.UnsupportedOperationException(Authenticator.Email::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key holding null yields null here, which is accepted because
            // emailAuthenticator is nullable.
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            val emailAuthenticator = bundle["emailAuthenticator"] as Authenticator.Email?
            if (!bundle.containsKey("smsAuthenticator")) {
                throw java.lang.IllegalArgumentException("Required argument \"smsAuthenticator\" is missing and does not have an android:defaultValue")
            }
            if (false == Parcelable::class.java.isAssignableFrom(Authenticator.Sms::class.java) && false == Serializable::class.java.isAssignableFrom(
                    Authenticator.Sms::class.java
                )
            ) {
                throw java.lang.UnsupportedOperationException(Authenticator.Sms::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            val smsAuthenticator = bundle["smsAuthenticator"] as Authenticator.Sms?
            if (!bundle.containsKey("selectedAuthenticator")) {
                throw java.lang.IllegalArgumentException("Required argument \"selectedAuthenticator\" is missing and does not have an android:defaultValue")
            }
            if (false == Parcelable::class.java.isAssignableFrom(Authenticator::class.java) && false == Serializable::class.java.isAssignableFrom(
                    Authenticator::class.java
                )
            ) {
                throw java.lang.UnsupportedOperationException(Authenticator::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike the two fields above, a null stored under this key throws, so the key being
            // present is not enough.
            @Suppress("UNCHECKED_CAST", "USELESS_CAST")
            val selectedAuthenticator = bundle["selectedAuthenticator"] as Authenticator?
                ?: throw IllegalArgumentException("Argument \"selectedAuthenticator\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("isFromIntro")) {
                throw java.lang.IllegalArgumentException("Required argument \"isFromIntro\" is missing and does not have an android:defaultValue")
            }
            // getBoolean returns false if the stored value is not a Boolean, so a mistyped value
            // reads as false rather than failing.
            val isFromIntro = bundle.getBoolean("isFromIntro")
            if (!bundle.containsKey("challengeId")) {
                throw java.lang.IllegalArgumentException("Required argument \"challengeId\" is missing and does not have an android:defaultValue")
            }
            // getString yields null for a null or non-String value, so challengeId and name can
            // come back null even though their keys are present.
            val challengeId = bundle.getString("challengeId")
            if (!bundle.containsKey("isLoginFlow")) {
                throw java.lang.IllegalArgumentException("Required argument \"isLoginFlow\" is missing and does not have an android:defaultValue")
            }
            val isLoginFlow = bundle.getBoolean("isLoginFlow")
            if (!bundle.containsKey("name")) {
                throw java.lang.IllegalArgumentException("Required argument \"name\" is missing and does not have an android:defaultValue")
            }
            val name = bundle.getString("name")
            // Optional: without the key, deepLink stays null, matching the constructor default,
            // and the class check runs only when the key exists.
            var deepLink: DeepLink? = null
            if (bundle.containsKey("deepLink")) {
            if (false == Parcelable::class.java.isAssignableFrom(DeepLink::class.java) && false == Serializable::class.java.isAssignableFrom(
                    DeepLink::class.java
                )
            ) {
                throw java.lang.UnsupportedOperationException(DeepLink::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            @Suppress("USELESS_CAST")
            deepLink = bundle["deepLink"] as DeepLink?
        }
            // Positional arguments follow the constructor's declaration order.
            return FactorVerificationFragmentArgs(
                emailAuthenticator,
                smsAuthenticator,
                selectedAuthenticator,
                isFromIntro,
                challengeId,
                isLoginFlow,
                name,
                deepLink
            )
        }
    }
}
