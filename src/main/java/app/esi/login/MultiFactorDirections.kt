/*
 * Builds the navigation actions for a login and multi-factor flow, each pairing a fixed action id
 * with the arguments its destination needs. Callers use the companion factory functions, which
 * return either a bare ActionOnlyNavDirections or one of the four data classes; the navigation
 * controller then reads actionId and the arguments Bundle. Each data class fills its Bundle in a
 * getter, so every read builds a fresh Bundle from the values the instance was created with. The
 * argument key strings are the contract with the receiving screens and must stay in step with what
 * those screens read.
 */
package app.esi.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.ui.mfa.Authenticator
import com.weltenia.medcopharmacy.R
import java.io.Serializable

/**
 * The private constructor means this type is never instantiated; it only groups the direction
 * classes and the companion.
 */
abstract class MultiFactorDirections private constructor() {
    /**
     * As a data class it gets equals and hashCode over all three fields, so two directions with
     * the same name and authenticators compare equal.
     */
    data class ToFactorIntro(val name: String, val emailAuthenticator: Authenticator.Email, val smsAuthenticator: Authenticator.Sms?): NavDirections {
        override val actionId = R.id.toFactorIntro

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("name", this.name)
                when {
                    // The class check gives the same answer on every call, so only one branch is
                    // ever taken for Authenticator.Email. Which branch depends on whether that
                    // type is Parcelable or Serializable, and if it is neither, reading arguments
                    // throws.
                    Parcelable::class.java.isAssignableFrom(Authenticator.Email::class.java) -> result.putParcelable("emailAuthenticator", this.emailAuthenticator as Parcelable)
                    Serializable::class.java.isAssignableFrom(Authenticator.Email::class.java) -> result.putSerializable("emailAuthenticator", this.emailAuthenticator as Serializable)
                    else -> throw UnsupportedOperationException(Authenticator.Email::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    // smsAuthenticator may be null. The nullable cast lets null through, and the
                    // Bundle then holds the key with a null value rather than leaving it out.
                    Parcelable::class.java.isAssignableFrom(Authenticator.Sms::class.java) -> result.putParcelable("smsAuthenticator", this.smsAuthenticator as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Authenticator.Sms::class.java) -> result.putSerializable("smsAuthenticator", this.smsAuthenticator as Serializable?)
                    else -> throw UnsupportedOperationException(Authenticator.Sms::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    /**
     * Of the object-typed fields only selectedAuthenticator is non-null, and both Boolean flags
     * are always written into the Bundle.
     */
    data class ToFactorVerification(val emailAuthenticator: Authenticator.Email?, val smsAuthenticator: Authenticator.Sms?, val selectedAuthenticator: Authenticator, val isFromIntro: Boolean, val challengeId: String?, val isLoginFlow: Boolean, val name: String?, val deepLink: DeepLink?): NavDirections {
        override val actionId = R.id.toFactorVerification

        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(Authenticator.Email::class.java) -> result.putParcelable("emailAuthenticator", this.emailAuthenticator as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Authenticator.Email::class.java) -> result.putSerializable("emailAuthenticator", this.emailAuthenticator as Serializable?)
                    else -> throw UnsupportedOperationException(Authenticator.Email::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    Parcelable::class.java.isAssignableFrom(Authenticator.Sms::class.java) -> result.putParcelable("smsAuthenticator", this.smsAuthenticator as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Authenticator.Sms::class.java) -> result.putSerializable("smsAuthenticator", this.smsAuthenticator as Serializable?)
                    else -> throw UnsupportedOperationException(Authenticator.Sms::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    // The check is made against the base Authenticator type, not the run-time
                    // subclass of selectedAuthenticator, so the base type alone decides the
                    // branch.
                    Parcelable::class.java.isAssignableFrom(Authenticator::class.java) -> result.putParcelable("selectedAuthenticator", this.selectedAuthenticator as Parcelable)
                    Serializable::class.java.isAssignableFrom(Authenticator::class.java) -> result.putSerializable("selectedAuthenticator", this.selectedAuthenticator as Serializable)
                    else -> throw UnsupportedOperationException(Authenticator::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putBoolean("isFromIntro", this.isFromIntro)
                // putString accepts null, so a missing challengeId, or a missing name below, is
                // stored as a null entry under its key.
                result.putString("challengeId", this.challengeId)
                result.putBoolean("isLoginFlow", this.isLoginFlow)
                result.putString("name", this.name)
                // Unlike the authenticator checks, this when has no else branch. If DeepLink is
                // neither Parcelable nor Serializable, no deepLink entry is written and no
                // exception is raised.
                when {
                    Parcelable::class.java.isAssignableFrom(DeepLink::class.java) -> result.putParcelable("deepLink", this.deepLink as Parcelable?)
                    Serializable::class.java.isAssignableFrom(DeepLink::class.java) -> result.putSerializable("deepLink", this.deepLink as Serializable?)
                }
                return result
            }
    }

    data class ToFingerprintSetup(val isMigrated: Boolean, val deepLink: DeepLink?): NavDirections {
        override val actionId = R.id.toFingerprintSetup

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // This is the same two-way choice as the when blocks above, written as if/else. A
                // null deepLink, which is the factory default, is stored as a null entry when one
                // of the branches applies.
                if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putParcelable("deepLink", this.deepLink as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
                    result.putSerializable("deepLink", this.deepLink as Serializable?)
                }
                // isMigrated is written after deepLink, but Bundle lookups are by key, so this
                // order has no effect on what the destination reads.
                result.putBoolean("isMigrated", this.isMigrated)
                return result
            }
    }

    /**
     * This has the same shape as ToFactorIntro except that name is nullable here, so a null name
     * reaches the Bundle as a null entry.
     */
    data class ToTwoStepVerificationCodeOptionsSettings(val emailAuthenticator: Authenticator.Email, val smsAuthenticator: Authenticator.Sms?, val name: String?): NavDirections {
        override val actionId = R.id.toTwoStepVerificationCodeOptionsSettings

        override val arguments: Bundle
            get() {
                val result = Bundle()
                when {
                    Parcelable::class.java.isAssignableFrom(Authenticator.Email::class.java) -> result.putParcelable("emailAuthenticator", this.emailAuthenticator as Parcelable)
                    Serializable::class.java.isAssignableFrom(Authenticator.Email::class.java) -> result.putSerializable("emailAuthenticator", this.emailAuthenticator as Serializable)
                    else -> throw UnsupportedOperationException(Authenticator.Email::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                when {
                    Parcelable::class.java.isAssignableFrom(Authenticator.Sms::class.java) -> result.putParcelable("smsAuthenticator", this.smsAuthenticator as Parcelable?)
                    Serializable::class.java.isAssignableFrom(Authenticator.Sms::class.java) -> result.putSerializable("smsAuthenticator", this.smsAuthenticator as Serializable?)
                    else -> throw UnsupportedOperationException(Authenticator.Sms::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("name", this.name)
                return result
            }
    }

    /**
     * Each factory maps to one action. The three without arguments return ActionOnlyNavDirections,
     * whose arguments Bundle is empty, while the rest wrap the data classes above.
     */
    companion object {
        fun toAccountLocked(): NavDirections = ActionOnlyNavDirections(R.id.toAccountLocked)

        fun toDodMultiFactorUser(): NavDirections = ActionOnlyNavDirections(R.id.toDodMultiFactorUser)

        fun toFactorIntro(name: String, emailAuthenticator: Authenticator.Email, smsAuthenticator: Authenticator.Sms?): NavDirections = ToFactorIntro(name, emailAuthenticator, smsAuthenticator)

        fun toFactorVerification(emailAuthenticator: Authenticator.Email?, smsAuthenticator: Authenticator.Sms?, selectedAuthenticator: Authenticator, isFromIntro: Boolean, challengeId: String?, isLoginFlow: Boolean, name: String?, deepLink: DeepLink?): NavDirections = ToFactorVerification(emailAuthenticator, smsAuthenticator, selectedAuthenticator, isFromIntro, challengeId, isLoginFlow, name, deepLink)

        /**
         * deepLink defaults to null, so callers may pass only isMigrated; ToFingerprintSetup shows
         * how that null is stored.
         */
        fun toFingerprintSetup(isMigrated: Boolean, deepLink: DeepLink? = null): NavDirections = ToFingerprintSetup(isMigrated, deepLink)

        fun toMobileAccessDenied(): NavDirections = ActionOnlyNavDirections(R.id.toMobileAccessDenied)

        /**
         * The parameters are passed straight through in declaration order, so reordering the data
         * class fields would require changing this call too.
         */
        fun toTwoStepVerificationCodeOptionsSettings(emailAuthenticator: Authenticator.Email, smsAuthenticator: Authenticator.Sms?, name: String?): NavDirections = ToTwoStepVerificationCodeOptionsSettings(emailAuthenticator, smsAuthenticator, name)
    }
}
