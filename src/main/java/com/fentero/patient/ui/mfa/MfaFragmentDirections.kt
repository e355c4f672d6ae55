/*
 * Describes the navigation action to the factor verification screen and packs its eight values
 * into a Bundle. The companion's toFactorVerification builds a ToFactorVerification, whose
 * actionId names the action and whose arguments getter creates a fresh Bundle on each read. Each
 * authenticator and the deep link is stored as a Parcelable or a Serializable, depending on a
 * runtime check of its class.
 */
package com.fentero.patient.ui.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.patient.data.local.deeplink.DeepLink
import com.weltenia.medcopharmacy.R
import java.io.Serializable

abstract class MfaFragmentDirections {

    companion object{

        /**
         * deepLink defaults to null, so callers may leave it out.
         */
        fun toFactorVerification(
            emailAuthenticator: Authenticator.Email?,
            smsAuthenticator: Authenticator.Sms?,
            selectedAuthenticator: Authenticator, isFromIntro: Boolean,
            challengeId: String?,
            isLoginFlow: Boolean,
            name: String?,
            deepLink: DeepLink? = null
        ): NavDirections = MfaFragmentDirections.ToFactorVerification(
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


    /**
     * Holds the arguments for one navigation. name and deepLink are private and reach the
     * destination only through arguments.
     */
    data class ToFactorVerification(
        val emailAuthenticator: Authenticator.Email?,
        val smsAuthenticator: Authenticator.Sms?,
        val selectedAuthenticator: Authenticator,
        val isFromIntro: Boolean,
        val challengeId: String?,
        val isLoginFlow: Boolean,
        private val name: String?,
        private val deepLink: DeepLink?
    ) : NavDirections {
        /**
         * Resource id of the navigation action that NavController looks up when these directions
         * are navigated.
         */
        override val actionId: Int = R.id.toFactorVerification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A null authenticator is written as a key that holds null, because the casts are
                // nullable.
                if (Parcelable::class.java.isAssignableFrom(Authenticator.Email::class.java)){
                    result.putParcelable("emailAuthenticator", this.emailAuthenticator as Parcelable?)
                }else if (Serializable::class.java.isAssignableFrom(Authenticator.Email::class.java)){
                    result.putSerializable("emailAuthenticator", this.emailAuthenticator as Serializable?)
                }else{
                    throw UnsupportedOperationException(Authenticator.Email::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (Parcelable::class.java.isAssignableFrom(Authenticator.Sms::class.java)){
                    result.putParcelable("smsAuthenticator",this.smsAuthenticator as Parcelable?)
                }else if (Serializable::class.java.isAssignableFrom(Authenticator.Sms::class.java)){
                    result.putSerializable("smsAuthenticator",this.smsAuthenticator as Serializable?)
                }else{
                    throw UnsupportedOperationException(Authenticator.Sms::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // selectedAuthenticator is non-null, so a non-null cast is used. Its check is on
                // the Authenticator type itself rather than on the Email or Sms subtype.
                if (Parcelable::class.java.isAssignableFrom(Authenticator::class.java)){
                    result.putParcelable("selectedAuthenticator", this.selectedAuthenticator as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Authenticator::class.java)){
                    result.putSerializable("selectedAuthenticator", this.selectedAuthenticator as Serializable)
                } else{
                    throw UnsupportedOperationException(Authenticator::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromIntro", this.isFromIntro)
                // challengeId and name may be null; putString stores the key with a null value.
                result.putString("challengeId", this.challengeId)
                result.putBoolean("isLoginFlow", this.isLoginFlow)
                result.putString("name", this.name)
                // Unlike the authenticators, if DeepLink is neither Parcelable nor Serializable,
                // no key is written and no exception is thrown.
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)){
                    result.putParcelable("deepLink", this.deepLink as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)){
                    result.putSerializable("deepLink", this.deepLink as Serializable?)
                }
                return result
            }
    }
}
