/*
 * Builds the navigation action that opens factor verification. ToFactorVerification holds the
 * chosen authenticators, the challenge id and the flow flags, and its arguments getter packs them
 * into a Bundle under fixed string keys for the R.id.toFactorVerification action. The companion
 * function is the entry point, and it returns the action as plain NavDirections.
 */
package app.mfa

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.fentero.patient.data.local.deeplink.DeepLink
import com.fentero.patient.ui.mfa.Authenticator
import com.weltenia.medcopharmacy.R
import java.io.Serializable

class MfaFragmentDirections private constructor() {
  data class ToFactorVerification(
    public val emailAuthenticator: Authenticator.Email?,
    public val smsAuthenticator: Authenticator.Sms?,
    public val selectedAuthenticator: Authenticator,
    public val isFromIntro: Boolean,
    public val challengeId: String?,
    public val isLoginFlow: Boolean,
    public val name: String?,
    public val deepLink: DeepLink? = null,
  ) : NavDirections {
    override public val actionId: Int = R.id.toFactorVerification

    /**
     * Each read builds a new Bundle. The receiving screen must read the values back with the same
     * key strings used here.
     */
    override public val arguments: Bundle
      get() {
        val result = Bundle()
        // The test is on the class, not on the value, so the type alone decides whether
        // putParcelable or putSerializable is used. A null emailAuthenticator is stored as a null
        // entry under its key. If the type is neither Parcelable nor Serializable, reading
        // arguments throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Authenticator.Email::class.java)) {
          result.putParcelable("emailAuthenticator", this.emailAuthenticator)
        } else if (Serializable::class.java.isAssignableFrom(Authenticator.Email::class.java)) {
          result.putSerializable("emailAuthenticator", this.emailAuthenticator as Serializable?)
        } else {
          throw UnsupportedOperationException(Authenticator.Email::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Authenticator.Sms::class.java)) {
          result.putParcelable("smsAuthenticator", this.smsAuthenticator)
        } else if (Serializable::class.java.isAssignableFrom(Authenticator.Sms::class.java)) {
          result.putSerializable("smsAuthenticator", this.smsAuthenticator as Serializable?)
        } else {
          throw UnsupportedOperationException(Authenticator.Sms::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The check runs against the base Authenticator type. Any subclass passed here, such as
        // Email or Sms, takes the same branch and is stored under the one key. The value is not
        // nullable, so it is cast without a null check.
        if (Parcelable::class.java.isAssignableFrom(Authenticator::class.java)) {
          result.putParcelable("selectedAuthenticator", this.selectedAuthenticator as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Authenticator::class.java)) {
          result.putSerializable("selectedAuthenticator",
              this.selectedAuthenticator as Serializable)
        } else {
          throw UnsupportedOperationException(Authenticator::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The flags are always written. A null challengeId or name is stored as a null string
        // entry rather than being left out.
        result.putBoolean("isFromIntro", this.isFromIntro)
        result.putString("challengeId", this.challengeId)
        result.putBoolean("isLoginFlow", this.isLoginFlow)
        result.putString("name", this.name)
        // This block has no else branch. If DeepLink were neither Parcelable nor Serializable, the
        // deepLink key would simply be missing instead of an exception being thrown.
        if (Parcelable::class.java.isAssignableFrom(DeepLink::class.java)) {
          result.putParcelable("deepLink", this.deepLink)
        } else if (Serializable::class.java.isAssignableFrom(DeepLink::class.java)) {
          result.putSerializable("deepLink", this.deepLink as Serializable?)
        }
        return result
      }
  }

  public companion object {
    /**
     * deepLink defaults to null, so callers that do not open a deep link can leave it out.
     */
    public fun toFactorVerification(
      emailAuthenticator: Authenticator.Email?,
      smsAuthenticator: Authenticator.Sms?,
      selectedAuthenticator: Authenticator,
      isFromIntro: Boolean,
      challengeId: String?,
      isLoginFlow: Boolean,
      name: String?,
      deepLink: DeepLink? = null,
    ): NavDirections = ToFactorVerification(emailAuthenticator, smsAuthenticator,
        selectedAuthenticator, isFromIntro, challengeId, isLoginFlow, name, deepLink)
  }
}
